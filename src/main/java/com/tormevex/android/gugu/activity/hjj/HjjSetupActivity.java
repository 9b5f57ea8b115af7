/*
 * Shows the signed-in member's real name and offers settings entries. Profile and password open
 * their own activities. Contact opens a web page activity with an address and title passed as
 * extras. Privacy opens the agreement web view through the privacy dialog helper. Logout asks for
 * confirmation before opening the login screen. The name is read once in onCreate, after the views
 * are bound.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.activity.HjjWebCommentActivity;
import com.tormevex.android.gugu.activity.LoginActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.dialog.HjjPrivacyPolicyDialog;
import com.tormevex.android.gugu.pojo.UserInfo;

public class HjjSetupActivity extends BaseActivity {

    @Bind(R.id.fg_mine_name_tv)
    TextView fg_mine_name_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hjj_setup);
        // Binding must precede setView, which writes into fg_mine_name_tv.
        ButterKnife.bind(this);

        setView();
    }

    private void setView() {
        // Both the returned user info and its member must be non-null here, otherwise setView
        // throws during onCreate.
        UserInfo userInfo = UserInfoBo.getUserInfo();
        fg_mine_name_tv.setText(userInfo.getMember().getRealname());
    }

    @OnClick(R.id.fg_mine_info)
        //我的资料
    public void myInfo(View view) {
        startActivity(new Intent(getContext(), HjjMineInfoActivity.class));
    }

    @OnClick(R.id.modify_passwd)
        //修改密码
    public void modifyPasswd(View view) {
        startActivity(new Intent(getContext(), HjjModifyPwdActivity.class));
    }


    @OnClick(R.id.fg_mine_contact)
    public void toContactUs(View v) {
        // The page address travels under "extra_url" and the screen title under "DEFAULT_TITLE".
        getContext().startActivity(new Intent(getContext(), HjjWebCommentActivity.class)
                .putExtra("extra_url", "http://www.company.example/html/contactUs.html")
                .putExtra("DEFAULT_TITLE", "联系我们"));
    }

    @OnClick(R.id.private_agree)
    public void toPrivate(View v) {
        // Reuses the privacy dialog's static URL and title so this entry shows the same agreement
        // page.
        HjjPrivacyPolicyDialog.startAgreeWebView(getContext(), HjjPrivacyPolicyDialog.private_agree_url,
                HjjPrivacyPolicyDialog.private_agree_title);
    }

    @OnClick(R.id.fg_mine_logout_bt)
    public void logOut(View v) {
        // On a positive click only LoginActivity.start runs; this method itself neither finishes
        // this screen nor touches stored user info.
        new ConfirmDialog.Builder(getContext())
                .message("确认退出登录")
                .onPositiveClick((d, which) -> {
                    LoginActivity.start(getContext());
                }).show();
    }

}
