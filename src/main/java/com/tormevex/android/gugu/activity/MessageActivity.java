/*
 * Screen that shows one text passed to start. start puts the text into the intent under
 * EXTRA_INFO, and onCreate reads it back into the at_message_info view.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tormevex.android.gugu.R;

/**
 * 显示一条通知的全文（标记已读由列表项负责）
 */
public class MessageActivity extends BaseActivity {
    private static final String EXTRA_INFO = "extra_info";

    public static void start(Context context, String info) {
        context.startActivity(new Intent(context, MessageActivity.class).putExtra(EXTRA_INFO, info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, or findViewById cannot find the text view.
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.at_message_info)).setText(getIntent().getStringExtra(EXTRA_INFO));
    }
}
