/*
 * Shows a help screen as a pinned-section list of help topics. onCreate binds the views with
 * ButterKnife and adds a blank white header of scaled height above the list. It then hands the
 * adapter a list of (text, kind) pairs built by initHelpContent, in which each section title is
 * followed by one item holding its body text from string resources.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AbsListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.adapter.MyPinnedSectionListAdapter;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.widget.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

public class NeedHelpActivity extends BaseActivity {

    @Bind(R.id.at_publish_need_list)
    PinnedSectionListView pinnedListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help);
        ButterKnife.bind(this);

        // The header is added before setAdapter is called below, and its height comes from
        // SmartScale.len(22) rather than from raw pixels.
        View v = new View(getContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SmartScale.len(22));
        v.setLayoutParams(params);
        v.setBackgroundColor(Resources.color(R.color.bg_white));
        pinnedListView.addHeaderView(v);

        pinnedListView.setAdapter(new MyPinnedSectionListAdapter(getContext(), initHelpContent()));
    }

    /**
     * Order matters here: the adapter receives the pairs in this sequence, so each SECTION entry
     * heads the ITEM that follows it, and five sections with one item each give ten rows.
     */
    private List<Pair<String, Integer>> initHelpContent() {
        List<Pair<String, Integer>> helpContext = new ArrayList<>();

        helpContext.add(new Pair<String, Integer>("需求单规则", MyPinnedSectionListAdapter.SECTION));
        helpContext.add(new Pair<String, Integer>(Resources.string(R.string.rob_hellp_need), MyPinnedSectionListAdapter.ITEM));
        helpContext.add(new Pair<String, Integer>("发单流程", MyPinnedSectionListAdapter.SECTION));
        helpContext.add(new Pair<String, Integer>(Resources.string(R.string.rob_hellp_publish), MyPinnedSectionListAdapter.ITEM));
        helpContext.add(new Pair<String, Integer>("抢单流程", MyPinnedSectionListAdapter.SECTION));
        helpContext.add(new Pair<String, Integer>(Resources.string(R.string.rob_hellp_rob), MyPinnedSectionListAdapter.ITEM));
        helpContext.add(new Pair<String, Integer>("发单说明事项", MyPinnedSectionListAdapter.SECTION));
        helpContext.add(new Pair<String, Integer>(Resources.string(R.string.rob_hellp_publish_warring), MyPinnedSectionListAdapter.ITEM));
        helpContext.add(new Pair<String, Integer>("抢单说明事项", MyPinnedSectionListAdapter.SECTION));
        helpContext.add(new Pair<String, Integer>(Resources.string(R.string.rob_hellp_rob_warring), MyPinnedSectionListAdapter.ITEM));
        return helpContext;
    }

}
