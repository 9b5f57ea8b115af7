/*
 * Runs the login screen: it prefills remembered credentials, checks the input, sends the login
 * through ServerProxy and, on success, fetches the user's info and opens the next screen. A direct
 * login and a successful return from the web registration screen both end in getUserInfo. That
 * method picks GYSTabActivity or HjjMainActivity from the fetched info, finishes this activity and
 * posts a login-success event. The progress bar is shown when a request starts and hidden by each
 * of its callbacks.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.hjj.HjjMainActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.bo.UserSettingBo;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login_username_et)
    EditText mUserNameEt;
    @Bind(R.id.login_password_et)
    EditText mPasswordEt;
    @Bind(R.id.login_login_bt)
    Button mloginBt;
    @Bind(R.id.login_progress)
    ProgressBar mProgressBar;
    @Bind(R.id.login_remember_cb)
    CheckBox rememberCb;

    /**
     * Sent along with the registration screen; onActivityResult reacts only when this code comes
     * back together with RESULT_OK.
     */
    private static final int requestRegesterCode = 1001;

    /**
     * NEW_TASK together with CLEAR_TASK empties the task first, so the login screen becomes its
     * only activity and back cannot return to a screen of the previous session; NEW_TASK also
     * allows starting from a non-activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 清除临时数据
        UserInfoBo.deleteUserInfo();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        UserSettingBo.LoginInfo loginInfo = UserSettingBo.getLoginInfo();
        // Null means nothing was remembered, and the checkbox then keeps its layout default.
        if (loginInfo != null) {
            mUserNameEt.setText(loginInfo.getUserName());
            mPasswordEt.setText(loginInfo.getPassword());
            rememberCb.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful registration skips the login call and goes straight to fetching user info.
        if (requestCode == requestRegesterCode && resultCode == RESULT_OK) {
            mProgressBar.setVisibility(View.VISIBLE);
            getUserInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.login_login_bt)
    public void onLoginClick(View v) {
        String userName = mUserNameEt.getText().toString();
        String password = mPasswordEt.getText().toString();
        // Checks run in order, so with both fields empty only the username prompt shows; the text
        // is not trimmed, so a lone space passes.
        if (userName.isEmpty()) {
            Toasts.show(this, "请输入用户名");
            mUserNameEt.requestFocus();
            return;
        } else if (password.isEmpty()) {
            Toasts.show(this, "请输入密码");
            mPasswordEt.requestFocus();
            return;
        }

        // The choice is applied before the request is sent, so credentials are stored or cleared
        // whether or not this login succeeds.
        if (rememberCb.isChecked()) {
            UserSettingBo.setLoginInfo(userName, password);
        } else {
            UserSettingBo.cleanLoginInfo();
        }
        login(userName, password);
    }

    @OnClick(R.id.login_regist_tv)
    public void regist(View v) {
        Intent intent = new Intent(getContext(), WebRegisterActivity.class);
        // extra_url carries the registration page address that ApiUrl builds from the path.
        intent.putExtra("extra_url", ApiUrl.httpOfficeApi("/member/mregister"));
        startActivityForResult(intent, requestRegesterCode);
    }

    private void login(String username, String password) {
        mProgressBar.setVisibility(View.VISIBLE);
        ServerProxy.login(username, password, response -> {
            // Any code other than UCenterSuccess shows the server's message and hides the progress
            // bar, leaving the user on this screen.
            if (response.getCode() == ResultCode.UCenterSuccess) {
                getUserInfo();
            } else {
                Toasts.show(getContext(), response.getMsg());
                mProgressBar.setVisibility(View.GONE);
            }
        }, e -> {
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            mProgressBar.setVisibility(View.GONE);
        });
    }

    private void getUserInfo() {
        // Three callbacks follow: the first receives the info, the second a failed response, the
        // third an error code. Both failure paths show the network message and hide the progress
        // bar, and the second also deletes the stored user info.
        UserInfoBo.requestUserInfo(userinfo -> {
            Class<? extends Activity> targetActivityClass = GYSTabActivity.class;
            if (UserInfoBo.getUserInfo().isHasRegioner()) {
                targetActivityClass = HjjMainActivity.class;
            }
            startActivity(new Intent(LoginActivity.this, targetActivityClass));
            finish();
            // The event is posted after finish(), which only schedules the close, so this code
            // still runs.
            BusProvider.getDefault().post(new UserInfoBo.UserLoginSuccessEvent());
            mProgressBar.setVisibility(View.GONE);
        }, response -> {
            UserInfoBo.deleteUserInfo();
            response.getData();
            Toasts.show(this, R.string.common_msg_netwrong);
            mProgressBar.setVisibility(View.GONE);
        }, errorCode -> {
            Toasts.show(this, R.string.common_msg_netwrong);
            mProgressBar.setVisibility(View.GONE);
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the shared active-activity reference before closing, so it no longer points at
        // this screen.
        AppContext.activeActivity = null;
        finish();
    }
}
