/*
 * Connects the login screen's layout views to the fields of a LoginActivity and wires its two
 * clickable views to the activity's handlers. bind looks up each view by id in the given source,
 * casts it to the field's type and assigns it; unbind clears the same five fields, so the activity
 * no longer holds the views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so when this id is absent from the layout the
    // finder's error points straight at it.
    view = finder.findRequiredView(source, R.id.login_username_et, "field 'mUserNameEt'");
    target.mUserNameEt = finder.castView(view, R.id.login_username_et, "field 'mUserNameEt'");
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'mPasswordEt'");
    target.mPasswordEt = finder.castView(view, R.id.login_password_et, "field 'mPasswordEt'");
    view = finder.findRequiredView(source, R.id.login_login_bt, "field 'mloginBt' and method 'onLoginClick'");
    target.mloginBt = finder.castView(view, R.id.login_login_bt, "field 'mloginBt'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts only one
    // login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.login_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.login_remember_cb, "field 'rememberCb'");
    target.rememberCb = finder.castView(view, R.id.login_remember_cb, "field 'rememberCb'");
    // The register link has no field; it is looked up only to attach the click handler, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.login_regist_tv, "method 'regist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mUserNameEt = null;
    target.mPasswordEt = null;
    target.mloginBt = null;
    target.mProgressBar = null;
    target.rememberCb = null;
  }
}
