/*
 * Shows the details of one order, lets the user run order actions on it, and offers pass and
 * reject buttons when the server allows an audit. onCreate reads an Order or an order id from the
 * launching intent and in either case fetches a fresh copy through requestOrderById. That method
 * assembles the response into an Order and hands it to setOrderInfo, which fills the text
 * sections, the receipt-check section and the goods list. Click handlers either call OrderBo or
 * ServerProxy, mostly closing the screen on success, or start another screen with
 * operationRequest; onActivityResult reloads the order when that screen returns RESULT_OK.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.activity.BigPicBrowActivity;
import com.tormevex.android.gugu.activity.CommentGoodsListActivity;
import com.tormevex.android.gugu.activity.GoodsReceiptActivity;
import com.tormevex.android.gugu.activity.SellerAcceptOrderActivity;
import com.tormevex.android.gugu.activity.SellerDeliverOrderActivity;
import com.tormevex.android.gugu.activity.UploadProofActivity;
import com.tormevex.android.gugu.bo.OrderBo;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.dialog.HjjNeedRejectDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.ReceiveEnum;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.Constant;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.HjjDneed;
import com.tormevex.android.gugu.pojo.OrderBuyMsg;
import com.tormevex.android.gugu.pojo.OrderExtra;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.pojo.OrderLog;
import com.tormevex.android.gugu.pojo.OrderReceiver;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.GYSDateFormat;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.ViewOrderItem;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;

public class HjjOrderDetailActivity extends BaseActivity {
    /**
     * These are the intent extra keys; the start methods fill them and onCreate reads them back.
     * The value of tabPageOrderStatusKey differs from the constant's name, so code must use the
     * constant rather than its name.
     */
    public static final String listTypeKey = "listTypeKey";
    public static final String orderInfoIdKey = "orderInfoIdKey";
    public static final String intentMemberNameKey = "intentMemberNameKey";
    public static final String orderInfoKey = "orderInfoKey";
    public static final String tabPageOrderStatusKey = "tabPageOrderStatus";
    public final static int SUCCESS_RE_CONFIRM = 10002;
    public final static int FAIL_RE_CONFIRM = 10003;
    @Bind(R.id.at_order_detail_Sn)
    TextView mSnTv;
    @Bind(R.id.at_order_detail_status)
    TextView mStatus;
    @Bind(R.id.at_order_detail_statistic_info)
    TextView mStatisticInfo;
    @Bind(R.id.at_order_detail_cg_container)
    LinearLayout mCgContainer;
    @Bind(R.id.at_order_detail_receive_container)
    LinearLayout mReceiveContainer;
    @Bind(R.id.at_order_detail_supplier_container)
    LinearLayout mSupplierContainer;
    @Bind(R.id.at_order_detail_receiver_container)
    LinearLayout mReceiverContainer;
    @Bind(R.id.at_order_detail_receiver_title)
    TextView mReceiverTitle;
    @Bind(R.id.receiverTxt)
    TextView receiverTxt;
    @Bind(R.id.package_ok)
    CheckBox package_ok;
    @Bind(R.id.info_ok)
    CheckBox info_ok;
    @Bind(R.id.sign_ok)
    CheckBox sign_ok;
    @Bind(R.id.photo_view_container)
    LinearLayout photo_view_container;
    @Bind(R.id.receipt_status_txt)
    TextView receipt_status_txt;
    @Bind(R.id.receipt_reason_txt)
    TextView receipt_reason_txt;
    @Bind(R.id.receipt_reason_container)
    LinearLayout receipt_reason_container;
    @Bind(R.id.receipt_person_txt)
    TextView receipt_person_txt;
    @Bind(R.id.receipt_person_container)
    LinearLayout receipt_person_container;
    @Bind(R.id.at_order_detail_re_reject_bt)
    Button at_order_detail_re_reject_bt;
    @Bind(R.id.btn_hjj_reject)
    Button btn_hjj_reject;
    @Bind(R.id.btn_hjj_pass)
    Button btn_hjj_pass;
    @Bind(R.id.at_order_detail_goods_container)
    LinearLayout mGoodsContainer;
    @Bind(R.id.at_order_detail_delete_bt)
    Button mDeleteBtn;
    @Bind(R.id.at_order_detail_reject_bt)
    Button mRejectBtn;
    @Bind(R.id.at_order_detail_accept_bt)
    Button mAcceptBtn;
    @Bind(R.id.at_order_detail_comment_bt)
    Button mCommentBtn;
    @Bind(R.id.at_order_detail_receive_bt)
    Button mReceiveBtn;
    @Bind(R.id.at_order_detail_offline_order_mark_finished_bt)
    Button mMarkFinishedBtn;
    @Bind(R.id.at_order_detail_seller_accept_bt)
    Button mSellerAcceptBtn;
    @Bind(R.id.at_order_detail_seller_deliver_bt)
    Button mSellerDeliverBtn;
    @Bind(R.id.at_order_detail_seller_upload_proof_bt)
    Button mSellerUploadProofBtn;
    @Bind(R.id.at_order_detail_seller_receive_bt)
    Button mSellerReceiveBtn;
    @Bind(R.id.at_order_detail_progress)
    ProgressBar mProgressBar;

    /**
     * Holds the latest order from the server and is assigned only in setOrderInfo. It stays null
     * until the first successful fetch, and the action handlers all read it.
     */
    private Order order;
    /**
     * The id extra from a launch by id; onActivityResult falls back to it while order is still
     * null.
     */
    private String orderId;
    /**
     * onCreate decodes this from the ordinal that start stores. It stays OrderCenter when that
     * extra is absent.
     */
    private CommonListFragment.OrderListType listType = CommonListFragment.OrderListType.OrderCenter;
    private String intentMemberName;
    /**
     * Because the field is static, a value parsed in one launch persists into later instances that
     * arrive without the tab status extra.
     */
    private static com.tormevex.android.gugu.enums.CommonEnums.HjjOrderStatus tabPageOrderStatus;
    /**
     * Every screen this activity starts with a request code uses this value, so onActivityResult
     * treats all of them alike and simply reloads the order.
     */
    private static final int operationRequest = 10001;

    /**
     * The list type travels as its ordinal. onCreate's values()[ordinal] lookup therefore only
     * matches while both sides see the same enum order.
     */
    public static void start(Context context, Long orderId, CommonListFragment.OrderListType orderListType) {
        Bundle bundle = new Bundle();
        bundle.putString(orderInfoIdKey, String.valueOf(orderId));
        bundle.putInt(listTypeKey, orderListType.ordinal());
        context.startActivity(new Intent(context, HjjOrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * The whole Order is passed as Serializable, but onCreate uses only its id and always fetches
     * a fresh copy.
     */
    public static void start(Context context, Order order, CommonListFragment.OrderListType orderListType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(orderInfoKey, order);
        bundle.putInt(listTypeKey, orderListType.ordinal());
        context.startActivity(new Intent(context, HjjOrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * The nickname is shown by setOrderInfo as an extra first row of the supplier section, but
     * only when it is not empty.
     */
    public static void start(Context context, Order order, String member_NickName, CommonListFragment.OrderListType orderListType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(orderInfoKey, order);
        bundle.putInt(listTypeKey, orderListType.ordinal());
        bundle.putString(intentMemberNameKey, member_NickName);
        context.startActivity(new Intent(context, HjjOrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * Sends the code string of the status; onCreate turns it back into the enum with parseCode.
     */
    public static void start(Context context, Order order, CommonListFragment.OrderListType orderListType, com.tormevex.android.gugu.enums.CommonEnums.HjjOrderStatus tabPageOrderStatus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(orderInfoKey, order);
        bundle.putInt(listTypeKey, orderListType.ordinal());
        bundle.putString(tabPageOrderStatusKey, tabPageOrderStatus.getCode());
        context.startActivity(new Intent(context, HjjOrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * Asks for confirmation, then posts the pass request for the loaded order's id. On a Success
     * code it shows the server's message and closes the screen. Any other code does nothing, and a
     * network error shows a generic toast.
     */
    @OnClick(R.id.btn_hjj_pass)
    public void btn_hjj_pass(View view) {

        new ConfirmDialog.Builder(getContext())
                .message("确认通过吗")
                .onPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ServerProxy.requestHjjOrderPass(order.getId() + "", new Response.Listener<GysResponse<HjjDneed>>() {
                            @Override
                            public void onResponse(GysResponse<HjjDneed> response) {
                                if (response.getCode() == ResultCode.Success) {
                                    Toasts.show(getContext(), response.getMsg());
                                    finish();
                                }
                            }
                        }, e -> Toasts.show(getContext(), R.string.common_msg_netwrong));

                    }
                }).build().show();
    }

    /**
     * Opens the reject dialog, which does not close on outside touches. When the positive button
     * is pressed, the reason is read from the dialog's textValue field.
     */
    @OnClick(R.id.btn_hjj_reject)
    public void btn_hjj_reject(View view) {
        new HjjNeedRejectDialog.Builder(getContext())
                .cancelOnTouchOutSide(false)
                .onPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HjjNeedRejectDialog dialog1 = (HjjNeedRejectDialog) dialog;

                        CharSequence reqMsg = dialog1.textValue;

                        // Reasons shorter than six characters are refused locally without any
                        // request. Five characters shows the warning toast, six or more is sent,
                        // and a null value counts as too short.
                        if (reqMsg != null && reqMsg.length() >= 6) {
                            ServerProxy.requestHjjOrderReject(order.getId() + "", String.valueOf(reqMsg), new Response.Listener<GysResponse<HjjDneed>>() {
                                @Override
                                public void onResponse(GysResponse<HjjDneed> response) {
                                    if (response.getCode() == ResultCode.Success) {
                                        Toasts.show(getContext(), response.getMsg());
                                        finish();
                                    }
                                }
                            }, e -> Toasts.show(getContext(), R.string.common_msg_netwrong));

                        } else {
                            Toasts.show(getContext(), "驳回原因不能少于6个字符");
                        }
                    }
                }).build().show();
    }


    /**
     * Shows the progress bar, then lets OrderBo accept the order. The first callback closes the
     * screen; the second only hides the bar, leaving the screen open for another try.
     */
    @OnClick(R.id.at_order_detail_accept_bt)
    public void accept(View view) {
        mProgressBar.setVisibility(View.VISIBLE);
        OrderBo.acceptOrder(view.getContext(), order, () -> {
            finish();
            mProgressBar.setVisibility(View.GONE);
        }, () -> mProgressBar.setVisibility(View.GONE));
    }

    /**
     * Same flow as accept: OrderBo.rejectOrder gets one callback that closes the screen and one
     * that only hides the progress bar.
     */
    @OnClick(R.id.at_order_detail_reject_bt)
    public void reject(View view) {
        mProgressBar.setVisibility(View.VISIBLE);
        OrderBo.rejectOrder(view.getContext(), order, () -> {
            finish();
            mProgressBar.setVisibility(View.GONE);
        }, () -> mProgressBar.setVisibility(View.GONE));
    }

    /**
     * Same flow as accept and reject, applied to deleting the order.
     */
    @OnClick(R.id.at_order_detail_delete_bt)
    public void delete(View view) {
        mProgressBar.setVisibility(View.VISIBLE);
        OrderBo.deleteOrder(view.getContext(), order, () -> {
            finish();
            mProgressBar.setVisibility(View.GONE);
        }, () -> mProgressBar.setVisibility(View.GONE));
    }

    /**
     * On the receipt-screen path, a RESULT_OK from that screen triggers a reload through
     * onActivityResult. Other regions are received directly through OrderBo, and the screen is
     * then updated in place without a reload.
     */
    @OnClick(R.id.at_order_detail_receive_bt)
    public void receive(View view) {
        // 南京地区订单走收货确认页面
        if (Constant.NANJING_REGION == order.getLab().getRegionId()) {
            GoodsReceiptActivity.start(getContext(), order, operationRequest);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            OrderBo.receiveOrder(view.getContext(), order, () -> reConfirmSuccess(), () -> reConfirmFail());
        }
    }

    /**
     * Updates only the status text, the receive button and the progress bar instead of fetching
     * again. The other sections keep showing the data from before the receipt.
     */
    private void reConfirmSuccess() {
        mStatus.setText(CommonEnums.OrderStatus.RECEIPTED.getDesc());
        mReceiveBtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void reConfirmFail() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Reopens the receipt screen with a false flag and the shared request code, so a confirmed
     * result reloads this screen.
     */
    @OnClick(R.id.at_order_detail_re_reject_bt)
    public void reConfirm(View view) {
        GoodsReceiptActivity.start(getContext(), order, false, operationRequest);
    }

    /**
     * Starts the comment list without a request code, so returning from it does not reload the
     * order.
     */
    @OnClick(R.id.at_order_detail_comment_bt)
    public void comment(View view) {
        CommentGoodsListActivity.start(view.getContext(), order);
    }


    /**
     * The three seller screens below all start with operationRequest, so any of them returning
     * RESULT_OK refreshes this order.
     */
    @OnClick(R.id.at_order_detail_seller_accept_bt)
    public void sellerAccept(View view) {
        SellerAcceptOrderActivity.start(getContext(), order, operationRequest);
    }

    @OnClick(R.id.at_order_detail_seller_deliver_bt)
    public void sellerDeliver(View view) {
        SellerDeliverOrderActivity.start(getContext(), order, operationRequest);
    }


    @OnClick(R.id.at_order_detail_seller_upload_proof_bt)
    public void uploadProof(View view) {
        UploadProofActivity.start(getContext(), order, operationRequest);
    }

    /**
     * OrderBo handles the seller receipt. The first callback closes the screen and the second
     * hides the progress bar.
     */
    @OnClick(R.id.at_order_detail_seller_receive_bt)
    public void sellerReceive(View view) {
        OrderBo.sellerReceiveOrder(getContext(), order, () -> {
                    finish();
                    mProgressBar.setVisibility(View.GONE);
                },
                () -> mProgressBar.setVisibility(View.GONE));
    }

    /**
     * Only RESULT_OK for operationRequest reloads the order; other request codes and cancelled
     * results leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case operationRequest:
                    // The photo container is emptied first because setOrderInfo appends images
                    // without clearing it. Without this step a reload would show every picture
                    // twice.
                    photo_view_container.removeAllViews();
                    // Prefers the loaded order's id; orderId covers the case where no fetch has
                    // succeeded yet.
                    if (order != null) {
                        requestOrderById(String.valueOf(order.getId()));
                    } else {
                        requestOrderById(orderId);
                    }
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hjj_order_detail);
        // Binding must follow setContentView, because the binder needs every id in the inflated
        // layout and fails if one is missing.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        Order intentOrder = null;
        // An Order extra matters only through its id; an id extra is kept as orderId.
        if (bundle != null && bundle.containsKey(orderInfoKey)) {
            intentOrder = (Order) bundle.getSerializable(orderInfoKey);
        }

        if (bundle != null && bundle.containsKey(orderInfoIdKey)) {
            orderId = bundle.getString(orderInfoIdKey);
        }

        // Turns the stored ordinal back into the enum; for example, 0 gives the first constant of
        // OrderListType.
        if (bundle.containsKey(listTypeKey)) {
            listType = CommonListFragment.OrderListType.values()[bundle.getInt(listTypeKey)];
        }

        if (bundle.containsKey(intentMemberNameKey)) {
            intentMemberName = bundle.getString(intentMemberNameKey);
        }

        if (bundle.containsKey(tabPageOrderStatusKey)) {
            String tabStatusCodeStr = bundle.getString(tabPageOrderStatusKey);
            tabPageOrderStatus = CommonEnums.HjjOrderStatus.parseCode(tabStatusCodeStr);
        }


        // Without an order or an id there is nothing to fetch. finish only schedules the close, so
        // the return is needed to skip the request.
        if (intentOrder == null && AlgorithmicUtils.isEmpty(orderId)) {
            finish();
            Log.d(getClass().getName(), "传入信息错误");
            return;
        }

        // When both extras are present, the Order's id takes priority over orderId.
        if (intentOrder != null) {
            requestOrderById(String.valueOf(intentOrder.getId()));
        } else {
            requestOrderById(orderId);
        }

    }

    /**
     * This only ever makes the audit buttons visible. When isShowAuditBtn is false, their
     * visibility stays as the layout defines it.
     */
    private void setVisiableBtn(Order order) {
        if (order == null) {
            return;
        } else {
            if (order.isShowAuditBtn()) {
                btn_hjj_pass.setVisibility(View.VISIBLE);
                btn_hjj_reject.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The response data is read key by key: order is required and each other section is optional.
     * Each section is turned back into JSON text, parsed into its class with fastjson and attached
     * to the order before setOrderInfo renders it. Without an order key, or after a JSONException,
     * nothing is shown; a non-Success code shows its reason as a toast.
     */
    private void requestOrderById(String orderId) {
        ServerProxy.requestHjjOrderDetailById(orderId, new Response.Listener<GysResponse<Order>>() {
            @Override
            public void onResponse(GysResponse<Order> response) {
                if (response.getCode() == ResultCode.Success) {
                    try {
                        if (response.getData().has("order")) {
                            Order order = JSON.parseObject(response.getData().get("order").toString(), Order.class);
                            if (response.getData().has("receiver")) {
                                OrderReceiver receiver = JSON.parseObject(response.getData().get("receiver").toString(), OrderReceiver.class);
                                order.setReceiver(receiver);
                            }

                            if (response.getData().has("orderLog")) {
                                OrderLog log = JSON.parseObject(response.getData().get("orderLog").toString(), OrderLog.class);
                                order.setOrderLog(log);
                            }


                            // isShowAuditBtn is read as a plain boolean rather than parsed into a
                            // class. When the key is absent, the order keeps whatever value
                            // parsing left in it.
                            if (response.getData().has("isShowAuditBtn")) {
                                boolean isShowAuditBtn = response.getData().getBoolean("isShowAuditBtn");
                                order.setShowAuditBtn(isShowAuditBtn);
                            }

                            if (response.getData().has("orderExtra")) {
                                OrderExtra extra = JSON.parseObject(response.getData().get("orderExtra").toString(), OrderExtra.class);
                                order.setOrderExtra(extra);
                            }


                            if (response.getData().has("orderBuyMsg")) {
                                OrderBuyMsg buyMsg = JSON.parseObject(response.getData().get("orderBuyMsg").toString(), OrderBuyMsg.class);
                                order.setOrderBuyMsg(buyMsg);
                            }

                            setOrderInfo(order);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toasts.show(getContext(), response.getCode().reason);
                }
            }
        });
    }

    /**
     * Renders o into every section. It touches views, so it must run on the main thread, which is
     * where the Volley listener that calls it runs.
     */
    private void setOrderInfo(@NonNull Order o) {
        setVisiableBtn(o);
        order = o;
        mSnTv.setText(o.getOrderSn());
        mStatus.setText(o.getStatusDesc());

        // The price is shown with exactly two decimals, so 12.5 becomes 12.50 and 3 becomes 3.00.
        // It appears next to the item count and points in the statistic_info template.
        DecimalFormat df = new DecimalFormat("0.00");
        mStatisticInfo.setText(String.format(Resources.string(R.string.order_detail_statistic_info), o.getOrderItems().size(), df.format(o.getPrice()), o.getPoint()));

        // The three text sections are cleared before being refilled so a reload does not duplicate
        // rows; addGoodsItem clears the goods list itself.
        mCgContainer.removeAllViews();
        mReceiveContainer.removeAllViews();
        mSupplierContainer.removeAllViews();
        addTextItemInfo(mCgContainer, "课题号：", o.getOrderExtra() != null ? o.getOrderExtra().getTopicMsg() : "", true);
        addTextItemInfo(mCgContainer, "采购原因：", o.getOrderBuyMsg() != null ? o.getOrderBuyMsg().getBuyMsg() : "", true);
        addTextItemInfo(mReceiveContainer, "收货人：", o.getName(), true);
        addTextItemInfo(mReceiveContainer, "电话号码：", o.getPhone(), true);
        addTextItemInfo(mReceiveContainer, "详细地址：", o.getAddress(), true);
        // createTime is read as seconds and scaled to milliseconds, so 1500 becomes 1500000. A
        // value that is not a number makes parseLong throw.
        addTextItemInfo(mReceiveContainer, "下单时间：", "" + GYSDateFormat.formatTime(Long.parseLong(o.getCreateTime()) * 1000), true);
        // The last row of each section passes false so that it gets no bottom divider line.
        addTextItemInfo(mReceiveContainer, "买家备注：", o.getRemark(), false);

        if (!AlgorithmicUtils.isEmpty(intentMemberName)) {
            addTextItemInfo(mSupplierContainer, "抢单人：", intentMemberName, true);
        }

        addTextItemInfo(mSupplierContainer, "店铺名称：", o.getSupplier().getName(), true);
        addTextItemInfo(mSupplierContainer, "电话号码：", o.getSupplier().getTel(), true);
        addTextItemInfo(mSupplierContainer, "详细地址：", o.getSupplier().getAddress(), false);


        // The receipt-check section is filled only for orders in Constant.NANJING_REGION whose
        // status equals the RECEIPTED code. Otherwise those views keep their layout state.
        if (this.order.getLab().getRegionId() == Constant.NANJING_REGION && CommonEnums.OrderStatus.RECEIPTED.getCode().equals(order.getStatus())) {
            mReceiverContainer.setVisibility(View.VISIBLE);
            mReceiverTitle.setVisibility(View.VISIBLE);

            // Every receipt detail depends on orderExtra. Without it the section is made visible
            // but left unfilled.
            if (this.order.getOrderExtra() != null) {
                if (this.order.getReceiver() != null) {
                    receiverTxt.setText(this.order.getReceiver().getRealname());
                }

                String itemFlag = this.order.getOrderExtra().getItemFlag();
                if (itemFlag != null) {
                    // itemFlag is a comma-separated list of checks, so 1,3 ticks package_ok and
                    // sign_ok. Unknown entries are ignored, and boxes are never unticked here.
                    String[] checkArr = itemFlag.split(",");
                    for (String check : checkArr) {
                        if ("1".equals(check)) {
                            package_ok.setChecked(true);
                        } else if ("2".equals(check)) {
                            info_ok.setChecked(true);
                        } else if ("3".equals(check)) {
                            sign_ok.setChecked(true);
                        }
                    }
                }

                if (this.order.getPicFilepath() != null) {
                    // Example: a.jpg,,b.jpg splits into three entries. The empty middle entry is
                    // skipped, and b.jpg gets tag 2, matching its index in picUri. split itself
                    // drops trailing empty entries.
                    final String[] picUri = this.order.getPicFilepath().split(",");
                    int index = 0;
                    for (String str : picUri) {
                        if (str == null || "".equals(str)) {
                            index++;
                            continue;
                        }
                        ImageView img = new ImageView(getContext());
                        // Each thumbnail is a fixed 250 by 250 pixel view that the image is
                        // stretched to fill. Glide loads it at 100 by 100 without disk caching and
                        // shows the logo until it arrives.
                        img.setLayoutParams(new LinearLayout.LayoutParams(250, 250));
                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                        img.setPadding(5, 5, 5, 5);
                        Uri imgUri = Uri.parse(ApiUrl.httpOfficeApi(str));
                        Glide.with(getContext()).load(imgUri).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.logo).override(100, 100).into(img);
                        // The tag holds the path's position in picUri, counting skipped segments.
                        // The click handler uses it to index picUri.
                        img.setTag(R.id.tag_position_key, index++);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                Object tag = v.getTag(R.id.tag_position_key);
                                int position = (int) tag;
                                String picPath = picUri[position];
                                BigPicBrowActivity.startForResult(v.getContext(), picPath);
                            }
                        });
                        photo_view_container.addView(img);
                    }
                }

                // checkStatus is parsed as an integer several times below. A value that is not a
                // number makes parseInt throw, which also skips addGoodsItem.
                com.tormevex.android.gugu.enums.ReceiveEnum reEnum = ReceiveEnum.getByCode(Integer.parseInt(this.order.getOrderExtra().getCheckStatus()));
                receipt_status_txt.setText(reEnum.getMsg());
                // OK and REJECT each set their own text color; other statuses leave the color
                // unchanged.
                if (Integer.parseInt(this.order.getOrderExtra().getCheckStatus()) == com.tormevex.android.gugu.enums.ReceiveEnum.OK.getCode()) {
                    receipt_status_txt.setTextColor(Color.parseColor("#2c9f93"));
                }
                if (Integer.parseInt(this.order.getOrderExtra().getCheckStatus()) == com.tormevex.android.gugu.enums.ReceiveEnum.REJECT.getCode()) {
                    receipt_status_txt.setTextColor(Color.parseColor("#e1390c"));
                }
                // The reason row shows only for REJECT and is hidden for every other status, so a
                // reload to a new status removes an old reason.
                if (Integer.parseInt(this.order.getOrderExtra().getCheckStatus()) == com.tormevex.android.gugu.enums.ReceiveEnum.REJECT.getCode()) {
                    receipt_reason_container.setVisibility(View.VISIBLE);
                    receipt_reason_txt.setText(this.order.getOrderExtra().getCheckRejectMsg());
                } else {
                    receipt_reason_container.setVisibility(View.GONE);
                }

                // The checker name is the text after the last full-width colon in the log, so
                // checked：X gives X. A log without that colon is shown whole.
                if (Integer.parseInt(this.order.getOrderExtra().getCheckStatus()) == com.tormevex.android.gugu.enums.ReceiveEnum.OK.getCode()) {
                    if (this.order.getOrderLog() != null && this.order.getOrderLog().getLog() != null) {
                        receipt_person_container.setVisibility(View.VISIBLE);

                        String log = this.order.getOrderLog().getLog();
                        if (log != null) {
                            String[] user = log.split("：");
                            String reUser = user[user.length - 1];
                            receipt_person_txt.setText(reUser);
                        }

                    }
                }
            }
        }

        addGoodsItem(o);
    }

    /**
     * Builds one row as label plus value and drops an empty value so only the label shows. divide
     * adds the bottom-line drawable, and the padding leaves the right edge at zero.
     */
    private void addTextItemInfo(LinearLayout layout, String key, String value, boolean divide) {
        TextView textView = new TextView(this);
        textView.setTextAppearance(getContext(), R.style.TextView);
        textView.setText(key + (AlgorithmicUtils.isEmpty(value) ? "" : value));
        if (divide) {
            textView.setBackground(Resources.drawable(R.drawable.bg_line_bottom));
        }
        textView.setPadding(SmartScale.len(32), SmartScale.len(32), 0, SmartScale.len(32));
        layout.addView(textView);
    }

    /**
     * Each item is followed by a divider indented on the left, and the last child is then removed
     * so no divider trails the list. Three items add six views and five remain; an empty list adds
     * nothing and removes nothing.
     */
    private void addGoodsItem(Order order) {
        mGoodsContainer.removeAllViews();
        List<OrderItem> items = order.getOrderItems();
        for (OrderItem item : items) {
            ViewOrderItem view = new ViewOrderItem(this);
            view.initOrderBaseData(item);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(0, SmartScale.len(3), 0, 0);
            view.setLayoutParams(lp1);
            view.setBackgroundResource(R.color.bg_white);

            View divide = new View(this);
            divide.setBackgroundColor(Resources.color(R.color.divider));
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartScale.len(2));
            lp2.setMargins(SmartScale.len(30), 0, 0, 0);
            divide.setLayoutParams(lp2);

            mGoodsContainer.addView(view);
            mGoodsContainer.addView(divide);
        }

        if (mGoodsContainer.getChildCount() > 0) {
            mGoodsContainer.removeViewAt(mGoodsContainer.getChildCount() - 1);
        }
    }

    @OnClick(R.id.at_order_detail_offline_order_mark_finished_bt)
    public void markOfflineOrderFinished(View view) {
    }
}
