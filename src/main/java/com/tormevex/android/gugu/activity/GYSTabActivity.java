/*
 * Hosts the tab bar and opens the tab named in the launching intent, both at creation and when a
 * new intent reaches the running activity. It also starts the code scanner once camera permission
 * is granted, and finishes on an ExitEvent.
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
import com.tormevex.android.gugu.utils.PermissionUtil;
import com.tormevex.android.gugu.widget.SwitchAppView;
import com.tormevex.android.gugu.widget.TabBar;
import com.squareup.otto.Subscribe;

public class GYSTabActivity extends BaseTabActivity
{
    @Bind(R.id.at_tab_gys_tabBar)
    TabBar mTab;

    /**
     * The Tab travels as a serializable extra keyed by Tab's class name, which is the key onCreate
     * and onNewIntent both read back.
     */
    static public Intent getStartIntent(@NonNull Context context, Tab tab)
    {
        return new Intent(context, GYSTabActivity.class)
                .putExtra(Tab.class.getName(), tab);
    }

    static public void start(Context context, Tab tab)
    {
        context.startActivity(new Intent(getStartIntent(context, tab)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Passing 0 for both animations shows this screen with no transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_gys);
        ButterKnife.bind(this);
        Tab tab = (Tab) getIntent().getSerializableExtra(Tab.class.getName());
        if (tab != null) mTab.showTab(tab);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // Merging the new extras into getIntent keeps later getIntent reads in step with the tab
        // just requested.
        if (extras != null)
            getIntent().putExtras(extras);
        Tab tab = (Tab) intent.getSerializableExtra(Tab.class.getName());
        if (tab != null) mTab.showTab(tab);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (SwitchAppView.camera_scan_permission_requestcode == requestCode
                && PermissionUtil.isGranted(grantResults))
            startActivity(new Intent(getContext(), CodeScanActivity.class));
    }

    @Subscribe
    public void exit(ExitEvent event)
    {
        // Clears AppContext.activeActivity before finishing so it no longer points at this
        // activity.
        AppContext.activeActivity = null;
        finish();
    }
}
