/*
 * Shows a need's details as labelled rows, with a toggle that reveals or hides the secondary rows.
 * The constructor inflates and binds the layout, and init copies fields of an HjjDneed into the
 * text views. A click on hjj_zk1 flips hjj_zk1_expand and applies it through switchExpand1. The
 * djh, cjsj and keth values have no row field, so switchExpand1 never hides them.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.HjjDneed;

public class HjjNeedItemNeedInfo extends LinearLayout {
    @Bind(R.id.text_djh)
    TextView text_djh;
    @Bind(R.id.text_cjsj)
    TextView text_cjsj;
    @Bind(R.id.text_keth)
    TextView text_keth;
    @Bind(R.id.row_ketfzr)
    TableRow row_ketfzr;
    @Bind(R.id.text_ketfzr)
    TextView text_ketfzr;
    @Bind(R.id.row_fbr)
    TableRow row_fbr;
    @Bind(R.id.text_fbr)
    TextView text_fbr;
    @Bind(R.id.row_xmzys)
    TableRow row_xmzys;
    @Bind(R.id.text_xmzys)
    TextView text_xmzys;
    @Bind(R.id.row_gssj)
    TableRow row_gssj;
    @Bind(R.id.text_gssj)
    TextView text_gssj;
    @Bind(R.id.row_scqk)
    TableRow row_scqk;
    @Bind(R.id.text_scqk)
    TextView text_scqk;
    @Bind(R.id.row_xmmc)
    TableRow row_xmmc;
    @Bind(R.id.text_xmmc)
    TextView text_xmmc;
    @Bind(R.id.row_bzxx)
    TableRow row_bzxx;
    @Bind(R.id.text_bzxx)
    TextView text_bzxx;
    @Bind(R.id.hjj_zk1)
    ImageView hjj_zk1;
    /**
     * Starts false, and nothing syncs the rows at construction. The first click therefore shows
     * the rows and sets the hjj_sq icon, whatever the layout started with.
     */
    boolean hjj_zk1_expand = false;

    public HjjNeedItemNeedInfo(Context context) {
        this(context, null);
    }

    public HjjNeedItemNeedInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_hjj_need_detail_info, this);
        ButterKnife.bind(this);
        initView(context);
    }


    @OnClick(R.id.hjj_zk1)
    public void expand1(ImageView image) {
        hjj_zk1_expand = !hjj_zk1_expand;
        switchExpand1(image, hjj_zk1_expand);
    }

    /**
     * Both branches touch the same seven rows, so a row added to the collapsible group must appear
     * in both lists. The icon is hjj_sq when open and hjj_zk when closed.
     */
    void switchExpand1(ImageView image, boolean ifExpand) {
        if (ifExpand) {
            image.setImageDrawable(getResources().getDrawable(R.drawable.hjj_sq));
            row_ketfzr.setVisibility(VISIBLE);
            row_fbr.setVisibility(VISIBLE);
            row_xmzys.setVisibility(VISIBLE);
            row_gssj.setVisibility(VISIBLE);
            row_scqk.setVisibility(VISIBLE);
            row_xmmc.setVisibility(VISIBLE);
            row_bzxx.setVisibility(VISIBLE);
        } else {
            image.setImageDrawable(getResources().getDrawable(R.drawable.hjj_zk));
            row_ketfzr.setVisibility(GONE);
            row_fbr.setVisibility(GONE);
            row_xmzys.setVisibility(GONE);
            row_gssj.setVisibility(GONE);
            row_scqk.setVisibility(GONE);
            row_xmmc.setVisibility(GONE);
            row_bzxx.setVisibility(GONE);
        }
    }

    public void init(HjjDneed need) {
        // need must not be null, since its getters are called with no check.
        text_djh.setText(need.getNeedSn());
        text_cjsj.setText(need.getCreateTime());
        text_keth.setText(need.getBudgetNum());
        text_ketfzr.setText(need.getBudgetAdmin());
        text_fbr.setText(need.getLinkman());
        text_xmzys.setText(need.getTotal());
        // The period appears only when both ends are present, joined by a hyphen: start A and end
        // B give A-B. If either end is null the cell is empty.
        text_gssj.setText(need.getStartTime() == null || need.getEndTime() == null ? "" : need.getStartTime() + "-" + need.getEndTime());
        text_scqk.setText(need.getMarket());
        text_xmmc.setText(need.getProjectName());
        text_bzxx.setText(need.getRemark());
    }

    private void initView(Context context) {
    }
}
