/*
 * Shows a bottom-aligned dialog with a Cancel/OK bar above a WheelView of string choices, and
 * writes the picked choice into a linked TextView. The private constructor builds the dialog frame
 * on AppContext.activeActivity. initialDialog converts displayData (a comma-separated String, a
 * List or a String[]) into an array and fills the wheel. updateResult keeps dialogResult in step
 * with the wheel. show builds the wheel on its first call and afterwards only re-syncs it to the
 * TextView's current text. The default OK handler copies dialogResult into the TextView, and
 * dismissing the dialog clears the TextView's selected state.
 */
package com.tormevex.android.gugu.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.widget.wheelView.ArrayWheelAdapter;
import com.tormevex.android.gugu.widget.wheelView.OnWheelChangedListener;
import com.tormevex.android.gugu.widget.wheelView.OnWheelScrollListener;
import com.tormevex.android.gugu.widget.wheelView.WheelView;

import java.util.List;

public class DropDownDialog {

    /**
     * The separator joins two parts of dialogResult in updateResult's non-zero modes; for example,
     * mode 1 with "A" stored and "B" arriving gives "A●B".
     */
    public static final String Item_Seprator = "●";

    private Context context = null;
    private Object displayData = null;
    private WheelView wheelView = null;
    /**
     * scrolling is true between onScrollingStarted and onScrollingFinished; while it is set,
     * onChanged skips updates, so only the item the wheel rests on is recorded.
     */
    private boolean scrolling = false; // 是否正在滚动？
    private String dialogResult = null;

    private TextView originTextObj = null;

    private Dialog dialog = null;
    private LinearLayout totalContainer = null;
    private RelativeLayout operationContainer = null;
    private LinearLayout contentContainer = null;

    /**
     * Tells show whether initialDialog still has to run for the first time.
     */
    private boolean initialized = false;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // okBtn is created without an id, so its getId() is View.NO_ID (-1), and a tap on it
            // copies the result into the TextView. A click from a view that has an id only
            // dismisses the dialog.
            if (v.getId() == -1) {
                if (originTextObj != null && dialogResult != null) {
                    originTextObj.setText(dialogResult);
                    originTextObj.setSelected(false);
                }
            }
            if (dialog != null)
                dialog.dismiss();
        }
    };

    /**
     * Sets displayData after the private constructor has built the frame; the wheel is not filled
     * until initialize, show or setDisplayData runs.
     */
    public DropDownDialog(TextView textObject, Object objData, View.OnClickListener... onOkListenerArray) {
        this(textObject, onOkListenerArray);// 初始化界面
        this.context = AppContext.activeActivity;
        this.displayData = objData;
    }

    private DropDownDialog(TextView textObject, View.OnClickListener... onOkListenerArray) {
        // Only the first supplied listener replaces the default OK handler; any further ones are
        // ignored.
        if (onOkListenerArray != null && onOkListenerArray.length > 0) {
            this.onClickListener = onOkListenerArray[0];
        }
        this.originTextObj = textObject;
        // The dialog is built on the activity held in AppContext.activeActivity, not on the
        // TextView's own context.
        this.context = AppContext.activeActivity;
        dialog = new Dialog(context, R.style.NotifyDialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        totalContainer = new LinearLayout(context);
        totalContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        totalContainer.setOrientation(LinearLayout.VERTICAL);
        totalContainer.setGravity(Gravity.CENTER);
        totalContainer.setBackgroundColor(context.getResources().getColor(R.color.color_common));

        if (operationContainer == null) {
            operationContainer = new RelativeLayout(context);
            operationContainer.setBackgroundColor(Resources.color(R.color.color_common));
            operationContainer.setPadding(SmartScale.len(22), SmartScale.len(22), SmartScale.len(22), SmartScale.len(22));
        }
        operationContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        totalContainer.addView(operationContainer);

        TextView cancelBtn = new TextView(context);
        cancelBtn.setText("取消");
        cancelBtn.setGravity(Gravity.LEFT);
        cancelBtn.setOnClickListener(v -> DropDownDialog.this.dismiss());
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(28));
        cancelBtn.setTextColor(Resources.color(R.color.text_white));


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        operationContainer.addView(cancelBtn, layoutParams);

        TextView okBtn = new TextView(context);
        okBtn.setText("确定");
        okBtn.setOnClickListener(v -> {
            if (DropDownDialog.this.onClickListener != null) DropDownDialog.this.onClickListener.onClick(v);
        });
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(28));
        okBtn.setTextColor(Resources.color(R.color.text_white));

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        operationContainer.addView(okBtn, layoutParams);


        if (contentContainer == null) {
            contentContainer = new LinearLayout(context);
        }

        totalContainer.addView(contentContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        contentContainer.setBackgroundColor(Resources.color(R.color.bg_white));

        // The frame is added at 98% of the screen width reported by SmartScale; for example, a
        // width of 1080 gives (int) 1058.4 = 1058.
        dialog.addContentView(totalContainer, new LinearLayout.LayoutParams((int) (SmartScale.screenWidth() * 0.98), LinearLayout.LayoutParams.WRAP_CONTENT));
        totalContainer.setPadding(SmartScale.len(3), 0, SmartScale.len(3), 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (originTextObj != null) originTextObj.setSelected(false);
            }
        });
        // The dialog exists from here on but stays out of view until show is called.
        dialog.hide();
    }

    private void initialDialog() {
        // This wheel is kept only when displayData does not end up as a String[]; the branch below
        // builds a fresh one.
        if (wheelView == null) {
            wheelView = new WheelView(context);
        }
        /** 根据displayData生成滑动列表 */
        if (displayData instanceof String) {
            // A String is split on commas, so "a,b,c" becomes three items, and the List check
            // below then does not apply.
            this.displayData = displayData.toString().split(",");
        }

        if (displayData instanceof List) {
            List<?> dataList = (List<?>) displayData;
            // toArray into a String[] needs every element to be a String, otherwise an
            // ArrayStoreException is thrown.
            displayData = dataList.toArray(new String[0]);
        }

        if (displayData instanceof String[]) {
            wheelView = new WheelView(context);
            wheelView.setVisibleItems(5);
            wheelView.setMinimumWidth(SmartScale.len(2));
            final String[] items = (String[]) displayData;
            // An empty array returns before the content container is refilled, so the previous
            // content and dialogResult stay as they were.
            if (items.length == 0) return;
            ArrayWheelAdapter<String> dataAdapter = new ArrayWheelAdapter<String>(items);
            wheelView.setViewAdapter(dataAdapter);
            wheelView.setCurrentItem(0);// 设定默认显示的条目

            // 初始化显示
            if ((originTextObj != null) && (originTextObj.getText().toString() != null)
                    && (originTextObj.getText().toString().trim().length() != 0)) {
                int indexVal = 0;
                boolean matched = false;
                for (String dataItem : items) {
                    if (originTextObj.getText().toString().indexOf(dataItem) >= 0) {
                        matched = true;
                        break;
                    }
                    indexVal++;
                }
                if (!matched) {
                    indexVal = 0;
                }
                wheelView.setCurrentItem(indexVal);
                updateResult(0, items[indexVal]);
            } else {
                updateResult(0, items[0]);
            }

            // 设置监听
            wheelView.addChangingListener(new OnWheelChangedListener() {

                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (!scrolling) {
                        updateResult(0, items[newValue]);
                    }
                }
            });
            wheelView.addScrollingListener(new OnWheelScrollListener() {

                @Override
                public void onScrollingStarted(WheelView wheel) {
                    scrolling = true;
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    scrolling = false;
                    // When a scroll ends, the item the wheel rests on is recorded, which covers
                    // the changes onChanged skipped while scrolling.
                    updateResult(0, items[wheel.getCurrentItem()]);
                }
            });
        }

        // Removing the old views first means each call shows exactly one wheel, which is what lets
        // setDisplayData replace the previous one.
        contentContainer.removeAllViews();
        // The wheel is sized to the full screen width, not the 98% width of the frame.
        contentContainer.addView(wheelView, new ViewGroup.LayoutParams(SmartScale.screenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void updateResult(int updateType, String newResult) {
        // Null or blank text is ignored, so dialogResult keeps its previous value.
        if (newResult == null || newResult.trim().length() == 0) return;// 无效内容不更新

        // A negative type puts the new text in front and keeps the part after the separator. For
        // example, "B" into "A" gives "B●A", and then "C" gives "C●A".
        if (updateType < 0) {
            dialogResult = newResult + ((dialogResult == null || dialogResult.trim().length() == 0) ? Item_Seprator
                    : ((dialogResult.indexOf(Item_Seprator) < 0) ? (Item_Seprator + dialogResult) : (Item_Seprator + dialogResult.substring(dialogResult
                            .indexOf(Item_Seprator) + Item_Seprator.length()))));
        } else if (updateType == 0) {
            // Type 0 simply replaces the result, and it is the only type this class passes.
            dialogResult = newResult;
        } else {
            // A positive type keeps the part before the separator and appends the new text. For
            // example, "B" into "A" gives "A●B", and then "C" gives "A●C".
            dialogResult = ((dialogResult == null || dialogResult.trim().length() == 0) ? Item_Seprator : ((dialogResult.indexOf(Item_Seprator) < 0) ? (dialogResult + Item_Seprator)
                    : (dialogResult.substring(0, dialogResult.indexOf(Item_Seprator)) + Item_Seprator))) + newResult;
        }
    }

    /** 初始化 */
    public void initialize() {
        initialDialog();
        initialized = true;
    }

    public void show() {
        // Later calls do not rebuild the wheel; they only rerun the same preselection against the
        // TextView's current text.
        if (!initialized)
            initialize();
        else {
            // initialDialog has already converted a String or List into a String[], so this check
            // covers every form it accepts.
            if (displayData instanceof String[]) {
                String[] dataList = (String[]) displayData;
                if (dataList.length > 0) {
                    if ((originTextObj != null) && (originTextObj.getText().toString() != null)
                            && (originTextObj.getText().toString().trim().length() != 0)) {
                        int indexVal = 0;
                        boolean matched = false;
                        for (String dataItem : dataList) {
                            if (originTextObj.getText().toString().indexOf(dataItem) >= 0) {
                                matched = true;
                                break;
                            }
                            indexVal++;
                        }
                        if (!matched) {
                            indexVal = 0;
                        }
                        wheelView.setCurrentItem(indexVal);
                        updateResult(0, dataList[indexVal]);
                    } else {
                        updateResult(0, dataList[0]);
                    }
                }
            }
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * This replaces the stored field; okBtn reads it on each tap, so the new listener applies at once.
     */
    public void setOnOkClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the last recorded choice, even when the dialog was cancelled rather than confirmed.
     */
    public String getDialogResult() {
        return dialogResult;
    }

    /**
     * Rebuilds the wheel at once but leaves initialized unchanged, so if show has not yet run, its
     * first call builds the wheel again.
     */
    public void setDisplayData(Object displayData) {
        this.displayData = displayData;
        initialDialog();
    }
}
