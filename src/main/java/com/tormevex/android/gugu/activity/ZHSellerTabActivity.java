/*
 * Hosts the seller tab bar, opening it on the Tab carried in the start intent, and finishes itself
 * when an ExitEvent arrives through an Otto subscription.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.widget.TabBar;
import com.squareup.otto.Subscribe;
import com.tencent.stat.StatService;

/**
 * Like the buyer screen, onCreate and onNewIntent both apply the starting tab from the intent.
 */
public class ZHSellerTabActivity extends BaseTabActivity {

    @Bind(R.id.at_tab_zh_seller_tabBar)
    TabBar mTab;

    public static Intent getStartIntent(@NonNull Context ctx, Tab beginTab) {
        // The key is the Tab class name, matching the reads in onCreate and onNewIntent.
        return new Intent(ctx, ZHSellerTabActivity.class).putExtra(Tab.class.getName(), beginTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Zero for both animations turns off the opening transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_seller);
        ButterKnife.bind(this);

        Tab beginTab = (Tab) getIntent().getSerializableExtra(Tab.class.getName());
        if (beginTab != null)
            mTab.showTab(beginTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Logs the same statistics event name as the buyer screen for every new intent.
        StatService.trackCustomEvent(getContext(), "publishRobSwitch", "");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Merging the new extras into getIntent keeps the stored intent in step, so code that
            // reads it later sees the newest Tab.
            getIntent().putExtras(bundle);
        }

        Tab beginTab = (Tab) intent.getSerializableExtra(Tab.class.getName());
        if (beginTab != null)
            mTab.showTab(beginTab);
    }

    @Subscribe
    public void exit(ExitEvent event) {
        AppContext.activeActivity = null;
        finish();
    }
}
