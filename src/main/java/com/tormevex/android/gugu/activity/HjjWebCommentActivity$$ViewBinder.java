/*
 * Binds HjjWebCommentActivity's WebView and title view from the source by id, with each lookup
 * required and cast to its field's type. unbind sets both fields back to null.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.HjjTitleView;

public class HjjWebCommentActivity$$ViewBinder<T extends HjjWebCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_web_content_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.at_web_content_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.at_web_content_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.at_web_content_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mTitle = null;
  }
}
