/*
 * Collects a rob (offer) on a need order in two passes of the same activity. In form mode, started
 * with a Dneed under needOrderKey, it prefills and locks the need's fields, takes price, freight,
 * delivery date and pay type, validates them, and relaunches itself with a DdidiIntent plus review
 * extras. In review mode (isReviewPageKey true) it shows those values read-only. On confirm in
 * review mode, it checks the account balance on the server before posting the rob through
 * submitOrder. The needOrder, dIntent, deliverDate, intentNeedId and isReviewPage fields are set
 * in onCreate, and isReviewPage decides which path each click takes.
 */
package com.tormevex.android.gugu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.dialog.AmountShortDialog;
import com.tormevex.android.gugu.dialog.NotifyDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.RadioConstraint;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.ViewTree;
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.widget.ViewFormItem;
import com.tencent.stat.StatService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NeedOrderRobConfirmActivity extends BaseActivity {

    @Bind(R.id.at_rob_confirm_title)
    TitleView mTitleView;
    @Bind(R.id.at_rob_confirm_name)
    ViewFormItem mNameItem;
    @Bind(R.id.at_rob_confirm_num)
    ViewFormItem mNumItem;
    @Bind(R.id.at_rob_confirm_brand_name)
    ViewFormItem mBradNameItem;
    @Bind(R.id.at_rob_confirm_item_code)
    ViewFormItem mItemCodeItem;
    @Bind(R.id.at_rob_confirm_package_name)
    ViewFormItem mPackNameItem;
    @Bind(R.id.at_rob_confirm_price)
    ViewFormItem mPriceItem;
    @Bind(R.id.at_rob_confirm_freightFee)
    ViewFormItem mFreightFee;
    @Bind(R.id.at_rob_confirm_end_date)
    ViewFormItem mEndDateItem;
    @Bind(R.id.at_rob_confirm_phone)
    ViewFormItem mPhoneItem;
    @Bind(R.id.at_rob_confirm_remark)
    ViewFormItem mRemarkItem;
    @Bind(R.id.at_rob_confirm_calendar)
    CalendarView mCalendarView;
    @Bind(R.id.at_rob_confirm_calendar_container)
    RelativeLayout mCalendarContainer;
    @Bind(R.id.at_rob_confirm_item_container)
    LinearLayout itemContainer;
    @Bind(R.id.at_rob_confirm_progress)
    ProgressBar progressBar;
    @Bind(R.id.at_rob_confirm_ok)
    Button confirmBtn;
    @Bind(R.id.at_rob_confirm_pay_first_cb)
    CheckBox mPayFirstCb;
    @Bind(R.id.at_rob_confirm_pay_later_cb)
    CheckBox mPayLaterCb;
    /**
     * Groups the two pay-type checkboxes. It is created only in formatView, so it stays null in
     * review mode.
     */
    private RadioConstraint<CheckBox> radioConstraint;

    /**
     * Intent extra keys. needOrderKey feeds form mode; the other four are written by robNeedOrder
     * for the review launch and read back in onCreate.
     */
    public static final String needOrderKey = "needOrderKey";
    public static final String isReviewPageKey = "isReviewPageKey";
    public static final String reportIntentOrderKey = "reportIntentOrderKey";
    public static final String deliverDateKey = "deliverDateKey";
    public static final String intentNeedIdKey = "intentNeedIdKey";

    /**
     * The confirm button handler, whose path depends on isReviewPage. In review mode it checks
     * funds and then submits; in form mode it validates the form and then opens the review page.
     */
    @OnClick(R.id.at_rob_confirm_ok)
    public void robNeedOrder(final View v) {
        if (isReviewPage) {
            StatService.trackCustomEvent(getContext(), "checkRob", "");
            // The progress bar is shown before the account query and hidden in both callbacks. On
            // the success path, submitOrder starts its own request and hides the bar again when
            // that request returns.
            progressBar.setVisibility(View.VISIBLE);
            ServerProxy.queryAccount(res -> {
                if (res.getCode() == ResultCode.Success) {
                    JSONObject data = res.getData();
                    try {
                        if (null != data) {
                            if (data.has("account")) {
                                UserInfo.LabAccount account = JSON.parseObject(data.getString("account"), UserInfo.LabAccount.class);
                                if (data.has("freezeMoney")) {
                                    Double freezeMoney = data.getDouble("freezeMoney");
                                    // Available balance is amount minus freezeMoney, and below 10
                                    // the short-amount dialog shows instead of submitting. For
                                    // example, amount 50 with freezeMoney 45 leaves 5 and blocks
                                    // the rob, while 60 with 45 leaves 15 and submits. If data
                                    // lacks account or freezeMoney, neither branch runs.
                                    if (account.getAmount() - freezeMoney < 10) {
                                        new AmountShortDialog.Builder(AppContext.activeActivity).show();
                                    } else {
                                        submitOrder();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toasts.show(getContext(), res.getMsg());
                }
                progressBar.setVisibility(View.GONE);
            }, error -> {
                progressBar.setVisibility(View.GONE);
                Toasts.show(getContext(), R.string.common_msg_netwrong);
            });
        } else {
            // 非空验证
            emptyValidate = true;
            // Visits only ViewFormItem views tagged "must" under itemContainer, and any of them
            // with an empty value clears the flag. The return leaves only the current visit, so
            // the remaining items are still checked.
            new ViewTree(itemContainer)
                    .foreach(v1 -> {
                        ViewFormItem formItem = (ViewFormItem) v1;
                        if (AlgorithmicUtils.isEmpty(formItem.getValue())) {
                            emptyValidate = false;
                            return;
                        }
                    }, v1 -> v1 instanceof ViewFormItem && "must".equals(v1.getTag()));
            // Checks run in order and stop at the first failure: required fields, price format,
            // price above zero, total below 99999999, and then the freight format, but only when
            // freight is filled in.
            if (!emptyValidate) {
                Toasts.show(getContext(), "必填项不能为空");
                return;
            } else if (!validatePrice(mPriceItem.getValue())) {
                new NotifyDialog.Builder(getContext())
                        .message("产品单价只能保留小数点后两位或者整数")
                        .show();
                return;
            } else if (Double.valueOf(mPriceItem.getValue()) <= 0) {
                new NotifyDialog.Builder(getContext())
                        .message("单价要大于0")
                        .show();
                return;
            } else if (Double.valueOf(mPriceItem.getValue()) * Integer.valueOf(needOrder.getNum())
                    >= 99999999) {
                Toasts.show(getContext(), "总金额应小于99999999");
                return;
            } else if (!AlgorithmicUtils.isEmpty(mFreightFee.getValue())
                    && !validatePrice(mFreightFee.getValue())) {
                new NotifyDialog.Builder(getContext())
                        .message("运费只能保留小数点后两位或者整数")
                        .show();
                return;
            }
            StatService.trackCustomEvent(getContext(), "commitRob", "");
            // Builds the rob from the form. Num and unit come from needOrder, since those fields
            // are locked. Pay type is 1 when mPayFirstCb is checked, otherwise 2.
            DdidiIntent dIntent = new DdidiIntent();
            dIntent.setItemTitle(mNameItem.getValue());
            dIntent.setNum(needOrder.getNum());
            dIntent.setUnit(needOrder.getUnit());
            dIntent.setBrandName(mBradNameItem.getValue());
            dIntent.setItemCode(mItemCodeItem.getValue());
            dIntent.setPackageName(mPackNameItem.getValue());
            dIntent.setPrice(Double.parseDouble(mPriceItem.getValue()));
            if (!AlgorithmicUtils.isEmpty(mFreightFee.getValue())) {
                dIntent.setFreightFee(mFreightFee.getValue());
            }
            dIntent.setTel(mPhoneItem.getValue());
            dIntent.setRemark(mRemarkItem.getValue());
            dIntent.setPayType(mPayFirstCb.isChecked() ? 1 : 2);
            // The delivery date and need id travel as separate extras beside the serialized
            // DdidiIntent. Setting isReviewPageKey to true makes the new instance take the review
            // path in onCreate. This instance is not finished, so it stays beneath the review
            // page.
            Bundle dIntentBundle = new Bundle();
            dIntentBundle.putSerializable(reportIntentOrderKey, dIntent);
            dIntentBundle.putString(deliverDateKey, mEndDateItem.getValue());
            dIntentBundle.putBoolean(isReviewPageKey, true);
            // Appending "" turns the id into a String, matching the getString read in onCreate.
            dIntentBundle.putString(intentNeedIdKey, needOrder.getId() + "");
            startActivity(new Intent(this, NeedOrderRobConfirmActivity.class)
                    .putExtras(dIntentBundle));
        }
    }

    /**
     * Review-mode inputs, read from the extras in onCreate and passed unchanged to
     * robNeedOrderInfo.
     */
    private DdidiIntent dIntent;
    private String deliverDate;
    private String intentNeedId;

    /**
     * Posts the rob using the review-mode fields. On success it opens the completion screen, whose
     * button leads to ZHSellerTabActivity with Tab.RobNeed in the bundle. On any other code it
     * shows the server message. The progress bar is hidden on every outcome.
     */
    private void submitOrder() {
        ServerProxy.robNeedOrderInfo(dIntent, intentNeedId, deliverDate, res -> {
            if (res.getCode() == ResultCode.Success) {
                StatService.trackCustomEvent(getContext(), "robNeedSuccess", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable(Tab.class.getName(), Tab.RobNeed);
                OperationSuccessActivity.startWithBtn(getContext(), "完成抢单", "完成抢单，请等候买家选择成交", "继续抢单", ZHSellerTabActivity.class, bundle);
            } else {
                Toasts.show(getContext(), res.getMsg());
            }
            progressBar.setVisibility(View.GONE);
        }, error -> progressBar.setVisibility(View.GONE));
    }

    /**
     * Accepts a non-negative integer without leading zeros, optionally with one or two decimals:
     * "12", "0.5" and "12.34" match, while "012", "12." and "1.234" don't. The ^ and $ anchors
     * make find() test the whole string.
     */
    private boolean validatePrice(String price) {
        Pattern p = Pattern.compile("^(([1-9]\\d*)|0)(\\.\\d{1,2})?$");
        Matcher m = p.matcher(price);
        return m.find();
    }

    private Dneed needOrder;
    /**
     * Defaults to false, so an intent without isReviewPageKey opens form mode.
     */
    private boolean isReviewPage = false;
    private boolean emptyValidate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_order_rob_confirm);
        ButterKnife.bind(this);
        // The intent must carry extras, because a null bundle throws at the first containsKey.
        // Each key is read only if present; otherwise its field keeps its default.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey(needOrderKey)) {
            needOrder = (Dneed) bundle.getSerializable(needOrderKey);
        }
        if (bundle.containsKey(isReviewPageKey)) {
            isReviewPage = bundle.getBoolean(isReviewPageKey);
        }
        if (bundle.containsKey(reportIntentOrderKey)) {
            dIntent = (DdidiIntent) bundle.getSerializable(reportIntentOrderKey);
        }
        if (bundle.containsKey(deliverDateKey)) {
            deliverDate = bundle.getString(deliverDateKey);
        }
        if (bundle.containsKey(intentNeedIdKey)) {
            intentNeedId = bundle.getString(intentNeedIdKey);
        }
        // Each mode needs its own input: review mode needs dIntent and form mode needs needOrder.
        // Without it the activity logs and finishes at once.
        if (isReviewPage && dIntent == null) {
            Log.d(getClass().getName(), "传入信息错误");
            finish();
            return;
        } else if (!isReviewPage && needOrder == null) {
            Log.d(getClass().getName(), "传入信息错误");
            finish();
            return;
        }
        // Both modes use the same layout. Review mode only relabels the title and the confirm
        // button.
        if (isReviewPage) {
            populateIntentOrder();
            mTitleView.setTitle("核对信息");
            confirmBtn.setText("确认抢单");
        } else {
            formatView();
        }
    }

    /**
     * Prepares form mode: pay-first is preselected, the need's fields are copied in, and name,
     * number and end date are locked. The phone defaults to the user's cellphone, and the end date
     * starts as today and opens the calendar when tapped.
     */
    private void formatView() {
        List<CheckBox> checkBoxs = Arrays.asList(mPayFirstCb, mPayLaterCb);
        radioConstraint = new RadioConstraint<>(checkBoxs, (radio, isSelecte) -> { });
        radioConstraint.check(mPayFirstCb);
        mNameItem.setValue(needOrder.getItemTitle());
        mNumItem.setValue(needOrder.getNum() + needOrder.getUnit());
        mPhoneItem.setValue(UserInfoBo.getUserInfo().getMember().getCellphone());
        mNameItem.setEdtEnabled(false);
        mNumItem.setEdtEnabled(false);
        mEndDateItem.setEdtEnabled(false);
        mBradNameItem.setValue(needOrder.getBrandName());
        mItemCodeItem.setValue(needOrder.getItemCode());
        mPackNameItem.setValue(needOrder.getPackageName());
        mEndDateItem.setEdtClickListener(v -> mCalendarContainer.setVisibility(View.VISIBLE));
        // Dates use yyyy-MM-dd, so the initial value matches what the calendar listener writes and
        // what robNeedOrder forwards under deliverDateKey.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mEndDateItem.setValue(sdf.format(new Date()));
        mCalendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            SimpleDateFormat sdfTmp = new SimpleDateFormat("yyyy-MM-dd");
            // CalendarView months are zero-based, hence month + 1. Month and day are zero-padded
            // to two digits, so month index 2 and day 7 become "03" and "07".
            String monthStr = (month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "";
            String dayOfMonthStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            final String date = year + "-" + monthStr + "-" + dayOfMonthStr;
            try {
                Date selectTime = sdfTmp.parse(date);
                // Today is formatted and reparsed to drop the time of day. Picking today therefore
                // compares equal and is accepted, while an earlier day shows a toast and leaves
                // the calendar open.
                Date todayTime = sdfTmp.parse(sdfTmp.format(new Date()));
                if (selectTime.compareTo(todayTime) < 0) {
                    Toasts.show(getContext(), "选择日期不能小于今天");
                    return;
                }
                mCalendarContainer.setVisibility(View.GONE);
                mEndDateItem.setValue(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick(R.id.at_rob_confirm_calendar_prev)
    public void prevMonth(View view) {

    }

    @OnClick(R.id.at_rob_confirm_calendar_next)
    public void nextMonth(View view) {

    }

    /**
     * Fills the review page from dIntent and deliverDate. Any pay type other than the PayFirst
     * code checks pay-later. Both checkboxes and every ViewFormItem under itemContainer are then
     * disabled.
     */
    private void populateIntentOrder() {
        mNameItem.setValue(dIntent.getItemTitle());
        mNumItem.setValue(dIntent.getNum() + dIntent.getUnit());
        mBradNameItem.setValue(dIntent.getBrandName());
        mItemCodeItem.setValue(dIntent.getItemCode());
        mPackNameItem.setValue(dIntent.getPackageName());
        // The price shows in Double's string form, so 12 typed in the form appears as "12.0".
        mPriceItem.setValue(dIntent.getPrice() + "");
        mFreightFee.setValue(dIntent.getFreightFee() + "");
        mEndDateItem.setValue(deliverDate);
        mPhoneItem.setValue(dIntent.getTel());
        mRemarkItem.setValue(dIntent.getRemark());
        if (dIntent.getPayType() == CommonEnums.RobNeddPayType.PayFirst.getCode()) {
            mPayFirstCb.setChecked(true);
        } else {
            mPayLaterCb.setChecked(true);
        }
        mPayFirstCb.setEnabled(false);
        mPayLaterCb.setEnabled(false);

        new ViewTree(itemContainer).foreach(v -> ((ViewFormItem) v).setEdtEnabled(false), v -> v instanceof ViewFormItem);
    }
}
