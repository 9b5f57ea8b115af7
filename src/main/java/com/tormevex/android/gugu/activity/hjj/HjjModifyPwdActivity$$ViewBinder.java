/*
 * Binds the five views of the password-change screen and wires two buttons. The refresh button
 * calls refreshCode and the submit button calls modifyPwd. Both clicks go through
 * DebouncingOnClickListener, so quick repeat taps do not each run the handler.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class HjjModifyPwdActivity$$ViewBinder<T extends HjjModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.my_password = finder.castView(finder.findRequiredView(source, R.id.my_password, "field 'my_password'"), R.id.my_password, "field 'my_password'");
    target.new_password = finder.castView(finder.findRequiredView(source, R.id.new_password, "field 'new_password'"), R.id.new_password, "field 'new_password'");
    target.confirm_password = finder.castView(finder.findRequiredView(source, R.id.confirm_password, "field 'confirm_password'"), R.id.confirm_password, "field 'confirm_password'");
    target.validate_code = finder.castView(finder.findRequiredView(source, R.id.validate_code, "field 'validate_code'"), R.id.validate_code, "field 'validate_code'");
    target.validate_code_img = finder.castView(finder.findRequiredView(source, R.id.validate_code_img, "field 'validate_code_img'"), R.id.validate_code_img, "field 'validate_code_img'");
    // One local variable is reused for both buttons; neither button is stored on the target.
    View view;
    // This binds the public refreshCode(View) overload, which delegates to the private no-argument
    // version.
    view = finder.findRequiredView(source, R.id.refresh_validate_code_btn, "method 'refreshCode'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refreshCode(clicked);
      }
    });
    // The submit button shares its id name with the personal-info screen, and each binder looks it
    // up in its own layout.
    view = finder.findRequiredView(source, R.id.at_goods_receipt_bt_unable, "method 'modifyPwd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.modifyPwd(clicked);
      }
    });
  }

  /**
   * Only the five bound fields are cleared; the two click listeners remain on their buttons.
   */
  @Override public void unbind(T target) {
    target.my_password = null;
    target.new_password = null;
    target.confirm_password = null;
    target.validate_code = null;
    target.validate_code_img = null;
  }
}
