/*
 * Looks up the web view and title bar in the bound screen's layout by id and stores them in the
 * activity's fields; unbind clears both fields so they no longer point at the views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.TitleView;

public class WebRegisterActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.WebRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout lacks this id.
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
