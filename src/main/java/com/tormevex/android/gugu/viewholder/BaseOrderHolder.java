/*
 * Base class for order list rows. A subclass calls setOrderInfo with the row's Order. That call
 * fills the order number, the party description, the totals line and one ViewOrderItem per item,
 * then shows only the action buttons that match the list type, the order status and the permission
 * flags in UserInfoBo. Each button handler either passes mOrder to an OrderBo call, whose success
 * callback reports the row position through onChangeAction, or opens an activity for that order.
 * Handlers read the position and mOrder stored by the latest setOrderInfo, so onViewCreated and
 * setOrderInfo must both run before any click.
 */
package com.tormevex.android.gugu.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.CommentGoodsListActivity;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.SearchGoodsActivity;
import com.tormevex.android.gugu.activity.SellerAcceptOrderActivity;
import com.tormevex.android.gugu.activity.SellerDeliverOrderActivity;
import com.tormevex.android.gugu.activity.UploadProofActivity;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.bo.OrderBo;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.Constant;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.GoodsDetail;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.pojo.Organisation;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.tormevex.android.gugu.viewholder.base.ViewHolder;
import com.tormevex.android.gugu.widget.ViewOrderItem;
import com.fennemex.collect.FluentIterable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public abstract class BaseOrderHolder<T> implements ViewHolder<T> {

    /**
     * These view fields are package-private so the binder class in this package can assign them.
     */
    @Bind(R.id.holder_order_no_tv)
    TextView mOrderNoTV;
    @Bind(R.id.holder_order_desc_Tv)
    TextView mOrderDescTv;
    @Bind(R.id.holder_order_status_tv)
    TextView mOrderStatusTv;
    @Bind(R.id.holder_order_detail_item_container)
    LinearLayout mItemContainer;
    @Bind(R.id.holder_order_total_tv)
    TextView mOrderTotal;
    /**
     * setOrderInfo sets each action button to GONE before the status rules may show it, so a
     * holder bound again never keeps a button from its previous order.
     */
    @Bind(R.id.holder_order_accept_bt)
    Button mOrderAcceptBt;
    @Bind(R.id.holder_order_reject_bt)
    Button mOrderRejectBt;
    @Bind(R.id.holder_order_receive_bt)
    Button mOrderReceiveBt;
    @Bind(R.id.holder_order_comment_bt)
    Button mOrderCommentBt;
    @Bind(R.id.holder_order_onemore_bt)
    Button mOrderOneMoreBt;
    @Bind(R.id.holder_order_re_receive_bt)
    Button mOrderReReceiveBt;


    @Bind(R.id.holder_order_seller_accept_bt)
    Button mSellerAcceptBt;
    @Bind(R.id.holder_order_seller_deliver_bt)
    Button mSellerDeliverBt;
    @Bind(R.id.holder_order_seller_upload_proof_bt)
    Button mSellerUploadProofBt;
    @Bind(R.id.holder_order_seller_received_bt)
    Button mSellerReceivedBt;

    /**
     * Called with the row position, boxed as an Integer, after a server action succeeds, so the
     * owner learns which row changed.
     */
    protected final Action1 onChangeAction;

    /**
     * position and mOrder are set only by setOrderInfo and are read when a click happens, so they
     * always follow the latest bind.
     */
    protected int position;
    protected Order mOrder; //订单参数

    /**
     * Selects the rule set: OrderCenter and GuGuOrderCenter use the buyer rules matched on status
     * name, and any other value uses the seller rules matched on enum ordinal. Only OrderCenter
     * shows the supplier name in mOrderDescTv.
     */
    protected CommonListFragment.OrderListType listType = CommonListFragment.OrderListType.OrderCenter;
    /**
     * When true, the status rules are skipped and only the comment and buy-again buttons appear.
     */
    protected boolean isCommentHolder = false;
    protected boolean isBuyerPermission = false;
    /**
     * A spinner supplied by the caller; the handlers that call OrderBo hide it from both the
     * success and the failure callback.
     */
    protected ProgressBar progressBar;
    /**
     * The address table is loaded from AddressDao on the first bind and kept for every later bind
     * of this holder.
     */
    List<DBAddress> addresses;

    @Override
    public void onViewCreated(View view) {
        // Must run before setOrderInfo, which dereferences every bound view.
        ButterKnife.bind(this, view);
    }

    /**
     * The constructor overwrites the listType initializer with whatever is passed in; a null
     * listType takes the non-OrderCenter paths in setOrderInfo.
     */
    public BaseOrderHolder(@NonNull Action1 onChangeAction, ProgressBar progressBar, CommonListFragment.OrderListType listType, final boolean isCommentHolder, final boolean isBuyerPermission) {
        this.onChangeAction = onChangeAction;
        this.progressBar = progressBar;
        this.listType = listType;
        this.isCommentHolder = isCommentHolder;
        this.isBuyerPermission = isBuyerPermission;
    }

    @OnClick(R.id.holder_order_accept_bt)
    public void acceptOrder(final View view) {
        // The spinner is shown before the request so that either callback can hide it, whichever
        // way the request ends.
        progressBar.setVisibility(View.VISIBLE);

        // The first callback runs on success and reports position; the second runs on failure,
        // only hides the spinner and leaves the row unchanged.
        OrderBo.acceptOrder(view.getContext(), mOrder, () -> {
            onChangeAction.call(position);
            progressBar.setVisibility(View.GONE);
        }, () -> progressBar.setVisibility(View.GONE));
    }

    @OnClick(R.id.holder_order_reject_bt)
    public void rejectOrder(final View view) {
        progressBar.setVisibility(View.VISIBLE);

        OrderBo.rejectOrder(view.getContext(), mOrder, () -> {
            onChangeAction.call(position);
            progressBar.setVisibility(View.GONE);
        }, () -> progressBar.setVisibility(View.GONE));
    }

    @OnClick(R.id.holder_order_receive_bt)
    public void receiveOrder(final View view) {
        // Uses the same pair of callbacks as acceptOrder: success reports position through
        // onChangeAction, and failure only hides the spinner.
        OrderBo.receiveOrder(view.getContext(), mOrder, () -> {
            onChangeAction.call(position);
            progressBar.setVisibility(View.GONE);
        }, () -> progressBar.setVisibility(View.GONE));
    }


    @OnClick(R.id.holder_order_re_receive_bt)
    public void reReceiveOrder(final View view) {
        OrderBo.reReceiveOrder(view.getContext(), mOrder, () -> {
            onChangeAction.call(position);
            progressBar.setVisibility(View.GONE);
        }, () -> progressBar.setVisibility(View.GONE));
    }

    @OnClick(R.id.holder_order_seller_accept_bt)
    public void sellerAccept(final View view) {
        // Seller steps that need more input open their own screen with mOrder, so this holder
        // fires no onChangeAction for them.
        SellerAcceptOrderActivity.start(view.getContext(), mOrder);
    }


    @OnClick(R.id.holder_order_seller_deliver_bt)
    public void sellerDeliver(final View view) {
        SellerDeliverOrderActivity.start(view.getContext(), mOrder);
    }

    @OnClick(R.id.holder_order_seller_upload_proof_bt)
    public void uploadProof(final View view) {
        UploadProofActivity.start(view.getContext(), mOrder);
    }

    @OnClick(R.id.holder_order_seller_received_bt)
    public void sellerReceive(final View view) {
        //商家确认收货
        OrderBo.sellerReceiveOrder(view.getContext(), mOrder, () -> {
            onChangeAction.call(position);
            progressBar.setVisibility(View.GONE);
        }, () -> progressBar.setVisibility(View.GONE));
    }


    @OnClick(R.id.holder_order_comment_bt)
    public void comment(final View view) {
        CommentGoodsListActivity.start(view.getContext(), mOrder);
    }


    @OnClick(R.id.holder_order_onemore_bt)
    public void oneMoreOrder(final View view) {
        // The array length equals the item count, so each OrderItem fills one slot, in list order.
        Long[] itemIds = new Long[mOrder.getOrderItems().size()];
        int i = 0;
        for (OrderItem orderItem : mOrder.getOrderItems()) {
            itemIds[i++] = orderItem.getItemId();
        }

        // The reply's items array lists the goods to add again. Each entry's id is fetched with
        // requestGoodDetail and added to the cart. A missing or empty array instead offers a
        // search on the first item's code.
        ServerProxy.requestCheckGoodIds(itemIds, ret -> {
            if (ret.getCode() == ResultCode.Success) {

                JSONObject jsonObject = ret.getData();
                JSONArray ids = null;
                try {
                    // If the reply has no items array, ids stays null and the code falls through
                    // to the search dialog, just as it does for an empty array.
                    ids = jsonObject.getJSONArray("items");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (ids != null && ids.length() > 0) {
                    for (int j = 0; j < ids.length(); j++) {
                        JSONObject id = null;
                        try {
                            id = ids.getJSONObject(j);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // Each id gets its own requestGoodDetail call and callback, so one
                            // failed detail only shows that reply's message and does not stop the
                            // other ids.
                            ServerProxy.requestGoodDetail(id.getLong("id"), resObj -> {
                                if (resObj.getCode() == ResultCode.Success) {
                                    String dataStr = resObj.getData().toString();
                                    // The detail JSON is re-parsed by fastjson into GoodsDetail,
                                    // then converted into the ItemIndex form that
                                    // CarBo.addCarGoods takes.
                                    GoodsDetail data = JSON.parseObject(dataStr, GoodsDetail.class);
                                    CarBo.addCarGoods(view.getContext(), ItemIndex.createBaseItemIndexByGoodsDetail(data));
                                } else {
                                    Toasts.show(view.getContext(), resObj.getMsg());
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The cart tab opens once, after a fixed 1000 ms; the timer does not check
                    // whether the detail callbacks have already run, and only onFinish does
                    // anything.
                    CountDownTimer timer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            GYSTabActivity.start(view.getContext(), Tab.ShoppingCar);
                        }
                    };
                    timer.start();
                } else {
                    // Only the first order item's code is passed to the search screen.
                    String itemCode = mOrder.getOrderItems().get(0).getItemCode() + "";
                    new ConfirmDialog.Builder(view.getContext())
                            .message("Ooh，产品被商家下架啦，立刻去商城搜索产品")
                            .onPositiveClick((dialog, which) -> {
                                SearchGoodsActivity.start(view.getContext(), itemCode);
                            })
                            .onDismiss(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            })
                            .show();

                }


            } else {
                // A failed check shows the ResultCode's reason text, while a failed detail request
                // shows the server's own message.
                Toasts.show(view.getContext(), ret.getCode().reason);
            }
        });


    }

    /**
     * Binds one order into the row. filterStaus is the caller's status filter, or null when called
     * through the three-argument overload, and it only decides whether the re-receive button may
     * show.
     */
    protected void setOrderInfo(Context context, int position, Order mOrder, CommonEnums.OrderStatus filterStaus) {
        this.position = position;
        this.mOrder = mOrder;
        // Removes the item views of any earlier order before this order's items are added.
        mItemContainer.removeAllViews();

        mOrderNoTV.setText(this.mOrder.getOrderSn());
        // Once loaded, the table is reused, so later database changes are not seen by this holder.
        if (addresses == null) {
            addresses = new AddressDao(context).getAddresses();
        }
        Organisation lab = this.mOrder.getLab();
        // Example: for an Org-type lab whose region id matches an address, the text is the
        // bracketed address name, the lab's corporate name and the receiver; if no address
        // matches, the bracket holds the fixed fallback name.
        if (listType == CommonListFragment.OrderListType.OrderCenter) {  //订单中心看供应商
            mOrderDescTv.setText(this.mOrder.getSupplier() != null ? this.mOrder.getSupplier().getName() : "");
        } else { //供货订单看采购方
            {
                // Without a lab or a lab type, mOrderDescTv stays empty during this bind.
                mOrderDescTv.setText("");
                if (lab != null && lab.getType() != null) {
                    if (lab.getType().equals(CommonEnums.OrgType.Org.getCode())) { //单位看实验室和联系人

                        Long regionId = (this.mOrder.getLab() == null ? 0L : this.mOrder.getLab().getRegionId());

                        // addresses is still null here only if AddressDao returned null; in that
                        // case the region prefix and the corporate name are left out.
                        if (addresses == null) {
                            mOrderDescTv.setText(this.mOrder.getLab().getName() + " 收货人：" + this.mOrder.getName());
                        } else {
                            // Address ids are compared with regionId narrowed to int, and the
                            // first match wins.
                            DBAddress address = FluentIterable.from(addresses).firstMatch(input -> input.getId().equals(regionId.intValue())).orNull();
                            String regionName = address == null ? "其他" : address.getName();
                            mOrderDescTv.setText("【" + regionName + "】 " + this.mOrder.getLab().getCorporateName() + " 收货人：" + this.mOrder.getName());
                        }
                    } else {
                        mOrderDescTv.setText(this.mOrder.getLab().getName() + " 收货人：" + this.mOrder.getName());
                    }
                }
            }
        }
        // "0.00" always prints two decimals: 12.5 shows as 12.50, and 0.5 as 0.50.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        // Example: with 3 items and a price of 12.5, the format string receives 3 and "12.50"; a
        // null item list is counted as 0.
        mOrderTotal.setText(String.format(Resources.string(R.string.order_statistic_info), (this.mOrder.getOrderItems() == null ? 0 : this.mOrder.getOrderItems().size()), df.format(this.mOrder.getPrice())));

        // The parsed status is used without a null check, so every order status code has to map to
        // an OrderStatus.
        CommonEnums.OrderStatus statusEnum = CommonEnums.OrderStatus.parseCode(this.mOrder.getStatus());

        String statusSTR = statusEnum.getDesc();

        // Re-receive is hidden first and shown only for a rejected acceptance check while the
        // filter is not RECEIPTED; a null filter counts as not RECEIPTED.
        mOrderReReceiveBt.setVisibility(View.GONE);
        if (this.mOrder.getOrderExtra() != null && Constant.checkStatus_REJECTED.equals(this.mOrder.getOrderExtra().getCheckStatus())) {
            statusSTR = statusSTR + ",验收驳回";
            //已收货状态,收货验收状态hi驳回
            if (filterStaus != CommonEnums.OrderStatus.RECEIPTED) {
                mOrderReReceiveBt.setVisibility(View.VISIBLE);
            }
        }

        // The status text is set only after the rejection suffix may have been appended.
        mOrderStatusTv.setText(statusSTR);

        // Each item becomes a full-width ViewOrderItem with a top margin of SmartScale.len(3),
        // stacked in list order.
        if (this.mOrder.getOrderItems() != null)
        for (OrderItem item : this.mOrder.getOrderItems()) {
            ViewOrderItem view = new ViewOrderItem(context);
            view.setBackgroundColor(Resources.color(R.color.bg_item));
            view.initOrderBaseData(item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, SmartScale.len(3), 0, 0);
            view.setLayoutParams(params);
            mItemContainer.addView(view);
        }

        mOrderAcceptBt.setVisibility(View.GONE);
        mOrderRejectBt.setVisibility(View.GONE);
        mOrderReceiveBt.setVisibility(View.GONE);
        mOrderCommentBt.setVisibility(View.GONE);
        mOrderOneMoreBt.setVisibility(View.GONE);

        mSellerReceivedBt.setVisibility(View.GONE);
        mSellerUploadProofBt.setVisibility(View.GONE);
        mSellerAcceptBt.setVisibility(View.GONE);
        mSellerDeliverBt.setVisibility(View.GONE);

        mOrderReceiveBt.setTag("");

        if (isCommentHolder) {
            mOrderCommentBt.setVisibility(View.VISIBLE);
            mOrderOneMoreBt.setVisibility(View.VISIBLE);
        } else {

            // Buyer rules: NEW shows accept and reject only with isBuyerPermission. SHIPPED,
            // PENDING_DELIVERY and DELIVERYING show receive when the user has receive permission
            // and either hasFlow is set or the lab's region equals the ShouShiDa code. These three
            // cases read getLab() without a null check.
            if (listType == CommonListFragment.OrderListType.OrderCenter || listType == CommonListFragment.OrderListType.GuGuOrderCenter) { //商家订单购买审核，
                switch (CommonEnums.OrderStatus.parseCode(this.mOrder.getStatus())) {
                    case NEW:

                        //新增
                        if (isBuyerPermission) {
                            mOrderAcceptBt.setVisibility(View.VISIBLE);
                            mOrderRejectBt.setVisibility(View.VISIBLE);
                        }
                        break;
                    case SHIPPED:
                        // 已发货
                        if (UserInfoBo.hasBuyerShouhuoPermission && (UserInfoBo.hasFlow || this.mOrder.getLab().getRegionId().intValue() == CommonEnums.WeakSelf.ShouShiDa.getCode())) {
                            mOrderReceiveBt.setVisibility(View.VISIBLE);
                        }
                        break;
                    case PENDING_DELIVERY://待收货
                        if (UserInfoBo.hasBuyerShouhuoPermission && (UserInfoBo.hasFlow || this.mOrder.getLab().getRegionId().intValue() == CommonEnums.WeakSelf.ShouShiDa.getCode())) {
                            mOrderReceiveBt.setVisibility(View.VISIBLE);
                        }
                        break;
                    case DELIVERYING:
                        // 配送中
                        if (UserInfoBo.hasBuyerShouhuoPermission && (UserInfoBo.hasFlow || this.mOrder.getLab().getRegionId().intValue() == CommonEnums.WeakSelf.ShouShiDa.getCode())) {
                            mOrderReceiveBt.setVisibility(View.VISIBLE);
                        }
                        break;
                    // RECEIPTED falls through to EVALUATED, so both statuses show only the
                    // buy-again button.
                    case RECEIPTED:
                        // 已完成(已收货)
                    case EVALUATED:
                        //已评价
                        mOrderOneMoreBt.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            } else { //供货订单中心，供货过程
                //按状态枚举序号判断
                switch (CommonEnums.OrderStatus.parseCode(this.mOrder.getStatus()).ordinal()) {
                    case 3:
                        if (UserInfoBo.hasSellerFahuoPermision) {
                            mSellerDeliverBt.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        // Ordinal 2 shows seller accept with no permission check, while ordinal 3
                        // requires hasSellerFahuoPermision.
                        mSellerAcceptBt.setVisibility(View.VISIBLE);
                        break;
                    case 4:

                        int regionId = this.mOrder.getLab().getRegionId().intValue();

                        // For the QingHua and CDC region codes both seller buttons stay hidden;
                        // these GONE calls repeat the reset done earlier.
                        if (regionId == CommonEnums.WeakSelf.QingHua.getCode() || regionId == CommonEnums.WeakSelf.CDC.getCode()) {
                            mSellerUploadProofBt.setVisibility(View.GONE);
                            mSellerReceivedBt.setVisibility(View.GONE);
                        } else {

                            // With no predicted receive time, upload proof shows only if the user
                            // has the upload permission; with a predicted receive time, seller
                            // received shows whatever the permissions are.
                            if (AlgorithmicUtils.isEmpty(this.mOrder.getPredictReceiveTime()) && UserInfoBo.hasSellerUploadShouhuoPingzhengPermision) {
                                mSellerUploadProofBt.setVisibility(View.VISIBLE);
                            } else if (!AlgorithmicUtils.isEmpty(this.mOrder.getPredictReceiveTime())) {
                                mSellerReceivedBt.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                }
            }
        }
    }

    protected void setOrderInfo(Context context, int position, Order mOrder) {
        // Passes a null filter, which never equals RECEIPTED, so a rejected acceptance check
        // always shows the re-receive button.
        setOrderInfo(context, position, mOrder, null);
    }
}
