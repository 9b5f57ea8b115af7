/*
 * Binds AccountInfoActivity's two account labels, two containers and progress bar through the
 * ButterKnife Finder and attaches debounced listeners for its three click handlers. The add
 * container is looked up once and serves both as a field and as the click source for
 * addBindingAccount, while the WeChat and Alipay bind buttons are only click sources. unbind nulls
 * the five view fields so the activity drops its view references; the listeners stay set on the
 * views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class AccountInfoActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.AccountInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.bindingWXTxt = finder.castView((View) finder.findRequiredView(source, R.id.at_account_info_binding_wx_account, "field 'bindingWXTxt'"), R.id.at_account_info_binding_wx_account, "field 'bindingWXTxt'");
    target.bindingAlipayTxt = finder.castView((View) finder.findRequiredView(source, R.id.at_account_info_binding_alipay_account, "field 'bindingAlipayTxt'"), R.id.at_account_info_binding_alipay_account, "field 'bindingAlipayTxt'");
    View view;
    // A single lookup whose description names both the field and the method it supplies.
    view = (View) finder.findRequiredView(source, R.id.at_account_info_binding_add_container, "field 'bindingAddContainer' and method 'addBindingAccount'");
    target.bindingAddContainer = finder.castView(view, R.id.at_account_info_binding_add_container, "field 'bindingAddContainer'");
    // Debounced, so a quick double tap runs addBindingAccount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBindingAccount(p0);
      }
    });
    target.bindingContainer = finder.castView((View) finder.findRequiredView(source, R.id.at_account_info_binding_container, "field 'bindingContainer'"), R.id.at_account_info_binding_container, "field 'bindingContainer'");
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.at_account_info_progress, "field 'progressBar'"), R.id.at_account_info_progress, "field 'progressBar'");
    // The bind buttons are not stored; the activity reaches them only through these listeners.
    view = (View) finder.findRequiredView(source, R.id.at_account_info_binding_wx, "method 'bindingWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingWX(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.at_account_info_binding_alipay, "method 'bindingAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingAlipay(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bindingWXTxt = null;
    target.bindingAlipayTxt = null;
    target.bindingAddContainer = null;
    target.bindingContainer = null;
    target.progressBar = null;
  }
}
