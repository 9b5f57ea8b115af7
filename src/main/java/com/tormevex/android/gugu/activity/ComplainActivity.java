/*
 * Lets the user file a complaint against a DdidiIntent passed in the launch extras. start
 * serialises the DdidiIntent, and onCreate reads it back. submit checks the text, disables the
 * button and shows progress while the complaint is sent, then either finishes or restores the
 * controls.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;

public class ComplainActivity extends BaseActivity
{
    /**
     * Private key, so only start can supply the DdidiIntent.
     */
    private static final String paramsDIntent = "paramsDIntent";
    @Bind(R.id.at_complain_content)EditText complainContentEt;
    @Bind(R.id.at_complain_submit)Button submitBtn;
    @Bind(R.id.at_complain_progress)ProgressBar progressBar;

    private DdidiIntent dIntent;

    public static void start(Context ctx, DdidiIntent dIntent) {
        Bundle extra = new Bundle();
        extra.putSerializable(paramsDIntent, dIntent);

        ctx.startActivity(new Intent(ctx, ComplainActivity.class)
                                      .putExtras(extra));
    }

    @OnClick(R.id.at_complain_submit)
    public void submit(View v){
        // Without a DdidiIntent there is no id to complain against, so the click does nothing, not
        // even a toast.
        if(dIntent == null){
            return;
        }

        String complainContent = complainContentEt.getText().toString();
        // Empty content shows a prompt and sends nothing.
        if(AlgorithmicUtils.isEmpty(complainContent)){
            Toasts.show(getContext(), "请输入投诉内容");
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button blocks a second complaint while this one is in flight; each failure
        // path re-enables it.
        submitBtn.setEnabled(false);
        ServerProxy.complainSupply(dIntent.getId(), complainContent, (resp)->{

            if(resp.getCode() == ResultCode.Success){
                // Refreshes user info in the background; its callbacks ignore the results.
                UserInfoBo.requestUserInfo((info)->{

                },(resp2)->{

                }, (err)->{

                });

                Toasts.show(getContext(), "投诉成功");
                // The button stays disabled on success because the screen finishes.
                finish();
            }
            else{
                Toasts.show(getContext(), resp.getMsg());
                submitBtn.setEnabled(true);
            }

            progressBar.setVisibility(View.GONE);
        },(err)->{
            // A network error restores the button and hides progress just as a server refusal
            // does, but shows a generic message.
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            submitBtn.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);

        ButterKnife.bind(this);

        Bundle extra = getIntent().getExtras();
        if(extra != null && extra.containsKey(paramsDIntent))
        {
           // Stays null if the key is absent, which submit treats as nothing to send.
           dIntent = (DdidiIntent)extra.getSerializable(paramsDIntent);
        }

    }
}
