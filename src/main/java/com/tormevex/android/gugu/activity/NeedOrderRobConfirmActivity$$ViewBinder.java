/*
 * Binds the rob-confirm screen's views and click handlers onto a NeedOrderRobConfirmActivity
 * instance, in the form ButterKnife uses for that activity's @Bind and @OnClick annotations. bind
 * looks up each view id in source through the finder, casts the view to the target field's type
 * and assigns it. It then attaches debouncing click listeners that forward to robNeedOrder,
 * prevMonth and nextMonth. unbind resets the same eighteen fields to null.
 */
package com.tormevex.android.gugu.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormevex.android.gugu.R;

public class NeedOrderRobConfirmActivity$$ViewBinder<T extends NeedOrderRobConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts to the declared type of the field being assigned. If the view's class
        // doesn't match, for example a plain View under at_rob_confirm_title, it throws with the
        // same field description.
        target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_title, "field \'mTitleView\'"), R.id.at_rob_confirm_title, "field \'mTitleView\'");
        target.mNameItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_name, "field \'mNameItem\'"), R.id.at_rob_confirm_name, "field \'mNameItem\'");
        target.mNumItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_num, "field \'mNumItem\'"), R.id.at_rob_confirm_num, "field \'mNumItem\'");
        target.mBradNameItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_brand_name, "field \'mBradNameItem\'"), R.id.at_rob_confirm_brand_name, "field \'mBradNameItem\'");
        target.mItemCodeItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_item_code, "field \'mItemCodeItem\'"), R.id.at_rob_confirm_item_code, "field \'mItemCodeItem\'");
        target.mPackNameItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_package_name, "field \'mPackNameItem\'"), R.id.at_rob_confirm_package_name, "field \'mPackNameItem\'");
        target.mPriceItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_price, "field \'mPriceItem\'"), R.id.at_rob_confirm_price, "field \'mPriceItem\'");
        target.mFreightFee = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_freightFee, "field \'mFreightFee\'"), R.id.at_rob_confirm_freightFee, "field \'mFreightFee\'");
        target.mEndDateItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_end_date, "field \'mEndDateItem\'"), R.id.at_rob_confirm_end_date, "field \'mEndDateItem\'");
        target.mPhoneItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_phone, "field \'mPhoneItem\'"), R.id.at_rob_confirm_phone, "field \'mPhoneItem\'");
        target.mRemarkItem = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_remark, "field \'mRemarkItem\'"), R.id.at_rob_confirm_remark, "field \'mRemarkItem\'");
        target.mCalendarView = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_calendar, "field \'mCalendarView\'"), R.id.at_rob_confirm_calendar, "field \'mCalendarView\'");
        target.mCalendarContainer = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_calendar_container, "field \'mCalendarContainer\'"), R.id.at_rob_confirm_calendar_container, "field \'mCalendarContainer\'");
        target.itemContainer = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_item_container, "field \'itemContainer\'"), R.id.at_rob_confirm_item_container, "field \'itemContainer\'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_progress, "field \'progressBar\'"), R.id.at_rob_confirm_progress, "field \'progressBar\'");
        // The confirm button goes into a local first because one view both fills confirmBtn and
        // receives the click listener. Its error text names both of those uses.
        View view = (View) finder.findRequiredView(source, R.id.at_rob_confirm_ok, "field \'confirmBtn\' and method \'robNeedOrder\'");
        target.confirmBtn = (Button) finder.castView(view, R.id.at_rob_confirm_ok, "field \'confirmBtn\'");
        // DebouncingOnClickListener drops a second click that arrives before the main thread's
        // next pass. A quick double tap therefore calls robNeedOrder once rather than starting two
        // account queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.robNeedOrder(clicked);
            }
        });
        target.mPayFirstCb = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_pay_first_cb, "field \'mPayFirstCb\'"), R.id.at_rob_confirm_pay_first_cb, "field \'mPayFirstCb\'");
        target.mPayLaterCb = finder.castView((View) finder.findRequiredView(source, R.id.at_rob_confirm_pay_later_cb, "field \'mPayLaterCb\'"), R.id.at_rob_confirm_pay_later_cb, "field \'mPayLaterCb\'");
        // The calendar prev and next arrows are bound only for their click methods. No field keeps
        // them, so the local view variable is reused for each.
        view = (View) finder.findRequiredView(source, R.id.at_rob_confirm_calendar_prev, "method \'prevMonth\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.prevMonth(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.at_rob_confirm_calendar_next, "method \'nextMonth\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.nextMonth(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleView = null;
        target.mNameItem = null;
        target.mNumItem = null;
        target.mBradNameItem = null;
        target.mItemCodeItem = null;
        target.mPackNameItem = null;
        target.mPriceItem = null;
        target.mFreightFee = null;
        target.mEndDateItem = null;
        target.mPhoneItem = null;
        target.mRemarkItem = null;
        target.mCalendarView = null;
        target.mCalendarContainer = null;
        target.itemContainer = null;
        target.progressBar = null;
        target.confirmBtn = null;
        target.mPayFirstCb = null;
        target.mPayLaterCb = null;
    }
}
