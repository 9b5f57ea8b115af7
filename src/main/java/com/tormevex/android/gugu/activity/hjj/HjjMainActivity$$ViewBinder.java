/*
 * Wires the main screen's layout to the activity. It finds each view by id, stores two text views
 * and eleven menu items into the activity's fields, and attaches click listeners that forward to
 * the activity's handlers. Each lookup is required, so a missing id makes binding fail. Two more
 * views, the member-management and settings entries, get only listeners and no field. unbind
 * clears every stored field but leaves the listeners on the views.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.HjjMenu;

public class HjjMainActivity$$ViewBinder<T extends HjjMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both text views are bound only as fields; the activity fills them from user info, and they
    // take no clicks.
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.<TextView>castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.organ, "field 'organName'");
    target.organName = finder.<TextView>castView(view, R.id.organ, "field 'organName'");
    // The description string names both the field and the handler, so a failed lookup says which
    // binding needed the view.
    view = finder.findRequiredView(source, R.id.hjj_dcgbsh, "field 'hjjDcgbsh' and method 'hjjDcgbsh'");
    target.hjjDcgbsh = finder.<HjjMenu>castView(view, R.id.hjj_dcgbsh, "field 'hjjDcgbsh'");
    // The debouncing listener drops further clicks until its re-enable step has run on the main
    // thread, so a quick double tap starts the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to HjjMenu so the call resolves to the HjjMenu handler;
        // the strings only label the error if that cast fails.
        target.hjjDcgbsh(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjDcgbsh", 0));
      }
    });
    // Same pattern as above: look up the view, cast it into the field, then forward debounced
    // clicks to the same-named handler that takes an HjjMenu.
    view = finder.findRequiredView(source, R.id.hjj_jjz, "field 'hjjJjz' and method 'hjjJjz'");
    target.hjjJjz = finder.<HjjMenu>castView(view, R.id.hjj_jjz, "field 'hjjJjz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjJjz(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjJjz", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_dpxdd, "field 'hjjDpxdd' and method 'hjjDpxdd'");
    target.hjjDpxdd = finder.<HjjMenu>castView(view, R.id.hjj_dpxdd, "field 'hjjDpxdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjDpxdd(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjDpxdd", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_ybh, "field 'hjjYbh' and method 'hjjYbh'");
    target.hjjYbh = finder.<HjjMenu>castView(view, R.id.hjj_ybh, "field 'hjjYbh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjYbh(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjYbh", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_ddy, "field 'hjjDdy' and method 'hjjDdy'");
    target.hjjDdy = finder.<HjjMenu>castView(view, R.id.hjj_ddy, "field 'hjjDdy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjDdy(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjDdy", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_ywc, "field 'hjjYwc' and method 'hjjYwc'");
    target.hjjYwc = finder.<HjjMenu>castView(view, R.id.hjj_ywc, "field 'hjjYwc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjYwc(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjYwc", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_qbjjd, "field 'hjjQbjjd' and method 'hjjQbjjd'");
    target.hjjQbjjd = finder.<HjjMenu>castView(view, R.id.hjj_qbjjd, "field 'hjjQbjjd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjQbjjd(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjQbjjd", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_dshdd, "field 'hjjDshdd' and method 'hjjDshdd'");
    target.hjjDshdd = finder.<HjjMenu>castView(view, R.id.hjj_dshdd, "field 'hjjDshdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjDshdd(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjDshdd", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_dfhdd, "field 'hjjDfhdd' and method 'hjjDfhdd'");
    target.hjjDfhdd = finder.<HjjMenu>castView(view, R.id.hjj_dfhdd, "field 'hjjDfhdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjDfhdd(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjDfhdd", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_dsh_2dd, "field 'hjjDsh2dd' and method 'hjjDsh2dd'");
    target.hjjDsh2dd = finder.<HjjMenu>castView(view, R.id.hjj_dsh_2dd, "field 'hjjDsh2dd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjDsh2dd(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjDsh2dd", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.hjj_qbcgd, "field 'hjjQbcgd' and method 'hjjQbcgd'");
    target.hjjQbcgd = finder.<HjjMenu>castView(view, R.id.hjj_qbcgd, "field 'hjjQbcgd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjQbcgd(finder.<HjjMenu>castParam(p0, "doClick", 0, "hjjQbcgd", 0));
      }
    });
    // The label names only a method, since this view has no field on the activity.
    view = finder.findRequiredView(source, R.id.hjj_syscygl, "method 'hjjQbcgd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is a plain View here, so this call resolves to the View overload of hjjQbcgd, which
        // opens member management, and not to the HjjMenu overload bound to hjj_qbcgd.
        target.hjjQbcgd(p0);
      }
    });
    // Settings entry: like the one above, it is bound for clicks only.
    view = finder.findRequiredView(source, R.id.hjj_sz, "method 'hjjSz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjjSz(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the thirteen fields set in bind; the two listener-only views hold no field to clear.
    target.userName = null;
    target.organName = null;
    target.hjjDcgbsh = null;
    target.hjjJjz = null;
    target.hjjDpxdd = null;
    target.hjjYbh = null;
    target.hjjDdy = null;
    target.hjjYwc = null;
    target.hjjQbjjd = null;
    target.hjjDshdd = null;
    target.hjjDfhdd = null;
    target.hjjDsh2dd = null;
    target.hjjQbcgd = null;
  }
}
