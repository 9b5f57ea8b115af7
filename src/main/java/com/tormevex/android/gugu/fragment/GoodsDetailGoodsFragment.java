/*
 * Goods tab of a product detail screen: it shows one GoodsDetail and lets the user pick a
 * quantity, then buy at once or add the item to the cart. onCreateView binds the views and strikes
 * through the original price. The views stay empty until populate receives a GoodsDetail, which it
 * also stores. The quantity exists only as the text of numTv: the plus and minus buttons change
 * it, and it is parsed back when an order or cart item is built. Buying and adding to the cart
 * both return early until populate has run.
 */
package com.tormevex.android.gugu.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.OrderConfirmActivity;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.pojo.GoodsDetail;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Toasts;

import java.text.NumberFormat;
import java.util.Arrays;

/**
 * 商品详情tab页
 */

public class GoodsDetailGoodsFragment extends Fragment {
    @Bind(R.id.fg_goods_detail_img)
    ImageView goodsImg;
    @Bind(R.id.fg_goods_detail_title)
    TextView goodsTitleTv;
    @Bind(R.id.fg_goods_detail_price_current)
    TextView priceCurrentTv;
    @Bind(R.id.fg_goods_detail_price_org)
    TextView priceOrgTv;

    @Bind(R.id.fg_goods_detail_brand_name)
    TextView brandNameTv;
    @Bind(R.id.fg_goods_detail_item_code)
    TextView itemCodeTv;
    @Bind(R.id.fg_goods_detail_package_name)
    TextView packageNameTv;
    @Bind(R.id.fg_goods_detail_cas)
    TextView casTv;
    @Bind(R.id.fg_goods_detail_unit)
    TextView unitTv;
    @Bind(R.id.fg_goods_detail_save)
    TextView saveTv;
    @Bind(R.id.fg_goods_detail_supplier)
    TextView supplierTv;
    @Bind(R.id.fg_goods_detail_tel)
    TextView telTv;

    @Bind(R.id.fg_goods_detail_num_tv)
    TextView numTv;

    /**
     * Null until populate runs; createOrder and addCar check it before building an item.
     */
    private GoodsDetail goodsDetail;


    @OnClick(R.id.fg_goods_detail_buy_btn)
    public void createOrder(View v) {
        if (goodsDetail == null) return;
        ItemIndex item = ItemIndex.createBaseItemIndexByGoodsDetail(goodsDetail);
        // Integer.valueOf throws NumberFormatException if numTv does not hold a whole number.
        item.setNumber(Integer.valueOf(numTv.getText().toString()));
        // Arrays.asList wraps the single item in a fixed-size list.
        OrderConfirmActivity.start(getContext(), Arrays.asList(item),false);
    }

    @OnClick(R.id.fg_goods_detail_num_sub_btn)
    public void subGoods(View v) {
        // Keeps the quantity at least 1: at 1 the tap is ignored, and at 3 it becomes 2.
        if (Integer.parseInt(numTv.getText().toString()) <= 1) return;
        numTv.setText("" + (Integer.parseInt(numTv.getText().toString()) - 1));
    }


    @OnClick(R.id.fg_goods_detail_num_add_btn)
    public void addGoods(View v) {
        // No upper bound is applied; each tap adds one, so 5 becomes 6.
        numTv.setText("" + (Integer.parseInt(numTv.getText().toString()) + 1));
    }

    @OnClick(R.id.fg_goods_detail_add_car_btn)
    public void addCar(View v) {
        if (goodsDetail == null) return;
        ItemIndex item = ItemIndex.createBaseItemIndexByGoodsDetail(goodsDetail);
        item.setNumber(Integer.valueOf(numTv.getText().toString()));

        // The toast appears only when addCarGoods returns true; on false this method shows
        // nothing.
        if(CarBo.addCarGoods(getContext(),item)){
            Toasts.show(getContext(),"商品已加入购物车");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_goods, container, false);
        ButterKnife.bind(this, view);
        formatView();
        return view;
    }

    private void formatView() {
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
        // original price is drawn crossed out.
        priceOrgTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Must run after onCreateView because it writes to the bound views; getItem() and
     * getSupplier() are dereferenced without checks.
     */
    public void populate(GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;
        goodsTitleTv.setText(goodsDetail.getItem().getTitle());
        NumberFormat format = NumberFormat.getInstance();
        // Grouping is off, so 12345.5 prints as 12345.5 rather than 12,345.5 in a locale that uses
        // '.' for decimals. The default instance also rounds to three fraction digits, so 1.23456
        // prints as 1.235.
        format.setGroupingUsed(false);
        // The current price shows the promotional price, and the struck-through line shows the
        // regular price.
        priceCurrentTv.setText("￥" + format.format(goodsDetail.getItem().getPromPrice()));
        priceOrgTv.setText("￥" + format.format(goodsDetail.getItem().getPrice()));

        brandNameTv.setText("品牌：" + goodsDetail.getBrandName());
        itemCodeTv.setText("货号：" + goodsDetail.getItem().getItemCode());
        // TextUtils.isEmpty also matches null, so a missing package name leaves only the label
        // instead of printing "null".
        if (TextUtils.isEmpty(goodsDetail.getItem().getPackageName())) {
            packageNameTv.setText("规格：");
        } else {
            packageNameTv.setText("规格：" + goodsDetail.getItem().getPackageName());
        }
        casTv.setText("CAS号：" + goodsDetail.getItem().getCas());
        // The unit gets the same guard; CAS and storage condition are concatenated as they are.
        unitTv.setText("单位：" + (AlgorithmicUtils.isEmpty(goodsDetail.getItem().getUnit()) ? "" : goodsDetail.getItem().getUnit()));
        saveTv.setText("存储条件：" + goodsDetail.getItem().getStoreCondition());
        // The supplier name appears alone here and again as the prefix of the phone line.
        supplierTv.setText(goodsDetail.getItem().getSupplier().getName());
        telTv.setText(goodsDetail.getItem().getSupplier().getName() + "：" + goodsDetail.getItem().getSupplier().getTel());

        // Loads the picture path through ApiUrl.httpOfficeApi and shows img_default until the
        // image arrives. It caches both the source and the resized image on disk, and sets the
        // result without animation, scaled with fitCenter.
        Glide.with(getContext())
                .load(ApiUrl.httpOfficeApi(goodsDetail.getItem().getPicFilepath()))
                .placeholder(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(goodsImg);
    }

}
