/*
 * Displays a plain text screen. One start overload passes the text in the extras under
 * paramTextKey, and onCreate copies it into the bound TextView after binding.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;

public class CommonTextActivity extends BaseActivity {

    public static final String paramTextKey = "paramTextKey";

    @Bind(R.id.at_common_text)
    TextView textView;

    public static void start(Context ctx, String content){
        Bundle extra = new Bundle();
        extra.putString(paramTextKey, content);

        ctx.startActivity(new Intent(ctx, CommonTextActivity.class)
                .putExtras(extra));
    }


    /**
     * Launches with no extras, so onCreate leaves the TextView showing whatever the layout
     * supplies.
     */
    public static void start(Context ctx){

        ctx.startActivity(new Intent(ctx, CommonTextActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_text);
        ButterKnife.bind(this);

        Bundle extra = getIntent().getExtras();
        // A null extras bundle or a missing key leaves the text untouched.
        if(extra != null && extra.containsKey(paramTextKey)) {
            textView.setText(extra.getString(paramTextKey));


        }
    }


}
