/*
 * Binds six profile fields of the personal-info screen and routes clicks on the submit button to
 * the activity's save method. The click goes through DebouncingOnClickListener, so rapid repeated
 * taps are collapsed instead of each calling save.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ItemEditMenu;

public class HjjMineInfoActivity$$ViewBinder<T extends HjjMineInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.my_name = finder.castView(finder.findRequiredView(source, R.id.my_name, "field 'my_name'"), R.id.my_name, "field 'my_name'");
    target.my_role = finder.castView(finder.findRequiredView(source, R.id.my_role, "field 'my_role'"), R.id.my_role, "field 'my_role'");
    target.my_dw = finder.castView(finder.findRequiredView(source, R.id.my_dw, "field 'my_dw'"), R.id.my_dw, "field 'my_dw'");
    target.my_mail = finder.castView(finder.findRequiredView(source, R.id.my_mail, "field 'my_mail'"), R.id.my_mail, "field 'my_mail'");
    target.my_real_name = finder.castView(finder.findRequiredView(source, R.id.my_real_name, "field 'my_real_name'"), R.id.my_real_name, "field 'my_real_name'");
    target.my_phone = finder.castView(finder.findRequiredView(source, R.id.my_phone, "field 'my_phone'"), R.id.my_phone, "field 'my_phone'");
    View view;
    // The button is only looked up to attach a listener; no field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.at_goods_receipt_bt_unable, "method 'save'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save(clicked);
      }
    });
  }

  /**
   * Only the six bound fields are nulled. The listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.my_name = null;
    target.my_role = null;
    target.my_dw = null;
    target.my_mail = null;
    target.my_real_name = null;
    target.my_phone = null;
  }
}
