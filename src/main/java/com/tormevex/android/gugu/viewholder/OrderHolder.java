/*
 * Renders one order row in an order list and decides which action buttons it shows. refresh stores
 * the order and position through setOrderInfo, builds one item view per order line, then installs
 * a debounced click listener that opens the order detail screen. Button visibility follows one of
 * three paths: comment rows, order-center list types by order status, and seller buttons by status
 * position. receiveOrder either fetches a token and opens a web confirmation screen, or asks
 * OrderBo to mark the order received and reports the stored position to onChangeAction.
 */
package com.tormevex.android.gugu.viewholder;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.ConfirmRejectWebActivity;
import com.tormevex.android.gugu.activity.OrderDetailActivity;
import com.tormevex.android.gugu.bo.OrderBo;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.CommonEnums.OrderStatus;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.Constant;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.pojo.Organisation;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.tormevex.android.gugu.widget.ViewOrderItem;
import com.fennemex.collect.FluentIterable;

import java.text.DecimalFormat;

import org.json.JSONException;

import rx.functions.Action1;

public class OrderHolder extends BaseOrderHolder<Order> {
    /**
     * 确认验收页面的请求码
     */

    static int REQUEST_CODE_JYS = 10;

    /**
     * Status of the tab page holding this list, fixed at construction; setOrderInfo uses RECEIPTED
     * here to suppress the re-receive button, and the detail screen receives it on click.
     */
    private CommonEnums.OrderStatus tabPageOrderStatus = null;

    public OrderHolder(@NonNull Action1 onChangeAction, ProgressBar loadingProgressBar, CommonListFragment.OrderListType orderListType, boolean isCommentHolder, boolean isBuyerPermission, CommonEnums.OrderStatus tabPageOrderStatus) {
        super(onChangeAction,loadingProgressBar,orderListType,isCommentHolder,isBuyerPermission);
        this.tabPageOrderStatus = tabPageOrderStatus;
    }

    @Override
    public void refresh(View itemView, Order mOrder, int position) {
        setOrderInfo(itemView.getContext(),position,mOrder,tabPageOrderStatus);
        onItemClick(itemView);
    }

    private void onItemClick(final View itemView) {
        // The timer starts at 0, so the first click always passes; the array is created per call,
        // so each listener keeps its own timer.
        final long DEFAULT_TIME = 0;
        final long[] lastClickTime = {DEFAULT_TIME};

        itemView.setOnClickListener(view -> {
            // lastClickTime holds the time of the last accepted click on this row, so a quick
            // repeat click is ignored.
            if(System.currentTimeMillis() - lastClickTime[0] < 200L)return;
            lastClickTime[0] = System.currentTimeMillis();
            // mOrder is the holder field read at click time, so the detail screen opens for the
            // order bound by the latest setOrderInfo.
            OrderDetailActivity.start(itemView.getContext(), mOrder,listType,tabPageOrderStatus);
        });
    }

    @Override
    protected void setOrderInfo(final Context itemContext, int position, Order mOrder, CommonEnums.OrderStatus orderStatus) {
        // Stored so receiveOrder later acts on this order and reports this position.
        this.position = position;
        this.mOrder = mOrder;
        // Clearing first keeps item views from earlier calls on this holder from piling up under
        // the new order.
        mItemContainer.removeAllViews();
        mOrderNoTV.setText(this.mOrder.getOrderSn());
        // The address list is read from the local database only while still null; later rows reuse
        // it.
        if(addresses == null){
            addresses = (new AddressDao(itemContext)).getAddresses();
        }
        Organisation organisation = this.mOrder.getLab();
        // Order-center rows show the supplier name, or empty text without a supplier; other list
        // types describe the lab, and only when its type is set.
        if(listType == CommonListFragment.OrderListType.OrderCenter){
            mOrderDescTv.setText(this.mOrder.getSupplier() != null ? this.mOrder.getSupplier().getName() : "");
        }else if(organisation != null && organisation.getType() != null){
            if(organisation.getType().equals(CommonEnums.OrgType.Org.getCode())){
                Long regionId = this.mOrder.getLab() == null ? 0L : this.mOrder.getLab().getRegionId();
                if(addresses != null){
                    // Matches the address whose id equals the lab's region id; region 12 with no
                    // address 12 gives the label 【其他】 before the corporate name.
                    DBAddress address =  FluentIterable.from(addresses).firstMatch(a->a.getId().equals(regionId.intValue())).orNull();
                    String regionName = address == null ? "其他" : address.getName();
                    mOrderDescTv.setText("【"+regionName +"】 "+this.mOrder.getLab().getCorporateName() + " 收货人："+this.mOrder.getName() );
                }else{
                    // Without an address list the region label is dropped and the lab name
                    // replaces the corporate name.
                    mOrderDescTv.setText(this.mOrder.getLab().getName() + " 收货人："+this.mOrder.getName() );
                }
            }else{
                mOrderDescTv.setText(this.mOrder.getLab().getName() + " 收货人："+this.mOrder.getName() );
            }

        }

        // "0.00" always prints two decimals, for example 12.3 becomes "12.30" and 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        // The format receives the item count, 0 when the list is null, and the price text; an
        // order of 3 lines priced 45 gets 3 and "45.00".
        mOrderTotal.setText(String.format(Resources.string(R.string.order_statistic_info),
                this.mOrder.getOrderItems() == null ? 0 : this.mOrder.getOrderItems().size(), df.format(this.mOrder.getPrice())));

        String statusDesc = mOrder.getStatusDesc();

        // Hidden by default; shown only when the extra check status is rejected and the tab page
        // status is not RECEIPTED.
        mOrderReReceiveBt.setVisibility(GONE);
        if(mOrder.getOrderExtra() != null){
              if(Constant.checkStatus_REJECTED.equals(mOrder.getOrderExtra().getCheckStatus())){
                 statusDesc += "," + "验收驳回" ;
                 if(orderStatus != OrderStatus.RECEIPTED)
                   mOrderReReceiveBt.setVisibility(VISIBLE);
               }
          }

        mOrderStatusTv.setText(statusDesc);

        // A null item list adds no rows; each item gets its own ViewOrderItem with full width and
        // a scaled top margin.
        if(mOrder.getOrderItems() != null)
        for(final OrderItem oi : mOrder.getOrderItems()){
            ViewOrderItem item = (new ViewOrderItem(itemContext));
            item.setBackgroundColor(Resources.color(R.color.bg_item));
            item.initOrderBaseData(oi);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, SmartScale.len(3),0,0);
            item.setLayoutParams(layoutParams);
            mItemContainer.addView(item);
        }

        // Every action button is hidden first, so only the branches below decide what shows for
        // this order.
        mOrderAcceptBt.setVisibility(GONE);
        mOrderRejectBt.setVisibility(GONE);
        mOrderReceiveBt.setVisibility(GONE);
        mOrderCommentBt.setVisibility(GONE);
        mOrderOneMoreBt.setVisibility(GONE);
        mSellerReceivedBt.setVisibility(GONE);
        mSellerUploadProofBt.setVisibility(GONE);
        mSellerAcceptBt.setVisibility(GONE);
        mSellerDeliverBt.setVisibility(GONE);

        mOrderReceiveBt.setTag("");

        // Comment rows take precedence over list type and show only the comment and one-more
        // buttons.
        if(isCommentHolder){
            mOrderCommentBt.setVisibility(VISIBLE);
            mOrderOneMoreBt.setVisibility(VISIBLE);

        }else if (listType == CommonListFragment.OrderListType.OrderCenter || listType == CommonListFragment.OrderListType.GuGuOrderCenter){
            OrderStatus mPageOrderStatus = OrderStatus.parseCode(mOrder.getStatus());
            switch (mPageOrderStatus){
                case NEW:
                    if(isBuyerPermission){

                        //该地区不可接单
                        Long regionId = UserInfoBo.getUserInfo().getRegion().getId();
                        // For this one region id the accept button stays hidden while reject is
                        // still shown; receiveOrder checks the same id.
                        if(new Long(9465L).equals(regionId)){
                        }else{
                            mOrderAcceptBt.setVisibility(VISIBLE);
                        }

                        mOrderRejectBt.setVisibility(VISIBLE);

                    }
                    break;

                case SHIPPED:
                    // The receive button needs receive permission plus either the hasFlow flag or
                    // a lab region equal to the ShouShiDa code.
                    if(UserInfoBo.hasBuyerShouhuoPermission  && (UserInfoBo.hasFlow || mOrder.getLab().getRegionId().intValue() == CommonEnums.WeakSelf.ShouShiDa.getCode()) ){
                        // This exact match is made against the order's own status text, without
                        // any rejection suffix.
                        if( "待材料中心收货".equals(mOrder.getStatusDesc()))
                            mOrderReceiveBt.setVisibility(GONE);
                        else
                            mOrderReceiveBt.setVisibility(VISIBLE);
                    }

                    break;
                case PENDING_DELIVERY:
                case DELIVERYING:
                    if(UserInfoBo.hasBuyerShouhuoPermission  && (UserInfoBo.hasFlow || mOrder.getLab().getRegionId().intValue() == CommonEnums.WeakSelf.ShouShiDa.getCode()) ){
                        mOrderReceiveBt.setVisibility(VISIBLE);
                    }

                    break;
                case EVALUATED:
                case RECEIPTED:
                    mOrderOneMoreBt.setVisibility(VISIBLE);
                    mOrderOneMoreBt.setVisibility(VISIBLE);
                    break;

            }
        }else{
            OrderStatus mPageOrderStatus = OrderStatus.parseCode(mOrder.getStatus());
            // 卖家按钮按状态序号决定
            int status = mPageOrderStatus.ordinal();
            switch (status){
                case 2:
                    mSellerAcceptBt.setVisibility(VISIBLE);
                    break;
                case 3:
                    if(UserInfoBo.hasSellerFahuoPermision){
                        mSellerDeliverBt.setVisibility(VISIBLE);
                    }
                    break;
                case 4:
                    // Labs in the QingHua or CDC regions get neither seller button at this
                    // position.
                    int labRegionId = this.mOrder.getLab().getRegionId().intValue();
                    if(labRegionId == CommonEnums.WeakSelf.QingHua.getCode() || labRegionId == CommonEnums.WeakSelf.CDC.getCode()){
                        mSellerUploadProofBt.setVisibility(GONE);
                        mSellerReceivedBt.setVisibility(GONE);
                    } else{
                        // Upload-proof and received depend on opposite states of the predicted
                        // receive time, so at most one appears: upload while it is empty and
                        // permitted, received once it is set.
                        if(AlgorithmicUtils.isEmpty(this.mOrder.getPredictReceiveTime())
                                && UserInfoBo.hasSellerUploadShouhuoPingzhengPermision){
                            mSellerUploadProofBt.setVisibility(VISIBLE);
                        }
                        if(!AlgorithmicUtils.isEmpty(this.mOrder.getPredictReceiveTime())){
                            mSellerReceivedBt.setVisibility(VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.holder_order_receive_bt)
    @Override
    public void receiveOrder(final View view) {

       Long regionId = UserInfoBo.getUserInfo().getRegion().getId();
       // Users in this region confirm through a web screen instead of the direct receive call.
       if(new Long(9465L).equals(regionId)){
           // The order id is sent as a string; only a Success result opens the web screen, other
           // result codes do nothing visible, and a request error shows the network-error toast.
           ServerProxy.requestJysConfirmRejectToken(""+mOrder.getId(),response -> {
               if(response.getCode() == ResultCode.Success){
                   try {
                       String token = response.getData().getString("token");
                       ConfirmRejectWebActivity.start(view.getContext(),String.valueOf(mOrder.getId()),token,REQUEST_CODE_JYS);

                   } catch (JSONException e) {
                       // A response without a token string only prints the stack trace; no screen
                       // opens and no message is shown.
                       e.printStackTrace();
                   }
               }
           }, error -> Toasts.show(view.getContext(), R.string.common_msg_netwrong));
       }else {
           // The first callback reports the stored position through onChangeAction and then hides
           // the progress bar; the second only hides the progress bar.
           OrderBo.receiveOrder(view.getContext(), mOrder, () -> {
               onChangeAction.call(position);
               progressBar.setVisibility(GONE);
           }, () -> progressBar.setVisibility(GONE));
       }

    }

}
