/*
 * Renders one need as a list item in three ways, through initRobOrder, initMyRob and initMyNeed.
 * Each init method first stores the need and runs popuBaseInfo, which resets and fills the shared
 * parts: title, location, new-message dot and certificate icon. It then sets the status icon, the
 * count text, the arrow and the order button for its own variant. An item may be filled again with
 * another need, so every variant sets the visibility of the views it relies on instead of trusting
 * the earlier state. While attached, the item listens on the event bus for new-message events. The
 * grab variant also keeps a countdown timer for each view in a map that the caller supplies.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.NeedOrderDetailActivity;
import com.tormevex.android.gugu.activity.OrderDetailActivity;
import com.tormevex.android.gugu.bo.NewMessageBo;
import com.tormevex.android.gugu.bo.NewMessageBo.NewMessageEvent;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums.IntentOrderType;
import com.tormevex.android.gugu.enums.CommonEnums.IntentsResult;
import com.tormevex.android.gugu.enums.CommonEnums.NeedStatus;
import com.tormevex.android.gugu.enums.CommonEnums.OrgType;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.GYSDateFormat;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.fennemex.collect.FluentIterable;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

public class ViewNeedOrderItem extends LinearLayout {
    @Bind(R.id.view_need_order_title)
    TextView orderTitle;
    @Bind(R.id.view_need_order_info)
    TextView orderInfo;
    @Bind(R.id.view_need_order_count_down_time)
    TextView orderCountDownTime;
    @Bind(R.id.view_need_order_to_rob_btn)
    Button toRobBtn;
    @Bind(R.id.view_need_order_to_order_btn)
    Button toOrderBtn;
    @Bind(R.id.view_need_order_rob_count)
    TextView robCount;
    @Bind(R.id.view_need_order_arrow)
    View arrow;
    @Bind(R.id.view_need_order_status_ico)
    View statusIco;
    @Bind(R.id.view_need_order_new_comment_warring)
    View newMessageWarring;
    @Bind(R.id.view_need_order_cert)
    View certIco;

    /**
     * This is null until one of the init methods runs, and the click handlers do nothing while it
     * is null.
     */
    private Dneed dneed;
    /**
     * popuBaseInfo loads this address table on every fill. getProvince and getCity walk it, so
     * they give valid results only after that load.
     */
    List<DBAddress> addresses;

    public ViewNeedOrderItem(Context context) {
        this(context, null);
    }

    public ViewNeedOrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_need_order_item, this);
        if (isInEditMode()) {return;}
        ButterKnife.bind(this);
        // A tap on the whole item opens the detail only for a user with the seller role or for the
        // member who posted the need. Anyone else gets no response, while toRob skips this check.
        setOnClickListener(view -> {
            if (dneed == null) {
                return;
            }
            final UserInfo userInfo = UserInfoBo.getUserInfo();
            if (userInfo != null && (userInfo.isHasSellerRole() || userInfo.getMember().getId().equals(dneed.getMemberId()))) {
                NeedOrderDetailActivity.start(getContext(), dneed.getId());
            }
        });
    }

    @OnClick(R.id.view_need_order_to_rob_btn)
    public void toRob(View view) {
        if (dneed == null) {
            return;
        }
        NeedOrderDetailActivity.start(getContext(), dneed.getId());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach keeps the bus from holding on to and calling a view that is off
        // screen.
        BusProvider.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach means new-message events reach the item only while it is on
        // screen.
        BusProvider.getDefault().register(this);
    }

    public void initRobOrder(Dneed dneed, Map<TextView, MyCountDownTimer> timerMap) {
        this.dneed = dneed;
        popuBaseInfo(dneed);
        toRobBtn.setVisibility(GONE);
        final NeedStatus status = NeedStatus.parseCode(dneed.getStatus());
        // The grab button is hidden just above, and it is shown again only for NEW and SELECTION.
        if (status.equals(NeedStatus.NEW) || status.equals(NeedStatus.SELECTION)) {
            toRobBtn.setVisibility(VISIBLE);
            toRobBtn.setText("抢单");
        }
        //订单倒计时
        MyCountDownTimer myCountDownTimer = timerMap.get(orderCountDownTime);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();//取消之前的自定义计时器。
        }
        orderCountDownTime.setVisibility(View.VISIBLE);
        // The remaining time is the parsed end time minus now, with a tick every 60000 ms.
        // Android's CountDownTimer calls onFinish straight away when that difference is zero or
        // negative, so an expired need shows the end text at once.
        myCountDownTimer = new MyCountDownTimer(GYSDateFormat.getTime(dneed.getEndTime(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis(), 60000,
                orderCountDownTime);
        myCountDownTimer.start();
        timerMap.put(orderCountDownTime, myCountDownTimer);

        // Open statuses show the number of grab intents in green, or 0 when the list is null. Any
        // other status shows its description instead.
        if (status.equals(NeedStatus.NEW) || status.equals(NeedStatus.SELECTION)) {
            robCount.setText(new SpannableStringBuilder("抢单商家：").append(new Font((dneed.getIntents() != null ? dneed.getIntents().size() : 0) + "").color
                    (Resources.color(R.color.text_green))));
        } else {
            robCount.setText(NeedStatus.parseCode(dneed.getStatus().intValue()).getDesc());
        }
    }

    public void initMyRob(Dneed dneed) {
        this.dneed = dneed;
        popuBaseInfo(dneed);
        statusIco.setVisibility(View.GONE);
        toOrderBtn.setVisibility(View.GONE);

        final List<DdidiIntent> intents = dneed.getIntents();
        // For a finished need, the first intent with WIN status is the winner. The item counts as
        // won only when the logged-in user created that intent.
        if (dneed.getStatus() == NeedStatus.FINISH.getCode()) {
            //完成的话，显示是否中选的信息。并且对应的，带上展示图标。
            final DdidiIntent intent = intents == null ? null : FluentIterable.from(intents).firstMatch(intent1 -> intent1.getStatus() == IntentsResult.WIN.getCode()).orNull();
            if (UserInfoBo.getUserInfo() != null && intent != null && intent.getCreateMemberId().equals(UserInfoBo.getUserInfo().getMember().getId())) {
                final IntentOrderType intentOrderType = IntentOrderType.parseCode(dneed.getOrderType());
                // A GYS order type swaps the count and the arrow for a button that opens the order
                // in the seller-center list. Other types show the won text together with the
                // arrow.
                if (intentOrderType == IntentOrderType.GYS) {
                    toOrderBtn.setVisibility(VISIBLE);
                    robCount.setVisibility(View.GONE);
                    arrow.setVisibility(View.GONE);
                    toOrderBtn.setOnClickListener(view -> {
                        OrderDetailActivity.start(getContext(), intent.getOrderId(), CommonListFragment.OrderListType.SellerCenter);
                    });
                } else {
                    robCount.setText("已中选");
                    robCount.setVisibility(View.VISIBLE);
                    arrow.setVisibility(View.VISIBLE);
                }
                statusIco.setBackgroundResource(R.drawable.need_status_win);
                statusIco.setVisibility(VISIBLE);
            } else {
                toOrderBtn.setVisibility(View.GONE);
                robCount.setText("未中选");
                robCount.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
            }
        } else {
            // An unfinished need shows how many suppliers grabbed it, in green, with the selection
            // icon.
            robCount.setText(new SpannableStringBuilder("抢单供货商：").append(new Font(dneed.getIntents() == null ? 0 + "" : dneed.getIntents().size() + "")
                    .color(Resources.color(R.color.text_green))));
            robCount.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            statusIco.setBackgroundResource(R.drawable.need_status_selection_lv);
            statusIco.setVisibility(VISIBLE);
        }
    }

    public void initMyNeed(Dneed dneed) {

        this.dneed = dneed;
        popuBaseInfo(dneed);

        // Everything is set to a known state first, because an earlier fill may have shown any of
        // these views, and each status branch below then turns on only what it needs. The
        // certificate icon is hidden here even if popuBaseInfo just showed it, so this variant
        // never displays it.
        certIco.setVisibility(View.GONE);
        statusIco.setVisibility(View.GONE);
        toOrderBtn.setVisibility(View.GONE);
        robCount.setVisibility(View.GONE);
        arrow.setVisibility(View.VISIBLE);


        final NeedStatus status = NeedStatus.parseCode(dneed.getStatus());
        if (status == NeedStatus.NEW) {
            robCount.setVisibility(View.VISIBLE);
            robCount.setText(new SpannableStringBuilder("抢单供应商：").append(new Font(dneed.getIntents() == null ? 0 + "" : dneed.getIntents().size() + "").color(Resources.color
                    (R.color.text_green))));
            statusIco.setBackgroundResource(R.drawable.need_status_new);
            statusIco.setVisibility(View.VISIBLE);
        } else if (status == NeedStatus.SELECTION || status == NeedStatus.SELECT_MODEL_FINISH) {
            robCount.setVisibility(View.VISIBLE);
            robCount.setText(new SpannableStringBuilder("抢单供应商：").append(new Font(dneed.getIntents() == null ? 0 + "" : dneed.getIntents().size() + "").color(Resources.color
                    (R.color.text_green))));
            statusIco.setBackgroundResource(R.drawable.need_status_selection);
            statusIco.setVisibility(View.VISIBLE);
        } else if (status == NeedStatus.FINISH) {
            final IntentOrderType intentOrderType = IntentOrderType.parseCode(dneed.getOrderType());
            if (intentOrderType == IntentOrderType.GYS) {
                toOrderBtn.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.GONE);
                // The winning intent is looked up when the button is tapped, using the need
                // captured at fill time, and the tap does nothing if there is no winner. Unlike
                // initMyRob, the order opens in the order-center list.
                toOrderBtn.setOnClickListener(view -> {
                    final DdidiIntent intent = dneed.getIntents() == null ? null : FluentIterable.from(dneed.getIntents()).firstMatch(intent12 -> intent12.getStatus() == IntentsResult.WIN.getCode()).orNull();
                    if (intent != null) {
                        OrderDetailActivity.start(getContext(), intent.getOrderId(), CommonListFragment.OrderListType.OrderCenter);
                    }
                });
            } else {
                robCount.setText("已中选");
                robCount.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other status shows only its description, with the arrow still visible.
            robCount.setVisibility(View.VISIBLE);
            robCount.setText(status.getDesc());
        }
    }

    @Subscribe
    public void receivedNewMessage(NewMessageEvent event) {
        //单独高亮某个项目需求。
        if (event.needId.longValue() == dneed.getId().longValue()) {
            newMessageWarring.setVisibility(VISIBLE);
        }
    }

    private void popuBaseInfo(Dneed dneed) {
        orderInfo.setText("");
        certIco.setVisibility(View.GONE);
        // The address table is read again through AddressDao on each fill, and it is stored in the
        // field that getProvince and getCity walk.
        addresses = new AddressDao(getContext()).getAddresses();
        orderTitle.setText(dneed.getItemTitle());
        Long regionId = dneed.getOrg() == null ? 0L : dneed.getOrg().getRegionId();
        if (addresses != null) {
            // Address ids are compared with equals against regionId.intValue(), because equals
            // between an Integer and a Long is always false. Without an org the region id is 0.
            DBAddress dbAddress = FluentIterable.from(addresses).firstMatch(dbAddress1 -> dbAddress1.getId().equals(regionId.intValue())).orNull();
            if (dbAddress != null) {
                // A Company org shows the province and then the city, joined by a full-width
                // space. Otherwise the matched entry's own name follows the province after two
                // spaces.
                if (dneed.getOrg() != null && dneed.getOrg().getType() == OrgType.Company.getCode()) {
                    orderInfo.setText(getProvince(dbAddress) + "　" + getCity(dbAddress));
                } else {
                    orderInfo.setText(getProvince(dbAddress) + "  " + dbAddress.getName());
                }
            }
        }
        // The dot is hidden first and shown again only if this need's id is in the stored
        // new-message list, so a refilled item never keeps an old dot.
        newMessageWarring.setVisibility(View.GONE);
        List<Long> ids = NewMessageBo.getNewMessageNeedIds();
        if (ids != null) {
            if (FluentIterable.from(ids).firstMatch(i -> i.longValue() == dneed.getId().longValue()).orNull() != null) {
                newMessageWarring.setVisibility(View.VISIBLE);
            }
        }
        // The certificate icon appears only for a passport card whose status is 1.
        if (dneed.getPassportCard() != null && dneed.getPassportCard().getStatus() == 1) {
            certIco.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the parentId links from the given entry until it finds one of type 1 and returns that
     * entry's name, or an empty string once a parent is not found. For example, entry 305 (type 3,
     * parent 30), then entry 30 (type 2, parent 3), then entry 3 (type 1) returns the name of
     * entry 3.
     */
    private String getProvince(DBAddress dbAddress) {
        if (dbAddress == null) {
            return "";
        }
        if (dbAddress.getType() == 1) {
            return dbAddress.getName();
        } else {
            return getProvince(FluentIterable.from(addresses).firstMatch(db -> db.getId().equals(dbAddress.getParentId())).orNull());
        }
    }

    /**
     * This is the same walk as getProvince but it stops at type 3, so an entry whose chain holds
     * no type 3 entry gives an empty string.
     */
    private String getCity(DBAddress dbAddress) {
        if (dbAddress == null) {
            return "";
        }
        if (dbAddress.getType() == 3) {
            return dbAddress.getName();
        } else {
            return getCity(FluentIterable.from(addresses).firstMatch(db -> db.getId().equals(dbAddress.getParentId())).orNull());
        }
    }

    /**
     * A countdown that writes the remaining hours and minutes into the view passed to it, once per
     * minute.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private TextView myOrderCountDownTime;

        /**
         * @param millisInFuture    总共的倒计时时间
         * @param countDownInterval 倒计时间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView myOrderCountDownTime) {
            super(millisInFuture, countDownInterval);
            this.myOrderCountDownTime = myOrderCountDownTime;
        }

        @Override
        public void onFinish() {
            // When time runs out, the countdown text is replaced with the grab-ended message.
            orderCountDownTime.setText("抢单结束");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Partial minutes are dropped. For example, 5,430,000 ms left gives 5430 s and 90
            // minutes, shown as 1 hour and 30 minutes. Hours are not capped at a day, so 50 hours
            // left shows 50.
            long seconds = millisUntilFinished / 1000;
            long minute = seconds / 60;
            myOrderCountDownTime.setText(new SpannableStringBuilder("距离抢单结束还有").append(new Font(minute / 60 + "").color(Resources.color(R.color.text_green))).append("小时").append(new
                    Font
                    (minute % 60 + "").color(Resources.color(R.color.text_green))).append("分"));
        }
    }
}
