/*
 * Lets a seller accept an order and set its expected arrival date. The Order arrives in the launch
 * extras. The date field is pre-filled with today as yyyy-MM-dd and can be changed only through a
 * calendar that rejects earlier days. Tapping accept checks a permission on the server, then sends
 * the order id, date and remark. A progress bar covers the whole exchange; on success the screen
 * returns RESULT_OK and closes.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.SoftInputUtil;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.ViewFormItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 接受订单
 */
public class SellerAcceptOrderActivity extends BaseActivity {

    public static final String SellerAcceptOrderKey = "SellerAcceptOrderKey";

    @Bind(R.id.at_seller_accept_order_date)
    ViewFormItem dateEdt;
    @Bind(R.id.at_seller_accept_order_remark)
    ViewFormItem remarkEdt;
    @Bind(R.id.at_seller_accept_order_progress)
    ProgressBar progressBar;
    @Bind(R.id.at_seller_accept_order_container)
    RelativeLayout mCalendarContainer;
    @Bind(R.id.at_seller_accept_order_calendar)
    CalendarView mCalendarView;


    /**
     * Null when the activity is launched without the key; acceptOrder then does nothing.
     */
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_accept_order);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey(SellerAcceptOrderKey)) {
            order = (Order) bundle.getSerializable(SellerAcceptOrderKey);
        }
        formatViews();
    }

    public static void start(Context context, Order order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SellerAcceptOrderKey, order);
        context.startActivity(new Intent(context, SellerAcceptOrderActivity.class).putExtras(bundle));
    }

    /**
     * The context is cast to Activity, so this overload needs an activity caller; that caller
     * later receives RESULT_OK from acceptOrder on success.
     */
    public static void start(Context context, Order order, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SellerAcceptOrderKey, order);
        ((Activity) context).startActivityForResult(new Intent(context, SellerAcceptOrderActivity.class).putExtras(bundle), requestCode);
    }

    /**
     * 初始化视图
     */
    private void formatViews() {
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added, and one-digit values are zero-padded. For
        // example, March 5 gives "03" and "05", so the field shows "…-03-05".
        String month = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "";
        String day = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + (calendar.get(Calendar.DAY_OF_MONTH)) : (calendar.get(Calendar.DAY_OF_MONTH)) + "";
        dateEdt.setValue(year + "-" + month + "-" + day);
        // The text field is disabled so the date can be changed only through the calendar, which a
        // tap on the field reveals.
        dateEdt.setEdtEnabled(false);
        dateEdt.setEdtClickListener(v -> mCalendarContainer.setVisibility(View.VISIBLE));
        mCalendarView.setOnDateChangeListener((view, year1, month1, dayOfMonth) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The listener's month is also zero-based, so it gets the same +1 and padding as the
            // initial value.
            String month1S = month1 + 1 < 10 ? "0" + (month1 + 1) : (month1 + 1) + "";
            String day1S = dayOfMonth < 10 ? "0" + (dayOfMonth) : (dayOfMonth) + "";
            String trayTime = year1 + "-" + month1S + "-" + day1S;
            try {
                // Today is formatted and parsed again to drop the time of day, so both dates
                // compare at day precision. Today is therefore accepted, while yesterday compares
                // below zero, shows the toast and leaves the calendar open.
                if (sdf.parse(trayTime).compareTo(sdf.parse(sdf.format(new Date()))) < 0) {
                    Toasts.show(getContext(), "选择日期不能小于今天");
                } else {
                    mCalendarContainer.setVisibility(View.GONE);
                    dateEdt.setValue(trayTime);
                }
            } catch (ParseException e) {
                // If parsing fails, the error is only printed, and the field keeps its previous
                // date.
                e.printStackTrace();
            }
        });
    }

    /**
     * 接受订单
     */
    @OnClick(R.id.at_seller_accept_order_btn)
    public void acceptOrder(View v) {
        // Without an order there is no id to send, so the tap is ignored.
        if (order == null) {
            return;
        }
        String trayTime = dateEdt.getValue();
        String remark = remarkEdt.getValue();
        // An empty date stops the request with a toast, while an empty remark is sent as is.
        if (AlgorithmicUtils.isEmpty(trayTime)) {
            Toasts.show(getContext(), "预计到货时间没有填写");
            return;
        }
        SoftInputUtil.hideSoftInput(getContext(), v);
        progressBar.setVisibility(View.VISIBLE);
        // Three callbacks follow: the first sends the accept request, the second shows a
        // no-permission toast and the third shows a network-error toast. Every path hides the
        // progress bar again.
        ServerProxy.permissionValidate(Resources.string(R.string.seller_jiedan),
                () -> ServerProxy.sellerAcceptOrder(String.valueOf(order.getId()), trayTime, remark, response -> {
                    // Only ResultCode.Success closes the screen with RESULT_OK; any other code
                    // shows the server's message and leaves the screen open so the seller can
                    // retry.
                    if (response.getCode() == ResultCode.Success) {
                        setResult(RESULT_OK);
                        finish();
                        Toasts.show(getContext(), "已接受订单");
                    } else {
                        Toasts.show(getContext(), response.getMsg());
                    }
                    progressBar.setVisibility(View.GONE);
                }, error -> {
                    progressBar.setVisibility(View.GONE);
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                }), () -> {
            Toasts.show(getContext(), R.string.common_not_permission);
            progressBar.setVisibility(View.GONE);
        }, error -> {
            progressBar.setVisibility(View.GONE);
            Toasts.show(getContext(), R.string.common_msg_netwrong);
        });
    }
}
