/*
 * Binds the scanner view and the right-hand button of CodeScanActivity to its fields, and sends
 * clicks on that button to flashManager through a debouncing listener, so double taps toggle the
 * flashlight only once. unbind nulls both fields.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class CodeScanActivity$$ViewBinder<T extends com.tormevex.android.gugu.activity.CodeScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_code_scan_zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.at_code_scan_zxingview, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.at_code_right_btn, "field 'mRightBtn' and method 'flashManager'");
    target.mRightBtn = finder.castView(view, R.id.at_code_right_btn, "field 'mRightBtn'");
    // The listener is attached to the view that was found, so it stays on the button after unbind
    // clears the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.flashManager(p0);
      }
    });
  }
  @Override public void unbind(T target) {
    target.mQRCodeView = null;
    target.mRightBtn = null;
  }
}
