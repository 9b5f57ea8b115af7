/*
 * Lets a buyer place an order for an intent passed in through extras, choosing the quantity and
 * the delivery address. onCreate loads the DdidiIntent and an optional Dneed, seeds the quantity
 * and fetches the first saved address; when the address editor returns through onActivityResult,
 * the address is fetched again. The confirm handler checks its inputs and picks the order type
 * (offline for pay-first, otherwise chosen in a dialog). createGysOrder then checks two buyer
 * permissions, and the private buy posts the order before either opening a lottery page or going
 * straight to buySuccess. The orderType field carries the chosen type across the lottery round
 * trip.
 */
package com.tormevex.android.gugu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.dialog.NotifyDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.CommonEnums.IntentOrderType;
import com.tormevex.android.gugu.enums.CommonEnums.OrderStatus;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Address;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.ViewIntentInfo;
import com.fennemex.collect.FluentIterable;
import com.tencent.stat.StatService;

import org.json.JSONException;
import org.json.JSONObject;

public class NeedOrderBuyActivity extends BaseActivity {

    /**
     * Extras keys: DdidiIntentInfoKey holds the DdidiIntent this order is for, and DNeedInfoKey
     * optionally holds a Dneed whose num seeds the quantity.
     */
    public static final String DdidiIntentInfoKey = "DdidiIntentInfoKey";
    public static final String DNeedInfoKey = "DNeedInfoKey";

    /**
     * Request codes that onActivityResult tells apart: 1 for the address editor and 2 for the
     * lottery web page.
     */
    private static int addOrModifyAddressCode = 1;
    private static int lotteryCode = 2;
    @Bind(R.id.at_need_order_buy_intent)
    ViewIntentInfo mIntentInfo;
    @Bind(R.id.at_need_order_buy_delivery_address_add)
    TextView mDeliveryAddressAdd;
    @Bind(R.id.at_need_order_buy_delivery_address_container)
    LinearLayout mAddressContainer;
    @Bind(R.id.at_need_order_buy_delivery_name)
    TextView mDeliverName;
    @Bind(R.id.at_need_order_buy_delivery_phone)
    TextView mDeliverPhone;
    @Bind(R.id.at_need_order_buy_delivery_address)
    TextView mDeliverAddress;
    @Bind(R.id.at_need_order_buy_delivery_address_detail)
    TextView mDeliverAddressDetail;
    @Bind(R.id.at_need_order_buy_progress)
    ProgressBar mProgressBar;
    @Bind(R.id.at_need_order_buy_num_tv)
    TextView numTv;
    private DdidiIntent intentInfo;
    /**
     * Current delivery address, set only by popuDeliverInfo and only with a non-null value; its id
     * goes into the order, and the address itself is passed to the editor.
     */
    private Address address;
    /**
     * Type of the order last sent by the private buy; it is reset to null at each confirm tap and
     * read after the lottery page returns.
     */
    private IntentOrderType orderType;
    /**
     * Permission outcomes for the two checks in createGysOrder; both start true, and each denial
     * callback sets its own flag to false.
     */
    boolean hasBiao = true;
    boolean hasDing = true;

    @OnClick({R.id.at_need_order_buy_delivery_address_add, R.id.at_need_order_buy_delivery_address_container})
    public void creatOrModifyAddress(View v) {
        // The current address, if any, goes to DeliverInfoActivity under addressKey; with no
        // address yet, the bundle is left empty.
        Bundle bundle = new Bundle();
        if (address != null) {
            bundle.putSerializable("addressKey", address);
        }
        startActivityForResult(new Intent(this, DeliverInfoActivity.class).putExtras(bundle), addOrModifyAddressCode);
    }

    @OnClick(R.id.at_need_order_buy_num_add_btn)
    public void addNum(View v) {
        // Reads the shown number and adds one with no upper bound, e.g. "5" becomes "6"; the text
        // must parse as an int.
        numTv.setText("" + (Integer.parseInt(numTv.getText().toString()) + 1));
    }

    @OnClick(R.id.at_need_order_buy_num_sub_btn)
    public void subNum(View v) {
        // Keeps the quantity at least 1: "1" stays as it is, while "3" becomes "2".
        int num = Integer.parseInt(numTv.getText().toString());
        if (num <= 1) {
            return;
        }
        numTv.setText("" + (num - 1));
    }

    @OnClick(R.id.at_need_order_buy_confirm)
    public void buy(View v) {
        // Cleared first so that the type of an earlier order is not reused.
        orderType = null;

        if (address == null || intentInfo == null) {
            Toasts.show(this, "订单信息或地址信息不全");
            return;
        } else if (intentInfo.getPayType() != null && CommonEnums.RobNeddPayType.PayFirst.getCode() == intentInfo.getPayType()) {
            createGysOrder(IntentOrderType.OffLine);
        } else {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
            builder.message("选择交易方式")
                    .positiveBtnName("生成供应室订单")
                    .negativeBtnName("线下订单")
                    .onPositiveClick((di, i) -> createGysOrder(IntentOrderType.GYS))
                    .onNegativeClick((di, i) -> createGysOrder(IntentOrderType.OffLine))
                    .show();
        }

        // Logged for both order paths but not after the early return for missing data; on the
        // dialog path it is logged before the user has chosen.
        StatService.trackCustomEvent(getContext(), "sureCommitOrder", "");
    }

    // The order is placed if either buyer permission is granted; the "no permission" toast shows only when both are denied.
    private void createGysOrder(IntentOrderType orderType) {
        // The progress bar is shown here and hidden by whichever callback ends the flow: a denial
        // from both checks, a network error, or the order response.
        mProgressBar.setVisibility(View.VISIBLE);
        // A one-element array gives both success lambdas a shared mutable flag, so the order is
        // sent once even if both permissions are granted.
        final boolean[] placed = {false};
        ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_xiadan), () -> {
            if (!placed[0]) {
                placed[0] = true;
                buy(orderType);
            }
        }, () -> {
            hasBiao = false;
            if (!hasDing) {
                Toasts.show(getContext(), R.string.common_not_permission);
                mProgressBar.setVisibility(View.GONE);
            }
        }, e -> {
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            mProgressBar.setVisibility(View.GONE);
        });

        ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_xiadan), () -> {
            if (!placed[0]) {
                placed[0] = true;
                buy(orderType);
            }
        }, () -> {
            hasDing = false;
            if (!hasBiao) {
                Toasts.show(getContext(), R.string.common_not_permission);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void buy(final IntentOrderType orderType) {
        this.orderType = orderType;
        // Sends the type code, the intent id, the address id and the quantity parsed from numTv;
        // intentInfo and address were checked non-null in the confirm handler.
        ServerProxy.BuyNeedOrder(orderType.getCode(), String.valueOf(intentInfo.getId()), String.valueOf(address.getId()),
                Integer.parseInt(numTv.getText().toString()),
                (response) -> {
                    if (response.getCode() == ResultCode.Success) {
                        // After a successful order, a lottery check decides the next screen. A
                        // true flag opens the lottery page with the member id, and its return
                        // leads to buySuccess in onActivityResult; any other outcome, including a
                        // parse or request error, calls buySuccess directly.
                        ServerProxy.hasLottery(response1 -> {
                            if (response1.getCode() == ResultCode.Success) {
                                try {
                                    if (response1.getData().has("flag") && response1.getData().getBoolean("flag")) {
                                        startActivityForResult(new Intent(getContext(), WebCommentActivity.class).putExtra("extra_url",
                                                ApiUrl.httpRequestApi("/mobile/rotate/jqueryrotate?id=" + UserInfoBo.getUserInfo().getMember().getId())), lotteryCode);
                                    } else {
                                        buySuccess(orderType);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    buySuccess(orderType);
                                }
                            } else {
                                buySuccess(orderType);
                            }
                        }, e -> {
                            buySuccess(orderType);
                        });
                    } else {
                        Toasts.show(getContext(), response.getMsg());
                    }
                    // Hidden for both success and failure responses once the order reply is
                    // handled.
                    mProgressBar.setVisibility(View.GONE);
                }, (e) -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    mProgressBar.setVisibility(View.GONE);
                });
    }

    private void buySuccess(IntentOrderType orderType) {
        // GYS orders open the order tab filtered to new orders, straight away for users with
        // hasBuyyerAdmin and after a notice dialog otherwise; offline orders open the GuguOrder
        // tab with the offline sub-tab selected.
        if (orderType == IntentOrderType.GYS) {
            if (UserInfoBo.getInstance().hasBuyyerAdmin) {
                Bundle secondBundle = new Bundle();
                secondBundle.putSerializable(Tab.class.getName(), Tab.Order);
                secondBundle.putString("orderCenterSelectedStatusKey", OrderStatus.NEW.getCode());
                OperationSuccessActivity.startWithNextIntent(getContext(), "订单提交", "订单已提交...", GYSTabActivity.class, secondBundle);
            } else {
                new NotifyDialog.Builder(getContext()).message("已生成订单，请实验室管理员前往买家中心审批订单")
                        .onConfirmClickListener((di, i) -> {
                            Bundle secondBundle = new Bundle();
                            secondBundle.putSerializable(Tab.class.getName(), Tab.Order);
                            secondBundle.putString("orderCenterSelectedStatusKey", OrderStatus.NEW.getCode());
                            OperationSuccessActivity.startWithNextIntent(getContext(), "订单提交", "订单已提交...", GYSTabActivity.class, secondBundle);
                        }).show();
            }
        } else {
            Bundle secondBundle = new Bundle();
            secondBundle.putSerializable(Tab.class.getName(), Tab.GuguOrder);
            secondBundle.putInt("selectedTabKey", IntentOrderType.OffLine.getCode());
            OperationSuccessActivity.startWithNextIntent(getContext(), "订单提交", "订单已提交...", ZHBuyerTabActivity.class, secondBundle);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The address is fetched again only when the editor returns RESULT_OK, whereas the lottery
        // page finishes the order on any result code, using the orderType saved by the private
        // buy.
        if (requestCode == addOrModifyAddressCode && resultCode == RESULT_OK) {
            requestDeliverAddress();
        } else if (requestCode == lotteryCode) {
            buySuccess(orderType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_success);
        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        if (b.containsKey(DdidiIntentInfoKey)) {
            intentInfo = (DdidiIntent) b.getSerializable(DdidiIntentInfoKey);
        }
        if (intentInfo == null) {
            finish();
            Log.d(this.getClass().getName(), "传入信息错误");
        }
        mIntentInfo.popuData(intentInfo);

        if (b.containsKey(DNeedInfoKey)) {
            Dneed dNeed = (Dneed) b.getSerializable(DNeedInfoKey);
            // Seeds the quantity from the need, falling back to 1 when num is 0 or less, e.g. 0
            // gives "1" and 4 gives "4"; without this extra, the layout's own text stays.
            numTv.setText((dNeed.getNum() > 0 ? dNeed.getNum() : 1) + "");
        }

        requestDeliverAddress();
    }

    private void popuDeliverInfo(Address address) {
        // A null address, such as one from an empty list, leaves the add button shown and keeps
        // any earlier address.
        if (address == null) {
            return;
        } else {
            this.address = address;
        }

        mDeliveryAddressAdd.setVisibility(View.GONE);
        mAddressContainer.setVisibility(View.VISIBLE);
        mDeliverName.setText("收货人：" + address.getLinkMan());
        mDeliverPhone.setText(address.getCellphone());
        mDeliverAddress.setText("收货地址：" + address.getRegionName());
        mDeliverAddressDetail.setText(address.getAddress());
    }

    private void requestDeliverAddress() {
        ServerProxy.requesDeliverAddress((response -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject j = response.getData();
                // Only the first element of the parsed rows array is used: an empty array gives
                // null through orNull, and a failed request or parse changes nothing.
                if (j.has("rows")) {
                    try {
                        popuDeliverInfo(FluentIterable.from(JSON.parseArray(j.getJSONArray("rows").toString(), Address.class)).first().orNull());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }


}
