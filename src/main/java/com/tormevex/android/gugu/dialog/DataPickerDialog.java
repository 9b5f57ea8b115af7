/*
 * Builds a bottom-anchored picker dialog with a Cancel/OK bar above a content area, whose body
 * depends on the mode. The modes are three date wheels, the platform TimePicker, two hour/minute
 * wheels, or one or two string wheels fed from a String, List, String[] or Map. The constructors
 * build only the frame; initialDialog fills the content on the first show() or on each
 * setDisplayData. In the date, TimePicker and string modes, listeners keep the current choice in
 * dialogResult, and the default OK handler copies it into the source TextView, whose text also
 * seeds the initial selection. In the hour/minute wheel mode the OK button is rewired to report
 * through OnTimeSetListener instead.
 */
package com.tormevex.android.gugu.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.widget.ValuePickableEditText;
import com.tormevex.android.gugu.widget.wheelView.ArrayWheelAdapter;
import com.tormevex.android.gugu.widget.wheelView.NumericWheelAdapter;
import com.tormevex.android.gugu.widget.wheelView.OnWheelChangedListener;
import com.tormevex.android.gugu.widget.wheelView.OnWheelScrollListener;
import com.tormevex.android.gugu.widget.wheelView.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.tormevex.android.gugu.gyshttp.utils.SmartScale.len;
import static com.tormevex.android.gugu.gyshttp.utils.SmartScale.screenWidth;

public class DataPickerDialog {

    /**
     * Separates the parent and child parts of dialogResult in Map mode, as in "K●X"; updateResult
     * splits on its first occurrence.
     */
    public static final String Item_Seprator = "●";
    /**
     * 时间选择框
     */
    public static final int Time_Picker = 9867;
    private Context context = null;
    private int mode = -1;
    private DatePicker dp = null;
    private TimePicker tp = null;
    private List<WheelView> lstDp = null;
    private List<WheelView> lstWheel = null;
    /**
     * Mode-dependent input: a Calendar for the date mode, a Calendar or Date for the TimePicker
     * mode, a Pair of hour and minute for Time_Picker, and a String, List, String[] or Map for the
     * string mode. The string mode replaces a String or List held here with its String[] form.
     */
    private Object displayData = null;
    /**
     * Source TextView: its text picks the initial selection in the time and string modes, and the
     * default OK handler writes dialogResult into it.
     */
    private TextView originTextObj = null;
    /**
     * One flag shared by every wheel in the string mode: while any of them scrolls, their changing
     * listeners skip updates, and the final value is applied when scrolling ends.
     */
    private boolean scrolling = false;
    /**
     * Current selection as text: "YYYY-MM-DD " in the date mode, "HH:mm" in the TimePicker mode,
     * one item, or "parent●child" for a Map. initialDialog does not clear it, so updateResult
     * edits whatever an earlier build left.
     */
    private String dialogResult = null;
    private Dialog dialog = null;
    private LinearLayout totalContainer = null;
    private LinearLayout contentContainer = null;
    private RelativeLayout operationContainer = null;
    /**
     * Set only by initialize(); show() checks it so the content is built once.
     */
    private boolean initialized = false;

    /**
     * Year wheel offset: item i is year 1900 + i, so 1900..2100 gives 201 items and 2024 sits at
     * item 124.
     */
    final int START_YEAR = 1900;
    int END_YEAR = 2100;

    private OnTimeSetListener onTimeSetListener;
    /**
     * Default OK action. btnOk never gets an id, so getId() returns View.NO_ID, which is -1 like
     * AlertDialog.BUTTON_POSITIVE, and the text is copied. A null dialogResult leaves the TextView
     * unchanged. Either way the dialog is dismissed.
     */
    private View.OnClickListener onClickListener = (View v) -> {
            if (v.getId() == AlertDialog.BUTTON_POSITIVE//-1
                    && originTextObj != null && dialogResult != null) {
                originTextObj.setText(dialogResult);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
    };

    /**
     * Only the first listener given replaces the default OK action; any further ones are ignored.
     * The Dialog and every view are created on the activity held in AppContext.activeActivity.
     */
    private DataPickerDialog(int mode, TextView tvOrigin, View.OnClickListener... ocListeners) {
        if (ocListeners != null && ocListeners.length > 0) {
            onClickListener = ocListeners[0];
        }
        originTextObj = tvOrigin;
        context = AppContext.activeActivity;
        this.mode = mode;

        dialog = new Dialog(context, com.tormevex.android.gugu.R.style.NotifyDialog);
        // The window sits at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        totalContainer = new LinearLayout(context);
        totalContainer.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        totalContainer.setOrientation(LinearLayout.VERTICAL);
        totalContainer.setGravity(Gravity.CENTER);
        totalContainer.setBackgroundColor(context.getResources().getColor(
                com.tormevex.android.gugu.R.color.color_common));
        if (operationContainer == null) {
            operationContainer = new RelativeLayout(context);
            operationContainer.setBackgroundColor(Resources.color(R.color.color_common));
        }
        operationContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        totalContainer.addView(operationContainer);
        // 取消按钮
        Button btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setGravity(Gravity.LEFT);
        // Cancel only dismisses: neither the OK listener nor the TextView is touched, and
        // dialogResult keeps the last selection.
        btnCancel.setOnClickListener(v->dismiss());
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, len(28));
        btnCancel.setTextColor(Resources.color(R.color.text_white));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        operationContainer.addView(btnCancel, lp);

        // OK reads onClickListener on each tap, so a listener set later applies at once. Content
        // for the chosen mode is built later, on first show() or in setDisplayData.
        btnOk = new Button(context);
        btnOk.setText("确定");
        btnOk.setOnClickListener(v -> onClickListener.onClick(v));
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, len(28));
        btnOk.setTextColor(Resources.color(R.color.text_white));
        lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        operationContainer.addView(btnOk, lp);


        if (contentContainer == null) {
            contentContainer = new LinearLayout(context);
        }
        // The content area starts empty; each mode branch in initialDialog clears it and adds its
        // own views.
        totalContainer.addView(contentContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentContainer.setBackgroundColor(Resources.color(R.color.bg_white));
        // The frame is 98% of the screen width; for example, a screenWidth() of 1080 gives (int)
        // 1058.4 = 1058.
        dialog.addContentView(totalContainer, new LinearLayout.LayoutParams(
                (int) (screenWidth() * .98), LayoutParams.WRAP_CONTENT));
        totalContainer.setPadding(len(3), 0, len(3), 0);
        // Tapping outside closes the dialog like Cancel, without applying the selection.
        dialog.setCanceledOnTouchOutside(true);
        // The dialog stays hidden until show().
        dialog.hide();
    }

    /**
     * Delegates to the frame-building constructor and then stores displayData; nothing reads it
     * until initialDialog runs, so this order is enough.
     */
    public DataPickerDialog(int mode, TextView tvOrigin, Object displayData,
                            View.OnClickListener... ocListeners) {
        this(mode, tvOrigin, ocListeners);
        context = AppContext.activeActivity;
        this.displayData = displayData;
    }

    /**
     * Builds the year, month and day wheels, each a third of the screen width. month is zero-based
     * as in Calendar.MONTH, while day is one-based. The result is written once before the
     * listeners are added and again after every change.
     */
    private LinearLayout initDataContainer(int year, int month, int day,
                                           int hour, int minute) {
        LinearLayout dataComponent = new LinearLayout(context);
        dataComponent.setOrientation(LinearLayout.HORIZONTAL);
        dataComponent.setGravity(Gravity.CENTER);
        // One-based month numbers as strings, matched against String.valueOf(month + 1); February
        // is in neither list and falls through to the leap-year test.
        String[] longMonthStr = new String[]{"1", "3", "5", "7", "8", "10", "12"};// 大月
        String[] shortmonthStr = new String[]{"4", "6", "9", "11"};// 小月
        List<String> longM = Arrays.asList(longMonthStr);
        List<String> shortM = Arrays.asList(shortmonthStr);
        // 年
        final WheelView wheelYear = new WheelView(context);

        NumericWheelAdapter yearSource = new NumericWheelAdapter(START_YEAR, END_YEAR);
        yearSource.setNumberLab("年");
        wheelYear.setViewAdapter(yearSource);
        // Cyclic, so scrolling past 2100 wraps to 1900.
        wheelYear.setCyclic(true);

        // For example, year 2024 gives item 124; the month needs no offset because the month
        // wheel's item 0 is January.
        wheelYear.setCurrentItem(year - START_YEAR);
        wheelYear.setMinimumWidth(screenWidth() / 3);
        // 月
        final WheelView wheelMonth = new WheelView(context);
        NumericWheelAdapter monthSource = new NumericWheelAdapter(1, 12, "%1$02d");
        monthSource.setNumberLab("月");
        wheelMonth.setViewAdapter(monthSource);
        wheelMonth.setCyclic(true);
        wheelMonth.setMinimumWidth(screenWidth() / 3);

        wheelMonth.setCurrentItem(month);

        // 日
        final WheelView wheelDay = new WheelView(context);
        wheelDay.setCyclic(true);
        NumericWheelAdapter daySource = null;
        // Day count from month and year. For month 1 (February) in 2024, 2024 % 4 == 0 and 2024 %
        // 100 != 0, so there are 29 days; in 1900, 1900 % 100 == 0 and 1900 % 400 != 0, so there
        // are 28.
        if (longM.contains(String.valueOf(month + 1))) {
            daySource = new NumericWheelAdapter(1, 31, "%1$02d");

        } else if (shortM.contains(String.valueOf(month + 1))) {
            daySource = new NumericWheelAdapter(1, 30, "%1$02d");
        } else {
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                daySource = new NumericWheelAdapter(1, 29, "%1$02d");
            } else {
                daySource = new NumericWheelAdapter(1, 28, "%1$02d");
            }
        }
        daySource.setNumberLab("日");
        wheelDay.setViewAdapter(daySource);

        wheelDay.setMinimumWidth(screenWidth() / 3);
        // Items start at day 1, so day 31 is item 30.
        wheelDay.setCurrentItem(day - 1);


        // 添加"年"监听
        OnWheelChangedListener wheelListener_year = (wheel, oldValue, newValue) -> {
            int year_num = newValue + START_YEAR;
            // 判断大小月及是否闰年,用来确定"日"的数据
            NumericWheelAdapter dayAdapter = null;
            if (longM.contains(String.valueOf((wheelMonth.getCurrentItem() + 1)))) {
                dayAdapter = new NumericWheelAdapter(1, 31, "%1$02d");
            } else if (shortM.contains(String.valueOf((wheelMonth.getCurrentItem() + 1)))) {
                dayAdapter = new NumericWheelAdapter(1, 30, "%1$02d");
            } else {
                if ((year_num % 4 == 0 && year_num % 100 != 0)
                        || (year_num % 400 == 0)) {
                    dayAdapter = new NumericWheelAdapter(1, 29, "%1$02d");
                } else {
                    dayAdapter = new NumericWheelAdapter(1, 28, "%1$02d");
                }
            }
            dayAdapter.setNumberLab("日");
            wheelDay.setViewAdapter(dayAdapter);
            getAndUpdateDate(wheelYear, wheelMonth, wheelDay);
        };
        // 添加"月"监听
        OnWheelChangedListener wheelListener_month = (wheel, oldValue, newValue) -> {
            int month_num = newValue + 1;
            // 判断大小月及是否闰年,用来确定"日"的数据
            NumericWheelAdapter dayAdapter = null;
            if (longM.contains(String.valueOf(month_num))) {
                dayAdapter = new NumericWheelAdapter(1, 31, "%1$02d");
            } else if (shortM.contains(String.valueOf(month_num))) {
                dayAdapter = new NumericWheelAdapter(1, 30, "%1$02d");
            } else {
                if (((wheelYear.getCurrentItem() + START_YEAR) % 4 == 0 && (wheelYear.getCurrentItem() + START_YEAR) % 100 != 0)
                        || ((wheelYear.getCurrentItem() + START_YEAR) % 400 == 0)) {
                    dayAdapter = new NumericWheelAdapter(1, 29, "%1$02d");
                } else {
                    dayAdapter = new NumericWheelAdapter(1, 28, "%1$02d");
                }
            }
            dayAdapter.setNumberLab("日");
            wheelDay.setViewAdapter(dayAdapter);
            getAndUpdateDate(wheelYear, wheelMonth, wheelDay);
        };

        // Day changes only need the result text refreshed.
        OnWheelChangedListener wheelListener_day = (wheel, oldValue, newValue) ->
            getAndUpdateDate(wheelYear, wheelMonth, wheelDay);

        // 用初始选中的日期更新结果
        getAndUpdateDate(wheelYear, wheelMonth, wheelDay);
        // 添加各个监听
        wheelYear.addChangingListener(wheelListener_year);// 添加监听
        wheelMonth.addChangingListener(wheelListener_month);// 添加监听
        wheelDay.addChangingListener(wheelListener_day);

        dataComponent.addView(wheelYear, new ViewGroup.LayoutParams(screenWidth() / 3,
                LayoutParams.MATCH_PARENT));
        dataComponent.addView(wheelMonth, new ViewGroup.LayoutParams(screenWidth() / 3,
                LayoutParams.MATCH_PARENT));
        dataComponent.addView(wheelDay, new ViewGroup.LayoutParams(screenWidth() / 3,
                LayoutParams.MATCH_PARENT));

        return dataComponent;
    }

    /**
     * Formats the three wheel positions as "YYYY-MM-DD " with a trailing space and replaces
     * dialogResult with it; for example, items 124, 2 and 4 give "2024-03-05 ".
     */
    private void getAndUpdateDate(WheelView wheelYear, WheelView wheelMonth, WheelView wheelDay) {
        StringBuffer sb = new StringBuffer();
        sb.append(wheelYear.getCurrentItem() + START_YEAR).append("-")
                .append(String.format("%1$02d", wheelMonth.getCurrentItem() + 1))
                .append("-").append(String.format("%1$02d", wheelDay.getCurrentItem() + 1))
                .append(" ");
        updateResult(0, sb.toString());
    }

    /**
     * Fills contentContainer for the current mode, replacing earlier content; a mode matching no
     * case leaves the content as it was.
     */
    private void initialDialog() {

        switch (mode) {
            // 日期选择框
            case ValuePickableEditText.Mode_Date: {
                LinearLayout contentDataComponent = new LinearLayout(context);
                contentDataComponent.setOrientation(LinearLayout.HORIZONTAL);
                contentDataComponent.setGravity(Gravity.CENTER);

                Calendar c = Calendar.getInstance();

                // With no Calendar in displayData, today's date is shown.
                if (displayData != null && displayData instanceof Calendar) {
                    c = (Calendar) displayData;
                }

                // Calendar.MONTH is zero-based and is passed through unchanged.
                LinearLayout dataLay = this.initDataContainer(c.get(Calendar.YEAR), c
                        .get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0);

                contentDataComponent.addView(dataLay);
                contentContainer.removeAllViews();
                contentContainer
                        .addView(contentDataComponent, new LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                break;
            }

            // 系统时间选择控件
            case ValuePickableEditText.Mode_Time: {
                tp = new TimePicker(context);
                // Starting time precedence: the current time first, then a Calendar or Date in
                // displayData, then the TextView text parsed as "HH:mm", with each later source
                // overriding the earlier ones.
                int defHour = Calendar.getInstance()
                        .get(Calendar.HOUR_OF_DAY);
                int defMinute = Calendar.getInstance().get(Calendar.MINUTE);
                if (displayData instanceof Calendar) {
                    defHour = ((Calendar) displayData).get(Calendar.HOUR_OF_DAY);
                    defMinute = ((Calendar) displayData).get(Calendar.MINUTE);
                }
                if (displayData instanceof Date) {
                    defHour = ((Date) displayData).getHours();
                    defMinute = ((Date) displayData).getMinutes();
                }

                if (originTextObj != null && originTextObj.getText() != null) {
                    String time = originTextObj.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date d;
                    // Text that does not parse, such as an empty field, throws ParseException and
                    // keeps the earlier hour and minute; "08:30" gives 8 and 30.
                    try {
                        d = sdf.parse(time);
                        defHour = d.getHours();
                        defMinute = d.getMinutes();
                    } catch (ParseException ignored) {
                    }

                }

                tp.setCurrentHour(defHour);
                tp.setCurrentMinute(defMinute);
                tp.setIs24HourView(true);
                // Seeded so that OK without touching the picker still yields the start time; for
                // example, 8 and 5 give "08:05".
                dialogResult = String.format("%1$02d:%2$02d", defHour, defMinute);
                tp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

                    @Override
                    public void onTimeChanged(TimePicker view, int hour, int min) {
                        dialogResult = String.format("%1$02d:%2$02d", hour, min);
                    }
                });
                contentContainer.removeAllViews();
                contentContainer.addView(tp);
                break;
            }
            case Time_Picker: {

                LinearLayout lay = new LinearLayout(context);
                lay.setOrientation(LinearLayout.HORIZONTAL);
                lay.setGravity(Gravity.CENTER);

                // displayData must be a Pair with the hour first and the minute second; anything
                // else fails at the cast or at timePair.first.
                Pair<Integer, Integer> timePair = (Pair<Integer, Integer>) displayData;
                LinearLayout containerTimePick = initTimePickerDialog(timePair.first, timePair.second);
                lay.addView(containerTimePick);
                contentContainer.removeAllViews();
                contentContainer.addView(lay, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                break;
            }
            // 多项选择框
            case ValuePickableEditText.Mode_String: {
                LinearLayout contentDataComponent = new LinearLayout(context);
                contentDataComponent.setOrientation(LinearLayout.HORIZONTAL);
                contentDataComponent.setGravity(Gravity.CENTER);
                // Reused list of the wheels for this build, emptied so that a rebuild does not add
                // old wheels again.
                if (lstWheel == null) {
                    lstWheel = new ArrayList<>();
                } else {
                    lstWheel.clear();
                }

                // Normalizes the input step by step: a String is split on commas, a List becomes
                // an array, and the String[] check below then handles both. displayData keeps the
                // converted form.
                if (displayData instanceof String) {
                    displayData = ((String) displayData).split(",");
                }
                if (displayData instanceof List) {
                    displayData = ((List<String>) displayData).toArray(new String[0]);
                }
                if (displayData instanceof String[]) {
                    WheelView itemSelector = new WheelView(context);
                    itemSelector.setVisibleItems(5);
                    itemSelector.setMinimumWidth(len(150));
                    final String[] itemLst = (String[]) displayData;
                    final ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(itemLst);
                    itemSelector.setViewAdapter(adapter);
                    itemSelector.setCurrentItem(0);
                    // Initial item: with an empty TextView it is the first item; otherwise it is
                    // the first item whose text occurs anywhere in the TextView text. For example,
                    // items "A","AB" with text "AB" select "A", and no match selects item 0. The
                    // array needs at least one item because item 0 is read.
                    if (originTextObj == null || originTextObj.getText().toString() == null
                            || originTextObj.getText().toString().trim().length() == 0) {
                        updateResult(0, itemLst[0]);
                    } else {
                        int ind = 0;
                        boolean hasValue = false;
                        for (String item : itemLst) {
                            if (originTextObj.getText().toString().indexOf(item) >= 0) {
                                hasValue = true;
                                break;
                            }
                            ind++;
                        }
                        if (!hasValue) {
                            ind = 0;
                        }
                        itemSelector.setCurrentItem(ind);
                        updateResult(0, itemLst[ind]);
                    }
                    // Layer 0 replaces the whole result with the chosen item.
                    itemSelector.addChangingListener((wheel, oldValue, newValue) -> {
                        if (!scrolling) {
                            updateResult(0, itemLst[newValue]);
                        }
                    });
                    // Start sets the shared flag, and finish clears it and applies the wheel's
                    // final item.
                    itemSelector.addScrollingListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {
                            scrolling = true;
                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            scrolling = false;
                            updateResult(0, itemLst[wheel.getCurrentItem()]);
                        }
                    });
                    lstWheel.add(itemSelector);
                }
                // Two linked wheels: the keys go in the left one, and the value of the selected
                // key, read by getItemList as a String, List or String[], goes in the right one.
                if (displayData instanceof Map) {
                    lstWheel.clear();

                    final Map<String, Object> itemsMap = (Map<String, Object>) displayData;
                    final String[] keyArray = itemsMap.keySet().toArray(new String[0]);
                    // Keys are sorted so that the wheel order and keyArray indices do not depend
                    // on the map's iteration order; the listeners look keys up by those indices.
                    Arrays.sort(keyArray);
                    // 定义主控件
                    final WheelView itemSelector = new WheelView(context);
                    itemSelector.setVisibleItems(5);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.weight = 0.3f;

                    itemSelector.setMinimumWidth(len(140));
                    itemSelector.setLayoutParams(layoutParams);
                    ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(keyArray);
                    itemSelector.setViewAdapter(adapter);
                    //将控件添加到list变量中
                    lstWheel.add(itemSelector);

                    // 定义子控件
                    final WheelView cityItemSelector = new WheelView(context);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams1.weight = 0.7f;
                    cityItemSelector.setMinimumWidth(len(150));
                    cityItemSelector.setLayoutParams(layoutParams1);
                    cityItemSelector.setVisibleItems(5);
                    cityItemSelector.setVisibility(View.VISIBLE);
                    //将控件添加到list变量中
                    lstWheel.add(cityItemSelector);


                    // 主控件事件
                    itemSelector.addChangingListener((wheel, oldValue, newValue) -> {
                        if (!scrolling) {
                            updateSubview(cityItemSelector, itemsMap.get(keyArray[newValue]));
                            updateResult(-1, keyArray[newValue]);
                        }
                    });
                    itemSelector.addScrollingListener(new OnWheelScrollListener() {
                        public void onScrollingStarted(WheelView wheel) {
                            scrolling = true;
                        }

                        public void onScrollingFinished(WheelView wheel) {
                            scrolling = false;
                            updateSubview(cityItemSelector, itemsMap.get(keyArray[wheel.getCurrentItem()]));
                            updateResult(-1, keyArray[wheel.getCurrentItem()]);
                        }
                    });

                    // 子控件事件
                    cityItemSelector.addChangingListener((wheel, oldValue, newValue) -> {
                        if (!scrolling) {
                            updateResult(1, ((ArrayWheelAdapter<String>) wheel.getViewAdapter()).getItem(newValue));
                        }
                    });
                    cityItemSelector.addScrollingListener(new OnWheelScrollListener() {
                        public void onScrollingStarted(WheelView wheel) {
                            scrolling = true;
                        }

                        public void onScrollingFinished(WheelView wheel) {
                            scrolling = false;
                            ArrayWheelAdapter<String> adapter = (ArrayWheelAdapter<String>) wheel.getViewAdapter();
                            updateResult(1, adapter.getItem(wheel.getCurrentItem()));
                        }
                    });
                    // With an empty TextView, key 0 and its first child are chosen. Tracing from a
                    // null dialogResult: updateSubview writes "●X", updateResult(-1, "K") turns it
                    // into "K●X", and the last call writes "X" again.
                    if (originTextObj == null || originTextObj.getText().toString() == null
                            || originTextObj.getText().toString().trim().length() == 0) {
                        itemSelector.setCurrentItem(0);
                        updateSubview(cityItemSelector, itemsMap.get(keyArray[0]));
                        cityItemSelector.setCurrentItem(0);
                        updateResult(-1, keyArray[0]);
                        String[] firstItems = getItemList(itemsMap.get(keyArray[0]));
                        if (firstItems != null) {
                            updateResult(1, firstItems[0]);
                        }
                    } else {
                        // Otherwise the first key occurring in the TextView text is chosen, or key
                        // 0 if none does, and updateSubview picks the child the same way.
                        int ind = 0;
                        boolean hasValue = false;
                        for (String p : keyArray) {
                            if (originTextObj.getText().toString().indexOf(p) >= 0) {
                                hasValue = true;
                                break;
                            }
                            ind++;
                        }
                        if (!hasValue) {
                            ind = 0;
                        }
                        itemSelector.setCurrentItem(ind);
                        updateSubview(cityItemSelector, itemsMap.get(keyArray[ind]));
                        updateResult(-1, keyArray[ind]);
                    }
                }

                // The parent wheel goes left and the child right, in list order; each addition is
                // logged under the "osssq" tag.
                for (WheelView wvItem : lstWheel) {
                    contentDataComponent.addView(wvItem);
                    Log.d("osssq", "Added one View to the page UI." + wvItem.getId());
                }


                contentContainer.removeAllViews();
                contentContainer.addView(contentDataComponent,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                break;
            }

        }

    }


    /**
     * Writes one part of dialogResult: a negative layerIndex replaces the part before the first
     * separator, 0 replaces the whole string, and a positive one replaces the part after it. Blank
     * or null text is ignored.
     */
    private void updateResult(int layerIndex, String layerText) {
        if (layerText == null || layerText.trim().length() == 0) {
            return;
        }
        if (layerIndex < 0) {

            // For example, "A●B" with layer -1 and "C" becomes "●B" and then "C●B"; a string with
            // no separator, such as "A", is kept as the child part and gives "C●A".
            if (dialogResult == null || dialogResult.trim().length() == 0) {
                dialogResult = Item_Seprator;
            } else if (dialogResult.indexOf(Item_Seprator) >= 0) {
                dialogResult = Item_Seprator + dialogResult.substring(dialogResult.indexOf(Item_Seprator) + Item_Seprator.length());
            } else {
                dialogResult = Item_Seprator + dialogResult;
            }
            dialogResult = layerText + dialogResult;
            return;
        }
        if (layerIndex == 0) {
            dialogResult = layerText;
            return;
        }

        // For example, "A●B" with layer 1 and "D" becomes "A●D"; "A" becomes "A●D"; a blank result
        // becomes "●D".
        if (dialogResult == null || dialogResult.trim().length() == 0) {
            dialogResult = Item_Seprator;
        } else {
            if (dialogResult.indexOf(Item_Seprator) >= 0) {
                dialogResult = dialogResult.substring(0, dialogResult.indexOf(Item_Seprator)) + Item_Seprator;
            } else {
                dialogResult = dialogResult + Item_Seprator;
            }
        }
        dialogResult += layerText;
    }

    /**
     * Loads a new item list into the child wheel and selects item 0, or the first item found in
     * the TextView text, then writes it as the child part. With a null or empty list, the wheel
     * and the result are left as they were.
     */
    private void updateSubview(WheelView childWheel, Object objChildren) {
        String[] itemLst = getItemList(objChildren);
        if (itemLst == null || itemLst.length == 0) {
            return;
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(itemLst);
        childWheel.setViewAdapter(adapter);
        int ind = 0;
        childWheel.setCurrentItem(ind);
        if (originTextObj != null && originTextObj.getText().toString() != null
                && originTextObj.getText().toString().trim().length() != 0) {
            boolean hasValue = false;
            for (String s : itemLst) {
                if (originTextObj.getText().toString().indexOf(s) >= 0) {
                    hasValue = true;
                    break;
                }
                ind++;
            }
            if (!hasValue) {
                ind = 0;
            }
            childWheel.setCurrentItem(ind);
        }
        updateResult(1, itemLst[ind]);
    }

    /**
     * Turns a child value into an array: a String is split on commas, a List is converted, and a
     * String[] is returned as is. null, any other type, and empty lists or arrays give null.
     */
    private String[] getItemList(Object objChildren) {
        if (objChildren == null) {
            return null;
        }
        if (objChildren instanceof String) {
            objChildren = ((String) objChildren).split(",");
        }
        if (objChildren instanceof List) {
            List tms = (List) objChildren;
            if (tms.size() == 0) {
                return null;
            }
            objChildren = tms.toArray(new String[0]);
        }
        if (objChildren instanceof String[]) {
            String[] tms = (String[]) objChildren;
            if (tms.length == 0) {
                return null;
            }
            return tms;
        }
        return null;
    }

    /**
     * Builds the content for the current mode and marks it built.
     */
    public void initialize() {
        initialDialog();
        initialized = true;
    }

    /**
     * The first call builds the content; later calls show the same views again.
     */
    public void show() {
        if (!initialized) {
            this.initialize();
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Also used by the Cancel button.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Replaces the listener that the OK button reads on each tap.
     */
    public void setOnOkClickListener(View.OnClickListener listener) {
        // Not consulted in the Time_Picker mode, whose build replaces the OK button's handler.
        onClickListener = listener;
    }

    /**
     * 获取DataPickerDialog的返回结果
     *
     * @return String格式
     */
    public String getDialogResult() {
        // In the Time_Picker mode the chosen time never reaches dialogResult; it is reported only
        // through OnTimeSetListener.
        return dialogResult;
    }

    public void setDisplayData(Object  disData){
        // Rebuilds the content at once, even before show(); initialized stays false, so the first
        // show() afterwards builds it a second time.
        this.displayData = disData;
        initialDialog();
    }

    /**
     * 时间选定接口
     */
    public interface OnTimeSetListener {
        /**
         * 回调方法，用户在时间对话框中选定时间后返回
         *
         * @param hourOfDay
         * @param minute
         */
        void onTimeSet(int hourOfDay, int minute);
    }

    /**
     * Called only from the OK handler installed in the Time_Picker mode.
     */
    public void setOnTimeSetListener(OnTimeSetListener listener) {
        onTimeSetListener = listener;
    }

    /**
     * Hour and minute from the Time_Picker wheels; each wheel's item index equals its value
     * because both adapters start at 0.
     */
    private int hourOfDay = 0;
    private int minute = 0;
    /**
     * Declared as a TextView but set to the Button created in the constructor;
     * onAfterInitialTimePicker replaces its click handler.
     */
    private TextView btnOk;

    /**
     * 获取对话框视图，该方法在控件初始化时调用。
     *
     * @param hourOfDay 初始的小时数
     * @param minute    初始的分钟数
     * @return 视图实例
     */
    private LinearLayout initTimePickerDialog(int hourOfDay, int minute) {
        // Stores the starting values so that OK reports them if the wheels are never moved.
        this.hourOfDay = hourOfDay;
        this.minute = minute;

        final WheelView wvHour = new WheelView(context);
        final WheelView wvMinute = new WheelView(context);

        // Cyclic wheels for 0..23 and 0..59; item index equals value, so setCurrentItem(hourOfDay)
        // selects that hour directly. Each wheel takes half the screen width.
        NumericWheelAdapter hourSource = new NumericWheelAdapter(0, 23, "%1$02d");
        hourSource.setNumberLab("时");
        wvHour.setViewAdapter(hourSource);
        wvHour.setCyclic(true);

        wvHour.setCurrentItem(hourOfDay);
        wvHour.setMinimumWidth(screenWidth() / 2);

        NumericWheelAdapter minutesSource = new NumericWheelAdapter(0, 59, "%1$02d");
        minutesSource.setNumberLab("分");
        wvMinute.setViewAdapter(minutesSource);
        wvMinute.setCyclic(true);
        wvMinute.setMinimumWidth(screenWidth() / 2);

        wvMinute.setCurrentItem(minute);

        // Each change stores the new index straight into the field.
        wvHour.addChangingListener((wheel,oldValue, newValue) -> DataPickerDialog.this.hourOfDay = newValue);
        wvMinute.addChangingListener((wheel,oldValue, newValue) -> DataPickerDialog.this.minute = newValue);

        LinearLayout containerTimePick = new LinearLayout(context);
        containerTimePick.setOrientation(LinearLayout.HORIZONTAL);
        containerTimePick.setGravity(Gravity.CENTER);
        containerTimePick.addView(wvHour, new ViewGroup.LayoutParams(screenWidth() / 2, LayoutParams.MATCH_PARENT));
        containerTimePick.addView(wvMinute, new ViewGroup.LayoutParams(screenWidth() / 2, LayoutParams.MATCH_PARENT));

        // Needs btnOk, which the constructor always creates; from here on OK no longer reaches
        // onClickListener or originTextObj.
        onAfterInitialTimePicker();

        return containerTimePick;
    }

    /**
     * 将OK按钮的点击事件改为关闭对话框并回调时间选定接口。
     *
     */
    private void onAfterInitialTimePicker() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, then passes the last values the wheel listeners
                // stored.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onTimeSetListener != null) {
                    onTimeSetListener.onTimeSet(hourOfDay, minute);
                }
            }
        });
    }
}
