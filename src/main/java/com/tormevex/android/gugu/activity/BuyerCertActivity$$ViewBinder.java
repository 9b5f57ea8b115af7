/*
 * Binds the title view, the image container and the progress bar of BuyerCertActivity's layout to
 * its fields, and nulls them again on unbind. No click listeners are attached here; the activity
 * sets the title button's listener itself in formatViews.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class BuyerCertActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.BuyerCertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's type, and it fails with the field's
    // description if the layout holds a view of another type under this id.
    view = finder.findRequiredView(source, R.id.at_buyer_cert_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_buyer_cert_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.at_buyer_cert_id_card, "field 'imgContainer'");
    target.imgContainer = finder.castView(view, R.id.at_buyer_cert_id_card, "field 'imgContainer'");
    view = finder.findRequiredView(source, R.id.at_buyer_cert_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_buyer_cert_progressBar, "field 'progressBar'");
  }
  @Override public void unbind(T target) {
    target.titleView = null;
    target.imgContainer = null;
    target.progressBar = null;
  }
}
