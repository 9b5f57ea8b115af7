/*
 * No-permission result screen. start passes a title and a message as extras, and onCreate applies
 * only the title. Tapping the third text view opens the phone dialer with a fixed number filled
 * in.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.TitleView;

/**
 * 跳转空页面
 */
public class ScanResultNoPermissionActivity extends BaseActivity {
    @Bind(R.id.at_message_info)
    TextView messageInfoTv;
    @Bind(R.id.at_message_title)
    TitleView titleView;
    @Bind(R.id.at_message_info3)
    TextView messageInfoTv3;
    public static final String titleKey = "titleKey";
    public static final String msgKey = "msgKey";

    public static void start(Context context, String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(titleKey, title);
        bundle.putString(msgKey, message);
        context.startActivity(new Intent(context, ScanResultNoPermissionActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_nopermission);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The null check lets the screen open without extras, keeping the layout's own title.
        if (bundle != null && bundle.containsKey(titleKey)) {
            titleView.setTitle(bundle.getString(titleKey));
        }
    }

    @OnClick(R.id.at_message_info3)
    public void telPhone(View view) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; the user still has to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:4001234567");
        intent.setData(data);
        startActivity(intent);
    }


}
