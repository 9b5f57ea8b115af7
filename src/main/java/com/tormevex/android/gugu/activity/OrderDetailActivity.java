/*
 * Shows one order and the actions allowed on it, depending on its status, the list it was opened
 * from and the user's region. onCreate reads the launch extras and then always fetches the order
 * from the server. requestOrderById parses the reply, attaches the receiver and log, and passes
 * the order to setOrderInfo. setOrderInfo sets button visibility, stores the order in the order
 * field, and fills the text, sign, receipt and goods views. Click handlers act on that stored
 * order: they either call OrderBo with success and failure callbacks, or open a child screen whose
 * OK result makes onActivityResult reload the order or close this screen.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.OrderBo;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.ReceiveEnum;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.Constant;
import com.tormevex.android.gugu.pojo.Order;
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

import org.json.JSONException;

public class OrderDetailActivity extends BaseActivity {

    public static final int FAIL_RE_CONFIRM = 10003;
    public static final int SUCCESS_RE_CONFIRM = 10002;

    /**
     * Keys for the launch extras. The start overloads write them and onCreate reads them back.
     */
    public static final String orderInfoKey = "orderInfoKey";
    public static final String orderInfoIdKey = "orderInfoIdKey";
    public static final String listTypeKey = "listTypeKey";
    public static final String intentMemberNameKey = "intentMemberNameKey";
    public static final String tabPageOrderStatusKey = "tabPageOrderStatus";

    /**
     * Each field is filled by the generated view binder, which assigns it directly; that is why
     * none of them are private.
     */
    @Bind(R.id.at_order_detail_Sn)
    TextView mSnTv;

    @Bind(R.id.at_order_detail_status)
    TextView mStatus;

    @Bind(R.id.at_order_detail_statistic_info)
    TextView mStatisticInfo;

    @Bind(R.id.at_order_detail_receive_container)
    LinearLayout mReceiveContainer;

    @Bind(R.id.at_order_detail_sign_title_container)
    LinearLayout mSignTitleContainer;

    @Bind(R.id.at_order_detail_sign_container)
    LinearLayout mSignContainer;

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
     * Stays OrderCenter when the list type extra is missing. setVisiableBtn uses it to choose
     * between the buyer buttons and the seller buttons.
     */
    private CommonListFragment.OrderListType listType= CommonListFragment.OrderListType.OrderCenter;
    private String intentMemberName;

    /**
     * Set only by the id-based start overload. onActivityResult falls back to it when no order has
     * been loaded.
     */
    private String orderId;

    /**
     * The list type travels as its ordinal, and onCreate turns it back into the enum by index into
     * values(). Order goes into the bundle as a Serializable, but onCreate uses only its id.
     */
    public static void start(Context context, Order order, CommonListFragment.OrderListType orderListType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(orderInfoKey, order);
        bundle.putInt(listTypeKey, orderListType.ordinal());
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * The id is stored as text and later passed unchanged to the detail request. A null id becomes
     * the string "null" through String.valueOf.
     */
    public static void start(Context context, Long orderId, CommonListFragment.OrderListType orderListType) {
        Bundle bundle = new Bundle();
        bundle.putString(orderInfoIdKey, String.valueOf(orderId));
        bundle.putInt(listTypeKey, orderListType.ordinal());
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * The member name appears as an extra first line in the supplier block.
     */
    public static void start(Context context, Order order, String memberName, CommonListFragment.OrderListType orderListType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(orderInfoKey, order);
        bundle.putInt(listTypeKey, orderListType.ordinal());
        bundle.putString(intentMemberNameKey, memberName);
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * Set from the extra written by the last start overload. setOrderInfo only compares it with
     * WHAT_EVALUATED, which replaces the status text.
     */
    private CommonEnums.OrderStatus tabPageOrderStatus;
    /**
     * The status travels as its code, and onCreate turns it back with parseCode.
     */
    public static void start(Context context, Order order, CommonListFragment.OrderListType orderListType,CommonEnums.OrderStatus orderStatus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(orderInfoKey, order);
        bundle.putInt(listTypeKey, orderListType.ordinal());
        bundle.putString(tabPageOrderStatusKey,orderStatus.getCode());

        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtras(bundle));
    }

    /**
     * The progress bar stays visible until OrderBo calls one of the two callbacks. Success closes
     * the screen, and failure only hides the bar. The order field is set only after the first
     * successful load, so this needs that load to have finished.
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
     * Same flow as accept, but the call is rejectOrder.
     */
    @OnClick(R.id.at_order_detail_reject_bt)
    public void reject(View view) {
        mProgressBar.setVisibility(View.VISIBLE);

        OrderBo.rejectOrder(view.getContext(), order, () -> {
            finish();
            mProgressBar.setVisibility(View.GONE);
        }, () -> mProgressBar.setVisibility(View.GONE));
    }

    @OnClick(R.id.at_order_detail_offline_order_mark_finished_bt)
    public void markOfflineOrderFinished(View view) {

    }

    /**
     * Same flow as accept: the order is deleted and the screen closes on success.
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
     * One request code is shared by every child screen that changes the order. Any RESULT_OK
     * returned with it reloads the order here.
     */
    private static final int operationRequest = 10001;
    /**
     * An OK result for this code closes the screen instead of reloading it.
     */
    private static final int jysConfirmReceiveRequest = 10004;

    /**
     * Chooses one of three receipt paths. Users whose region id is 9465 get a token-based web
     * confirm screen. Orders whose lab region is NANJING_REGION open the goods receipt form. Every
     * other order is received directly through OrderBo.
     */
    @OnClick(R.id.at_order_detail_receive_bt)
    public void receive(View view) {
        Long regionId = UserInfoBo.getUserInfo().getRegion().getId();
        // Long.equals compares against the boxed value, so a null region id falls through to the
        // else branch without unboxing.
        if(new Long(9465)  .equals(regionId)){
            // Only a Success reply opens the web screen. Any other code gets no message, and a
            // reply without a token is only logged.
            ServerProxy.requestJysConfirmRejectToken(order.getId()+"",
                    response -> {
                        if (response.getCode() == ResultCode.Success) {
                            try {
                                String token = response.getData().getString("token");
                                ConfirmRejectWebActivity.start(view.getContext(), String.valueOf(order.getId()), token, jysConfirmReceiveRequest);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    error -> {
                        Toasts.show(view.getContext(), R.string.common_msg_netwrong);
                    });
        }else {

            // This test uses the order's lab region, not the user's region as above.
            if (Constant.NANJING_REGION == order.getLab().getRegionId().longValue()) {//南京的渠道
                GoodsReceiptActivity.start(getContext(), order, operationRequest);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);

                // Unlike accept or reject, success here does not close the screen.
                // reConfirmSuccess updates the page in place.
                OrderBo.receiveOrder(view.getContext(), order,
                        () -> reConfirmSuccess(),
                        () -> reConfirmFail());
            }


        }
    }

    /**
     * Marks the order as receipted on screen without reloading it. Only these three views change;
     * everything else keeps the last loaded values.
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
     * Opens the comment screen without a request code, so its result does not reload this page.
     */
    @OnClick(R.id.at_order_detail_comment_bt)
    public void comment(View view) {
        CommentGoodsListActivity.start(view.getContext(), order);
    }

    /**
     * This screen and the next two are started with operationRequest, so an OK result reloads the
     * order.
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
     * The progress bar is hidden in both callbacks, and success closes the screen.
     */
    @OnClick(R.id.at_order_detail_seller_receive_bt)
    public void sellerReceive(View view) {
       OrderBo.sellerReceiveOrder(getContext(),order,()->{
           finish();
           mProgressBar.setVisibility(View.GONE);
       },()->mProgressBar.setVisibility(View.GONE));
    }

    /**
     * Any other request code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == operationRequest) {
            // setOrderInfo adds photo thumbnails without removing the old ones, so the container
            // is cleared here to keep a reload from showing each photo twice.
            photo_view_container.removeAllViews();
            // The loaded order's id is preferred. The orderId extra is the fallback when no load
            // has succeeded yet.
            if (order != null) {
                requestOrderById(String.valueOf(order.getId()));
            } else {
                requestOrderById(orderId);
            }

        } else if(resultCode == RESULT_OK && requestCode == jysConfirmReceiveRequest){
            finish();

        }
    }

    /**
     * Stays null until the first successful load, when setOrderInfo assigns it; handlers and
     * onActivityResult read it.
     */
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must follow setContentView so that the views it looks up exist.
        ButterKnife.bind(this);

        Order intentOrder = null;
        Bundle bundle = this.getIntent().getExtras();
        // Either the full order or only its id may have been passed. One of the two is required
        // below.
        if (bundle != null && bundle.containsKey(orderInfoKey)) {
            intentOrder = (Order) bundle.getSerializable(orderInfoKey);
        }

        if (bundle != null && bundle.containsKey(orderInfoIdKey)) {
            orderId = bundle.getString(orderInfoIdKey);
        }

        if (bundle.containsKey(listTypeKey)) {
            // This turns the ordinal written by start back into the enum, so it depends on both
            // sides sharing the same enum order.
            listType = CommonListFragment.OrderListType.values()[bundle.getInt(listTypeKey)];
        }

        if (bundle.containsKey(intentMemberNameKey)) {
            intentMemberName = bundle.getString(intentMemberNameKey);
        }
        if (bundle.containsKey(tabPageOrderStatusKey)) {
            tabPageOrderStatus = CommonEnums.OrderStatus.parseCode(bundle.getString(tabPageOrderStatusKey));
        }

        // With neither an order nor an id there is nothing to load, so the screen closes. The
        // return skips the request.
        if (intentOrder == null&& AlgorithmicUtils.isEmpty(orderId )) {
            finish();
            Log.d(this.getClass().getName(), "传入信息错误");
            return;
        }

        // Even when a full Order was passed, only its id is used, and the order is fetched again
        // from the server.
        if (intentOrder != null) {
            requestOrderById(String.valueOf(intentOrder.getId()));
        } else {
            requestOrderById(orderId);
        }
    }

    /**
     * Opens the goods receipt form again for an order whose check was rejected, passing false as
     * the extra flag. An OK result reloads through operationRequest.
     */
    @OnClick(R.id.at_order_detail_re_reject_bt)
    public void reConfirm(View view) {
        GoodsReceiptActivity.start(getContext(), order, false,operationRequest);
    }

    /**
     * Apart from the re-reject, receive and seller's accept buttons, this only ever makes buttons
     * visible. The rest keep the visibility they had in the layout.
     */
    private void setVisiableBtn(Order order) {
        // The caller always passes a parsed order, but the guard lets this return early on null.
        if (order == null) return;
        // Assumes a present order extra has a numeric check status; otherwise this throws.
        if (order.getLab().getRegionId().longValue() == Constant.NANJING_REGION &&
                order.getOrderExtra() != null &&
                Integer.parseInt(order.getOrderExtra().getCheckStatus()) == ReceiveEnum.REJECT.getCode()) {
            // The re-reject button is shown only for a NANJING_REGION lab order whose extra has
            // check status REJECT. In every other case it is hidden.
            at_order_detail_re_reject_bt.setVisibility(View.VISIBLE);
        } else {
            at_order_detail_re_reject_bt.setVisibility(View.GONE);
        }
        // OrderCenter takes the buyer buttons. Any other list type takes the seller buttons.
        if (listType == CommonListFragment.OrderListType.OrderCenter) {
            if(order.getOrderType().equals("")){

            }
                switch (CommonEnums.OrderStatus.parseCode(order.getStatus())) {
                    // A new order shows delete and reject. Accept is also shown, except for users
                    // whose region id is 9465.
                    case NEW:
                        mDeleteBtn.setVisibility(View.VISIBLE);
                        mRejectBtn.setVisibility(View.VISIBLE);
                        Long regionId = UserInfoBo.getUserInfo().getRegion().getId();
                        if(new Long(9465)  .equals(regionId)){
                        }else {
                            mAcceptBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    case SHIPPED:
                    case DELIVERYING:
                    case PENDING_DELIVERY:
                        // Receive needs the buyer receipt permission plus either hasFlow or a lab
                        // region equal to the ShouShiDa code.
                        if (UserInfoBo.hasBuyerShouhuoPermission &&
                                (UserInfoBo.hasFlow || order.getLab().getRegionId().intValue() == CommonEnums.WeakSelf.ShouShiDa.getCode())) {
                            mReceiveBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    // A receipted order offers comment and hides receive.
                    case RECEIPTED:
                        mCommentBtn.setVisibility(View.VISIBLE);
                        mReceiveBtn.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }




        } else {
            //普通卖家订单
            mSellerAcceptBtn.setVisibility(View.GONE);
            // Seller side: accept is hidden first and shown again only for NEW orders.
            switch (CommonEnums.OrderStatus.parseCode(order.getStatus())) {
                case DELIVERYING:
                    int lab =order.getLab().getRegionId().intValue();
                    // For QingHua or CDC lab orders, both upload proof and receive are hidden. For
                    // other labs, an empty predicted receive time shows upload proof if the user
                    // has that permission, and a non-empty one shows receive. With no predicted
                    // time and no permission, neither button changes.
                    if(lab ==CommonEnums.WeakSelf.QingHua.getCode()||
                            lab ==CommonEnums.WeakSelf.CDC.getCode())
                    {
                        mSellerUploadProofBtn.setVisibility(View.GONE);
                        mSellerReceiveBtn.setVisibility(View.GONE);
                    }
                    else {
                        if (AlgorithmicUtils.isEmpty(order.getPredictReceiveTime()) &&
                                UserInfoBo.hasSellerUploadShouhuoPingzhengPermision) {
                            mSellerUploadProofBtn.setVisibility(View.VISIBLE);
                        } else if (!AlgorithmicUtils.isEmpty(order.getPredictReceiveTime())) {
                            mSellerReceiveBtn.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                case NEW:
                    mSellerAcceptBtn.setVisibility(View.VISIBLE);
                    break;
                case PENDING_DELIVERY:
                    // Deliver also needs the seller delivery permission; without it the layout's
                    // visibility stays.
                    if (UserInfoBo.hasSellerFahuoPermision) {
                        mSellerDeliverBtn.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A non-success code is shown as a toast with its reason. A success reply without an "order"
     * entry changes nothing on screen.
     */
    private void requestOrderById(String orderId) {
        ServerProxy.requestOrderDetailById(orderId, response -> {
            if (response.getCode() == ResultCode.Success) {
                try {
                    if (response.getData().has("order")) {
                        // Each part is turned back into JSON text and parsed with fastjson into
                        // the app's own classes.
                        Order order = JSON.parseObject(response.getData().get("order").toString(), Order.class);

                        // The receiver and the order log are optional. When they are missing, the
                        // order keeps whatever the parse gave for them.
                        if (response.getData().has("receiver")) {
                            OrderReceiver orderReceiver = JSON.parseObject(response.getData().get("receiver").toString(), OrderReceiver.class);
                            order.setReceiver(orderReceiver);
                        }
                        if (response.getData().has("orderLog")) {
                            OrderLog orderLog = JSON.parseObject(response.getData().get("orderLog").toString(), OrderLog.class);
                            order.setOrderLog(orderLog);
                        }

                        setOrderInfo(order);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toasts.show(getContext(), response.getCode().reason);
            }
        });
    }

    /**
     * Draws the whole order. Text, goods and sign blocks are cleared first.
     */
    private void setOrderInfo(@NonNull Order order) {
        // Buttons are set from the parameter before the order field is updated. The status text
        // check just below can still hide the receive button afterwards.
        setVisiableBtn(order);
        this.order = order;
        mSnTv.setText(order.getOrderSn());

        String orderStatus = order.getStatusDesc();
        // A status description equal to this exact text hides the receive button, whatever
        // setVisiableBtn decided.
        if("待材料中心收货".equals(orderStatus)){
            mReceiveBtn.setVisibility(View.GONE);
        }

        if(this.order.getLab().getRegionId().longValue() == Constant.NANJING_REGION &&
                CommonEnums.OrderStatus.RECEIPTED.getCode().equals(order.getStatus()) &&
                !(this.order.getOrderExtra() == null)){//增加南京的订单状态

            // The check status message is appended after a dash. For example, status text "S" with
            // check message "M" becomes "S-M". The check status must parse as an integer.
            orderStatus+= "-" +ReceiveEnum.getByCode(Integer.parseInt(this.order.getOrderExtra().getCheckStatus())).getMsg();
        }

        // On the evaluated tab, the whole status text is replaced, including any suffix added
        // above.
        if(tabPageOrderStatus == CommonEnums.OrderStatus.WHAT_EVALUATED){
            orderStatus = CommonEnums.OrderStatus.WHAT_EVALUATED.getDesc();
        }

        mStatus.setText(orderStatus);
        // The pattern "0.00" always gives two decimals: 12.5 prints as 12.50 and 0.5 as 0.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The format gets three values: the number of order items, the price formatted as above,
        // and the points.
        mStatisticInfo.setText(String.format(Resources.string(R.string.order_detail_statistic_info), order.getOrderItems().size(), decimalFormat.format(order.getPrice()), order.getPoint()));

        mReceiveContainer.removeAllViews();
        mSupplierContainer.removeAllViews();
        addTextItemInfo(mReceiveContainer, "收货人：", order.getName(), true);
        addTextItemInfo(mReceiveContainer, "电话号码：", order.getPhone(), true);
        addTextItemInfo(mReceiveContainer, "详细地址：", order.getAddress(), true);
        // createTime is in seconds, stored as text. It is multiplied by 1000 because formatTime
        // takes milliseconds; for example "1500" becomes 1500000. Text that is not a number throws
        // here.
        addTextItemInfo(mReceiveContainer, "下单时间：", "" + GYSDateFormat.formatTime(Long.parseLong(order.getCreateTime()) * 1000), true);
        // The last line of each block passes false, so it has no bottom line background.
        addTextItemInfo(mReceiveContainer, "买家备注：", order.getRemark(), false);

        Long regionId = UserInfoBo.getUserInfo().getRegion().getId();
       // Only users whose region id is 9465 see the sign block. When the order has a receiver, the
       // electronic sign is read from the order extra.
       if(new Long(9465)  .equals(regionId)){
           mSignContainer.removeAllViews();
           if(order.getReceiver() != null){
               mSignTitleContainer.setVisibility(View.VISIBLE);
               addTextItemInfo(mSignContainer, "收货人：", order.getReceiver().getRealname(), false);
               addImageItemInfo(mSignContainer, "收货签名：",order.getOrderExtra().getElectronicSign());
           }

       }
        // The member name passed at launch goes first in the supplier block.
        if (!AlgorithmicUtils.isEmpty(intentMemberName)) {
            addTextItemInfo(mSupplierContainer, "抢单人：", intentMemberName, true);

        }
        addTextItemInfo(mSupplierContainer, "店铺名称：", order.getSupplier().getName(), true);
        addTextItemInfo(mSupplierContainer, "电话号码：", order.getSupplier().getTel(), true);
        addTextItemInfo(mSupplierContainer, "详细地址：", order.getSupplier().getAddress(), false);

        // The receipt block appears only for a receipted NANJING_REGION lab order. Nothing here
        // hides it for other orders.
        if(this.order.getLab().getRegionId().longValue() == Constant.NANJING_REGION &&
                CommonEnums.OrderStatus.RECEIPTED.getCode().equals(order.getStatus()) ){//增加南京的订单状态
            mReceiverContainer.setVisibility(View.VISIBLE);
            mReceiverTitle.setVisibility(View.VISIBLE);

            if(!(this.order.getOrderExtra() == null)){//增加南京的订单状态
                if(this.order.getReceiver() != null) {
                    receiverTxt.setText(this.order.getReceiver().getRealname());
                }

                String mOrderExtraFlag =this.order.getOrderExtra().getItemFlag();
                if(mOrderExtraFlag != null){
                    // itemFlag is a comma-separated list. "1", "2" and "3" tick the package, info
                    // and sign boxes, and other values are ignored. For example, "1,3" ticks
                    // package_ok and sign_ok. Boxes are only ever ticked here, never unticked.
                    String[] str=mOrderExtraFlag.split(",");
                    for(String s :str){
                        if("1".equals(s)){
                            package_ok.setChecked(true);
                        } else if("2".equals(s)){
                            info_ok.setChecked(true);
                        } else if("3".equals(s)){
                            sign_ok.setChecked(true);
                        }
                    }

                }
                if(this.order.getPicFilepath() != null){
                    // Paths are comma-separated. Empty entries are skipped, but i still advances,
                    // so each tag equals the index in this array. For example, ",a.jpg" gives
                    // a.jpg the tag 1.
                    final String[] pictureFilePathArr = this.order.getPicFilepath().split(",");
                    int i=0;
                    for(String picturePath :pictureFilePathArr){
                        if (picturePath != null && !"".equals(picturePath)){
                            ImageView iv = new ImageView(getContext());
                            // The view is 250 by 250 pixels, and Glide loads the image at 100 by
                            // 100 without a disk cache, showing the logo until it arrives. FIT_XY
                            // stretches it to fill.
                            iv.setLayoutParams(new LinearLayout.LayoutParams(250, 250));
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                            iv.setPadding(5,5,5,5);
                            // The stored path is relative; ApiUrl.httpOfficeApi turns it into the
                            // full address that is loaded.
                            Uri https_image_uri = Uri.parse(ApiUrl.httpOfficeApi(picturePath));
                            Glide.with(getContext())
                                    .load(https_image_uri)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .placeholder(R.drawable.logo)
                                    .override(100, 100).into(iv);
                            // The tag holds the index of this path in the split array, read back
                            // on click to pick the path.
                            iv.setTag(R.id.tag_position_key,i);
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tag maps the tapped view back to its path. The path, not
                                    // the full URL, goes to the big picture screen.
                                    int imgId = (int) v.getTag(R.id.tag_position_key);
                                    String imgIds = pictureFilePathArr[imgId];
                                    BigPicBrowActivity.startForResult(v.getContext(),imgIds);
                                }
                            });
                            photo_view_container.addView(iv);
                        }
                        i++;
                    }

                }
                // The check status is parsed again for each test below and must be an integer each
                // time. An OK status and a REJECT status get different colors, and any other
                // status keeps the style color.
                ReceiveEnum mReceiveEnum =ReceiveEnum.getByCode(Integer.parseInt(this.order.getOrderExtra().getCheckStatus()));
                receipt_status_txt.setText(mReceiveEnum.getMsg());
                if(Integer.parseInt(this.order.getOrderExtra().getCheckStatus()) == ReceiveEnum.OK.getCode()){
                    receipt_status_txt.setTextColor(Color.parseColor("#2c9f93"));
                }
                if(Integer.parseInt(this.order.getOrderExtra().getCheckStatus()) == ReceiveEnum.REJECT.getCode()){
                    receipt_status_txt.setTextColor(Color.parseColor("#e1390c"));
                }

                // The reject reason row is shown only for REJECT and hidden otherwise.
                if(Integer.parseInt(this.order.getOrderExtra().getCheckStatus()) == ReceiveEnum.REJECT.getCode()){
                    receipt_reason_container.setVisibility(View.VISIBLE);
                    receipt_reason_txt.setText(this.order.getOrderExtra().getCheckRejectMsg());
                }else {
                    receipt_reason_container.setVisibility(View.GONE);
                }

                if(Integer.parseInt(this.order.getOrderExtra().getCheckStatus()) == ReceiveEnum.OK.getCode()){
                    if(this.order.getOrderLog() != null && this.order.getOrderLog().getLog() != null){
                        receipt_person_container.setVisibility(View.VISIBLE);
                        // 日志最后一个全角冒号后为操作人
                        String log = this.order.getOrderLog().getLog();
                        if (log != null) {
                            // The log is split on the full-width colon and the last piece is kept.
                            // For example, "A：B：C" gives "C", and a log without that colon is
                            // shown whole.
                            String[] logParts = log.split("：");
                            log =logParts[logParts.length-1];
                            receipt_person_txt.setText(log);

                        }
                    }
                }
            }
        }
        // Goods are drawn last; addGoodsItem clears its container before adding.
        addGoodsItem(order);
    }

    /**
     * Shows the key followed by the value, or only the key when the value is empty. The text is
     * kept to one line and ellipsized at the end. initialLine adds a bottom line background that
     * separates it from the next line.
     */
    private void addTextItemInfo(LinearLayout parent, String key, String value, boolean initialLine) {
        TextView textView = new TextView(this);
        textView.setTextAppearance(getContext(), R.style.TextView);
        textView.setText(key + (AlgorithmicUtils.isEmpty(value) ? "" : value));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (initialLine) {
            textView.setBackground(Resources.drawable(R.drawable.bg_line_bottom));
        }
        textView.setPadding(SmartScale.len(32), SmartScale.len(32), 0, SmartScale.len(32));
        parent.addView(textView);
    }
    /**
     * Builds a row with a label, the decoded signature image and a spacer. dataUri must start with
     * the PNG base64 data-URI prefix, which is dropped by length without checking it.
     */
    private void addImageItemInfo(LinearLayout parent, String key, String dataUri) {
        LinearLayout newlayout= new LinearLayout(this);
        newlayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(this);
        textView.setTextAppearance(getContext(), R.style.TextView);
        textView.setText(key);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(SmartScale.len(32), SmartScale.len(32), 0, SmartScale.len(32));
        newlayout.addView(textView);
        ImageView iv = new ImageView(this);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        String base64Img = dataUri.substring("data:image/png;base64,".length());
        // A string that is not valid Base64 makes decode throw. Bytes that are not an image make
        // decodeByteArray return null.
        byte[] imgByte = Base64.decode(base64Img, Base64.DEFAULT);
        Bitmap goodBm = BitmapFactory.decodeByteArray(imgByte, 0,
                imgByte.length);
        // The signature is rotated by -90 degrees. If the rotation runs out of memory, the result
        // is null, and setImageBitmap(null) leaves the view empty.
        Bitmap bitmap = adjustPhotoRotation(goodBm, -90);
        iv.setImageBitmap(bitmap);

        newlayout.addView(iv);
        View newview = new View(this);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The weight-1 spacer takes the remaining width, so the label and the image stay on the
        // left.
        lps.weight = 1;
        newview.setLayoutParams(lps);
        newlayout.addView(newview);
        parent.addView(newlayout);

    }

    /**
     * Adds one item view and one divider for each order item, then removes the trailing divider.
     * For example, 3 items give 6 children; index 5 is removed, leaving 5. An empty item list
     * leaves no children, so nothing is removed.
     */
    private void addGoodsItem(Order order) {
        mGoodsContainer.removeAllViews();
        for (OrderItem orderItem : order.getOrderItems()) {
            ViewOrderItem viewOrderItem = new ViewOrderItem(this);
            viewOrderItem.initOrderBaseData(orderItem);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins and the divider's height and left inset go through SmartScale.len, so
            // they scale with the screen.
            params.setMargins(0, SmartScale.len(3), 0, 0);
            viewOrderItem.setLayoutParams(params);
            viewOrderItem.setBackgroundResource(R.color.bg_white);

            View divider = new View(this);
            divider.setBackgroundColor(Resources.color(R.color.divider));
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SmartScale.len(2));
            params1.setMargins(SmartScale.len(30), 0, 0, 0);
            divider.setLayoutParams(params1);

            mGoodsContainer.addView(viewOrderItem);
            mGoodsContainer.addView(divider);
        }

        if (mGoodsContainer.getChildCount() > 0) {
            mGoodsContainer.removeViewAt(mGoodsContainer.getChildCount() - 1);
        }
    }
    /**
     * Rotates about the bitmap's center with filtering on. createBitmap sizes the result to the
     * rotated bounds, so a 200 by 100 bitmap turned 90 degrees comes back 100 by 200. If memory
     * runs out, the error is swallowed and null is returned.
     */
    Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {

        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) bm.getWidth() / 2,
                (float) bm.getHeight() / 2);
        try {
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), m, true);

        } catch (OutOfMemoryError ex) {
        }
        return null;

    }
}
