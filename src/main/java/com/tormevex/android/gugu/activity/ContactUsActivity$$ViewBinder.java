/*
 * Binds the single guguItem field of ContactUsActivity to the at_contact_us_gugu view in bind,
 * throwing if that view is absent, and clears the field in unbind.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ItemMenu;

// Generated code from Butter Knife. Do not modify!
public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_contact_us_gugu, "field 'guguItem'");
    target.guguItem = finder.castView(view, R.id.at_contact_us_gugu, "field 'guguItem'");
  }

  @Override public void unbind(T target) {
    target.guguItem = null;
  }
}
