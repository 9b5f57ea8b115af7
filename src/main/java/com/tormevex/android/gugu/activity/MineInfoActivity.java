/*
 * Displays the logged-in user's organisation, balance, name and phone. onCreate starts a fresh
 * user-info request and then at once fills the rows from the copy cached in UserInfoBo. A
 * successful response saves the new info and fills the rows again, so cached values show until the
 * server answers.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.ItemMenu;

import java.text.NumberFormat;

public class MineInfoActivity extends BaseActivity {

    @Bind(R.id.at_mine_unit_it)
    ItemMenu mUnitIt;
    @Bind(R.id.at_mine_name_it)
    ItemMenu mNameIt;
    @Bind(R.id.at_mine_tel_it)
    ItemMenu mTelIt;
    @Bind(R.id.at_mine_credit_it)
    ItemMenu mCreditIt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        requestUserInfo();
        setView();
    }

    private void setView() {
        UserInfo userInfo = UserInfoBo.getUserInfo();
        if (userInfo != null) {
            mUnitIt.setValue(userInfo.getOrgRole().getOrganisation().getName());
            // Grouping is turned off, so in an English locale a balance of 12345.5 prints as
            // 12345.5 rather than 12,345.5; the default instance also caps the fraction at three
            // digits.
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            // A fullwidth currency sign is put in front of the formatted amount.
            mCreditIt.setValue("\uffe5" + nf.format(userInfo.getLabAccount().getAmount()));
            mNameIt.setValue(userInfo.getMember().getRealname());
            mTelIt.setValue(userInfo.getMember().getCellphone());
        }
    }

    private void requestUserInfo() {
        ServerProxy.requestUserInfo(response -> {
            if (response.getCode() == ResultCode.Success) {
                UserInfo userinfo = JSON.parseObject(response.getData().toString(), UserInfo.class);
                UserInfoBo.save(userinfo);
                setView();

            } else {
                Toasts.show(getContext(), response.getCode().reason);
            }
        }, e -> {
            // On a network error, cached info is shown again if any exists, and no message is
            // shown.
            if (UserInfoBo.getUserInfo() != null) {
                setView();
            }
        });
    }

}
