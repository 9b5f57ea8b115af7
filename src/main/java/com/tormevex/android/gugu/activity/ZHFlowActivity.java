/*
 * Shows the layout activity_zh_flow, with no logic of its own beyond BaseActivity's.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;

import com.tormevex.android.gugu.R;

public class ZHFlowActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zh_flow);
    }

}
