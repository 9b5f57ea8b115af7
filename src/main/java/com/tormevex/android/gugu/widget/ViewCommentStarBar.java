/*
 * A row pairing a Star's description label with a RatingBar, reporting the star's id together with
 * the chosen rating. create builds the view, fills the label and stores the star, and getResult
 * depends on that stored star.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.Star;

public class ViewCommentStarBar extends LinearLayout {
    @Bind(R.id.view_order_comment_key)
    TextView commentKey;
    @Bind(R.id.view_order_comment_star)
    RatingBar starBar;

    private Context context;
    private Star star;

    public ViewCommentStarBar(Context context) {
        this(context,null);
    }

    public ViewCommentStarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCommentStarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_order_comment_item, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            // Ratings at or below one are set back to 1.0, so dragging to 0.5 or 0 snaps back to
            // one star.
            starBar.setOnRatingBarChangeListener((ratingBar,rating,fromUser)->{
                if(rating<=1.0f){
                    ratingBar.setRating(1.0f);
                }
            });
        }
    }

    public static ViewCommentStarBar create(Context context,Star star){
        ViewCommentStarBar viewCommentStarBar = new ViewCommentStarBar(context);
        viewCommentStarBar.populate(star);
        viewCommentStarBar.star = star;
        return viewCommentStarBar;
    }

    private void populate(Star star){
        commentKey.setText(star.getDescription());
    }
    /**
     * Returns a pair of (star id, current rating). Only create assigns star, so a view built by
     * the plain constructors has no star to read.
     */
    public Pair<Integer,Float> getResult(){
       return new Pair<Integer,Float>(star.getId(),starBar.getRating());
    }
}
