/*
 * Shows one product line of a supplier's offer. The constructor inflates and binds the layout.
 * init writes the title, brand, model, warranty, supply time and a unit-price-by-quantity line
 * from an IntentItem.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.HjjDneed;

import java.math.BigDecimal;
import java.math.MathContext;

public class HjjNeedItemNeedStoreItem extends LinearLayout {

    @Bind(R.id.text_spmc)
    TextView text_spmc;
    @Bind(R.id.text_pp)
    TextView text_pp;
    @Bind(R.id.text_xh)
    TextView text_xh;
    @Bind(R.id.text_zbq)
    TextView text_zbq;
    @Bind(R.id.text_ghsj)
    TextView text_ghsj;
    @Bind(R.id.jgAndSl)
    TextView jgAndSl;


    public HjjNeedItemNeedStoreItem(Context context) {
        this(context, null);
    }

    public HjjNeedItemNeedStoreItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_hjj_need_detail_store_item, this);
        ButterKnife.bind(this);
        initView(context);
    }

    public void init(HjjDneed.IntentItem intentItem) {
        text_spmc.setText(intentItem.getItemTitle());
        text_pp.setText(intentItem.getBrandName());
        text_xh.setText(intentItem.getModel());
        text_zbq.setText(intentItem.getWarranty() + intentItem.getWarrantyUnit());
        text_ghsj.setText(intentItem.getSupplyTime() + intentItem.getSupplyTimeUnit());
        // Total and count become BigDecimal so the unit price is computed in decimal rather than
        // floating point.
        BigDecimal total = new BigDecimal(intentItem.getTotal());
        BigDecimal count = new BigDecimal(intentItem.getNum());
        // A zero count yields 0 instead of an ArithmeticException. Otherwise DECIMAL64 keeps 16
        // significant digits: total 100 and count 3 give 33.33333333333333, while total 100 and
        // count 4 give 25.
        BigDecimal unit = count.signum() == 0 ? BigDecimal.ZERO : total.divide(count, MathContext.DECIMAL64);
        // Shows the yen sign, the unit price, an x and the raw quantity, so total 100 with count 4
        // reads ¥25x4.
        jgAndSl.setText("¥" + unit.toString() + "x" + intentItem.getNum());
    }

    private void initView(Context context) {
    }
}
