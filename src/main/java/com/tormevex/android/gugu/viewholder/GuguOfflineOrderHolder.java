/*
 * Fills one offline-order row and lets the user mark that order finished. The constructor takes a
 * change callback, a shared ProgressBar and the list type. onViewCreated binds the views, and
 * refresh must come after it: refresh stores the row's NeedOrder and shows either seller or buyer
 * details depending on the list type. offlineOrderFinished sends the stored order to OrderBo and
 * shows the bar while the request runs. Both callbacks hide the bar, and only the first also runs
 * onChangeAction. The address table is loaded once per holder and reused by the province and city
 * lookups.
 */
package com.tormevex.android.gugu.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.OrderBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.pojo.NeedOrder;
import com.tormevex.android.gugu.pojo.Organisation;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.fennemex.collect.FluentIterable;

import java.text.DecimalFormat;
import java.util.List;

import rx.functions.Action0;

public class GuguOfflineOrderHolder extends BaseViewHolder<NeedOrder> {
    /**
     * Run only from the first callback of markOfflineOrderFinished, before the bar is hidden.
     */
    private final Action0 onChangeAction;
    /**
     * The constructor always overwrites this default with its own argument, which may be null.
     */
    private CommonListFragment.OrderListType listType = CommonListFragment.OrderListType.OrderCenter;
    private ProgressBar progressBar;
    /**
     * The row most recently passed to refresh. The finish button acts on this order, not on the
     * row that was first bound.
     */
    private NeedOrder mNeedOrder;
    /**
     * Loaded from AddressDao on the first refresh and kept for every later row. getProvince and
     * getCity walk this same list.
     */
    List<DBAddress> addresses;

    @Bind(R.id.holder_gugu_order_no_tv)
    TextView orderSn;
    @Bind(R.id.holder_gugu_order_status_tv)
    TextView orderStatus;
    @Bind(R.id.holder_gugu_order_seller_name)
    TextView sellerName;
    @Bind(R.id.holder_gugu_order_seller_tel)
    TextView sellerTel;
    @Bind(R.id.holder_gugu_order_buyer_address)
    TextView buyerAddress;
    @Bind(R.id.holder_gugu_order_buyer_name)
    TextView buyerCompany;
    @Bind(R.id.holder_gugu_order_buyer_tel)
    TextView buyerTel;
    @Bind(R.id.holder_gugu_order_buyer_rober)
    TextView buyerRober;
    @Bind(R.id.holder_gugu_order_title)
    TextView orderItemTitle;
    @Bind(R.id.holder_gugu_order_item_code)
    TextView itemCode;
    @Bind(R.id.holder_gugu_order_brank_name)
    TextView brankName;
    @Bind(R.id.holder_gugu_order_package)
    TextView packageName;
    @Bind(R.id.holder_gugu_order_price)
    TextView priceTv;
    @Bind(R.id.holder_gugu_order_total_info)
    TextView totalInfo;
    @Bind(R.id.holder_gugu_order_seller_container)
    LinearLayout sellerContainer;
    @Bind(R.id.holder_gugu_order_buyer_container)
    LinearLayout buyyerContainer;

    @OnClick(R.id.holder_gugu_order_mark_finish_btn)
    public void offlineOrderFinished(View view) {
        // The bar is shared with the owning screen, so it is shown before the request and hidden
        // in both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        OrderBo.markOfflineOrderFinished(view.getContext(), mNeedOrder, () -> {
            onChangeAction.call();
            progressBar.setVisibility(View.GONE);
        }, () -> {
            progressBar.setVisibility(View.GONE);
        });
    }


    @Bind(R.id.holder_gugu_order_mark_finish_btn)
    Button mOfflineOrderFinishedBtn;

    public GuguOfflineOrderHolder(@NonNull Action0 onChangeAction, ProgressBar progressBar, CommonListFragment.OrderListType listType) {
        this.onChangeAction = onChangeAction;
        this.progressBar = progressBar;
        this.listType = listType;
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        ButterKnife.bind(this, root);
    }

    @Override
    public void refresh(View convertView, NeedOrder data, int position) {
        mNeedOrder = data;
        Context context = convertView.getContext();
        orderSn.setText(data.getIntent().getOrderSn());
        orderStatus.setText(CommonEnums.OffLineOrderStatus.parseCode(data.getStatus()).getDesc());
        DdidiIntent intent = data.getIntent();
        // Loaded once per holder. Later refreshes reuse this list instead of querying again.
        if (addresses == null) {
            addresses = new AddressDao(context).getAddresses();
        }
        // Both sections start hidden so that a recycled row never keeps the section from an
        // earlier list type.
        sellerContainer.setVisibility(View.GONE);
        buyyerContainer.setVisibility(View.GONE);
        Organisation org = data.getIntent().getOrg();
        // GuGuSellerCenter shows the buyer section. Every other list type shows the seller
        // section.
        if (listType == CommonListFragment.OrderListType.GuGuSellerCenter) {
            buyyerContainer.setVisibility(View.VISIBLE);
            buyerCompany.setText(data.getNeed().getOrg().getName());
            // An empty name or phone prints as blank. A receiver with a name but no phone gives
            // 收货人：<name>【】.
            buyerTel.setText("收货人：" + (AlgorithmicUtils.isEmpty(data.getName())?"":data.getName()) + "【" +  (AlgorithmicUtils.isEmpty(data.getPhone())?"":data.getPhone()) + "】");
            buyerRober.setText("抢单人："+(AlgorithmicUtils.isEmpty(data.getIntentMemberName())?"":data.getIntentMemberName()));
            // With no org, the region id becomes 0, which matches only an address whose id is 0.
            Long regionId = org == null ? 0L : org.getRegionId();
            if (addresses != null) {
                // regionId is narrowed with intValue before the equals check against each address
                // id, and the first address that matches is used.
                DBAddress address = FluentIterable.from(addresses).firstMatch(input -> input.getId().equals(regionId.intValue())).orNull();
                // When no address matches, buyerAddress is not written, so it keeps any text set
                // during an earlier refresh.
                if (address != null) {
                    // Company orgs show province and city separated by a full-width space. Other
                    // orgs show the province and then the matched address's own name.
                    if (org != null && org.getType() == CommonEnums.OrgType.Company.getCode()) {
                        buyerAddress.setText(getProvince(address) + "　" + getCity(address));
                    } else {
                        buyerAddress.setText(getProvince(address) + "  " + address.getName());
                    }
                }
            }
        } else {
            sellerName.setText(intent.getLinkman());
            sellerTel.setText(intent.getTel());
            sellerContainer.setVisibility(View.VISIBLE);
        }

        orderItemTitle.setText(intent.getItemTitle());
        itemCode.setText(intent.getItemCode());
        packageName.setText(intent.getPackageName());
        brankName.setText(intent.getBrandName());
        // "0.00" always prints two decimals: 12.3 becomes "12.30" and 0.5 becomes "0.50".
        DecimalFormat format = new DecimalFormat("0.00");
        // The price is printed as it is, while the amount below goes through the two-decimal
        // format.
        priceTv.setText(data.getPrice() + "");
        totalInfo.setText(
                String.format(Resources.string(R.string.order_statistic_info),
                        data.getNum()
                        , format.format(data.getAmount())));
        // Hidden first, so list types other than GuGuOrderCenter never show the button, even on a
        // recycled row.
        mOfflineOrderFinishedBtn.setVisibility(View.GONE);
        if (listType == CommonListFragment.OrderListType.GuGuOrderCenter) {
            CommonEnums.IntentOrderType type = CommonEnums.IntentOrderType.parseCode(data.getType());
            if (type == CommonEnums.IntentOrderType.OffLine) {
                CommonEnums.OffLineOrderStatus status = CommonEnums.OffLineOrderStatus.parseCode(data.getStatus());
                // Only an offline-type order whose status parses to UnFinish shows the button.
                if (status == CommonEnums.OffLineOrderStatus.UnFinish) {
                    mOfflineOrderFinishedBtn.setVisibility(View.VISIBLE);
                } else {
                    mOfflineOrderFinishedBtn.setVisibility(View.GONE);
                }
            } else {
                mOfflineOrderFinishedBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Follows parent links upward until it reaches an address of type 1 and returns that address's
     * name. A missing address or parent ends the walk with "". For example, a type-3 address whose
     * parent has type 1 returns the parent's name.
     */
    private String getProvince(DBAddress address) {
        if (address == null) return "";
        if (address.getType() == 1) return address.getName();
        DBAddress parent = FluentIterable.from(addresses).firstMatch(input -> input.getId().equals(address.getParentId())).orNull();
        return getProvince(parent);
    }
    /**
     * Follows the same parent links but stops at type 3. If the start address is above every
     * type-3 node, the walk reaches a missing parent and returns "".
     */
    private String getCity(DBAddress address) {
        if (address == null) return "";
        if (address.getType() == 3) return address.getName();
        DBAddress parent = FluentIterable.from(addresses).firstMatch(input -> input.getId().equals(address.getParentId())).orNull();
        return getCity(parent);
    }
}
