/*
 * Shows a success screen with a title, a message and an optional action button, all set from
 * intent extras that the static starters pack under the key constants. onCreate copies those
 * extras into fields, and formatViews applies them. formatViews also wires the button, the title
 * bar's back action and, when the auto flag is set, a one-second Timer. Each exit path starts
 * either the caller-supplied activity class or ZHBuyerTabActivity as the fallback. The timer is
 * shared by the tick task, the back action and onDestroy, and each of them cancels it.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.widget.TitleView;

import java.util.Timer;
import java.util.TimerTask;

public class OperationSuccessActivity extends BaseActivity {
    /**
     * Bundle keys shared by the starters and by onCreate and formatViews; a sender and a reader
     * must use the same constant, or the value is silently missing.
     */
    public static final String titleKey = "titleKey";
    public static final String msgKey = "msgKey";
    public static final String btnTxtKey = "btnTxtKey";
    public static final String needAutoStartHomeKey = "needAutoStartHome";
    public static final String nextIntentKey = "nextIntentKey";
    public static final String nextIntentBundleKey = "nextIntentBundleKey";
    public static final String ComeInActivity = "ComeInActivity";

    @Bind(R.id.at_rob_need_success_title)
    TitleView titleView;
    @Bind(R.id.at_operation_success_msg)
    TextView msgTx;
    @Bind(R.id.at_operation_success_btn)
    Button operationBtn;

    private String title;
    private String msg;
    private String btnTxt;
    /**
     * Stays false when the extra is absent, so no countdown runs.
     */
    private boolean needAutoStartHome = false;


    /**
     * One timer per screen; once cancelled it cannot be scheduled again, and formatViews schedules
     * it at most once.
     */
    Timer timer = new Timer();
    /**
     * 需要自动跳转 暂停的时常
     */
    private int recLen = 2;

    /**
     * Auto-advances without a next class, so the countdown ends on ZHBuyerTabActivity.
     */
    public static void start(Context context, String title, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString(OperationSuccessActivity.titleKey, title);
        bundle.putString(OperationSuccessActivity.msgKey, msg);
        bundle.putBoolean(OperationSuccessActivity.needAutoStartHomeKey, true);
        context.startActivity(new Intent(context, OperationSuccessActivity.class).putExtras(bundle));
    }

    /**
     * 跳转到 nextIntent
     */
    public static void startWithNextIntent(Context context, String title, String msg, Class nextIntent,Bundle nextIntentBundle) {
        // The next-extras bundle is stored even when null; the countdown checks getBundle's result
        // for null before using it.
        Bundle bundle = new Bundle();
        bundle.putString(OperationSuccessActivity.titleKey, title);
        bundle.putString(OperationSuccessActivity.msgKey, msg);
        bundle.putBoolean(OperationSuccessActivity.needAutoStartHomeKey, true);
        bundle.putBundle(OperationSuccessActivity.nextIntentBundleKey,nextIntentBundle);
        bundle.putSerializable(OperationSuccessActivity.nextIntentKey, nextIntent);
        context.startActivity(new Intent(context, OperationSuccessActivity.class).putExtras(bundle));
    }


    /***
     * 跳转带 尾部按钮
     */
    public static void startWithBtn(Context context, String title, String msg, String btnTxt, Class nextIntent,Bundle nextIntentBundle) {
        // Turns the countdown off, so the screen is left only through the button or the title's
        // back action; the next-extras bundle is stored only when it is non-null.
        Bundle bundle = new Bundle();
        bundle.putString(OperationSuccessActivity.titleKey, title);
        bundle.putString(OperationSuccessActivity.msgKey, msg);
        bundle.putString(OperationSuccessActivity.btnTxtKey, btnTxt);
        bundle.putBoolean(OperationSuccessActivity.needAutoStartHomeKey, false);
        bundle.putSerializable(OperationSuccessActivity.nextIntentKey, nextIntent);
        if(nextIntentBundle!=null){
            bundle.putBundle(OperationSuccessActivity.nextIntentBundleKey,nextIntentBundle);
        }
        context.startActivity(new Intent(context, OperationSuccessActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rob_need_success);
        ButterKnife.bind(this);
        // Assumes extras are present, which every static starter ensures by calling putExtras.
        Bundle rcvBundle = getIntent().getExtras();
        if (rcvBundle.containsKey(OperationSuccessActivity.titleKey)) {
            this.title = rcvBundle.getString(OperationSuccessActivity.titleKey);
        }
        if (rcvBundle.containsKey(OperationSuccessActivity.msgKey)) {
            this.msg = rcvBundle.getString(OperationSuccessActivity.msgKey);
        }
        if (rcvBundle.containsKey(OperationSuccessActivity.btnTxtKey)) {
            this.btnTxt = rcvBundle.getString(OperationSuccessActivity.btnTxtKey);
        }
        if (rcvBundle.containsKey(OperationSuccessActivity.needAutoStartHomeKey)) {
            this.needAutoStartHome = rcvBundle.getBoolean(OperationSuccessActivity.needAutoStartHomeKey);
        }

        formatViews();

    }

    private void formatViews() {
        // An empty or null title or message leaves the layout's own text in place.
        if (!AlgorithmicUtils.isEmpty(this.title)) {
            this.titleView.setTitle(this.title);
        }

        if (!AlgorithmicUtils.isEmpty(this.msg)) {
            this.msgTx.setText(this.msg);
        }

        // The button is made visible only when text was supplied, and startWithBtn is the only
        // starter that supplies it.
        if (!AlgorithmicUtils.isEmpty(this.btnTxt)) {
            this.operationBtn.setVisibility(View.VISIBLE);
            this.operationBtn.setText(this.btnTxt);
            this.operationBtn.setOnClickListener((view) -> {
                Bundle rcvBundle = getIntent().getExtras();
                Bundle nextIntentBundle ;
                if (rcvBundle.containsKey(OperationSuccessActivity.nextIntentBundleKey)) {
                    nextIntentBundle = rcvBundle.getBundle(OperationSuccessActivity.nextIntentBundleKey);
                } else {
                    nextIntentBundle = new Bundle();
                }
                // Marks the extras with this class's name under ComeInActivity before forwarding
                // them, and uses a new empty bundle when none was passed.
                nextIntentBundle.putString(OperationSuccessActivity.ComeInActivity,
                        OperationSuccessActivity.class.getName());
                Class nextClass = (Class) rcvBundle.getSerializable(OperationSuccessActivity.nextIntentKey);
                startActivity(new Intent(getContext(),
                        nextClass == null ? ZHBuyerTabActivity.class : nextClass).putExtras(nextIntentBundle));
                finish();
            });
        }

        //页面 左上角按钮事件
        Class nextClass = (Class) getIntent().getExtras().getSerializable(OperationSuccessActivity.nextIntentKey);
        // Cancels the countdown first so the tick cannot navigate a second time; this path
        // forwards no extras and does not call finish.
        titleView.setBackBtListener((view) -> {
            timer.cancel();
            startActivity(new Intent(getContext(),
                    nextClass == null ? ZHBuyerTabActivity.class : nextClass));
        });


        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // The TimerTask runs on the timer's background thread, so the counter and the
                // navigation are moved to the UI thread.
                runOnUiThread(() -> {
                    recLen--;
                    // With recLen starting at 2, ticks at 1s, 2s and 3s give 1, 0 and -1, so
                    // navigation happens on the third tick, about three seconds after formatViews.
                    if (recLen < 0) {
                        //取消计时器
                        timer.cancel();
                        //跳转到 nextIntent 或首页
                        Bundle rcvBundle = getIntent().getExtras();
                        // Only startWithNextIntent and startWithBtn put a next class; a screen
                        // opened through start falls to the else branch.
                        if (rcvBundle.containsKey(OperationSuccessActivity.nextIntentKey)) {
                            Bundle nextIntentBundle = null;
                            if (rcvBundle.containsKey(OperationSuccessActivity.nextIntentBundleKey)) {
                                nextIntentBundle = rcvBundle.getBundle(OperationSuccessActivity.nextIntentBundleKey);
                            }
                            Intent nextIntent = new Intent(getContext(), (Class) rcvBundle.getSerializable(OperationSuccessActivity.nextIntentKey));
                            if (nextIntentBundle != null) {
                                nextIntent.putExtras(nextIntentBundle);
                            }
                            startActivity(nextIntent);
                        } else {
                            startActivity(new Intent(getContext(), ZHBuyerTabActivity.class));
                        }
                        finish();
                    }
                });
            }
        };
        if (this.needAutoStartHome) {
            // First tick after 1000 ms, then every 1000 ms.
            timer.schedule(task, 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the task cannot start an activity after this one is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
