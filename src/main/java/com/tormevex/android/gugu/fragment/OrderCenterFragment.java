/*
 * Builds the order center: a ViewPagerIndicator above a ViewPager holding one OrderListFragment
 * per order status. There are five fixed tabs, plus a "验收驳回" tab when the user has no regioner and
 * the organisation's region id equals Constant.NANJING_REGION. The initial tab can come from the
 * fragment arguments, read in onCreateView, or from the host activity's intent extras, read and
 * then removed in onResume, either as a status or as an index. allTabOrderStatus maps page
 * positions to statuses and must stay parallel to fragments and the titles. Selecting a page calls
 * that page's onResume directly.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.adapter.CommonFragmentTabAdapter;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.Constant;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单中心界面
 */
public class OrderCenterFragment extends Fragment {

    /**
     * The system recreates fragments through a public no-argument constructor.
     */
    public OrderCenterFragment() {
    }

    @Bind(R.id.fg_order_center_indicator)
    ViewPagerIndicator indicator; //上标页面

    @Bind(R.id.fg_order_center_viewPager)
    ViewPager viewPager; //上标页面

    //所有viewPager加载的的页面
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds a status code string and is read both from the arguments and from the activity intent
     * extras.
     */
    public static final String orderCenterSelectedStatusKey = "orderCenterSelectedStatusKey"; //默认选中的tab状态
    private CommonEnums.OrderStatus selectedStatus = CommonEnums.OrderStatus.Default;//默认全部，如果有就记录
    /**
     * Holds an int page index and is read from the same two places as the status key.
     */
    public static final String orderCenterSelectedIndexKey = "orderCenterSelectedIndexKey"; //默认选中的tab序号
    /**
     * Stays null until an index is supplied.
     */
    private Integer selectedIndex; //默认选中tab序号

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_center, container, false);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();

        if (arguments != null && arguments.containsKey(orderCenterSelectedStatusKey)) {
            this.selectedStatus = CommonEnums.OrderStatus.parseCode(arguments.getString(orderCenterSelectedStatusKey));
        }

        if (arguments != null && arguments.containsKey(orderCenterSelectedIndexKey)) {
            this.selectedIndex = arguments.getInt(orderCenterSelectedIndexKey);
        }

        UserInfoBo.judgeFlow();

        // Runs after bind, because formatViews uses indicator and viewPager.
        formatViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //当前订单状态
        Bundle selectedStatusBundle = getActivity().getIntent().getExtras();
        // Another screen can open this one on a chosen tab through the intent; removing the extra
        // afterwards makes it apply once rather than on every resume.
        if (selectedStatusBundle != null && selectedStatusBundle.containsKey(orderCenterSelectedStatusKey)) {
            this.selectedStatus = CommonEnums.OrderStatus.parseCode(selectedStatusBundle.getString(orderCenterSelectedStatusKey));
            // The status is mapped to its page position, so SHIPPED selects page 2.
            viewPager.setCurrentItem(allTabOrderStatus.indexOf(selectedStatus));
            getActivity().getIntent().removeExtra(orderCenterSelectedStatusKey); //按需初始化，随后立马删除
        }

        //当前订单索引
        Bundle selectedIndexBundle = getActivity().getIntent().getExtras();
        if (selectedIndexBundle != null && selectedIndexBundle.containsKey(orderCenterSelectedIndexKey)) {
            // The index is checked against the page count before use: index 5 is accepted only
            // when the sixth tab exists.
            this.selectedIndex = selectedIndexBundle.getInt(orderCenterSelectedIndexKey);

            //选择序号合法时，执行选中
            if (this.selectedIndex >= 0 && this.selectedIndex < allTabOrderStatus.size()) {
                viewPager.setCurrentItem(this.selectedIndex);
            }

            getActivity().getIntent().removeExtra(orderCenterSelectedIndexKey); //按需初始化，随后立马删除
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    //所有订单状态
    List<CommonEnums.OrderStatus> allTabOrderStatusTmp = Arrays.asList(
            CommonEnums.OrderStatus.Default,//全部
            CommonEnums.OrderStatus.NEW, //待审批
            CommonEnums.OrderStatus.SHIPPED,// 待收货
            CommonEnums.OrderStatus.RECEIPTED,// 已收货
            CommonEnums.OrderStatus.WHAT_EVALUATED//待评价
    );
    /**
     * A mutable copy is needed because Arrays.asList is fixed-size and formatViews may append
     * RECEIPTED_REFUSED.
     */
    List<CommonEnums.OrderStatus> allTabOrderStatus = new ArrayList<>(allTabOrderStatusTmp);

    /**
     * 格式化订单信息
     */
    private void formatViews() {
        List<String> allTabTitlesTmp = Arrays.asList(
                "全部",
                "待审批",
                "待收货",
                "已收货",
                "待评价"
        );
        // A mutable copy lets the optional sixth title be appended.
        List<String> allTabTitles = new ArrayList<>(allTabTitlesTmp);

        //根据条件判断是否显示验收驳回
        if(!UserInfoBo.getUserInfo().isHasRegioner() && UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getRegionId().longValue() == Constant.NANJING_REGION) {
            // This test is repeated before the extra page is added; both must agree, or the titles
            // and pages fall out of step.
            allTabTitles.add("验收驳回");
        }
        //初始化viewPager模块
        allTabOrderStatus = new ArrayList<>(allTabOrderStatusTmp);
        // Statuses and pages are rebuilt from scratch on each call, so recreating the view never
        // appends the extra status twice.
        fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstance(allTabOrderStatus.get(0), CommonListFragment.OrderListType.OrderCenter)); //全部
        fragments.add(OrderListFragment.newInstance(allTabOrderStatus.get(1), CommonListFragment.OrderListType.OrderCenter)); //待审批
        fragments.add(OrderListFragment.newInstance(allTabOrderStatus.get(2), CommonListFragment.OrderListType.OrderCenter)); //待收货
        fragments.add(OrderListFragment.newInstance(allTabOrderStatus.get(3), CommonListFragment.OrderListType.OrderCenter)); //已收货
        // The to-evaluate page is the only one created with the extra true argument.
        fragments.add(OrderListFragment.newInstance(allTabOrderStatus.get(4), CommonListFragment.OrderListType.OrderCenter, true)); //待评价
        //根据条件判断是否显示验收驳回
        if(!UserInfoBo.getUserInfo().isHasRegioner() && UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getRegionId().longValue() == Constant.NANJING_REGION) {
            // The status is appended before get(5) reads it, so position 5 matches the sixth
            // title.
            allTabOrderStatus.add(CommonEnums.OrderStatus.RECEIPTED_REFUSED);
            fragments.add(OrderListFragment.newInstance(allTabOrderStatus.get(5), CommonListFragment.OrderListType.OrderCenter)); //已驳回
        }
        //给指示器赋值
        indicator.setVisibleTabCount(fragments.size());
        // One title per page, giving five or six entries.
        indicator.setTabItemTitles(allTabTitles.toArray(new String[0]));
        ((ViewGroup.MarginLayoutParams) indicator.getLayoutParams()).height = SmartScale.len(92);

        //给viewPager赋值
        viewPager.setAdapter(new CommonFragmentTabAdapter(getChildFragmentManager(), fragments));
        // With the limit set to the page count, every page stays alive while tabs are switched.
        viewPager.setOffscreenPageLimit(fragments.size()); //设置缓存页面
        // Connects the indicator to the pager with page 0 selected.
        indicator.setViewPager(viewPager, 0);
        indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Because all pages stay alive, the selected page's onResume is called directly so
                // its resume logic reruns on each selection.
                fragments.get(position).onResume(); //手动调用选中页面的onResume刷新
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
