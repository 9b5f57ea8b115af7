/*
 * Connects the upload-proof screen's twelve fields to views found by id in the source and hooks
 * two click handlers: the image button calls choiceProof and the OK button calls uploadProof. Each
 * lookup uses findRequiredView, which fails with the quoted field description when the id is
 * missing, so every id here must exist in the inflated layout. unbind nulls the fields so the
 * target no longer holds the views.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class UploadProofActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.UploadProofActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_upload_proof_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_upload_proof_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.at_upload_proof_Sn, "field 'snTv'");
    target.snTv = finder.castView(view, R.id.at_upload_proof_Sn, "field 'snTv'");
    view = finder.findRequiredView(source, R.id.at_upload_proof_receive_container, "field 'receiveContainer'");
    target.receiveContainer = finder.castView(view, R.id.at_upload_proof_receive_container, "field 'receiveContainer'");
    view = finder.findRequiredView(source, R.id.at_upload_proof_info_cb, "field 'infoCb'");
    target.infoCb = finder.castView(view, R.id.at_upload_proof_info_cb, "field 'infoCb'");
    view = finder.findRequiredView(source, R.id.at_upload_proof_express_company, "field 'expressCompanyDv'");
    target.expressCompanyDv = finder.castView(view, R.id.at_upload_proof_express_company, "field 'expressCompanyDv'");
    view = finder.findRequiredView(source, R.id.at_upload_proof_express_no, "field 'expressNoEt'");
    target.expressNoEt = finder.castView(view, R.id.at_upload_proof_express_no, "field 'expressNoEt'");
    view = finder.findRequiredView(source, R.id.at_upload_proof_proof_cb, "field 'proofCb'");
    target.proofCb = finder.castView(view, R.id.at_upload_proof_proof_cb, "field 'proofCb'");
    // This view is both the proofImg field and the click source for choiceProof, so the listener
    // goes on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.at_upload_proof_img, "field 'proofImg' and method 'choiceProof'");
    target.proofImg = finder.castView(view, R.id.at_upload_proof_img, "field 'proofImg'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap runs choiceProof only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.choiceProof(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.at_upload_proof_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.at_upload_proof_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.at_upload_proof_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.at_upload_proof_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.at_upload_proof_ok, "field 'okBtn' and method 'uploadProof'");
    target.okBtn = finder.castView(view, R.id.at_upload_proof_ok, "field 'okBtn'");
    // The same debouncing on the OK button keeps a double tap from starting two uploads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.uploadProof(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.at_upload_proof_root, "field 'parentRootView'");
    target.parentRootView = finder.castView(view, R.id.at_upload_proof_root, "field 'parentRootView'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.snTv = null;
    target.receiveContainer = null;
    target.infoCb = null;
    target.expressCompanyDv = null;
    target.expressNoEt = null;
    target.proofCb = null;
    target.proofImg = null;
    target.remark = null;
    target.progressBar = null;
    target.okBtn = null;
    target.parentRootView = null;
  }
}
