/*
 * Runs the launch screen: initializes Bugly, push and WXAPI registration, then on first launch
 * shows the privacy dialog and the guide, or otherwise goes straight on. Going on always waits one
 * second, then picks the next screen from login state and the region flag and finishes the splash.
 * The guide's last action marks it as shown, so later launches skip it.
 */
package com.tormevex.android.gugu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.hjj.HjjMainActivity;
import com.tormevex.android.gugu.bo.GYSPushBo;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.bo.UserSettingBo;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.dialog.PrivacyPolicyDialog;
import com.tormevex.android.gugu.utils.StaticHandler;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.tormevex.android.gugu.widget.GuideView;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.at_splash_guide)
    GuideView guideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Bugly.init(getApplicationContext(), AppContext.bugLyAppId(), false);
        GYSPushBo.Instance.init();

        // Must run after setContentView and before guideView is used below, because it fills that
        // field from the inflated layout.
        ButterKnife.bind(this);
        AddressDao d = new AddressDao(getContext());

        // 将该app注册 微信
        IWXAPI api = WXAPIFactory.createWXAPI(this,AppContext.wxAppId(),true);
        api.registerApp(AppContext.wxAppId());

        // In the shown code the flag is set only when the guide's final action fires, so leaving
        // the guide early shows it again on the next launch.
        if (!UserSettingBo.guidleHasShown()) {
            new PrivacyPolicyDialog.Builder(getContext())
                    .positiveBtnName("同意")
                    .negativeBtnName("不同意")
                    .onPositiveClick((dialog, position) -> {
                    })
                    .onNegativeClick((dialog, position) -> {
                    })
                    .show();
            guideView.setVisibility(View.VISIBLE);
            guideView.setLastGuidleAction(() -> {
                UserSettingBo.signGuidleHasShown();
                guideView.setVisibility(View.GONE);
                preGotoNext();
            });
        } else {
            preGotoNext();
        }
    }

    private void preGotoNext() {
        // Waits 1000 ms through StaticHandler before choosing the next screen.
        StaticHandler.delay(1000, TimeUnit.MILLISECONDS, this::gotoNext);
    }

    /**
     * Logged-in users with a region go to HjjMainActivity and other logged-in users go to
     * GYSTabActivity, both after checkAwardActive; everyone else goes to LoginActivity. finish()
     * removes the splash from the back stack.
     */
    private void gotoNext() {
        Class c;
        if (UserInfoBo.isLogin()) {
            if (UserInfoBo.getUserInfo().isHasRegioner()) {
                c = HjjMainActivity.class;
                UserInfoBo.checkAwardActive();
            } else {
                c = GYSTabActivity.class;
                UserInfoBo.checkAwardActive();
            }
        } else {
            c = LoginActivity.class;
        }
        startActivity(new Intent(getContext(), c));
        finish();
    }
}
