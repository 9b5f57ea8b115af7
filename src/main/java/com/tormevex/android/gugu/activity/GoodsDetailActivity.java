/*
 * Shows one product's details on two pager pages, goods and info, with a pair of radio buttons
 * kept in step with the page. start passes the id as a long extra; onCreate finishes on a missing
 * or non-positive id, otherwise it sets up the pager and then posts the detail request.
 * requestDate parses the server data once into a GoodsDetail, hands that same object to both
 * fragments, and hides the progress bar on every outcome.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.adapter.CommonFragmentTabAdapter;
import com.tormevex.android.gugu.fragment.GoodsDetailGoodsFragment;
import com.tormevex.android.gugu.fragment.GoodsDetailInfoFragment;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.GoodsDetail;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;

import java.util.Arrays;

/**
 * 功能描述：商品 商品详情
 */
public class GoodsDetailActivity extends BaseActivity
{

    public static final String goodsIdKey = "goodsIdKey";
    @Bind(R.id.at_goods_detail_viewPager)
    ViewPager viewPager;
    @Bind(R.id.at_goods_detail_goods_radio)
    RadioButton goodsRadio;
    @Bind(R.id.at_goods_detail_info_radio)
    RadioButton infoRadio;
    @Bind(R.id.at_goods_detail_progress)
    ProgressBar progressBar;


    /**
     * Created with the activity, so the same instances go to the pager adapter and later receive
     * populate.
     */
    GoodsDetailGoodsFragment goodsFragment = new GoodsDetailGoodsFragment();
    GoodsDetailInfoFragment infoFragment = new GoodsDetailInfoFragment();


    public static void start(Context context, Long goodId)
    {
        Bundle bundle = new Bundle();
        bundle.putLong(goodsIdKey, goodId);
        Intent intent = new Intent(context, GoodsDetailActivity.class).putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.at_goods_detail_title_back_bt)
    public void back(View view)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Starts at 0, so a missing key falls into the <= 0 check below and closes the screen.
        Long goodsId = 0l;
        if (bundle != null && bundle.containsKey(goodsIdKey))
            goodsId = bundle.getLong(goodsIdKey);
        if (goodsId <= 0)
        {
            Log.d(getClass().getName(), "传入数据id错误");
            finish();
            return;
        }
        formatViews();
        // The pager makes its pages at its first layout; the answer fills them, so it is asked after.
        Long id = goodsId;
        // The lambda captures id because goodsId is assigned twice and so is not effectively
        // final.
        viewPager.post(() -> requestDate(id));
    }

    private void formatViews()
    {
        viewPager.setAdapter(new CommonFragmentTabAdapter(getSupportFragmentManager(), Arrays.asList(new Fragment[]{goodsFragment, infoFragment})));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // Swipes reach the radios through here, and radio clicks reach the pager through
                // the listeners below, so both stay in step either way.
                setTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {
            }
        });
        // Passing false switches pages without the smooth scroll animation.
        goodsRadio.setOnClickListener(view -> viewPager.setCurrentItem(0, false));
        infoRadio.setOnClickListener(view -> viewPager.setCurrentItem(1, false));
    }

    private void setTabSelected(int index)
    {
        // Page 0 checks goodsRadio; any other index, such as 1, checks infoRadio.
        if (index == 0) goodsRadio.setChecked(true);
        else infoRadio.setChecked(true);
    }

    private void requestDate(Long goodsId)
    {
        progressBar.setVisibility(View.VISIBLE);
        ServerProxy.requestGoodDetail(goodsId, res ->
        {
            if (res.getCode() == ResultCode.Success)
            {
                // getData is turned back into text and parsed by fastjson into a GoodsDetail.
                GoodsDetail goodsDetail = JSON.parseObject(res.getData().toString(), GoodsDetail.class);
                goodsFragment.populate(goodsDetail);
                infoFragment.populate(goodsDetail);
            } else Toasts.show(getContext(), res.getMsg());
            progressBar.setVisibility(View.GONE);
        }, (VolleyError error) ->
        {
            // Network failures show a fixed string resource instead of a server message.
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            progressBar.setVisibility(View.GONE);
        });
    }
}
