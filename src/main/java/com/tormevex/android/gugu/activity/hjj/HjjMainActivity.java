/*
 * Main screen that shows the current user's name and region, fetches badge counts for the menu
 * items, and routes each menu tap to a list screen. The six need entries open the bidding-need
 * activity at a given status tab and are blocked for one region. The four order entries open the
 * order center at a given order status. Counts are fetched in onCreate and again on every
 * onResume, so they refresh whenever the screen comes back to the front.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.HjjMainSums;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.widget.HjjMenu;

/**
 * 主界面
 */
public class HjjMainActivity extends BaseActivity {
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.organ)
    TextView organName;
    @Bind(R.id.hjj_dcgbsh)
    public HjjMenu hjjDcgbsh;
    @Bind(R.id.hjj_jjz)
    public HjjMenu hjjJjz;
    @Bind(R.id.hjj_dpxdd)
    public HjjMenu hjjDpxdd;
    @Bind(R.id.hjj_ybh)
    public HjjMenu hjjYbh;
    @Bind(R.id.hjj_ddy)
    public HjjMenu hjjDdy;
    @Bind(R.id.hjj_ywc)
    public HjjMenu hjjYwc;
    @Bind(R.id.hjj_qbjjd)
    public HjjMenu hjjQbjjd;
    @Bind(R.id.hjj_dshdd)
    public HjjMenu hjjDshdd;
    @Bind(R.id.hjj_dfhdd)
    public HjjMenu hjjDfhdd;
    @Bind(R.id.hjj_dsh_2dd)
    public HjjMenu hjjDsh2dd;
    @Bind(R.id.hjj_qbcgd)
    public HjjMenu hjjQbcgd;

    /**
     * Region id of the user, read once in onCreate; isNeedCanClick compares against it.
     */
    private Long region;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hjj_main);
        ButterKnife.bind(this);
        // This callback fills the header text later, while region below is read right away through
        // UserInfoBo.getUserInfo() rather than from this callback.
        UserInfoBo.requestUserInfo(userInfo -> {
            // The real name is shown when it is set and non-empty; otherwise the username is
            // shown.
            if (userInfo.getMember().getRealname() != null && !"".equals(userInfo.getMember().getRealname())) {
                userName.setText(userInfo.getMember().getRealname());
            } else {
                userName.setText(userInfo.getMember().getUsername());
            }
            organName.setText(userInfo.getRegion().getName());
        }, volleyError -> {
        }, s -> {
        });
        region = UserInfoBo.getUserInfo().getRegion().getId();
        initSums();
    }

    private void initSums() {
        ServerProxy.hjjOnlineMemberNums(response -> {
            // Only a success code updates the badges; other codes and request errors leave the
            // counts already shown.
            if (response.getCode() == ResultCode.Success) {
                HjjMainSums hjjMainSums = JSON.parseObject(response.getData().toString(), HjjMainSums.class);
                // Nine menus get counts here; hjjQbjjd and hjjQbcgd are not updated.
                hjjDcgbsh.setMsgCount(hjjMainSums.getApplyNum());
                hjjJjz.setMsgCount(hjjMainSums.getTenderNum());
                hjjDpxdd.setMsgCount(hjjMainSums.getWaitOpenNum());
                hjjYwc.setMsgCount(hjjMainSums.getFinishNum());
                hjjYbh.setMsgCount(hjjMainSums.getRejectNum());
                hjjDdy.setMsgCount(hjjMainSums.getWaitPrintNum());
                hjjDshdd.setMsgCount(hjjMainSums.getWaitApplyOrderNum());
                hjjDfhdd.setMsgCount(hjjMainSums.getWaitShippedNum());
                hjjDsh2dd.setMsgCount(hjjMainSums.getShippedNum());
            }
        }, error -> {

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this runs right after the call in onCreate, so two count requests are
        // sent.
        initSums();
    }

    @OnClick(R.id.hjj_dcgbsh)
    public void hjjDcgbsh(HjjMenu v) {
        // The region check comes first: for the blocked region the tap does nothing.
        if (!isNeedCanClick()) {
            return;
        }
        HjjJingJiaNeedActivity.start(getContext(), CommonEnums.HjjNeedStatus.WAIT_AUIT);
    }

    @OnClick(R.id.hjj_jjz)
    public void hjjJjz(HjjMenu v) {
        if (!isNeedCanClick()) {
            return;
        }
        HjjJingJiaNeedActivity.start(getContext(), CommonEnums.HjjNeedStatus.BIDDING);
    }

    @OnClick(R.id.hjj_dpxdd)
    public void hjjDpxdd(HjjMenu v) {
        if (!isNeedCanClick()) {
            return;
        }
        HjjJingJiaNeedActivity.start(getContext(), CommonEnums.HjjNeedStatus.WAIT_SELECTION);
    }

    @OnClick(R.id.hjj_ybh)
    public void hjjYbh(HjjMenu v) {
        if (!isNeedCanClick()) {
            return;
        }
        HjjJingJiaNeedActivity.start(getContext(), CommonEnums.HjjNeedStatus.REJECTED);
    }

    @OnClick(R.id.hjj_ddy)
    public void hjjDdy(HjjMenu v) {
        if (!isNeedCanClick()) {
            return;
        }
        HjjJingJiaNeedActivity.start(getContext(), CommonEnums.HjjNeedStatus.WAIT_PRINTING);
    }

    @OnClick(R.id.hjj_ywc)
    public void hjjYwc(HjjMenu v) {
        if (!isNeedCanClick()) {
            return;
        }
        HjjJingJiaNeedActivity.start(getContext(), CommonEnums.HjjNeedStatus.FINISHED);
    }

    @OnClick(R.id.hjj_qbjjd)
    public void hjjQbjjd(HjjMenu v) {
        if (!isNeedCanClick()) {
            return;
        }
        // No status is passed, so the need screen opens on its first tab.
        HjjJingJiaNeedActivity.start(getContext());
    }

    @OnClick(R.id.hjj_dshdd)
    public void hjjDshdd(HjjMenu v) {
        // Order entries skip the region check that the need entries apply.
        HjjOrderCenterActivity.start(getContext(), CommonEnums.HjjOrderStatus.NEW);
    }

    @OnClick(R.id.hjj_dfhdd)
    public void hjjDfhdd(HjjMenu v) {
        HjjOrderCenterActivity.start(getContext(), CommonEnums.HjjOrderStatus.TO_BE_SHIPPED);
    }

    @OnClick(R.id.hjj_dsh_2dd)
    public void hjjDsh2dd(HjjMenu v) {
        HjjOrderCenterActivity.start(getContext(), CommonEnums.HjjOrderStatus.SHIPPED);
    }

    @OnClick(R.id.hjj_qbcgd)
    public void hjjQbcgd(HjjMenu v) {
        HjjOrderCenterActivity.start(getContext());
    }

    /**
     * This overloads the HjjMenu version by parameter type; the binder calls this one with a View
     * for the member-management entry.
     */
    @OnClick(R.id.hjj_syscygl)
    public void hjjQbcgd(View v) {
        startActivity(new Intent(getContext(), HjjMemberManageActivity.class));
    }

    @OnClick(R.id.hjj_sz)
    public void hjjSz(View v) {
        startActivity(new Intent(getContext(), HjjSetupActivity.class));
    }

    //区域4768的需求入口无法点击
    private boolean isNeedCanClick() {
        // Compares by value, so a null region counts as clickable; only a region id equal to 4768
        // returns false.
        return !new Long(4768L).equals(region);
    }
}
