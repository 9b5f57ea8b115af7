/*
 * A list row for one order item awaiting a goods comment. It shows the item's picture and title
 * plus either a comment button or a status text, and the button opens CommentGoodsActivity.
 * popuData supplies the item, order and flag and draws the row. Later, a
 * LoadOrderItemCommentStatusSuccessEvent posted on the Otto bus replaces the item when the ids
 * match and redraws the row. Bus registration starts in the constructor and is tracked by the
 * registered flag, so attach and detach never register or unregister twice.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.CommentGoodsActivity;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.BusProvider;
import com.squareup.otto.Subscribe;

public class ViewGoodsCommentItem extends LinearLayout {
    @Bind(R.id.view_goods_comment_item_img)
    ImageView itemImg;
    @Bind(R.id.view_goods_comment_item_title)
    TextView itemTitle;
    @Bind(R.id.view_goods_comment_item_btn)
    Button itemBtn;
    @Bind(R.id.view_goods_comment_item_status)
    TextView itemStatus;

    private Context context;
    private OrderItem item;
    private boolean	isWithOrderComment;//是否附加订单评价
    private Order order;
    /**
     * True while this view is on the bus. It keeps register and unregister paired across repeated
     * attach and detach.
     */
    private boolean registered;

    public ViewGoodsCommentItem(Context context) {
        this(context,null);
    }

    public ViewGoodsCommentItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGoodsCommentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_goods_comment_item, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            // Registration happens here and again on each attach after a detach; unregistering
            // happens on every detach.
            BusProvider.getDefault().register(this);
            registered = true;
        }
    }

    /**
     * Must be called before any matching event arrives, because refreshView reads the item's id.
     */
    public void popuData(OrderItem item , Order order , boolean isWithOrderComment){
        this.isWithOrderComment = isWithOrderComment;
        this.item = item;
        this.order = order;
        initView();
    }

    @Subscribe
    public void refreshView(LoadOrderItemCommentStatusSuccessEvent event){
        // Events for other items are ignored. For a match, the event's item replaces the stored
        // one before the row is redrawn.
        if(event.item.getId().equals(item.getId())){
            item = event.item;
            if(item.getCommentStatus().equals(CommonEnums.CommentStatus.Commenced.getCode())){
                itemBtn.setVisibility(GONE);
                itemStatus.setVisibility(VISIBLE);
            }else{
                itemStatus.setVisibility(GONE);
                itemBtn.setVisibility(VISIBLE);
            }
            initView();
        }
    }

    private void initView(){
        itemTitle.setText(item.getItemTitle());
        // An item whose comment status equals Commenced shows only the status text. Any other
        // status shows only the comment button.
        if(item.getCommentStatus().equals(CommonEnums.CommentStatus.Commenced.getCode())){
            itemBtn.setVisibility(GONE);
            itemStatus.setVisibility(VISIBLE);
        }else{
            itemStatus.setVisibility(GONE);
            itemBtn.setVisibility(VISIBLE);
        }

        // ApiUrl.httpOfficeApi turns the picture path into a full URL. A placeholder shows until
        // it loads, all variants are disk-cached, there is no fade, and scaling is fit-center.
        Glide.with(getContext())
                .load(ApiUrl.httpOfficeApi(item.getItemPicUrl()))
                .placeholder(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(itemImg);
    }

    @OnClick(R.id.view_goods_comment_item_btn)
    public void commentGoods(View view){
        // Passes the current item, which an event may have replaced, together with the order and
        // flag from popuData.
        CommentGoodsActivity.start(getContext(), item, order,isWithOrderComment);
    }

    public static class LoadOrderItemCommentStatusSuccessEvent{
        private OrderItem item;

        public LoadOrderItemCommentStatusSuccessEvent(OrderItem item) {
            this.item = item;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!registered && !isInEditMode()) {
            BusProvider.getDefault().register(this);
            registered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (registered) {
            BusProvider.getDefault().unregister(this);
            registered = false;
        }
        super.onDetachedFromWindow();
    }
}
