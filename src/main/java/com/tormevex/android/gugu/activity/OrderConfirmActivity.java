/*
 * Shows an order confirmation screen for a list of ItemIndex goods. It fetches a delivery address
 * from the server, lists the goods grouped by supplier with a total, and submits an order when buy
 * is tapped. The address stored by popuDeliverInfo is what buy checks and createOrder sends. The
 * address editor is opened for a result, and a RESULT_OK reply triggers a fresh fetch. Buying runs
 * two permission checks whose callbacks share three flags, so createOrder runs at most once per
 * tap. A successful order removes cart entries when the screen came from the cart, then hands off
 * to OperationSuccessActivity.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.Address;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.ViewOrderItem;
import com.fennemex.collect.FluentIterable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult for the address editor and matched in
     * onActivityResult.
     */
    private static int addOrModifyAddressCode = 1;

    @Bind(R.id.at_order_confirm_delivery_address_add)
    TextView mDeliveryAddressAdd;

    /**
     * 地址容器
     */
    @Bind(R.id.at_order_confirm_delivery_address_container)
    LinearLayout mAddressContainer;
    @Bind(R.id.at_order_confirm_delivery_name)
    TextView mDeliverName;
    @Bind(R.id.at_order_confirm_delivery_phone)
    TextView mDeliverPhone;
    @Bind(R.id.at_order_confirm_delivery_address)
    TextView mDeliverAddress;


    @Bind(R.id.at_order_confirm_pay_type)
    TextView mPayType;

    @Bind(R.id.at_order_confirm_goods_container)
    LinearLayout mGoodsContainer;

    /**
     * 总价
     */
    @Bind(R.id.at_order_confirm_total_price)
    TextView mTotalPrice;


    /**
     * 订单留言
     */
    @Bind(R.id.at_order_confirm_mark)
    EditText mMarkEt;

    @Bind(R.id.at_order_confirm_progress)
    ProgressBar progressBar;

    /**
     * Extras key for the goods list; the cart flag travels under the literal "shoppingCard".
     */
    public static final String goodsListKey = "goodsListKey";
    private List<ItemIndex> goodsList;
    private Address address;
    /**
     * When true, a successful order deletes each ordered item from the cart through CarBo.
     */
    private boolean shoppingCard = false;//是否是购物车

    /***
     * shoppingCard 是否是购物车跳转过来的 因为要删除 购物车相应id数据
     */
    public static void start(Context context, final List<ItemIndex> goodsList, boolean shoppingCard) {

        Bundle bundle = new Bundle();
        // The cast requires a List implementation that is Serializable, such as ArrayList;
        // otherwise it throws ClassCastException.
        bundle.putSerializable(OrderConfirmActivity.goodsListKey, (Serializable) goodsList);
        bundle.putBoolean("shoppingCard", shoppingCard);
        context.startActivity(new Intent(context, OrderConfirmActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(OrderConfirmActivity.goodsListKey)) {
            this.goodsList = (List<ItemIndex>) (bundle.getSerializable(OrderConfirmActivity.goodsListKey));
        }
        // Without goods nothing can be shown or ordered; finish only schedules the close, so the
        // return is what stops the rest of onCreate.
        if (this.goodsList == null) {
            finish();
            Log.d(this.getClass().getName(), "传入数据有问题");
            return;
        }
        if (bundle != null && bundle.containsKey("shoppingCard")) {
            this.shoppingCard = bundle.getBoolean("shoppingCard");
        }
        // The address request is asynchronous, so the goods and total from popuData appear before
        // any address does.
        formatViews();
        requestDeliverAddress();
        popuData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit keeps the current address; only RESULT_OK refetches it.
        if (requestCode == OrderConfirmActivity.addOrModifyAddressCode && resultCode == RESULT_OK) {
            //重新请求收货地址
            requestDeliverAddress();
        }
    }


    @OnClick(R.id.at_order_confirm_buy)
    public void buy(View view) {
        // address stays null until requestDeliverAddress returns a row, so a tap before that, or
        // with no saved address, only shows this prompt.
        if(this.address==null){
            Toasts.show(getContext(),"请填写递送地址");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Reset on each tap so that a grant from this tap's checks can submit; the progress bar
        // stays visible until a denial or error callback, or the createOrder response, hides it.
        orderSubmitted = false;
        // Two permission checks run independently, and the first grant on either one calls createOrder.
        // Each denial clears its own flag and checks the other one, so the no-permission message
        // shows only after both are denied. Example: biao is denied first, so hasBiao=false while
        // hasDing is still true and nothing is shown; when ding is then denied, hasBiao is false
        // and the message appears.
        ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_xiadan), () -> {
            if (!orderSubmitted) {
                orderSubmitted = true;
                createOrder();
            }
        }, () -> {
            hasBiao = false;
            if (!hasDing) {
                Toasts.show(getContext(), R.string.common_not_permission);
                progressBar.setVisibility(View.GONE);
            }
        }, (e) -> {
            // Only the first check's network failure shows a message; both error callbacks hide
            // the progress bar.
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            progressBar.setVisibility(View.GONE);
        });
        ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_xiadan), () -> {
            if (!orderSubmitted) {
                orderSubmitted = true;
                createOrder();
            }
        }, () -> {
            hasDing = false;
            if (!hasBiao) {
                Toasts.show(getContext(), R.string.common_not_permission);
                progressBar.setVisibility(View.GONE);
            }
        }, (e) -> {
            progressBar.setVisibility(View.GONE);
        });

    }

    /**
     * Start true; each denial callback clears its own flag.
     */
    boolean hasBiao = true;
    boolean hasDing = true;
    private boolean orderSubmitted = false;

    /**
     * Builds the request map from the stored address, the goods and the remark; address must be
     * non-null, which buy ensures before either check runs.
     */
    private void createOrder() {
        Map<String, Object> map = new HashMap();
        map.put("address", this.address.getRegionName() + " " + this.address.getAddress());
        map.put("addressId", this.address.getId());
        map.put("cellphone", this.address.getCellphone());
        // ids and supplierIds are parallel lists in goods order, with one entry per item.
        map.put("ids", FluentIterable.from(goodsList).transform((itemIndex) -> itemIndex.getId()).toList());

        // Keyed by item id, so a repeated id keeps only its last number: id A with 2 and then A
        // with 5 gives {A: 5}.
        Map<String, Integer> nums = new HashMap();
        for (ItemIndex index : this.goodsList) {
            nums.put(index.getId(), index.getNumber());
        }
        map.put("itemNums", nums);
        map.put("name", this.address.getLinkMan());
        // payType is always the credit code, matching the fixed text set in formatViews.
        map.put("payType", CommonEnums.PayType.Credit.getCode());//信用支付
        map.put("phone", this.address.getLabCall());
        map.put("regionId", this.address.getRegionId());
        map.put("remark", mMarkEt.getText().toString());

        map.put("supplierIds", FluentIterable.from(goodsList).transform((itemIndex) -> itemIndex.getSupplier_id()).toList());
        ServerProxy.createOrder(map, (response) -> {
            if (response.getCode() == ResultCode.Success) {
                if (this.shoppingCard) {//是购物车带来的删除购物车GoodsItem
                    for (int i = 0; i < goodsList.size(); i++) {
                        CarBo.deleteCarGoods(goodsList.get(i));
                    }
                }
                // The success screen forwards this bundle to GYSTabActivity after its countdown,
                // selecting the Order tab and the NEW status filter there.
                Bundle bundle = new Bundle();
                bundle.putSerializable(Tab.class.getName(), Tab.Order);
                bundle.putString("orderCenterSelectedStatusKey", CommonEnums.OrderStatus.NEW.getCode());
                OperationSuccessActivity.startWithNextIntent(getContext(), "订单提交", "订单已提交...", GYSTabActivity.class,bundle);
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            // Runs for both success and a server error code, since either way the request has
            // finished.
            progressBar.setVisibility(View.GONE);
        }, (e) -> {
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            progressBar.setVisibility(View.GONE);
        });
    }

    /**
     * Sends the current address under "addressKey" when one exists so the editor can modify it; an
     * empty bundle opens the editor for adding.
     */
    @OnClick({R.id.at_order_confirm_delivery_address_container, R.id.at_order_confirm_delivery_address_add})
    public void addOrModifyAddressCode(View view) {
        Bundle bundle = new Bundle();
        if (this.address != null) {
            bundle.putSerializable("addressKey", this.address);
        }
        startActivityForResult(new Intent(this, DeliverInfoActivity.class).putExtras(bundle), OrderConfirmActivity.addOrModifyAddressCode);
    }


    /**
     * Groups goods by supplier id in a HashMap, so supplier sections follow hash order rather than
     * list order, while items inside a section keep list order. Example: goods with suppliers 7,
     * 3, 7 give {7: [first, third], 3: [second]}.
     */
    private void popuData() {
        //按供应商 分组
        Map<Integer, List<ItemIndex>> itemIndexMap = new HashMap();

        for (ItemIndex index : this.goodsList) {
            if (itemIndexMap.containsKey(index.getSupplier_id())) {
                itemIndexMap.get(index.getSupplier_id()).add(index);
            } else {
                List<ItemIndex> tmpList = new ArrayList();
                tmpList.add(index);
                itemIndexMap.put(index.getSupplier_id(), tmpList);
            }
        }

        for (Map.Entry<Integer, List<ItemIndex>> entry : itemIndexMap.entrySet()) {
            List<ItemIndex> tmpList = entry.getValue();
            TextView supplierTxView = new TextView(this);
            // The header uses the supplier name of the group's first item; every list holds at
            // least one item, because it is created when its id is first seen.
            supplierTxView.setText(tmpList.get(0).getSupplier());

            supplierTxView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(28));
            supplierTxView.setTextColor(Resources.color(R.color.text_black));
            supplierTxView.setPadding(SmartScale.len(22), SmartScale.len(22), SmartScale.len(22), SmartScale.len(22));
            supplierTxView.setBackgroundColor(Resources.color(R.color.bg_trans));
            mGoodsContainer.addView(supplierTxView);

            // Each item row is followed by a full-width divider whose height is SmartScale.len(3).
            for (ItemIndex index : tmpList) {
                ViewOrderItem item = new ViewOrderItem(getContext());
                item.initOrderBaseData(index);
                item.setBackgroundResource(R.color.bg_white);
                mGoodsContainer.addView(item);
                View v = new View(this);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartScale.len(3)));
                v.setBackgroundColor(Resources.color(R.color.bg_common));
                mGoodsContainer.addView(v);
            }
        }

        // Sum of prom_price × number. For example, 2 × 12.5 plus 1 × 3.0 gives 28.0, shown as
        // "28.00".
        Double total = new Double(0);
        for (ItemIndex index : this.goodsList) {
            total += index.getProm_price() * index.getNumber();
        }
        // setScale(2, ROUND_HALF_UP) keeps two decimals, so a total of 28.005 would show as 28.01.
        mTotalPrice.setText("总价：￥" + BigDecimal.valueOf(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }


    /**
     * The pay type text is fixed: the credit label followed by a grey explanatory suffix built
     * with Font.
     */
    private void formatViews() {
        mPayType.setText(new SpannableStringBuilder("信用支付").append(new Font("（提交订单后，使用机构信用账户支付）").
                color(Resources.color(R.color.text_grey))));
    }

    /**
     * A null address leaves the add prompt showing and keeps any address stored earlier.
     */
    private void popuDeliverInfo(Address address) {
        if (address == null) {
            return;
        }
        // Stored for buy and createOrder, then the add prompt is swapped for the filled container.
        this.address = address;
        mDeliveryAddressAdd.setVisibility(View.GONE);
        mAddressContainer.setVisibility(View.VISIBLE);
        mDeliverName.setText("收货人：" + address.getLinkMan());
        mDeliverPhone.setText(address.getCellphone());
        mDeliverAddress.setText("收货地址：" + address.getRegionName() + " " + address.getAddress());
    }


    private void requestDeliverAddress() {
        // A non-success code is ignored, and a JSONException is only printed.
        ServerProxy.requesDeliverAddress((response) -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject object = response.getData();
                if (object.has("rows")) {
                    try {
                        // Takes the first row of "rows" as the address; an empty array yields null
                        // through orNull, which popuDeliverInfo ignores.
                        popuDeliverInfo(FluentIterable.from(JSON.parseArray(object.getJSONArray("rows").toString(),
                                Address.class)).first().orNull());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }
}
