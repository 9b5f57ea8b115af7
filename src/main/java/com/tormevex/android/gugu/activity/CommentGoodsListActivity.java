/*
 * Shows each item of an order passed through the launching Intent as a goods comment row, and
 * keeps each item's comment status in step with the server. start serialises the order into the
 * extras, and onCreate reads it back. onCreate then reports the whole order as commented if every
 * item already is, builds the rows through popuData, and queries the server for each item not yet
 * marked Commenced. onResume repeats that per-item query. Each successful answer updates the
 * shared OrderItem and posts an event carrying that item on the default bus.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.Comment;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.widget.ViewGoodsCommentItem;
import com.fennemex.collect.FluentIterable;

import java.util.List;

public class CommentGoodsListActivity extends BaseActivity
{

    /**
     * Extras key under which start stores the serialised Order and onCreate reads it back.
     */
    public static final String CommentOrderKey = "CommentOrderKey";
    @Bind(R.id.at_comment_order_goods_container)LinearLayout goodsContainer;
    private Order order;

    public static void start(Context ctx, Order order) {
        Bundle extra = new Bundle();
        extra.putSerializable(CommentOrderKey, order);

        ctx.startActivity(new Intent(ctx, CommentGoodsListActivity.class)
                .putExtras(extra));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_order);

        ButterKnife.bind(this);
        Bundle extra = getIntent().getExtras();
        if(extra != null && extra.containsKey(CommentOrderKey))
        {
            order = (Order)extra.getSerializable(CommentOrderKey);
        }

        // When every item's status equals the Commenced code, tells the server the whole order is
        // commented; the reply is ignored.
        if(FluentIterable.from(order.getOrderItems()).allMatch(x->x.getCommentStatus().equals(CommonEnums.CommentStatus.Commenced.getCode())))
        {
            ServerProxy.changeOrderStatus_Commented(order.getId(), (res)->{

            });
        }

        // Rows are built from the statuses as received, before any query below answers; later
        // updates go out as bus events rather than rebuilding the rows.
        popuData();

        // Items already Commenced are skipped, so only pending items cost a request.
        for(OrderItem item : order.getOrderItems())
        {
            if(item.getCommentStatus().equals(CommonEnums.CommentStatus.Commenced.getCode())){
                continue;
            }


            // Each request's callbacks capture their own item, so answers arriving in any order
            // update the right OrderItem.
            ServerProxy.getNeedOrderComment(0, item.getId().intValue(), CommonEnums.CommentType.Goods.getCode(), (resp)->{

                if(resp.getCode() == ResultCode.Success){
                    List<Comment> comments = Comment.parseComment(resp.getData());
                    // An empty comment list marks the item UnCommenced and a non-empty one
                    // Commenced; the enum code is concatenated with "" to store it as the String
                    // status.
                    item.setCommentStatus((AlgorithmicUtils.isEmpty(comments) ? CommonEnums.CommentStatus.UnCommenced : CommonEnums.CommentStatus.Commenced)
                            .getCode()+ "");


                    // Found comments also flag the item's goods comment status on the server; that
                    // reply is ignored.
                    if(!AlgorithmicUtils.isEmpty(comments)){
                        ServerProxy.changeGoodsCommnetStatus(item.getId(), (r)->{

                        });
                    }


                    // Posted only on success and after the status is set, so subscribers see the
                    // updated item.
                    BusProvider.getDefault()
                            .post(new ViewGoodsCommentItem.LoadOrderItemCommentStatusSuccessEvent(item));
                }
            },
                    (err)->{
                        // A failed request sets a fixed status string and posts no event.
                        item.setCommentStatus("1");
                    });

        }
    }

    /**
     * Runs the same per-item query as onCreate. Both run on first launch, so an item is queried
     * again unless an earlier answer has already marked it Commenced.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        for(OrderItem item : order.getOrderItems())
        {
            if(item.getCommentStatus().equals(CommonEnums.CommentStatus.Commenced.getCode())){
                continue;
            }


            ServerProxy.getNeedOrderComment(0, item.getId().intValue(), CommonEnums.CommentType.Goods.getCode(), (resp)->{

                if(resp.getCode() == ResultCode.Success){
                    List<Comment> comments = Comment.parseComment(resp.getData());
                    item.setCommentStatus((AlgorithmicUtils.isEmpty(comments) ? CommonEnums.CommentStatus.UnCommenced : CommonEnums.CommentStatus.Commenced)
                            .getCode()+ "");


                    if(!AlgorithmicUtils.isEmpty(comments)){
                        ServerProxy.changeGoodsCommnetStatus(item.getId(), (r)->{

                        });
                    }


                    BusProvider.getDefault()
                            .post(new ViewGoodsCommentItem.LoadOrderItemCommentStatusSuccessEvent(item));
                }
            },
                    (err)->{
                        item.setCommentStatus("1");
                    });

        }

    }

    /**
     * Rebuilds the rows from scratch, returning quietly when no order was loaded.
     */
    private void popuData()
    {
        if (order == null)
        {
            return;
        }

        goodsContainer.removeAllViews();

        List<OrderItem> orderItems = order.getOrderItems();
        for (int i = 0; i < orderItems.size(); i++)
        {
            OrderItem oi = orderItems.get(i);
            ViewGoodsCommentItem ctrl = new ViewGoodsCommentItem(getContext());
            // Only index 0 passes true: with three items, the first row gets true and the other
            // two get false.
            ctrl.popuData(oi, order, 0 == i);

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; every row, the first
            // included, gets the scaled top margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.setMargins(0, SmartScale.len(22), 0, 0);
            ctrl.setLayoutParams(lp);

            goodsContainer.addView(ctrl);
        }
    }
}
