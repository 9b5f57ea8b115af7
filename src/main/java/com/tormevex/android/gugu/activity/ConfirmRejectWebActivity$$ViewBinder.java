/*
 * Wires ConfirmRejectWebActivity's two view fields to its layout: bind looks up the web view and
 * the title view by id and casts each to its field's type, and unbind sets both back to null.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.HjjTitleView;

// Generated code from Butter Knife. Do not modify!
public class ConfirmRejectWebActivity$$ViewBinder<T extends ConfirmRejectWebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the field description, when an id is missing from the source,
   * so a layout lacking either view fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_web_content_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.at_web_content_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.at_web_content_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.at_web_content_title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mTitle = null;
  }
}
