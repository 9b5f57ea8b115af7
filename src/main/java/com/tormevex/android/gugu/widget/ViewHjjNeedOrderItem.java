/*
 * Shows one need order as a list row. The constructor inflates the layout, binds five text fields
 * and installs a row click handler. Any of the three init methods stores an HjjDneed and fills the
 * fields through popuBaseInfo. A tap then opens HjjNeedDetailActivity for the stored need; before
 * any init call, a tap does nothing. The view is registered with the shared bus only while it is
 * attached to a window. It also has helpers that walk up the address tree, and a countdown timer
 * that writes the remaining hours and minutes into a given TextView.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.hjj.HjjNeedDetailActivity;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.HjjDneed;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.fennemex.collect.FluentIterable;

import java.util.List;
import java.util.Map;

public class ViewHjjNeedOrderItem extends LinearLayout{

    @Bind(R.id.view_need_order_title)
    TextView orderTitle;
    @Bind(R.id.view_need_order_status)
    TextView orderStatus;
    @Bind(R.id.view_need_order_name)
    TextView orderName;
    @Bind(R.id.view_need_order_lab)
    TextView orderLab;
    @Bind(R.id.view_need_order_createtime)
    TextView orderCreatetime;

    /**
     * Reloaded on every populate call. getProvince and getCity search it, so popuBaseInfo must run
     * before either is used.
     */
    List<DBAddress> addresses ;
    
    public ViewHjjNeedOrderItem(Context context) {
        this(context,null);
    }

    public ViewHjjNeedOrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating happens before the edit-mode check, so layout previews still show the row;
        // binding and the click handler are skipped there.
        inflate(getContext(), R.layout.view_hjj_need_order_item, this);

        if(isInEditMode()){
            return;
        }

        ButterKnife.bind(this);

        // The handler reads dneed when the tap happens, so a later init call retargets the row
        // without setting a new listener.
        setOnClickListener(v -> {
            if (dneed == null) {
                return;
            }

            HjjNeedDetailActivity.newInstance(getContext(), dneed);
        });
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow, so bus delivery stops once the view
        // leaves the window.
        BusProvider.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusProvider.getDefault().register(this);
    }

    private HjjDneed dneed;

    /**
     * Like the other two init methods, this replaces the stored need before filling the fields, so
     * a recycled row follows its newest data.
     */
    public void initRobOrder(HjjDneed dneed, Map<TextView, MyCountDownTimer> textViewMyCountDownTimerMap){
        this.dneed = dneed;
        popuBaseInfo(dneed);
    }

    public void initMyRob(HjjDneed dneed){
        this.dneed = dneed;
        popuBaseInfo(dneed);
    }

    public void initMyNeed(HjjDneed dneed){
        this.dneed = dneed;
        popuBaseInfo(dneed);
    }

    /**
     * A null project name is shown as empty text; getOrg() must be non-null or this call fails.
     */
    private void popuBaseInfo(HjjDneed dneed){
        addresses = new AddressDao(getContext()).getAddresses();
        orderTitle.setText(dneed.getNeedSn());
        orderStatus.setText(dneed.getStatusDesc());
        orderName.setText(dneed.getProjectName() == null ? "" : dneed.getProjectName());
        orderLab.setText(dneed.getOrg().getName());
        orderCreatetime.setText(dneed.getCreateTime());
    }

    /**
     * Climbs the parent chain until it reaches a node of type 1. For example, a type-3 node whose
     * parent is type 1 returns the parent's name. A null address, or a parent id with no match in
     * addresses, yields "".
     */
    private String getProvince(DBAddress address){
        if(address == null){
            return "";
        }

        if(address.getType() == 1){
            return address.getName();
        }

        return getProvince(FluentIterable.from(addresses).firstMatch(i -> i.getId().equals(address.getParentId())).orNull());
    }

    /**
     * Same walk as getProvince, but it stops at type 3. A type-1 node has no type-3 ancestor, so
     * it climbs to the root and returns "".
     */
    private String getCity(DBAddress address){
        if(address == null){
            return "";
        }

        if(address.getType() == 3){
            return address.getName();
        }

        return getCity(FluentIterable.from(addresses).firstMatch(i -> i.getId().equals(address.getParentId())).orNull());
    }

    public class MyCountDownTimer extends CountDownTimer {

        /* 参数依次是总时间，每次减去的时间间隔 */
        private TextView myOrderCountDownTime;

        public MyCountDownTimer(long millisInFuture, long countDownInterval,TextView myOrderCountDownTime) {
            super(millisInFuture, countDownInterval);
            this.myOrderCountDownTime = myOrderCountDownTime;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 在每一个时间间隔距离中，修改控件的状态
            long minute = millisUntilFinished/1000/60;
            // The minutes are truncated, then split into hours and remaining minutes. Example:
            // 5,430,000 ms is 90.5 minutes, truncated to 90, shown as 1 hour 30 minutes. Hours are
            // not capped, so 1,500 minutes shows as 25 hours.
            SpannableStringBuilder textParts = new SpannableStringBuilder("距离抢单结束还有")
                    .append(new Font(""+(minute/60)).color(Resources.color(R.color.text_green))).append("小时")
                    .append(new Font(""+(minute%60)).color(Resources.color(R.color.text_green))).append("分");

            myOrderCountDownTime.setText(textParts);
        }
        @Override
        public void onFinish() {

        }
    }
}
