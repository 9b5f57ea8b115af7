/*
 * Profile page that shows the user's name, shows or hides the certification and account items,
 * lets the user set the default role with a switch, and sends menu clicks to other screens.
 * onCreateView binds the views, starts a network fetch of user info and then formats the views
 * from whatever info UserInfoBo already holds. The fetch saves fresh info and redraws only the
 * name, and onResume redraws it again. The certification screen is opened for a result, and a
 * successful result hides its menu item.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.AccountActivity;
import com.tormevex.android.gugu.activity.AwardActivity;
import com.tormevex.android.gugu.activity.BuyerCertActivity;
import com.tormevex.android.gugu.activity.LoginActivity;
import com.tormevex.android.gugu.activity.MineInfoActivity;
import com.tormevex.android.gugu.activity.RecommendAwardActivity;
import com.tormevex.android.gugu.activity.WebCommentActivity;
import com.tormevex.android.gugu.activity.hjj.HjjMineInfoActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.bo.UserSettingBo;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.dialog.PrivacyPolicyDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.ItemMenu;
import com.tormevex.android.gugu.widget.switchbutton.SwitchButton;

/**
 * 用户信息
 */
public class UserFragment extends Fragment {

    /**
     * Tags the certification request so onActivityResult can tell its result apart from others.
     */
    private final int requestCertCode = 10001;  //买家资质认证请求码


    @Bind(R.id.fg_mine_head_img)
    ImageView mHeadImg;

    @Bind(R.id.fg_mine_name_tv)
    TextView mNameTv;

    @Bind(R.id.fg_mine_default_role_sb)
    SwitchButton mRoleSb;

    @Bind(R.id.fg_mine_default_role_item)
    RelativeLayout mRoleItem;

    @Bind(R.id.fg_mine_cert)// 买家资质认证
    ItemMenu mCertIt;

    @Bind(R.id.fg_mine_account) // 账户管理
            ItemMenu mAccountIt;

    @Bind(R.id.fg_mine_cash)//提现管理
            ItemMenu mCashIt;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, view);
        // The fetch is asynchronous, so formatViews runs on previously stored info; a fresh
        // response updates the name but not item visibility.
        requestUserInfo();
        formatViews();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //买家资质认证
        if (requestCode == requestCertCode && resultCode == BuyerCertActivity.Result_Cert_Ok) {

            mCertIt.hideRedPoint();
            mCertIt.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fg_mine_logout_bt)//退出
    public void onLogOut(View view) {

        // Confirming only opens the login screen; dismissing the dialog does nothing.
        new ConfirmDialog.Builder(getContext())
                .message("确认退出登录")
                .onPositiveClick((dialog, which) -> {
                    LoginActivity.start(getContext());
                }).show();

    }

    @OnClick(R.id.fg_mine_info)//查看我的基本信息
    public void toMineInfo(View view) {
        UserInfo userInfo = UserInfoBo.getUserInfo();
        // Without stored user info the click is ignored.
        if (userInfo == null) {
            return;
        }
        // Users with hasRegioner get the Hjj info screen; all others get the standard one.
        if (userInfo.isHasRegioner()) {
            startActivity(new Intent(getContext(), HjjMineInfoActivity.class));
        } else {
            startActivity(new Intent(getContext(), MineInfoActivity.class));
        }
    }

    @OnClick(R.id.private_agree)//隐私政策
    public void toPrivate(View view) {
        PrivacyPolicyDialog.startAgreeWebView(getContext(), PrivacyPolicyDialog.private_agree_url,
                PrivacyPolicyDialog.private_agree_title);
    }

    @OnClick(R.id.fg_mine_account)
    public void toAccount(View view) {
        startActivity(new Intent(getContext(), AccountActivity.class));
    }

    @OnClick(R.id.fg_mine_contact)
    public void toContactUs(View view) {
        // The page address and title travel as the "extra_url" and "DEFAULT_TITLE" extras of the
        // intent.
        getContext().startActivity(new Intent(getContext(), WebCommentActivity.class).
                putExtra("extra_url", "http://www.vendor.example/html/contactUs.html").
                putExtra("DEFAULT_TITLE", "联系我们"));
    }
    @OnClick(R.id.fg_mine_cert)
    public void cert(View view) {
        // Started from the fragment with requestCertCode so that the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(new Intent(getContext(), BuyerCertActivity.class), requestCertCode);
    }

    @OnClick(R.id.fg_mine_cash)
    public void cash(View view) {
        startActivity(new Intent(getContext(), AwardActivity.class));
    }

    @OnClick(R.id.fg_mine_zhuanqian)
    public void zhuanqian(View view) {
        startActivity(new Intent(getContext(), RecommendAwardActivity.class));
    }

    /**
     * Only the name is drawn from stored info, and nothing changes when no info is stored.
     */
    private void setView() {
        UserInfo userInfo = UserInfoBo.getUserInfo();
        if (userInfo != null) {
            mNameTv.setText(userInfo.getMember().getUsername());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return to the page, so info saved while away, such as by
        // requestUserInfo, shows up.
        setView();

    }

    private void requestUserInfo() {

        // On a success code the data is parsed into UserInfo and saved before redrawing; other
        // codes show the code's reason as a toast.
        ServerProxy.requestUserInfo(response -> {
            if (response.getCode() == ResultCode.Success) {
                UserInfoBo.save(JSON.parseObject(response.getData().toString(), UserInfo.class));
                setView();
            } else {
                Toasts.show(getContext(), response.getCode().reason);
            }
        }, volleyError -> {
            // On a network error the page falls back to any previously saved info.
            if (UserInfoBo.getUserInfo() != null)
                setView();
        });
    }



    /**
     * The certification item shows when info exists and the passport card is missing or its status
     * is not 1. It is hidden when there is no info or the status is 1.
     */
    private void formatViews(){
        boolean hasSellerRole = UserInfoBo.getInstance().hasSellerRole;
        UserInfo userInfo = UserInfoBo.getUserInfo();
        if (userInfo != null && (userInfo.getPassportCard() == null || userInfo.getPassportCard().getStatus() != 1)) {
            mCertIt.setVisibility(View.VISIBLE);
        } else {
            mCertIt.setVisibility(View.GONE);//买家资质认证
        }

        //买家账号管理
        if (userInfo != null && !userInfo.isHasRegioner()) {
            CommonEnums.OrgType orgType = CommonEnums.OrgType.parseCode(userInfo.getOrgRole().getOrganisation().getType());
            if(orgType == CommonEnums.OrgType.Org){
                mAccountIt.setVisibility(View.GONE);
            }
        }

        // The initial state is set before the listener is attached, so loading the saved role does
        // not write it back.
        mRoleSb.setChecked(UserSettingBo.getDefaultRole() == CommonEnums.Role.Buyer);
        // Switch on stores Buyer as the default role, and off stores Seller.
        mRoleSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                UserSettingBo.setDefaultRole(CommonEnums.Role.Buyer);
            } else {
                UserSettingBo.setDefaultRole(CommonEnums.Role.Seller);
            }
        });
    }
}
