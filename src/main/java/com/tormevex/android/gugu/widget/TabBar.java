/*
 * Builds a bottom tab strip from the appModel attribute, which picks the set of tab check boxes to
 * show. For GYS or any unmatched model, the set depends on whether the user has a seller role.
 * RadioConstraint manages checking among the boxes, and its callback posts each change on the bus
 * as a TabChangeEvent. TabFragmentLayout turns that event into a page switch. While attached, the
 * bar listens for cart and user-info events to refresh the cart badge and the user red dot, and
 * showTab selects a tab from code.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.RadioConstraint;
import com.fennemex.base.Preconditions;
import com.fennemex.collect.FluentIterable;
import com.squareup.otto.Subscribe;

import java.util.List;

public class TabBar extends LinearLayout {

    @Bind(R.id.tab_red_car_count_tv) TextView carCountTv;

    @Bind(R.id.tab_red_point_user) View userRedPoint;

    private RadioConstraint<CheckBox> radioConstraint;

    /**
     * Holds the code passed to AppModel.parseCode; it stays 1 when the attribute is absent.
     */
    private int appModel = 1;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_tab, this);
        // In the layout editor, construction stops after inflation, so binding, theme attributes,
        // user data and the bus are never touched.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.appModel, 0, 0);
        // Reads index 0 of the appModel styleable, with 1 as the default when XML does not set it.
        appModel = typedArray.getInt(0, 1);
        typedArray.recycle();
        List<Tab> tabList;
        switch (CommonEnums.AppModel.parseCode(appModel)) {
            case ZHBuyer:
                tabList = Tab.getZhBuyyerTab();
                break;
            case ZHSeller:
                tabList = Tab.getZhSellerTab();
                break;
            case GYS:
                tabList = UserInfoBo.getInstance().hasSellerRole ? Tab.getSellerTab() : Tab.getBuyyerTab();
                break;
            default:
                tabList = UserInfoBo.getInstance().hasSellerRole ? Tab.getSellerTab() : Tab.getBuyyerTab();
                break;
        }
        // Maps each tab to its CheckBox through bindId, keeping the tab order, so
        // buttonList.get(0) is the first tab of the chosen set.
        List<CheckBox> buttonList = FluentIterable.from(tabList).transform(tab -> (CheckBox) findViewById(tab.bindId)).toList();
        for (CheckBox button : buttonList) {
            // For the cart and user tabs, the parent view is made visible as well as the button
            // itself.
            if (button.getId() == Tab.ShoppingCar.bindId || button.getId() == Tab.User.bindId) {
                ((View) button.getParent()).setVisibility(VISIBLE);
            }
            button.setVisibility(VISIBLE);
        }
        // The callback turns the button id back into a Tab and posts it with the checked state and
        // this bar's model. The model lets only the pager with the same model react.
        radioConstraint = new RadioConstraint<>(buttonList, (b, checked) -> {
            Tab tab = Tab.parse(b.getId());
            BusProvider.getDefault().post(new TabChangeEvent(tab, checked, CommonEnums.AppModel.parseCode(appModel)));
        });
        // The first tab of the set becomes the starting selection.
        radioConstraint.check(buttonList.get(0).getId());
        setCarCount();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means the bus only delivers cart and
        // user events while the bar is in a window.
        BusProvider.getDefault().register(this);
    }

    @Subscribe
    public void observeCarOrder(CarBo.CarGoodsChangeEvent event) {
        setCarCount();
    }

    @Subscribe
    public void requestUserInfoSuccess(UserInfoBo.RequestUserInfoSuccessEvent event) {
        setMineRedPoint();
    }

    @Override protected void onDetachedFromWindow() {
        BusProvider.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Refreshes both badges whenever the visibility of this view or an ancestor changes, so they
     * show current data when the bar reappears.
     */
    @Override protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        setCarCount();
        setMineRedPoint();
    }

    private void setCarCount() {
        int count = CarBo.getCarGoodsCount();
        // For example, a count of 3 shows the text "3", while 0 or a negative count hides the
        // badge.
        if (count > 0) {
            carCountTv.setVisibility(View.VISIBLE);
            carCountTv.setText(count + "");
        } else {
            carCountTv.setVisibility(View.GONE);
        }
    }

    private void setMineRedPoint() {
        UserInfo userInfo = UserInfoBo.getUserInfo();
        if (userInfo != null) {
            // The dot shows when a user exists but has no passport card or its status is not 1;
            // for example, status 0 shows it.
            if (userInfo.getPassportCard() == null || userInfo.getPassportCard().getStatus() != 1) {
                userRedPoint.setVisibility(VISIBLE);
            } else {
                userRedPoint.setVisibility(GONE);
            }
        } else {
            userRedPoint.setVisibility(GONE);
        }
    }

    public void showTab(@NonNull Tab tab) {
        // A null tab throws here, before the RadioConstraint is reached.
        Preconditions.checkNotNull(tab);
        radioConstraint.check(tab.bindId);
    }

    @Subscribe
    public void onUserLogoutEvent(UserInfoBo.UserLogoutEvent event) {
    }

}
