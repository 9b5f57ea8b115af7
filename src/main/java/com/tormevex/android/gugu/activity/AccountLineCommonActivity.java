/*
 * One screen that hosts one of three account history fragments, chosen by the page type in its
 * launch extras. The static start methods store a PageType ordinal under param_pageType. onCreate
 * reads it back, sets the title, shows the matching tab container and passes the fragment to
 * replaceFragment for the at_account_line_container slot. Without the extra the page defaults to
 * RechargeRecord.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.fragment.GuguAccountLineFragment;
import com.tormevex.android.gugu.fragment.OtherCostFragment;
import com.tormevex.android.gugu.fragment.RechargeRecordFragment;
import com.tormevex.android.gugu.widget.TitleView;

public class AccountLineCommonActivity extends BaseActivity {
    /**
     * Extras key shared by the three start methods and onCreate.
     */
    public static final String param_pageType = "param_pageType";

    public static void startRechargeRecord(Context context) {
        Bundle b = new Bundle();
        b.putInt(param_pageType, PageType.RechargeRecord.ordinal());
        context.startActivity(new Intent(context, AccountLineCommonActivity.class).putExtras(b));
    }

    public static void startGuguAccountLine(Context context) {
        Bundle b = new Bundle();
        b.putInt(param_pageType, PageType.GuGuAccountLine.ordinal());
        context.startActivity(new Intent(context, AccountLineCommonActivity.class).putExtras(b));
    }

    public static void startOtherCost(Context context) {
        Bundle b = new Bundle();
        b.putInt(param_pageType, PageType.OtherCostRecord.ordinal());
        context.startActivity(new Intent(context, AccountLineCommonActivity.class).putExtras(b));
    }

    /**
     * Passed between screens by ordinal, so reordering these constants changes which page each
     * start method opens.
     */
    enum PageType {
        RechargeRecord,
        GuGuAccountLine,
        OtherCostRecord
    }

    @Bind(R.id.at_account_line_title)
    TitleView titleView;

    @Bind(R.id.at_account_line_charge)
    LinearLayout chargeTab;

    @Bind(R.id.at_account_line_other)
    LinearLayout otherTab;

    private PageType pageType = PageType.RechargeRecord;

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_line);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey(param_pageType)) {
            // Example: startOtherCost stores ordinal 2, and values()[2] is OtherCostRecord.
            pageType = PageType.values()[b.getInt(param_pageType, 0)];
        }
        switch (pageType) {
            case RechargeRecord:
                fragment = new RechargeRecordFragment();
                titleView.setTitle("充值记录");
                chargeTab.setVisibility(View.VISIBLE);
                break;
            // This case changes the visibility of neither tab container.
            case GuGuAccountLine:
                titleView.setTitle("咕咕抢单费用");
                fragment = new GuguAccountLineFragment();
                break;
            case OtherCostRecord:
                fragment = new OtherCostFragment();
                titleView.setTitle("其他消费");
                otherTab.setVisibility(View.VISIBLE);
                break;
        }
        // Every PageType case assigns fragment, so it is set by the time it reaches
        // replaceFragment.
        replaceFragment(R.id.at_account_line_container, fragment);
    }
}
