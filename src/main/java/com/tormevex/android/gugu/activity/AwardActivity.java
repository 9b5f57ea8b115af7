/*
 * Shows the user's cash reward totals and lets them withdraw the pending amount to a bound WeChat
 * account. onCreate binds views and calls getData, which fetches the award info, parses it into a
 * CashReward and hands it to populate. populate keeps it in reward and fills every amount through
 * setMonyContent and formatDouble. goTake reads reward, queries the bound accounts, then submits
 * the withdrawal and opens the result screen. getData runs again from onActivityResult, so the
 * figures refresh after a child screen returns.
 */
package com.tormevex.android.gugu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.AccountInfo;
import com.tormevex.android.gugu.pojo.CashReward;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.GYSDateFormat;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.TitleView;
import com.fennemex.collect.FluentIterable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取奖励界面
 * 有三个按钮：账号绑定、账号提现、获取方式
 */
public class AwardActivity extends BaseActivity {
    @Bind(R.id.at_cash_detail_account_progress)
    ProgressBar progressBar;
    @Bind(R.id.at_cash_detail_all_award)
    TextView allAwardTxt;
    @Bind(R.id.show_scroll)
    ScrollView show_scroll;
    @Bind(R.id.at_cash_detail_already_withdraw_award)
    TextView alreadyWithdrawTxt;

    @Bind(R.id.at_cash_detail_award_time)
    TextView awardTimeTxt;
    @Bind(R.id.at_cash_detail_ready_withdraw_award)
    TextView readyWithdrawTxt;
    @Bind(R.id.at_cash_detail_award_regist)
    TextView awardRegistTxt;
    @Bind(R.id.at_cash_detail_award_order)
    TextView awardOrderTxt;
    @Bind(R.id.at_cash_detail_award_recommend)
    TextView awardRecommendTxt;
    @Bind(R.id.at_cash_detail_award_recommend_register_latest_num)
    TextView awardRecommendRegisterLatestTxt;
    @Bind(R.id.at_cash_detail_award_recommend_latest_order)
    TextView awardRecommendOrderLatestTxt;

    @Bind(R.id.at_cash_detail_title)
    TitleView titleView;

    /**
     * Stays null until the first successful getData. goTake checks for null first, so a tap before
     * the data arrives only shows a toast.
     */
    CashReward reward;


    /**
     * Also makes the scroll view visible, so the content area appears only once real data has been
     * received.
     */
    private void populate(CashReward rewardInfo) {
        reward = rewardInfo;
        show_scroll.setVisibility(View.VISIBLE);
        // The two overall totals get an empty prefix, giving just the number and unit, e.g. 30.0
        // becomes "30元".
        setMonyContent("", rewardInfo.getRewardSum(), allAwardTxt);
        setMonyContent("", rewardInfo.getAmountTake(), alreadyWithdrawTxt);
        setMonyContent("待提现：", rewardInfo.getReadyWithdraw(), readyWithdrawTxt);
        setMonyContent("注册奖励：", rewardInfo.getRegisterReward(), awardRegistTxt);
        setMonyContent("成交订单奖励：", rewardInfo.getOkOrder(), awardOrderTxt);
        // The time range is written only when both ends exist. Otherwise the view keeps whatever
        // text it already had.
        if (rewardInfo.getMinTime() != null && rewardInfo.getMaxTime() != null) {
            awardTimeTxt.setText("获得时间：" + GYSDateFormat.formatDate(rewardInfo.getMinTime().getTime()) + "-" + GYSDateFormat.formatDate(rewardInfo.getMaxTime().getTime()));
        }
        setMonyContent("推荐注册" + rewardInfo.getRegisterPersonNum() + "人，奖励", rewardInfo.getRecommendRegisterRewardSum(), awardRecommendRegisterLatestTxt);
        setMonyContent("推荐成交" + rewardInfo.getRecommendOrderNum() + "单，奖励", rewardInfo.getRecommendOrderRewardSum(), awardRecommendOrderLatestTxt);
    }

    /**
     * Builds prefix + amount + "元". An amount that AlgorithmicUtils.isEmpty rejects is shown as
     * "0", which also keeps a null Double from reaching formatDouble's unboxing. Example: prefix
     * "待提现：" with 12.5 gives "待提现：12.50元".
     */
    private void setMonyContent(String prefix, Double amount, TextView textView) {
        String content = prefix + (AlgorithmicUtils.isEmpty(amount) ? "0" : formatDouble(amount)) + "元";
        textView.setText(content);
    }

    /**
     * Whole values drop the fraction: 30.0 has remainder 0, is cast to long and prints "30". Any
     * other value is printed with two decimals, so 12.5 prints "12.50".
     */
    private String formatDouble(double dd) {
        String d;
        if (dd % 1.0 == 0) {
            d = String.valueOf((long) dd);
        } else {
            d = String.format("%.2f", dd);
        }
        return d;
    }

    // 账号绑定
    @OnClick(R.id.at_cash_detail_account_info_btn)
    public void bindingAccountInfo(View view) {
        startActivity(new Intent(this, AccountInfoActivity.class));
    }

    // 本界面， 点击“提现”按钮
    @OnClick(R.id.at_cash_detail_account_widthdraw)
    public void goTake(View view) {
        // Checks run in order: no data loaded yet, then nothing pending, and only then a network
        // call.
        if (reward == null) {
            Toasts.show(this, "获取现金信息失败");
        } else if (reward.getReadyWithdraw() <= 0) {
            Toasts.show(this, "没有待提现金额");
        } else {
            // Every path below, success or failure, hides this progress bar again before returning
            // control to the user.
            progressBar.setVisibility(View.VISIBLE);
            // 先查询账号信息，只能提现到已经绑定的微信账号
            ServerProxy.queryAccountInfo(response1 -> {
                if (response1.getCode() == ResultCode.Success) {
                    JSONObject data = response1.getData();
                    // The account list is expected as a JSON array under "obj". A missing key is
                    // handled the same way as an empty list.
                    if (data.has("obj")) {
                        try {
                            List<AccountInfo> accountInfoList = JSON.parseArray(data.getJSONArray("obj").toString(), AccountInfo.class);
                            if (accountInfoList != null && accountInfoList.size() > 0) {
                                // Picks the first account whose type equals the WeChat code.
                                // orNull yields null when none matches, which leads to the "not
                                // bound" toast.
                                AccountInfo accountInfo = FluentIterable.from(accountInfoList).firstMatch(a -> (a.getType() == CommonEnums.AccountInfoType.Wechat.getCode())).orNull();
                                if (accountInfo != null) {
                                    // Sends the WeChat type code, the pending amount, the account
                                    // name and the id. On success it opens WithdrawActivity with
                                    // the account's name and the same amount.
                                    ServerProxy.gotake(CommonEnums.AccountInfoType.Wechat.getCode(), reward.getReadyWithdraw(), accountInfo.getAccountName(), accountInfo.getId(),
                                            response -> {
                                                progressBar.setVisibility(View.GONE);
                                                WithdrawActivity.start(AwardActivity.this, accountInfo.getName(), reward.getReadyWithdraw());
                                            },
                                            error -> {
                                                Toasts.show(AwardActivity.this, R.string.common_msg_netwrong);
                                                progressBar.setVisibility(View.GONE);
                                            });
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    Toasts.show(AwardActivity.this, "没有绑定微信提现账号");
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                Toasts.show(AwardActivity.this, "没有找到绑定的提现账号");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            Toasts.show(AwardActivity.this, "获取提现账号失败");
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toasts.show(AwardActivity.this, "没有找到绑定的提现账号");
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toasts.show(AwardActivity.this, "没有找到绑定的提现账号");
                }
            },

            error -> {
                Toasts.show(AwardActivity.this, R.string.common_msg_netwrong);
                progressBar.setVisibility(View.GONE);
            });
        }
    }

    @OnClick(R.id.at_cash_detail_award_way)
    public void awardWay(View view) {
        // Opens the reward-rule page in WebCommentActivity, passing the full URL built by ApiUrl
        // under "extra_url".
        startActivity(new Intent(getContext(), WebCommentActivity.class).putExtra("extra_url", ApiUrl.httpRequestApi("mobile/recommend/order-reward-rule")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award);
        // Must come before getData and the title setup, because both use bound fields.
        ButterKnife.bind(this);

        getData();

        Button rightBtn = titleView.getRightButton();
        rightBtn.setText("提现记录");
        // The title bar's right button opens the withdrawal history list.
        rightBtn.setOnClickListener(view -> startActivity(new Intent(AwardActivity.this, WithdrawListActivity.class)));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getData();
    }

    /**
     * A reply with a non-success code changes no figures; it only hides the progress bar. A
     * network error also shows a toast.
     */
    private void getData() {
        progressBar.setVisibility(View.VISIBLE);

        ServerProxy.getAwardInfo(
                response -> {
                    if (response.getCode() == ResultCode.Success) {
                        // The whole data object is re-serialised and parsed by fastjson into
                        // CashReward.
                        populate(JSON.parseObject(response.getData().toString(), CashReward.class));
                    }
                    progressBar.setVisibility(View.GONE);
                },

                error -> {
                    Toasts.show(this, R.string.common_msg_netwrong);
                    progressBar.setVisibility(View.GONE);
                }
        );
    }
}
