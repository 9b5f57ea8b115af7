/*
 * Shows the user's own need orders in a child NeedOrderListFragment, with a drop-down that filters
 * them by status. formatViews shows the publish entry for seller or company users, adds the child
 * list for the All status and builds the pop-up, whose item position picks a label from
 * statusLabels and a code from statusList. setEvent opens that pop-up under statusChoiceTV.
 * onResume records an analytics event and asks the child list to reload. formatViews runs before
 * setEvent, so mSpinerPopWindow exists by the time the click handler uses it.
 */
package com.tormevex.android.gugu.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.viewholder.NeedOrderHolder;
import com.tormevex.android.gugu.widget.SpinerPopWindow;
import com.tencent.stat.StatService;

import java.util.Arrays;
import java.util.List;

public class MyNeedOrderFragment extends Fragment {

    @Bind(R.id.fg_my_need_order_status_choice_tv)
    TextView statusChoiceTV;

    @Bind(R.id.fg_my_nee_to_rob_container)
    LinearLayout toRobContainer;

    private NeedOrderListFragment fragment;

    @OnClick(R.id.fg_my_nee_to_rob_container)
    public void toPublish(View view) {
        // Opens the seller tab screen on its HOME tab.
        startActivity(ZHSellerTabActivity.getStartIntent(getContext(), Tab.HOME));
    }


    /**
     * Index-aligned with statusLabels. The spinner position picks both the label and the status code,
     * so both lists must keep the same order and length.
     */
    List<CommonEnums.NeedStatus> statusList = Arrays.asList(CommonEnums.NeedStatus.All,CommonEnums.NeedStatus.NEW, CommonEnums.NeedStatus.SELECTION, CommonEnums.NeedStatus.FINISH, CommonEnums.NeedStatus.EXPIRE);
    private List<String> statusLabels = Arrays.asList("全部需求,待抢单,待评选,已完成,已过期".split(","));
    private SpinerPopWindow<String> mSpinerPopWindow;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_need_order, container, false);
        ButterKnife.bind(this, root);
        formatViews();
        setEvent();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a custom analytics event named allNeed on every resume.
        StatService.trackCustomEvent(getContext(), "allNeed", "");
        // fragment is null only until formatViews has run; after that, each resume reloads the
        // list with the currently selected status.
        if(fragment !=null) {
            fragment.initData();
        }
    }

    private void setEvent() {

        statusChoiceTV.setOnClickListener(view -> {
            // The arrow points up while the pop-up is open; the dismiss listener set in
            // formatViews turns it back down.
            setTextImage(R.drawable.arrow_up);
            // Matches the pop-up width to the text view before showing it directly below the text
            // view.
            mSpinerPopWindow.setWidth(statusChoiceTV.getWidth());
            mSpinerPopWindow.showAsDropDown(statusChoiceTV);
        });

    }



    private void formatViews () {
        // Visibility is changed, to VISIBLE, only when a user is logged in and either has the
        // seller role or belongs to a Company organisation; otherwise the layout's own visibility
        // stays.
        if (UserInfoBo.getUserInfo() != null
                && (UserInfoBo.getInstance().hasSellerRole
                || CommonEnums.OrgType.parseCode(UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getType()) == CommonEnums.OrgType.Company)) {
            toRobContainer.setVisibility(View.VISIBLE);
        }

        // Starts on the All status, matching the label set from statusLabels.get(0) below.
        fragment = NeedOrderListFragment.newInstance("/mobile/didi/need/my-needs", CommonEnums.NeedStatus.All.getCode(), NeedOrderHolder.ItemType.MyNeedItem);
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so rebuilding the view does not
        // stack two lists.
        transaction.replace(R.id.fg_my_need_order_container, fragment);
        transaction.commit();


        // Item handler: position 2, for example, shows the third label and sends SELECTION's code;
        // switchStatus reloads only when that code differs from the current one.
        mSpinerPopWindow = new SpinerPopWindow<String>(getContext(), statusLabels, (adapterView, view, position, id) -> {
            mSpinerPopWindow.dismiss();
            statusChoiceTV.setText(statusLabels.get(position));
            if (fragment != null) {
                fragment.switchStatus(statusList.get(position).getCode());
            }
        });
        // Restores the down arrow whenever the pop-up closes, including the dismiss call in the
        // item handler.
        mSpinerPopWindow.setOnDismissListener(() -> setTextImage(R.drawable.arrow_down));
        statusChoiceTV.setText(statusLabels.get(0));
    }

    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // Bounds must be set because setCompoundDrawables draws each drawable at its own bounds,
        // which would otherwise be empty.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        statusChoiceTV.setCompoundDrawables(null,null,drawable,null);
    }

}
