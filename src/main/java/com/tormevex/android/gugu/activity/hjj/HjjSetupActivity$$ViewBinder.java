/*
 * Binds the setup screen's name text view and attaches debounced click handlers for the five
 * settings entries. These are profile, password, contact, privacy and logout, each forwarding the
 * clicked view to the matching activity method. unbind clears only the text view field.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjSetupActivity$$ViewBinder<T extends HjjSetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming the field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.fg_mine_name_tv, "field 'fg_mine_name_tv'");
    target.fg_mine_name_tv = finder.castView(view, R.id.fg_mine_name_tv, "field 'fg_mine_name_tv'");
    // Each required view is looked up before its listener is set, so a missing id stops binding at
    // that point.
    view = finder.findRequiredView(source, R.id.fg_mine_info, "method 'myInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_passwd, "method 'modifyPasswd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPasswd(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_mine_contact, "method 'toContactUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContactUs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.private_agree, "method 'toPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrivate(p0);
      }
    });
    // The logout button only opens a confirmation; the actual navigation happens in the activity's
    // dialog callback.
    view = finder.findRequiredView(source, R.id.fg_mine_logout_bt, "method 'logOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.fg_mine_name_tv = null;
  }
}
