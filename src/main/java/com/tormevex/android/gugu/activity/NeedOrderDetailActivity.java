/*
 * Shows one purchase-need order, fetched from the server by the id passed in the starting Intent.
 * onCreate reads the id and calls getNeedOrderById; on success initPageInfo shows the optional
 * rows, fills the text, lists the quotes ("intents") and picks which action buttons to show. The
 * fetched Dneed is kept in needOrder, and the click handlers read it. Most displays and actions
 * depend on whether the logged-in member published the need or is a possible seller, and on the
 * need's status.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.NewMessageBo;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.dialog.ReasonDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.widget.ViewIntentInfo;
import com.fennemex.collect.FluentIterable;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * Click handlers are attached through ButterKnife and only show or hide views, open other screens
 * or call ServerProxy. The page is not refreshed after an action.
 */
public class NeedOrderDetailActivity extends BaseActivity {

    @Bind(R.id.at_need_order_detail_sn)
    TextView mOrderSnTx;

    @Bind(R.id.at_need_order_detail_status)
    TextView mOrderStatus;

    @Bind(R.id.at_need_order_detail_item_title)
    TextView mOrderItemTitleTx;

    @Bind(R.id.at_need_order_detail_price)
    TextView mOrderPriceTx;

    @Bind(R.id.at_need_order_detail_count)
    TextView mOrderCountTx;

    @Bind(R.id.at_need_order_detail_supply_date)
    TextView mOrderSupplyDateTx;

    @Bind(R.id.at_need_order_detail_publish_date)
    TextView mOrderPublishDateTx;

    @Bind(R.id.at_need_order_detail_end_date)
    TextView mOrderEndDateTx;

    @Bind(R.id.at_need_order_detail_address)
    TextView mOrderAddressTx;

    @Bind(R.id.at_need_order_detail_remark)
    TextView mOrderRemarkTx;

    @Bind(R.id.at_need_order_detail_brandName)
    TextView mOrderBrandNameTx;

    @Bind(R.id.at_need_order_detail_itemCode)
    TextView mOrderItemCodeTx;

    @Bind(R.id.at_need_order_detail_packageName)
    TextView mOrderPackageNameTx;

    @Bind(R.id.at_need_order_detail_special)
    TextView mOrderSpecialTx;

    @Bind(R.id.at_need_order_detail_cas)
    TextView mOrderCasTx;

    @Bind(R.id.at_need_order_detail_pure)
    TextView mOrderPureTx;

    @Bind(R.id.at_need_order_detail_arrow)
    View mArrowView;

    @Bind(R.id.at_need_order_detail_edit)
    Button mEditEt;

    @Bind(R.id.at_need_order_detail_pic)
    ImageView mOrderPic;

    @Bind(R.id.at_need_order_detail_container)
    LinearLayout mOrderDetailContainer;

    @Bind(R.id.at_need_order_detail_intent_lab)
    TextView mIntentLabTx;

    @Bind(R.id.at_need_order_detail_win_sn)
    TextView mIntentWinSn;

    @Bind(R.id.at_need_order_detail_Intent_container)
    LinearLayout mIntentContainer;

    @Bind(R.id.at_need_order_detail_revert)
    Button mRevertBtn;

    @Bind(R.id.at_need_order_detail_delete)
    Button mDeleteBtn;

    @Bind(R.id.at_need_order_detail_republish)
    Button mRepublishBtn;

    @Bind(R.id.at_need_order_detail_rob)
    Button mRobBtn;

    @Bind(R.id.at_need_order_detail_revert_reason_container)
    LinearLayout mRevertReasonContainer;

    @Bind(R.id.at_need_order_detail_revert_reason)
    TextView mRevertReason;

    @Bind(R.id.at_need_order_detail_progress)
    ProgressBar progressBar;

    @Bind(R.id.at_need_order_detail_title)
    TitleView titleView;
    /**
     * Extra key for the order id. onCreate reads the id under this key, and start writes the same
     * string.
     */
    public final static String needOrderIdKey = "needOrderIdKey";
    /**
     * Stays null when the extra is missing, and then nothing is loaded. Revert and delete send
     * this id to the server.
     */
    private Long orderId;

    /**
     * Set only after initPageInfo has filled the page without throwing. Until then, comment,
     * changeNeedOrder and bigPic return early.
     */
    private Dneed needOrder;

    @Bind(R.id.at_need_order_detail_new_message)
    TextView newMessageView;

    /**
     * Clears the unread marker for this need before opening its comment list. The comment screen
     * takes the id as an int, so it is narrowed with intValue().
     */
    @OnClick({R.id.at_need_order_detail_comment, R.id.at_need_order_detail_new_message})
    public void comment(final View view) {
        if (needOrder == null) {
            return;
        }

        NewMessageBo.removeNewMessage(needOrder.getId());
        NeedOrderCommentActivity.start(getContext(), needOrder.getId().intValue());
    }

    /**
     * Only members with the seller role may quote. If the cached user info lacks the role, it is
     * refreshed from the server and checked again: with the role, the confirm screen opens with
     * the order bundle; without it, or if either of the other two callbacks fires, the seller
     * supply-info screen opens instead.
     */
    @OnClick(R.id.at_need_order_detail_rob)
    public void robNeedOrder(View view) {
        StatService.trackCustomEvent(getContext(), "detailRob", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("needOrderKey", needOrder);
        if (!UserInfoBo.getInstance().hasSellerRole) {
            UserInfoBo.requestUserInfo(info -> {
                if (!UserInfoBo.getInstance().hasSellerRole) {
                    startActivity(new Intent(NeedOrderDetailActivity.this, SellerSupplyInfoActivity.class));
                }
                else {
                    startActivity(new Intent(NeedOrderDetailActivity.this, NeedOrderRobConfirmActivity.class).putExtras(bundle));
                }
            }, response -> startActivity(new Intent(NeedOrderDetailActivity.this, SellerSupplyInfoActivity.class)),
                    code -> startActivity(new Intent(NeedOrderDetailActivity.this, SellerSupplyInfoActivity.class)));
        }
        else {
            startActivity(new Intent(this, NeedOrderRobConfirmActivity.class).putExtras(bundle));
        }
    }

    /**
     * Sends the whole finished order under "paramNeedKey" to the buyer tab screen on its
     * PublishNeed tab, so a new need can be published starting from this one.
     */
    @OnClick(R.id.at_need_order_detail_republish)
    public void rePublish(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("paramNeedKey", needOrder);
        startActivity(ZHBuyerTabActivity.getStartIntent(this.getContext(), Tab.PublishNeed).putExtras(bundle));
    }

    /**
     * The reason list is a comma-split string, giving six choices. After a reason is confirmed,
     * the progress bar stays visible until cancelNeed answers. It is hidden on both success and
     * error, and only a Success code opens the result screen.
     */
    @OnClick(R.id.at_need_order_detail_revert)
    public void revertNeedOrder(View view) {
        new ReasonDialog.Builder(NeedOrderDetailActivity.this).reasonList(Arrays.asList("需求发错了,不需要了,报价太高了,商家太少了,没有我要的货,只是试试".split(","))).titleLab("请选择撤销原因").onConfirmClickListener(reason -> {
            progressBar.setVisibility(View.VISIBLE);
            ServerProxy.cancelNeed(orderId, reason, response -> {
                if (response.getCode() == ResultCode.Success) {
                    OperationSuccessActivity.start(getContext(), "撤销成功", "需求单撤销成功");
                }
                progressBar.setVisibility(View.GONE);
            }, error -> progressBar.setVisibility(View.GONE));
        }).show();
    }

    /**
     * Works the same way as revertNeedOrder, but with four reasons and a call to deleteNeedOrder
     * on the server. initOperationBtn shows this button only for a NEW need with no intents, and
     * shows revert otherwise.
     */
    @OnClick(R.id.at_need_order_detail_delete)
    public void deleteNeedOrder(View view) {
        new ReasonDialog.Builder(NeedOrderDetailActivity.this).reasonList(Arrays.asList("内容写错了,不需要了,发单方式太麻烦了,只是试试".split(","))).titleLab("请选择删除原因").onConfirmClickListener(reason -> {
            progressBar.setVisibility(View.VISIBLE);
            ServerProxy.deleteNeed(orderId, reason, response -> {
                if (response.getCode() == ResultCode.Success) {
                    OperationSuccessActivity.start(getContext(), "删除成功", "需求单删除成功");
                }
                progressBar.setVisibility(View.GONE);
            }, error -> progressBar.setVisibility(View.GONE));
        }).show();
    }

    /**
     * Only the publishing member may edit, and only while the status is SELECTION, NEW or
     * SELECT_MODEL_FINISH. This is the same condition popuNeedInfo uses to show the arrow and edit
     * button, so the two checks must change together.
     */
    @OnClick({R.id.at_need_order_detail_edit, R.id.at_need_order_detail_container})
    public void changeNeedOrder(View view) {

        if (needOrder == null || !needOrder.getMemberId().equals(UserInfoBo.getUserInfo().getMember().getId())) {
            return;
        }

        CommonEnums.NeedStatus status = CommonEnums.NeedStatus.parseCode(needOrder.getStatus());
        //能够修改的状态
        if (status == CommonEnums.NeedStatus.SELECTION || status == CommonEnums.NeedStatus.NEW || status == CommonEnums.NeedStatus.SELECT_MODEL_FINISH) {
            ModifyNeedOrderActivity.start(getContext(), needOrder);
        }
    }

    /**
     * picFilePath may hold several comma-separated paths. The full string is passed to the picture
     * browser, while popuNeedInfo shows only the first path.
     */
    @OnClick(R.id.at_need_order_detail_pic)
    public void bigPic(View view) {
        if (needOrder == null || AlgorithmicUtils.isEmpty(needOrder.getPicFilePath())) {
            return;
        }

        BigPicBrowActivity.startForResult(NeedOrderDetailActivity.this.getContext(), needOrder.getPicFilePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_order_detail);

        StatService.trackCustomEvent(getContext(), "needList", "");

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();

        // 抽奖活动监测
        UserInfoBo.checkAwardActive();

        // The Bundle is read without a null check, so the starting Intent must carry extras, as
        // start provides.
        if (bundle.containsKey(needOrderIdKey)) {
            orderId = bundle.getLong(needOrderIdKey);
        }

        // The detail request runs asynchronously while the new-message check below runs right away
        // against NewMessageBo's stored id list.
        if (orderId != null) {
            getNeedOrderById(orderId);

            List<Long> newMessageNeeds = NewMessageBo.getNewMessageNeedIds();
            if (newMessageNeeds == null) {
                return;
            }

            // Compares with longValue() because the list holds Long objects, and == on two Longs
            // would compare references. A match with the current order shows the new-message
            // badge.
            Long currentNeed = FluentIterable.from(newMessageNeeds)
                    .firstMatch(input -> input.longValue() == orderId.longValue()).orNull();

            if (currentNeed != null) {
                newMessageView.setVisibility(View.VISIBLE);
            }
        }
        else {
            Log.d(getClass().getName(), "传入数据错误");
        }
    }

    /**
     * Shows the optional rows first, because popuNeedInfo fills their text under the same type and
     * tax checks. It then fills the order text, adds the intents and chooses the buttons. For
     * example, type equal to the HXSJ code shows the CAS and purity rows, while a valueAddedTax of
     * "1" or the HC type shows the special-requirement row. Type and valueAddedTax are numeric
     * strings parsed with Integer.parseInt.
     */
    private void initPageInfo(Dneed need) {
        if (!AlgorithmicUtils.isEmpty(need.getType()) && Integer.parseInt(need.getType()) == CommonEnums.NeedOrderType.HXSJ.getCode()) {
            mOrderCasTx.setVisibility(View.VISIBLE);
            mOrderPureTx.setVisibility(View.VISIBLE);
        }
        else if ((!AlgorithmicUtils.isEmpty(need.getValueAddedTax()) && Integer.parseInt(need.getValueAddedTax()) == 1) || (!AlgorithmicUtils.isEmpty(need.getType()) && Integer.parseInt(need.getType()) == CommonEnums.NeedOrderType.HC.getCode())) {
            mOrderSpecialTx.setVisibility(View.VISIBLE);
        }

        popuNeedInfo(need);

        popuIntentsInfo(need);

        initOperationBtn(need);

    }

    private void getNeedOrderById(Long orderId) {
        progressBar.setVisibility(View.VISIBLE);
        ServerProxy.requestNeedOrderDetail(orderId, response -> {
            // Continues only for a Success code whose data has a "need" key. In every other case
            // only the progress bar is hidden, and the page keeps its layout defaults.
            if (response.getCode() == ResultCode.Success && response.getData().has("need")) {
                try {
                    // Takes the "need" value as JSON text and maps it onto Dneed with fastjson.
                    // The JSONException caught below can come from the org.json get call.
                    Dneed d = JSON.parseObject(response.getData().get("need").toString(), Dneed.class);
                    initPageInfo(d);
                    needOrder = d;
                }
                catch (JSONException e) {
                    Log.d(getClass().getName(), "获取订单详情失败");
                }
            }
            progressBar.setVisibility(View.GONE);
        }, error -> progressBar.setVisibility(View.GONE));
    }

    /**
     * Entry point for other screens. It puts the id as a long under the key that onCreate reads.
     */
    public static void start(Context context, Long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("needOrderIdKey", orderId);

        context.startActivity(new Intent(context, NeedOrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * Shows the placeholder "无" for empty values, so optional requirement rows never show just a
     * bare label.
     */
    private String dealContent(String content) {
        return AlgorithmicUtils.isEmpty(content) ? "无" : content;
    }

    private void popuNeedInfo(Dneed need) {
        mOrderSnTx.setText("编号：" + need.getNeedSn());
        mOrderStatus.setText(CommonEnums.NeedStatus.parseCode(need.getStatus().intValue()).getDesc());
        mOrderItemTitleTx.setText(need.getItemTitle());
        mOrderBrandNameTx.setText("品牌要求：" + dealContent(need.getBrandName()));
        mOrderItemCodeTx.setText("货号要求：" + dealContent(need.getItemCode()));
        mOrderPackageNameTx.setText("规格要求：" + dealContent(need.getPackageName()));
        mOrderPriceTx.setText("价格要求：" + dealContent(need.getPriceInfo()));
        // A positive num is joined with unit into one string, for example 5 and "kg" give "5kg".
        // Zero or a negative count shows "成交时确定" in its place.
        mOrderCountTx.setText("需求数量：" + (need.getNum().intValue() > 0 ? (dealContent(need.getNum() + need.getUnit())) : "成交时确定"));
        mOrderSupplyDateTx.setText("货期要求：" + dealContent(need.getSupplyTime()));
        mOrderPublishDateTx.setText("发布时间：" + need.getCreateTime());
        mOrderEndDateTx.setText("结束时间：" + need.getEndTime());
        mOrderRemarkTx.setText("详细说明：" + dealContent(need.getDetail()));

        // Only the first comma-separated path is loaded: "a.jpg,b.jpg" loads "a.jpg" through
        // ApiUrl.httpOfficeApi. Glide caches both source and resized images on disk.
        if (!AlgorithmicUtils.isEmpty(need.getPicFilePath()) && getContext() != null) {
            mOrderPic.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(ApiUrl.httpOfficeApi(Arrays.asList(need.getPicFilePath().split(",")).get(0)))
                    .placeholder(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .fitCenter()
                    .into(mOrderPic);
        }

        // 发票
        String temp = "";
        if (!AlgorithmicUtils.isEmpty(need.getValueAddedTax()) && Integer.parseInt(need.getValueAddedTax()) == 1) {
            temp = temp + "需要17%增票";
        }

        // CAS号/纯度要求
        if (!AlgorithmicUtils.isEmpty(need.getType()) && Integer.parseInt(need.getType()) == CommonEnums.NeedOrderType.HXSJ.getCode()) {
            mOrderCasTx.setText("CAS号：" + dealContent(need.getCas()));
            mOrderPureTx.setText("纯度要求：" + dealContent(need.getPurityInfo()));
        }
        else if (!AlgorithmicUtils.isEmpty(need.getType()) && Integer.parseInt(need.getType()) == CommonEnums.NeedOrderType.HC.getCode()) {
            // For HC needs, sterilization and rnaseFree are parsed as ints, and each adds a label
            // when it equals 1.
            temp += (Integer.parseInt(need.getSterilization()) == 1 ? "　灭菌" : "");
            temp += (Integer.parseInt(need.getRnaseFree()) == 1 ? "  RNase-free" : "");
        }
        if (!AlgorithmicUtils.isEmpty(temp)) {
            mOrderSpecialTx.setText("特殊要求：" + dealContent(temp));
        }

        if (!AlgorithmicUtils.isEmpty(need.getCancelMsg())) {
            mRevertReasonContainer.setVisibility(View.VISIBLE);
            mRevertReason.setText("撤销原因：" + need.getCancelMsg());
        }

        // Loads every stored region into the addresses field before getProvince runs, because
        // getProvince searches that list.
        addresses = new AddressDao(getContext()).getAddresses();
        // A need with no org uses region id 0. Unless an address has id 0, no region is found, and
        // the area text then has an empty province and no region name.
        Long addressId = (need.getOrg() == null) ? 0L : need.getOrg().getRegionId().longValue();
        DBAddress region = FluentIterable.from(addresses)
                .firstMatch(input -> input.getId().equals(addressId.intValue())).orNull();
        // Company orgs show the province followed by a fixed company label and no region name.
        // Other orgs show the province followed by the region's own name.
        if (need.getOrg() != null && need.getOrg().getType().intValue() == CommonEnums.OrgType.Company.getCode()) {
            mOrderAddressTx.setText("用户区域：" + getProvince(region) + "企业用户");
        }
        else {
            mOrderAddressTx.setText("用户区域：" + getProvince(region) + (region == null ? "" : region.getName()));
        }

        CommonEnums.NeedStatus status = CommonEnums.NeedStatus.parseCode(need.getStatus());
        // Arrow and edit button appear only for the publisher and only in an editable status,
        // matching changeNeedOrder. This is the one place here that null-checks
        // UserInfoBo.getUserInfo().
        if (UserInfoBo.getUserInfo() != null && need.getMemberId().equals(UserInfoBo.getUserInfo().getMember().getId()) && (status == CommonEnums.NeedStatus.SELECTION || status == CommonEnums.NeedStatus.NEW || status == CommonEnums.NeedStatus.SELECT_MODEL_FINISH)) {
            mArrowView.setVisibility(View.VISIBLE);
            mEditEt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filled by popuNeedInfo and read by getProvince.
     */
    List<DBAddress> addresses;

    /**
     * Climbs parentId links through addresses until it reaches a region of type 1, then returns
     * that region's name. A missing region or parent returns "". For example, id 30 (type 3,
     * parent 20) leads to 20 (type 2, parent 10) and then to 10 (type 1), so region 10's name is
     * returned.
     */
    private String getProvince(DBAddress region) {
        if (region == null) {
            return "";
        }

        if (region.getType().intValue() == 1) {
            return region.getName();
        }

        DBAddress parent = FluentIterable.from(addresses)
                .firstMatch(input -> input.getId().equals(region.getParentId())).orNull();

        return getProvince(parent);
    }

    /**
     * For the publisher: a NEW need with no intents gets delete; a NEW need with intents,
     * SELECTION or SELECT_MODEL_FINISH gets revert; FINISH gets republish; any other status gets
     * no button. Anyone else gets rob only while the status is NEW or SELECTION and they have not
     * already submitted an intent.
     */
    private void initOperationBtn(Dneed need) {
        CommonEnums.NeedStatus status = CommonEnums.NeedStatus.parseCode(need.getStatus());
        //判断是否是发单方
        if (need.getMemberId().equals(UserInfoBo.getUserInfo().getMember().getId())) {
            switch (CommonEnums.NeedStatus.parseCode(need.getStatus())) {
                case NEW:
                    if (need.getIntents().size() == 0) {
                        mDeleteBtn.setVisibility(View.VISIBLE);
                    }
                    else {
                        mRevertBtn.setVisibility(View.VISIBLE);
                    }

                    break;
                case SELECTION:
                case SELECT_MODEL_FINISH:
                    mRevertBtn.setVisibility(View.VISIBLE);
                    break;
                case FINISH:
                    mRepublishBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }
        else {
            if ((status == CommonEnums.NeedStatus.NEW || status == CommonEnums.NeedStatus.SELECTION) && FluentIterable.from(need.getIntents())
                    .firstMatch(input -> input.getCreateMemberId().equals(UserInfoBo.getUserInfo().getMember().getId()))
                    .orNull() == null) {
                mRobBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The publisher sees every intent. Anyone else sees at most their own first intent, and sees
     * nothing when they have none.
     */
    private void popuIntentsInfo(Dneed need) {
        List<DdidiIntent> intents = new ArrayList<>();

        if (need.getMemberId().equals(UserInfoBo.getUserInfo().getMember().getId())) {
            intents = need.getIntents();
        }
        else {
            DdidiIntent intent = FluentIterable.from(need.getIntents())
                    .firstMatch(input -> input.getCreateMemberId().equals(UserInfoBo.getUserInfo().getMember().getId()))
                    .orNull();
            if (intent != null) {
                intents.add(intent);
            }
        }

        // Passes i > 0 so that a separator goes before every intent except the first.
        for (int i = 0; i < intents.size(); i++) {
            createIntents(need, intents.get(i), CommonEnums.NeedStatus.parseCode(need.getStatus()), i > 0);
        }

        if (intents.size() > 0) {
            mIntentContainer.setVisibility(View.VISIBLE);

            // 完成状态中中标的订单
            if (need.getStatus().intValue() == CommonEnums.NeedStatus.FINISH.getCode()) {
                // For a finished need, finds the first intent with WIN status and shows its order
                // number. Tapping the number opens that order's detail; nothing happens when there
                // is no winner.
                final DdidiIntent intent = FluentIterable.from(intents)
                        .firstMatch(input -> input.getStatus().intValue() == CommonEnums.IntentsResult.WIN.getCode())
                        .orNull();
                mIntentWinSn.setText(intent == null ? "" : intent.getOrderSn());
                mIntentWinSn.setOnClickListener(view -> {
                    if (intent == null) {
                        return;
                    }
                    CommonListFragment.OrderListType orderListType = CommonListFragment.OrderListType.OrderCenter;
                    // The member who created the winning intent is the seller, so their view opens
                    // the seller order list type. Everyone else opens the order-center type.
                    if (intent.getCreateMemberId().equals(UserInfoBo.getUserInfo().getMember().getId())) {
                        orderListType = CommonListFragment.OrderListType.SellerCenter;
                    }
                    OrderDetailActivity.start(getContext(),
                            intent.getOrderId(), orderListType);
                });

                // The winning order number is shown only when the need's order type parses to GYS.
                // It stays hidden for other types even though its text and click handler are set.
                if (CommonEnums.IntentOrderType.parseCode(need.getOrderType()) == CommonEnums.IntentOrderType.GYS) {
                    mIntentWinSn.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Appends one ViewIntentInfo row to mIntentContainer. When isAdd is true, a full-width strip
     * in the common background color goes above it, with its height scaled from 22 by SmartScale.
     * progressBar is passed in so the row can show this activity's progress bar.
     */
    private void createIntents(Dneed need, DdidiIntent intent, CommonEnums.NeedStatus status, boolean isAdd) {
        // 非第一条意向前加分隔条
        if (isAdd) {
            View splitView = new View(this);
            splitView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartScale.len(22)));
            splitView.setBackgroundColor(Resources.color(R.color.bg_common));
            mIntentContainer.addView(splitView);
        }
        ViewIntentInfo intentInfo = new ViewIntentInfo(this);
        intentInfo.setPadding(SmartScale.len(22), 0, SmartScale.len(22), 0);
        intentInfo.popuData(need, intent, status, progressBar);
        mIntentContainer.addView(intentInfo);
    }
}
