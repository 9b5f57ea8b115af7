/*
 * Shows a title and a message passed in as intent extras. start packs both strings under titleKey
 * and msgKey, and onCreate applies each one only if its key is present.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.TitleView;

/**
 * 跳转空页面
 */
public class ScanResultActivity extends BaseActivity {
    @Bind(R.id.at_message_info)
    TextView messageInfoTv;
    @Bind(R.id.at_message_title)
    TitleView titleView;
    public static final String titleKey = "titleKey";
    public static final String msgKey = "msgKey";

    public static void start(Context context, String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(titleKey, title);
        bundle.putString(msgKey, message);
        context.startActivity(new Intent(context, ScanResultActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // onCreate requires the intent to carry extras, as start always provides. Each key is
        // checked separately, so either value may be absent and the layout's default then stays.
        if (bundle.containsKey(titleKey)) {
            titleView.setTitle(bundle.getString(titleKey));
        }
        if (bundle.containsKey(msgKey)) {
            messageInfoTv.setText(bundle.getString(msgKey));
        }
    }


}
