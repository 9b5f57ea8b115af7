/*
 * Exercises the reward, withdrawal, payout-account binding and sharing screens, checking each
 * visible result against the stored rows. The award tests follow the award page into the rule
 * page, the withdrawal and the withdrawal list. They also cover the refusals when no WeChat
 * account, no account at all, or no positive amount is there. The binding tests bind Alipay
 * through an SMS code, first with a wrong code and, after the countdown, the right one. They bind
 * WeChat by handing a SendAuth reply straight to WXEntryActivity. The sharing test swaps the
 * page's IWXAPI for a recording proxy to capture the two requests it sends.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.AccountInfoActivity;
import com.tormevex.android.gugu.activity.AwardActivity;
import com.tormevex.android.gugu.activity.BindingAlipayActivity;
import com.tormevex.android.gugu.activity.RecommendAwardActivity;
import com.tormevex.android.gugu.activity.WebCommentActivity;
import com.tormevex.android.gugu.activity.WithdrawActivity;
import com.tormevex.android.gugu.activity.WithdrawListActivity;
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;

public class MoneyAwardTest extends MeTest {

    @Test
    public void awardsShowTheRewardsAndWithdrawToTheBoundWeChatAccount() {
        Activity award = click(userPage("buyer", "buyer123"), R.id.fg_mine_cash);
        assertTrue(award instanceof AwardActivity);
        // Pending 56.50 is the 76.50 total reward minus the 20 already withdrawn.
        shows(award, "待提现：56.50元");
        String shown = text(award);
        // The assertion message is the whole collected text, so a failure shows what was on
        // screen. The rewards split as 40 for two registrations plus 36.50 for one order, which
        // sums to the 76.50 total.
        assertTrue(shown, shown.contains("累计奖励：|76.50元|已提现：|20元") && shown.contains("推荐注册2人，奖励40元") && shown.contains("推荐成交1单，奖励36.50元"));
        Activity rule = click(award, R.id.at_cash_detail_award_way);
        assertTrue(rule instanceof WebCommentActivity);
        // The rule page is a web screen whose URL extra ends with the order-reward rule path.
        assertTrue(rule.getIntent().getStringExtra("extra_url").endsWith("mobile/recommend/order-reward-rule"));

        Activity withdraw = click(back(rule), R.id.at_cash_detail_account_widthdraw);
        assertTrue(withdraw instanceof WithdrawActivity);
        // The withdraw screen shows the account holder's name and the full pending 56.5.
        assertTrue(text(withdraw).contains("王采购") && text(withdraw).contains("56.5"));
        // The withdrawal is stored with status 1, the whole 56.5 pending amount and payout account
        // 1.
        JSONObject taken = rows("withdrawals", w -> w.getIntValue("status") == 1).get(0);
        assertEquals(56.5, taken.getDoubleValue("amount"), 0.001);
        assertEquals(1, taken.getIntValue("accountInfoId"));

        // The finish button returns to the same award activity instance rather than a new one.
        assertSame(award, click(withdraw, R.id.at_withdraw_detail_finish));
        ((TitleView) award.findViewById(R.id.at_cash_detail_title)).getRightButton().performClick();
        Activity list = host.follow(1500, 20000, opened);
        assertTrue(list instanceof WithdrawListActivity);
        // The new 56.50 withdrawal is listed as applying, beside an earlier 15.00 one marked as
        // withdrawn.
        shows(list, "+56.50|");
        assertTrue(text(list).contains("申请中") && text(list).contains("+15.00") && text(list).contains("已提现"));
    }

    @Test
    public void withdrawingNeedsAWeChatAccountAndMoneyToWithdraw() {
        Activity home = userPage("buyer", "buyer123");
        row("payoutAccounts", 1).put("type", 1); // only Alipay is bound
        Activity award = click(home, R.id.fg_mine_cash);
        shows(award, "待提现：56.50元");
        award.findViewById(R.id.at_cash_detail_account_widthdraw).performClick();
        // With only an Alipay account the withdrawal is refused with the no-WeChat-account toast.
        assertTrue(AppHost.waitFor(() -> "没有绑定微信提现账号".equals(ShadowToast.getTextOfLatestToast()), 10000));
        row("payoutAccounts", 1).put("memberId", 9); // none bound
        // The second tap follows a settle of pending work so its toast is not confused with the
        // first.
        idle();
        award.findViewById(R.id.at_cash_detail_account_widthdraw).performClick();
        // With the account moved to member 9 the buyer has no payout account at all, which gives a
        // different toast.
        assertTrue(AppHost.waitFor(() -> "没有找到绑定的提现账号".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Moving every reward to member 9 leaves the buyer with 0 rewards and the 20 already
        // withdrawn, so pending becomes 0 - 20 = -20.
        for (JSONObject reward : rows("rewards", r -> true)) reward.put("memberId", 9);
        // The award page is reopened so it loads the changed rewards.
        award = click(back(award), R.id.fg_mine_cash);
        shows(award, "待提现：-20元");
        award.findViewById(R.id.at_cash_detail_account_widthdraw).performClick();
        // A pending amount that is not positive is refused straight away, without waiting for the
        // server.
        assertEquals("没有待提现金额", ShadowToast.getTextOfLatestToast());
        // None of the refused taps created a withdrawal with status 1.
        assertTrue(rows("withdrawals", w -> w.getIntValue("status") == 1).isEmpty());
    }

    @Test
    public void alipayIsBoundWithTheSmsCode() {
        // The seller reaches the account-info screen from the cash page.
        Activity info = click(click(userPage("seller", "seller123"), R.id.fg_mine_cash), R.id.at_cash_detail_account_info_btn);
        assertTrue(info instanceof AccountInfoActivity);
        View alipayBound = info.findViewById(R.id.at_account_info_binding_alipay_account);
        assertTrue(AppHost.waitFor(() -> info.findViewById(R.id.at_account_info_binding_container).getVisibility() == View.VISIBLE, 10000));
        // The container becomes visible once loaded, while the bound-Alipay row stays gone because
        // the seller has no Alipay account yet.
        assertEquals(View.GONE, alipayBound.getVisibility());

        Activity bind = click(info, R.id.at_account_info_binding_alipay);
        assertTrue(bind instanceof BindingAlipayActivity);
        // The phone field is prefilled with the seller's number, which is where the SMS code goes.
        assertEquals("13800000002", ((EditText) bind.findViewById(R.id.at_binding_alipay_phone_et)).getText().toString());
        bind.findViewById(R.id.at_binding_alipay_submit).performClick();
        // Submitting with neither account nor code is refused with a toast.
        assertEquals("请输入要绑定的支付宝账号和验证码", ShadowToast.getTextOfLatestToast());

        Button send = bind.findViewById(R.id.at_binding_alipay_valid_code_btn);
        idle();
        send.performClick();
        // Sending the code stores an SMS row for the seller's phone.
        assertTrue(AppHost.waitFor(() -> !rows("smsCodes", m -> m.getString("cellphone").equals("13800000002")).isEmpty(), 10000));
        // After sending, the button is disabled and shows a seconds countdown until a resend is
        // allowed.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s后重新获取"));
        // The real code is read back from the stored row. The wrong code typed next is 123456, or
        // 654321 when the real code happens to be 123456.
        String code = rows("smsCodes", m -> true).get(0).getString("code");

        ((EditText) bind.findViewById(R.id.at_binding_alipay_account_et)).setText("seller@alipay.example");
        ((EditText) bind.findViewById(R.id.at_binding_alipay_valid_code_et)).setText(code.equals("123456") ? "654321" : "123456");
        idle();
        bind.findViewById(R.id.at_binding_alipay_submit).performClick();
        assertTrue(AppHost.waitFor(() -> bind.findViewById(R.id.at_binding_alipay_progress).getVisibility() == View.GONE, 10000));
        // Once the progress view hides, the wrong code has produced the error toast and no payout
        // account was stored for member 2.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("payoutAccounts", a -> a.getLongValue("memberId") == 2).isEmpty());
        // Advancing the main looper by 61 seconds outlasts the countdown, so the button is enabled
        // again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        ((EditText) bind.findViewById(R.id.at_binding_alipay_valid_code_et)).setText(code);
        idle();
        bind.findViewById(R.id.at_binding_alipay_submit).performClick();
        // With the right code the binding succeeds and control returns to the same info screen.
        assertSame(info, host.follow(1500, 20000, opened));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONObject account = rows("payoutAccounts", a -> a.getLongValue("memberId") == 2).get(0);
        // Type 1 is the Alipay kind, and the typed address is stored as the account name.
        assertEquals(1, account.getIntValue("type"));
        assertEquals("seller@alipay.example", account.getString("accountName"));
        // The bound-Alipay row becomes visible once the info screen reloads.
        assertTrue(AppHost.waitFor(() -> alipayBound.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void weChatBindingGoesFromWeChatsReplyToTheServer() throws Exception {
        weChatServer();
        Activity info = click(click(userPage("seller", "seller123"), R.id.fg_mine_cash), R.id.at_cash_detail_account_info_btn);
        assertTrue(AppHost.waitFor(() -> info.findViewById(R.id.at_account_info_binding_container).getVisibility() == View.VISIBLE, 10000));
        // The tap only starts the request; the reply below is delivered by hand.
        info.findViewById(R.id.at_account_info_binding_wx).performClick(); // the request goes to WeChat's app

        // WeChat's app (absent here, the host's part) answers the authorization
        WXEntryActivity entry = (WXEntryActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        // The reply carries success code 0, the authorization code wx-seller and the state
        // binding_auth.
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.errCode = 0;
        reply.code = "wx-seller";
        reply.state = "binding_auth";
        entry.onResp(reply);
        // The entry screen finishes itself as soon as it has handled the reply.
        assertTrue(entry.isFinishing());
        assertTrue(AppHost.waitFor(() -> !rows("payoutAccounts", a -> a.getLongValue("memberId") == 2).isEmpty(), 10000));
        JSONObject account = rows("payoutAccounts", a -> a.getLongValue("memberId") == 2).get(0);
        // The account is stored as type 2, the WeChat kind. Its name o-wx-seller comes from the
        // reply code wx-seller, and the nickname is WECHAT_NICKNAME.
        assertEquals(2, account.getIntValue("type"));
        assertEquals("o-wx-seller", account.getString("accountName"));
        assertEquals(WECHAT_NICKNAME, account.getString("name"));
        assertTrue(AppHost.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // The info screen comes back to the front, and then shows its bound-WeChat row.
        assertSame(info, host.follow(2500, 20000, opened));
        assertTrue(AppHost.waitFor(() -> info.findViewById(R.id.at_account_info_binding_wx_account).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void recommendPageSharesTheMembersLinkToWeChat() throws Exception {
        Activity recommend = click(userPage("buyer", "buyer123"), R.id.fg_mine_zhuanqian);
        assertTrue(recommend instanceof RecommendAwardActivity);
        WebView page = recommend.findViewById(R.id.at_recommend_webview);
        // The page loads the register-share address, and its finished callback is invoked by hand
        // to stand for the end of loading.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/mobile/recommend/register-share"));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl()); // the page has loaded
        // Finishing the page hides its progress view.
        assertEquals(View.GONE, recommend.findViewById(R.id.at_recommend_progress).getVisibility());

        // WeChat's SDK (WeChat's part): takes the request the app sends
        List<BaseReq> sent = new ArrayList<>();
        // The activity's private api field is replaced by reflection so the share requests can be
        // captured.
        Field api = RecommendAwardActivity.class.getDeclaredField("api");
        api.setAccessible(true);
        // The proxy records each sendReq argument. It returns true for boolean methods, 0 for int
        // methods and null otherwise, because a null from a method with a primitive boolean or int
        // result would throw when unboxed.
        api.set(recommend, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        }));
        recommend.findViewById(R.id.at_recommend_share_friend).performClick();
        idle();
        recommend.findViewById(R.id.at_recommend_share_timeline).performClick();
        // The friend and timeline taps each send one request, in that order.
        assertEquals(2, sent.size());
        SendMessageToWX.Req friend = (SendMessageToWX.Req) sent.get(0);
        // The first request goes to a chat session and the second to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(1)).scene);
        // The shared link ends with the member's own register path R0001, and a thumbnail is
        // attached.
        assertTrue(((WXWebpageObject) friend.message.mediaObject).webpageUrl.endsWith("/member/mregister/R0001"));
        assertTrue(friend.message.thumbData.length > 0);

        // WeChat's reply to the share closes its entry screen
        WXEntryActivity entry = (WXEntryActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        // A share reply with code 0 also closes the entry screen.
        SendMessageToWX.Resp reply = new SendMessageToWX.Resp();
        reply.errCode = 0;
        entry.onResp(reply);
        assertTrue(entry.isFinishing());
    }
}
