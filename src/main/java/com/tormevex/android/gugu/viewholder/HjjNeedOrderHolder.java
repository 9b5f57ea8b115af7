/*
 * Shows one HjjDneed row. onViewCreated binds mItem through ButterKnife, and each refresh then
 * passes the data to mItem in one of three setups, chosen by the ItemType given at construction.
 * Only the RobItem setup also receives leftTimeMap, a map from TextViews to countdown timers. The
 * holder owns that map and passes the same instance on every refresh, so whatever is stored there
 * stays across the rows this holder shows.
 */
package com.tormevex.android.gugu.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.HjjDneed;
import com.tormevex.android.gugu.widget.ViewHjjNeedOrderItem;

import java.util.HashMap;
import java.util.Map;

public class HjjNeedOrderHolder extends BaseViewHolder<HjjDneed>{

    @Bind(R.id.holder_need_item)
    ViewHjjNeedOrderItem mItem;
    private ItemType itemType = ItemType.MyNeedItem;
    private Map<TextView, ViewHjjNeedOrderItem.MyCountDownTimer> leftTimeMap = new HashMap<>();

    public HjjNeedOrderHolder(ItemType itemType) {
        this.itemType = itemType;
    }

    @Override
    public void onViewCreated(View currentItem) {
        super.onViewCreated(currentItem);
        // This must run before refresh, which dereferences mItem.
        ButterKnife.bind(this, currentItem);
    }

    @Override
    public void refresh(View currentItem, HjjDneed data, int itemPosition) {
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
