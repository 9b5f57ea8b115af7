/*
 * Hosts the buyer tab bar and switches it to the Tab passed in the intent, both when the screen is
 * created and when a new intent reaches the running screen. It also opens the code scanner once
 * the camera permission requested with SwitchAppView's code is granted, and finishes itself when
 * an ExitEvent is delivered.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.utils.PermissionUtil;
import com.tormevex.android.gugu.widget.SwitchAppView;
import com.tormevex.android.gugu.widget.TabBar;
import com.squareup.otto.Subscribe;
import com.tencent.stat.StatService;

public class ZHBuyerTabActivity extends BaseTabActivity {

    @Bind(R.id.at_tab_zh_buyer_tabBar)
    TabBar mTab;

    public static Intent getStartIntent(@NonNull Context ctx, Tab beginTab) {
        // The Tab is stored as a Serializable extra keyed by the enum's class name, which onCreate
        // and onNewIntent read back.
        return new Intent(ctx, ZHBuyerTabActivity.class).putExtra(Tab.class.getName(), beginTab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Passing 0 for both animations turns off the opening transition.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_buyer);
        ButterKnife.bind(this);
        Tab beginTab = (Tab) getIntent().getSerializableExtra(Tab.class.getName());
        if (beginTab != null)
            mTab.showTab(beginTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        StatService.trackCustomEvent(getContext(), "publishRobSwitch", "");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Copies the new extras into the stored intent so later getIntent calls see the latest
            // Tab.
            getIntent().putExtras(bundle);
        }

        Tab beginTab = (Tab) intent.getSerializableExtra(Tab.class.getName());
        if (beginTab != null)
            mTab.showTab(beginTab);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Opens the scanner when the request code defined in SwitchAppView comes back granted.
        if (SwitchAppView.camera_scan_permission_requestcode == requestCode
                && PermissionUtil.isGranted(grantResults)) {
            startActivity(new Intent(getContext(), CodeScanActivity.class));
        }
    }

    @Subscribe
    public void exit(ExitEvent event) {
        AppContext.activeActivity = null;
        finish();
    }
}
