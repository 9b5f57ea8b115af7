/*
 * Connects the award screen's layout to the AwardActivity it is bound into. bind looks up twelve
 * required views by resource id, casts each into the matching field of the target, and attaches
 * debounced click listeners that forward to the target's three button handlers. unbind only clears
 * the view fields, so the target holds no view references after the screen is torn down.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class AwardActivity$$ViewBinder<T extends AwardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once while the activity binds its views, before any field below is read. source is the
   * object the finder searches, here the activity. The quoted description passed with each id is
   * only used in the error the finder raises when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from the inflated layout, so
    // a missing view stops binding at once instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.at_cash_detail_account_progress, "field 'progressBar'");
    // castView casts to the declared field type, so a layout element of a different class fails
    // here rather than at first use.
    target.progressBar = finder.castView(view, R.id.at_cash_detail_account_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_all_award, "field 'allAwardTxt'");
    target.allAwardTxt = finder.castView(view, R.id.at_cash_detail_all_award, "field 'allAwardTxt'");
    view = finder.findRequiredView(source, R.id.show_scroll, "field 'show_scroll'");
    target.show_scroll = finder.castView(view, R.id.show_scroll, "field 'show_scroll'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_already_withdraw_award, "field 'alreadyWithdrawTxt'");
    target.alreadyWithdrawTxt = finder.castView(view, R.id.at_cash_detail_already_withdraw_award, "field 'alreadyWithdrawTxt'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_award_time, "field 'awardTimeTxt'");
    target.awardTimeTxt = finder.castView(view, R.id.at_cash_detail_award_time, "field 'awardTimeTxt'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_ready_withdraw_award, "field 'readyWithdrawTxt'");
    target.readyWithdrawTxt = finder.castView(view, R.id.at_cash_detail_ready_withdraw_award, "field 'readyWithdrawTxt'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_award_regist, "field 'awardRegistTxt'");
    target.awardRegistTxt = finder.castView(view, R.id.at_cash_detail_award_regist, "field 'awardRegistTxt'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_award_order, "field 'awardOrderTxt'");
    target.awardOrderTxt = finder.castView(view, R.id.at_cash_detail_award_order, "field 'awardOrderTxt'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_award_recommend, "field 'awardRecommendTxt'");
    target.awardRecommendTxt = finder.castView(view, R.id.at_cash_detail_award_recommend, "field 'awardRecommendTxt'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_award_recommend_register_latest_num, "field 'awardRecommendRegisterLatestTxt'");
    target.awardRecommendRegisterLatestTxt = finder.castView(view, R.id.at_cash_detail_award_recommend_register_latest_num, "field 'awardRecommendRegisterLatestTxt'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_award_recommend_latest_order, "field 'awardRecommendOrderLatestTxt'");
    target.awardRecommendOrderLatestTxt = finder.castView(view, R.id.at_cash_detail_award_recommend_latest_order, "field 'awardRecommendOrderLatestTxt'");
    view = finder.findRequiredView(source, R.id.at_cash_detail_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.at_cash_detail_title, "field 'titleView'");
    // The three clickable views are looked up but not kept in fields; only their listeners hold a
    // link back to the target through the captured final reference.
    view = finder.findRequiredView(source, R.id.at_cash_detail_account_info_btn, "method 'bindingAccountInfo'");
    // DebouncingOnClickListener drops a rapid repeat click so the handler runs once per tap.
    // Without it, a double tap could start two screens or two withdraw requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.bindingAccountInfo(v);
      }
    });
    view = finder.findRequiredView(source, R.id.at_cash_detail_account_widthdraw, "method 'goTake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.goTake(v);
      }
    });
    view = finder.findRequiredView(source, R.id.at_cash_detail_award_way, "method 'awardWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.awardWay(v);
      }
    });
  }

  /**
   * Clears the same twelve fields set in bind. The click listeners stay attached to their views,
   * which are discarded together with the layout.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.allAwardTxt = null;
    target.show_scroll = null;
    target.alreadyWithdrawTxt = null;
    target.awardTimeTxt = null;
    target.readyWithdrawTxt = null;
    target.awardRegistTxt = null;
    target.awardOrderTxt = null;
    target.awardRecommendTxt = null;
    target.awardRecommendRegisterLatestTxt = null;
    target.awardRecommendOrderLatestTxt = null;
    target.titleView = null;
  }
}
