/*
 * Shows one Dneed row. onViewCreated binds mItem, and each refresh then passes the data to mItem
 * in one of three setups, picked by the ItemType given at construction. Only the RobItem setup
 * also gets leftTimeMap, which maps TextViews to countdown timers. The holder owns that map and
 * passes it on every refresh, so its entries persist across rows.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.widget.ViewNeedOrderItem;

import java.util.HashMap;
import java.util.Map;

public class NeedOrderHolder extends BaseViewHolder<Dneed>{

    @Bind(R.id.holder_need_item)
    ViewNeedOrderItem mItem;
    /**
     * The only constructor always overwrites this default, and a null argument would make the
     * switch in refresh throw.
     */
    private ItemType itemType = ItemType.MyNeedItem;
    private Map<TextView, ViewNeedOrderItem.MyCountDownTimer> leftTimeMap = new HashMap<>();

    public NeedOrderHolder(ItemType itemType) {
        this.itemType = itemType;
    }

    @Override
    public void onViewCreated(View currentItem) {
        super.onViewCreated(currentItem);
        ButterKnife.bind(this, currentItem);
    }

    @Override
    public void refresh(View currentItem, Dneed data, int itemPosition) {
        switch (itemType){
            case MyNeedItem:
                mItem.initMyNeed(data);
                break;
            case RobItem:
                mItem.initRobOrder(data, leftTimeMap);
                break;
            case MyRobItem:
                mItem.initMyRob(data);
                break;
        }
    }

    public enum ItemType{
        MyNeedItem, RobItem, MyRobItem
    }
}
