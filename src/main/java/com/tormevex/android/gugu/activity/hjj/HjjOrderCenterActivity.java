/*
 * Shows orders in five tabs, each a list fragment filtered by one order status, with an indicator
 * above a pager. onCreate reads an optional starting status from the intent and turns it into a
 * tab index, then formatViews builds the fragments, tab titles and pager with that tab selected.
 * Swiping updates selectedStatus, and onResume moves the pager back to that status's tab. The
 * title bar's right button opens the order search screen.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.adapter.CommonFragmentTabAdapter;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.fragment.hjj.HjjOrderListFragment;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.widget.HjjTitleView;
import com.tormevex.android.gugu.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HjjOrderCenterActivity extends BaseActivity {
	@Bind(R.id.fg_order_center_title)
	HjjTitleView hjjTitleView;
	@Bind(R.id.fg_order_center_indicator)
	ViewPagerIndicator indicator;
	@Bind(R.id.fg_order_center_viewPager)
	ViewPager viewPager;
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Extras key used by the two-argument start to pass the status of the first tab to show.
	 */
	public final static String orderCenterSelectedStatusKey = "orderCenterSelectedStatusKey";

	private CommonEnums.HjjOrderStatus selectedStatus = CommonEnums.HjjOrderStatus.Default;
	/**
	 * Tab order; the titles in formatViews and the fragments at indexes 0 to 4 pair with these
	 * entries by position.
	 */
	List<CommonEnums.HjjOrderStatus> allTabOrderStatus = Arrays.asList(CommonEnums.HjjOrderStatus.Default
			, CommonEnums.HjjOrderStatus.NEW
			, CommonEnums.HjjOrderStatus.TO_BE_SHIPPED
			, CommonEnums.HjjOrderStatus.SHIPPED
			, CommonEnums.HjjOrderStatus.RECEIPTED);

	public static void start(Context context) {
		Intent intent = new Intent(context, HjjOrderCenterActivity.class);
		context.startActivity(intent);
	}

	public static void start(Context context, CommonEnums.HjjOrderStatus selectedStatus) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(HjjOrderCenterActivity.orderCenterSelectedStatusKey, selectedStatus);
		Intent intent = new Intent(context, HjjOrderCenterActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hjj_order_center);
		ButterKnife.bind(this);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null && bundle.containsKey(HjjOrderCenterActivity.orderCenterSelectedStatusKey)) {
			selectedStatus = (CommonEnums.HjjOrderStatus) bundle.getSerializable(HjjOrderCenterActivity.orderCenterSelectedStatusKey);
		}
		// Counts the entries before the first match. For example, SHIPPED gives 3, and a status
		// missing from the list ends at 5, one past the last tab.
		selectedIndex = 0;
		for (CommonEnums.HjjOrderStatus item : allTabOrderStatus) {
			if (item == selectedStatus) {
				break;
			}
			selectedIndex++;
		}
		UserInfoBo.judgeFlow();
		formatViews();
	}

	private Integer selectedIndex;

	@Override
	public void onResume() {
		super.onResume();
		// Uses indexOf on the current status rather than selectedIndex, so after a swipe and a
		// return to this screen the last selected tab is kept.
		viewPager.setCurrentItem(allTabOrderStatus.indexOf(selectedStatus));
	}

	private void formatViews() {
		// The titles pair by position with allTabOrderStatus, so both lists must change together.
		List<String> tabs = Arrays.asList("全部", "待审批", "待发货", "待收货", "已收货");
		List<String> tab = new ArrayList<>(tabs);
		fragments = new ArrayList<>();
		fragments.add(HjjOrderListFragment.newInstance(allTabOrderStatus.get(0), CommonListFragment.OrderListType.OrderCenter));
		fragments.add(HjjOrderListFragment.newInstance(allTabOrderStatus.get(1), CommonListFragment.OrderListType.OrderCenter));
		fragments.add(HjjOrderListFragment.newInstance(allTabOrderStatus.get(2), CommonListFragment.OrderListType.OrderCenter));
		fragments.add(HjjOrderListFragment.newInstance(allTabOrderStatus.get(3), CommonListFragment.OrderListType.OrderCenter));
		fragments.add(HjjOrderListFragment.newInstance(allTabOrderStatus.get(4), CommonListFragment.OrderListType.OrderCenter));
		indicator.setVisibleTabCount(fragments.size());
		indicator.setTabItemTitles(tab.toArray(new String[0]));
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
		// The params object is changed in place; this runs from onCreate before the first layout,
		// so the new height is the one used.
		params.height = SmartScale.len(92);
		viewPager.setAdapter(new CommonFragmentTabAdapter(getSupportFragmentManager(), fragments));
		// A limit equal to the page count keeps all five fragments alive, so they are not rebuilt
		// on swipe.
		viewPager.setOffscreenPageLimit(fragments.size());
		indicator.setViewPager(viewPager, selectedIndex);
		indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Records the status for onResume, then calls the fragment's onResume directly,
				// outside the normal lifecycle, each time its tab is selected.
				selectedStatus = allTabOrderStatus.get(position);
				fragments.get(position).onResume();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		hjjTitleView.getRightButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HjjOrderCenterActivity.this.startActivity(new Intent(HjjOrderCenterActivity.this.getContext(), HjjSearchOrderActivity.class));
			}
		});
	}
}
