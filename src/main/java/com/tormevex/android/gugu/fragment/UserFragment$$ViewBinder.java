/*
 * Fills the user fragment's view fields from a layout source and wires its click handlers. bind
 * looks up each required view by id, stores seven of them as fields and attaches click listeners
 * to eight. Each listener forwards to the matching fragment method, such as cert, toAccount,
 * onLogOut or zhuanqian. unbind clears only the seven fields.
 */
package com.tormevex.android.gugu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ItemMenu;
import com.tormevex.android.gugu.widget.switchbutton.SwitchButton;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mHeadImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_head_img, "field 'mHeadImg'"), R.id.fg_mine_head_img, "field 'mHeadImg'");
    target.mNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_name_tv, "field 'mNameTv'"), R.id.fg_mine_name_tv, "field 'mNameTv'");
    target.mRoleSb = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_default_role_sb, "field 'mRoleSb'"), R.id.fg_mine_default_role_sb, "field 'mRoleSb'");
    target.mRoleItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_default_role_item, "field 'mRoleItem'"), R.id.fg_mine_default_role_item, "field 'mRoleItem'");
    // This view is both stored in a field and given a listener, so one lookup serves both.
    view = (View) finder.findRequiredView(source, R.id.fg_mine_cert, "field 'mCertIt' and method 'cert'");
    target.mCertIt = (ItemMenu) finder.castView(view, R.id.fg_mine_cert, "field 'mCertIt'");
    // The debouncing base class drops repeat clicks that arrive in quick succession, so quick
    // double taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cert(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fg_mine_account, "field 'mAccountIt' and method 'toAccount'");
    target.mAccountIt = (ItemMenu) finder.castView(view, R.id.fg_mine_account, "field 'mAccountIt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toAccount(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fg_mine_cash, "field 'mCashIt' and method 'cash'");
    target.mCashIt = (ItemMenu) finder.castView(view, R.id.fg_mine_cash, "field 'mCashIt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cash(v);
      }
    });
    // Logout and the views below are bound for clicks only, with no field, so unbind has nothing
    // to clear for them.
    view = (View) finder.findRequiredView(source, R.id.fg_mine_logout_bt, "method 'onLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLogOut(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fg_mine_info, "method 'toMineInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toMineInfo(v);
      }
    });
    // Every view here is looked up as required, so a layout without this id fails at bind time
    // rather than on click.
    view = (View) finder.findRequiredView(source, R.id.private_agree, "method 'toPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toPrivate(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fg_mine_contact, "method 'toContactUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toContactUs(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fg_mine_zhuanqian, "method 'zhuanqian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.zhuanqian(v);
      }
    });
  }

  /**
   * Only the seven fields are nulled; the eight click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mRoleSb = null;
    target.mRoleItem = null;
    target.mCertIt = null;
    target.mAccountIt = null;
    target.mCashIt = null;
  }
}
