/*
 * Maps tab view ids to the fragments they show, and groups the tabs into fixed sets. Each constant
 * pairs an R.id value with a supplier of its fragment. parse turns a view id back into a Tab, and
 * getFragment asks that Tab for a newly built fragment. Four static lists, exposed through
 * getters, hold the tab sets.
 */
package com.tormevex.android.gugu.enums;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.fragment.GYSHomeFragment;
import com.tormevex.android.gugu.fragment.GuguOrderFragment;
import com.tormevex.android.gugu.fragment.GuguSellerFragment;
import com.tormevex.android.gugu.fragment.MyNeedOrderFragment;
import com.tormevex.android.gugu.fragment.MyRobOrderFragment;
import com.tormevex.android.gugu.fragment.NeedOrderRobFragment;
import com.tormevex.android.gugu.fragment.OrderCenterFragment;
import com.tormevex.android.gugu.fragment.PublishNeedOrderFragment;
import com.tormevex.android.gugu.fragment.SellerFragment;
import com.tormevex.android.gugu.fragment.ShoppingCarFragment;
import com.tormevex.android.gugu.fragment.UserFragment;
import com.tormevex.android.gugu.fragment.ZHBuyerHomeFragment;
import com.tormevex.android.gugu.fragment.ZHSellerHomeFragment;
import com.fennemex.base.Supplier;
import com.fennemex.collect.FluentIterable;

import java.util.Arrays;
import java.util.List;

public enum Tab {
    // 卖家首页
    HOME(R.id.view_tab_home_zh, Tab::getHomeFragment),
    // 购物车
    ShoppingCar(R.id.view_tab_shoppingcar, Tab::getShoppingCarFragment),
    // 订单中心
    Order(R.id.view_tab_order, Tab::getOrderCenterFragment),
    // 卖家
    Seller(R.id.view_tab_seller, Tab::getSellerFragment),
    // 我的
    User(R.id.view_tab_user, Tab::getUserFragment),
    // 供应室首页
    GYSHOME(R.id.view_tab_home_gys, Tab::getGysHomeFragment),
    // 买家首页
    BuyerHOME(R.id.view_tab_home_zh_buyer, Tab::getBuyerHomeFragment),
    PublishNeed(R.id.view_tab_publish, Tab::getPublishNeedFragment),
    AllNeed(R.id.view_tab_all_need, Tab::getAllNeedFragment),
    RobNeed(R.id.view_tab_rob, Tab::getRobNeedFragment),
    MyRob(R.id.view_tab_my_rob, Tab::getMyRobFragment),
    GuguOrder(R.id.view_tab_gugu_order, Tab::getGuguOrderFragment),
    GuguSeller(R.id.view_tab_gugu_seller, Tab::getGuguSellerFragment);

    public final int bindId;
    /**
     * Holds method references to the static factories below, so no fragment is built while the
     * enum is initialised; each get() runs a factory.
     */
    @NonNull
    private final Supplier<Fragment> fragmentSupplier;


    @NonNull
    private static ZHSellerHomeFragment getHomeFragment() {
        return new ZHSellerHomeFragment();
    }

    @NonNull
    private static ShoppingCarFragment getShoppingCarFragment() {
        return new ShoppingCarFragment();
    }

    @NonNull
    private static OrderCenterFragment getOrderCenterFragment() {
        return new OrderCenterFragment();
    }

    @NonNull
    private static SellerFragment getSellerFragment() {
        return new SellerFragment();
    }

    @NonNull
    private static UserFragment getUserFragment() {
        return new UserFragment();
    }

    @NonNull
    private static PublishNeedOrderFragment getPublishNeedFragment() {
        return new PublishNeedOrderFragment();
    }

    @NonNull
    private static MyNeedOrderFragment getAllNeedFragment() {
        return new MyNeedOrderFragment();
    }

    @NonNull
    private static NeedOrderRobFragment getRobNeedFragment() {
        return new NeedOrderRobFragment();
    }

    @NonNull
    private static MyRobOrderFragment getMyRobFragment() {
        return new MyRobOrderFragment();
    }

    @NonNull
    private static GYSHomeFragment getGysHomeFragment() {
        return new GYSHomeFragment();
    }

    @NonNull
    private static ZHBuyerHomeFragment getBuyerHomeFragment() {
        return new ZHBuyerHomeFragment();
    }

    @NonNull
    private static GuguOrderFragment getGuguOrderFragment() {
        return new GuguOrderFragment();
    }

    @NonNull
    private static GuguSellerFragment getGuguSellerFragment() {
        return new GuguSellerFragment();
    }


    /**
     * parse takes the first constant in declaration order whose bindId matches, so a reused id
     * would make a later constant unreachable through parse.
     */
    Tab(int bindId, @NonNull Supplier<Fragment> fragmentSupplier) {
        this.bindId = bindId;
        this.fragmentSupplier = fragmentSupplier;
    }

    /**
     * Returns null rather than a default tab when no constant has this bindId, so callers must
     * check the result.
     */
    public static Tab parse(int tabId) {
        return FluentIterable.of(Tab.values()).firstMatch(e -> e.bindId == tabId).orNull();
    }

    /**
     * No caching happens here: two calls return two fragments, so a caller that needs to reuse a
     * tab's fragment has to keep the first one.
     */
    public Fragment getFragment() {
        return this.fragmentSupplier.get();
    }

    /**
     * An enum's static fields initialise after its constants, so the constants named here already
     * exist. Arrays.asList gives fixed-size lists: add or remove throws, while set changes the one
     * list that every getter caller shares.
     */
    private static List<Tab> zhBuyyerTabs = Arrays.asList(BuyerHOME, PublishNeed, AllNeed, GuguOrder, User);
    private static List<Tab> zhSellerTabs = Arrays.asList(HOME, RobNeed, MyRob, GuguSeller, User);

    private static List<Tab> gysBuyyerTabs = Arrays.asList(GYSHOME, ShoppingCar, Order, User);
    /**
     * Differs from gysBuyyerTabs only by Seller placed before User; User is the last entry in all
     * four lists.
     */
    private static List<Tab> gysSellerTabs = Arrays.asList(GYSHOME, ShoppingCar, Order, Seller, User);


    /**
     * Returns the shared static list itself, not a copy.
     */
    public static List<Tab> getZhBuyyerTab() {
        return zhBuyyerTabs;
    }

    public static List<Tab> getZhSellerTab() {
        return zhSellerTabs;
    }

    public static List<Tab> getSellerTab() {
        return gysSellerTabs;
    }

    public static List<Tab> getBuyyerTab() {
        return gysBuyyerTabs;
    }
}
