/*
 * A row showing one HjjDneed: initItemData copies its number, status text, project name,
 * organisation name and creation time into the five bound TextViews. The view joins the Otto bus
 * whenever it is attached to a window and leaves it on detach.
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
import com.tormevex.android.gugu.utils.BusProvider;

public class ViewHjjNeedItem extends LinearLayout {
    private HjjDneed itemIndex;
    @Bind(R.id.view_need_order_title)
    TextView orderTitle;
    @Bind(R.id.view_need_order_status)
    TextView orderStatus;
    @Bind(R.id.view_need_order_name)
    TextView orderName;
    @Bind(R.id.view_need_order_lab)
    TextView orderLab;
    @Bind(R.id.view_need_order_createtime)
    TextView orderCreatetime;

    private Context context;

    /**
     * Each detach unregisters, pairing with the register in onAttachedToWindow. The constructor
     * never registers, so every register has exactly one matching unregister.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusProvider.getDefault().register(this);
    }

    public ViewHjjNeedItem(Context context) {
        this(context,null);
    }

    public ViewHjjNeedItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHjjNeedItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_need_item, this);
        this.context = context;
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void initItemData(HjjDneed hjjDneed){
        orderTitle.setText(hjjDneed.getNeedSn());
        orderStatus.setText(hjjDneed.getStatusDesc());
        // A null project name shows as empty text. The other getters, including getOrg(), are used
        // as returned.
        orderName.setText(hjjDneed.getProjectName()==null?"":hjjDneed.getProjectName());
        orderLab.setText(hjjDneed.getOrg().getName());
        orderCreatetime.setText(hjjDneed.getCreateTime());
    }
}
