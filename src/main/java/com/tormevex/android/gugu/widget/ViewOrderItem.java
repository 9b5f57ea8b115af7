/*
 * A row view for one goods line. The constructor inflates view_order_item into itself and binds
 * its children, then one of the init methods fills the labels from a record and, except for
 * initDdidiIntent, starts a Glide image load. initItemIndexData reveals the add button and
 * initCarGoods reveals the quantity stepper; both store the ItemIndex that the click handlers
 * later read and change. While attached, the view is registered on the shared bus, and a
 * successful cart add posts an AddCarEvent carrying this row's image view.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.BusProvider;

import java.text.NumberFormat;

public class ViewOrderItem extends LinearLayout {
    /**
     * Kept for the Glide.with calls in the init methods.
     */
    private Context context;
    @Bind(R.id.view_order_img)
    ImageView mOrderImg;
    @Bind(R.id.view_order_title)
    TextView mOrderTitleTv;
    @Bind(R.id.view_order_supplier)
    TextView mSupplierTv;
    @Bind(R.id.view_order_brand)
    TextView mOrderBrandTv;
    @Bind(R.id.view_order_code)
    TextView mOrderCodeTv;
    @Bind(R.id.view_order_packageName)
    TextView mOrderPackageNameTv;
    @Bind(R.id.view_order_price)
    TextView mOrderPriceTv;
    @Bind(R.id.view_order_count)
    TextView mOrderCountTv;
    @Bind(R.id.view_order_add_btn)
    ImageButton mAddBtn;
    @Bind(R.id.view_order_num_container)
    LinearLayout mNumContainer;
    @Bind(R.id.view_order_num_tv)
    TextView mNumTv;

    /**
     * Set only by initItemIndexData and initCarGoods; addCar, subGoods and addGoods all act on
     * whatever record was last passed to one of those two.
     */
    private ItemIndex itemIndex;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so the view is on
        // the bus only while it is in a window.
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getDefault().unregister(this);
    }

    public ViewOrderItem(Context context) {
        this(context, null);
    }

    public ViewOrderItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewOrderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first because the views ButterKnife binds are children of this
        // layout.
        inflate(getContext(), R.layout.view_order_item, this);
        this.context = context;
        // In the layout editor binding is skipped, leaving every bound field null.
        if (isInEditMode()) return;
        ButterKnife.bind(this);
    }

    /**
     * Shows the supplier and count labels, which the layout may hide; price and count are appended
     * raw, e.g. num 3 shows "x3".
     */
    public void initOrderBaseData(OrderItem orderItem) {
        mOrderTitleTv.setText(orderItem.getItemTitle());
        mSupplierTv.setText(orderItem.getSupplier());
        mSupplierTv.setVisibility(VISIBLE);
        mOrderBrandTv.setText("品牌：" + orderItem.getBrand());
        mOrderCodeTv.setText("货号：" + orderItem.getItemCode());
        // TextUtils.isEmpty treats null and "" alike, so a missing package name shows the bare
        // label instead of the label followed by "null".
        if (TextUtils.isEmpty(orderItem.getPackageName()))
            mOrderPackageNameTv.setText("规格：");
        else
            mOrderPackageNameTv.setText("规格：" + orderItem.getPackageName());
        mOrderPriceTv.setText("￥" + orderItem.getPrice());
        mOrderCountTv.setText("x" + orderItem.getNum());
        mOrderCountTv.setVisibility(VISIBLE);
        // The placeholder shows until the image arrives; DiskCacheStrategy.ALL caches both the
        // source and the resized result, and dontAnimate skips the crossfade.
        Glide.with(context)
                .load(ApiUrl.httpOfficeApi(orderItem.getItemPicUrl()))
                .placeholder(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(mOrderImg);
    }

    /**
     * This overload fills the same labels from an ItemIndex but does not store it, so the buttons
     * still act on any earlier stored record.
     */
    public void initOrderBaseData(ItemIndex itemIndex) {
        mOrderTitleTv.setText(itemIndex.getTitle());
        mSupplierTv.setText(itemIndex.getSupplier());
        mSupplierTv.setVisibility(VISIBLE);
        mOrderBrandTv.setText("品牌：" + itemIndex.getBrand_name());
        mOrderCodeTv.setText("货号：" + itemIndex.getItem_code());
        if (TextUtils.isEmpty(itemIndex.getPackage_name()))
            mOrderPackageNameTv.setText("规格：");
        else
            mOrderPackageNameTv.setText("规格：" + itemIndex.getPackage_name());
        // Grouping is turned off so 1234.5 shows as 1234.5 rather than 1,234.5; the default
        // instance keeps at most three fraction digits and follows the device locale.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        mOrderPriceTv.setText("￥" + nf.format(itemIndex.getProm_price()));
        mOrderCountTv.setText("x" + itemIndex.getNumber());
        mOrderCountTv.setVisibility(VISIBLE);
        Glide.with(context)
                .load(ApiUrl.httpOfficeApi(itemIndex.getPic()))
                .placeholder(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(mOrderImg);
    }

    public void initItemIndexData(ItemIndex itemIndex) {
        this.itemIndex = itemIndex;
        mOrderTitleTv.setText(itemIndex.getTitle());
        mSupplierTv.setText(itemIndex.getSupplier());
        mSupplierTv.setVisibility(VISIBLE);
        mOrderBrandTv.setText("品牌：" + itemIndex.getBrand_name());
        mOrderCodeTv.setText("货号：" + itemIndex.getItem_code());
        if (TextUtils.isEmpty(itemIndex.getPackage_name()))
            mOrderPackageNameTv.setText("规格：");
        else
            mOrderPackageNameTv.setText("规格：" + itemIndex.getPackage_name());
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        mOrderPriceTv.setText("￥" + nf.format(itemIndex.getProm_price()));
        // Only the add button is revealed here; the count label and stepper keep their layout
        // visibility.
        mAddBtn.setVisibility(VISIBLE);
        Glide.with(context)
                .load(ApiUrl.httpOfficeApi(itemIndex.getPic()))
                .placeholder(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(mOrderImg);
    }

    /**
     * Cart variant: no supplier line, and the price is appended without NumberFormat, unlike the
     * other ItemIndex methods.
     */
    public void initCarGoods(ItemIndex itemIndex) {
        this.itemIndex = itemIndex;
        mOrderTitleTv.setText(itemIndex.getTitle());
        mOrderBrandTv.setText("品牌：" + itemIndex.getBrand_name());
        mOrderCodeTv.setText("货号：" + itemIndex.getItem_code());
        if (TextUtils.isEmpty(itemIndex.getPackage_name()))
            mOrderPackageNameTv.setText("规格：");
        else
            mOrderPackageNameTv.setText("规格：" + itemIndex.getPackage_name());
        mOrderPriceTv.setText("￥" + itemIndex.getProm_price());
        // Concatenating with "" turns the number into text, so setText does not treat it as a
        // resource id.
        mNumTv.setText(itemIndex.getNumber() + "");
        mNumContainer.setVisibility(VISIBLE);
        Glide.with(context)
                .load(ApiUrl.httpOfficeApi(itemIndex.getPic()))
                .placeholder(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(mOrderImg);
    }

    @OnClick(R.id.view_order_add_btn)
    public void addCar(View view) {
        // The event is posted only when CarBo.addCarGoods reports success.
        if (CarBo.addCarGoods(getContext(), itemIndex))
            BusProvider.getDefault().post(new AddCarEvent(mOrderImg));
    }

    /**
     * No image load and no stored record here, and the package name is appended without the empty
     * check the other init methods use.
     */
    public void initDdidiIntent(DdidiIntent ddidiIntent) {
        mOrderTitleTv.setText(ddidiIntent.getItemTitle());
        mOrderBrandTv.setText("品牌：" + ddidiIntent.getBrandName());
        mOrderCodeTv.setText("货号：" + ddidiIntent.getItemCode());
        mOrderPackageNameTv.setText("规格：" + ddidiIntent.getPackageName());
        mOrderPriceTv.setText("￥" + ddidiIntent.getPrice());
        mOrderCountTv.setText("x" + ddidiIntent.getNum());
        mOrderCountTv.setVisibility(VISIBLE);
    }

    @OnClick(R.id.view_order_num_sub_btn)
    public void subGoods(View v) {
        // The quantity never goes below 1: at 1 nothing changes; at 3 the record drops to 2,
        // CarBo.subNum is told the id, then the label shows 2.
        if (itemIndex.getNumber() <= 1) return;
        itemIndex.setNumber(itemIndex.getNumber() - 1);
        CarBo.subNum(itemIndex.getId());
        mNumTv.setText(itemIndex.getNumber() + "");
    }

    @OnClick(R.id.view_order_num_add_btn)
    public void addGoods(View v) {
        // There is no upper bound; the in-memory record and CarBo are both bumped before the label
        // is refreshed.
        itemIndex.setNumber(itemIndex.getNumber() + 1);
        CarBo.addNum(itemIndex.getId());
        mNumTv.setText(itemIndex.getNumber() + "");
    }

    /**
     * Bus event whose subscribers receive the image view of the row that was added to the cart.
     */
    public static class AddCarEvent {
        public final ImageView imageView;

        public AddCarEvent(ImageView imageView) {
            this.imageView = imageView;
        }
    }
}
