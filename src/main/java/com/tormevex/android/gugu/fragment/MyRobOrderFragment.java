/*
 * Shows the user's rob orders in a child NeedOrderListFragment fed from the my-intents path, with
 * a pop-up filter over every IntentsResult value. formatViws adds the child list and wires the
 * pop-up so that a chosen position sets the label and sends the matching IntentsResult code to the
 * child. setEvent opens the pop-up under statusChoiceTV. onResume makes the child reload its data.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.viewholder.NeedOrderHolder;
import com.tormevex.android.gugu.widget.SpinerPopWindow;
import com.fennemex.collect.FluentIterable;

import java.util.Arrays;
import java.util.List;

public class MyRobOrderFragment extends Fragment {

    @Bind(R.id.fg_my_rob_status_choice_tv)
    TextView statusChoiceTV;

    private NeedOrderListFragment fragment;
    /**
     * Spinner entries follow the IntentsResult declaration order. statusLabels is derived from this
     * list, so positions line up.
     */
    private List<CommonEnums.IntentsResult> statusList = Arrays.asList(CommonEnums.IntentsResult.values());
    /**
     * Built once, at construction, from each value's description, so it has exactly as many
     * entries as statusList and in the same order.
     */
    private List<String> statusLabels = FluentIterable.from(statusList)
            .transform(CommonEnums.IntentsResult::getDesc)
            .toList();

    private SpinerPopWindow<String> mSpinerPopWindow;

    @OnClick(R.id.fg_my_rob_to_publish)
    public void toPublist (View view) {
        // Opens the buyer tab screen with a plain intent that carries no tab argument.
        startActivity(new Intent(getContext(), ZHBuyerTabActivity.class));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_rob, container, false);
        ButterKnife.bind(this, root);
        formatViws();
        setEvent();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the child list with its current status on each resume, for example after coming
        // back from the buyer screen.
        if(fragment !=null) {
            fragment.initData();
        }
    }

    private void setEvent() {
        statusChoiceTV.setOnClickListener(view -> {
            // Shows the up arrow while the pop-up is open; the dismiss listener restores the down
            // arrow.
            setTextImage(R.drawable.arrow_up);
            mSpinerPopWindow.setWidth(statusChoiceTV.getWidth());
            mSpinerPopWindow.showAsDropDown(statusChoiceTV);
        });
    }

    private void formatViws () {
        // The child starts with NeedStatus.Default's code; picking any pop-up entry replaces it
        // with an IntentsResult code through switchStatus.
        fragment = NeedOrderListFragment.newInstance("/mobile/didi/need/my-intents", CommonEnums.NeedStatus.Default.getCode(), NeedOrderHolder.ItemType.MyRobItem);
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fg_my_rob_container, fragment);
        transaction.commit();

        mSpinerPopWindow = new SpinerPopWindow<String>(getContext(), statusLabels, (adapterView, view, position, id) -> {
            mSpinerPopWindow.dismiss();
            statusChoiceTV.setText(statusLabels.get(position));
            if (fragment != null) {
                // The spinner position indexes statusList, whose order matches the labels in
                // statusLabels.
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
        // Bounds are needed because setCompoundDrawables draws the drawable at its own bounds.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        statusChoiceTV.setCompoundDrawables(null,null,drawable,null);
    }

}
