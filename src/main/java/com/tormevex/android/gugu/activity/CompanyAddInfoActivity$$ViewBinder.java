/*
 * Binds CompanyAddInfoActivity's root container, both phone fields, the email field and the
 * progress bar to their required views, and routes clicks on the submit view to the target's
 * submit method.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class CompanyAddInfoActivity$$ViewBinder<T extends CompanyAddInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails through the finder if the view is missing. The layout must therefore
    // contain both phone fields, even though the activity makes only one of them visible.
    view = finder.findRequiredView(source, R.id.at_buyer_supply_info, "field 'rootContainer'");
    target.rootContainer = finder.castView(view, R.id.at_buyer_supply_info, "field 'rootContainer'");
    view = finder.findRequiredView(source, R.id.at_company_add_info_tel, "field 'companyTelEt'");
    target.companyTelEt = finder.castView(view, R.id.at_company_add_info_tel, "field 'companyTelEt'");
    view = finder.findRequiredView(source, R.id.at_lab_add_info_tel, "field 'labTelEt'");
    target.labTelEt = finder.castView(view, R.id.at_lab_add_info_tel, "field 'labTelEt'");
    view = finder.findRequiredView(source, R.id.at_company_add_info_email, "field 'emailEt'");
    target.emailEt = finder.castView(view, R.id.at_company_add_info_email, "field 'emailEt'");
    view = finder.findRequiredView(source, R.id.at_company_add_info_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_company_add_info_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.at_company_add_info_submit, "method 'submit'");
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // submit with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.submit(clickedView);
      }
    });
  }

  /**
   * The submit view has no field, so only the five field references are cleared; its listener
   * stays attached.
   */
  @Override public void unbind(T target) {
    target.rootContainer = null;
    target.companyTelEt = null;
    target.labTelEt = null;
    target.emailEt = null;
    target.progressBar = null;
  }
}
