// Stand-in for the app's API server: money and the member's own matters. Recharge (a recharge line
// that stays unpaid until the payment service pays it, which its stand-in never does), the account
// lines (recharges, need-bidding fees with payType 7, other costs), awards and withdrawals, the
// payout accounts (Alipay by SMS code, WeChat by the openid WeChat gave), the share page, the
// buyer certification, the shop application with the fourth region level, and the messages.
// Tables: accountLines, services, rewards, withdrawals, payoutAccounts, smsCodes, region4,
// shopApplications, rewardRules; members.balance / certStatus and orgs.shopStatus are changed here.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class MoneyApi {
    static final int RECHARGE = 1, COST = 2;
    static final int ALIPAY = 1, WECHAT = 2;
    static final int WITHDRAW_APPLYING = 1, WITHDRAW_FAIL = 3, WITHDRAW_REJECTED = 4;
    static final int SHOP_DEFAULT = 0, SHOP_PENDING = 2, SHOP_UNPASSED = 3;

    static void register(ApiServer s) {
        // ---- recharge and the account lines ----
        s.route("/mobile/pay/topay", true, c -> {
            double amount = c.p("amount") == null ? 0 : Double.parseDouble(c.p("amount"));
            if (amount <= 0) return ApiServer.fail("充值金额应大于0");
            String tradeNo = "CZ" + s.newId();
            // unpaid (RechargeStatus 1) until the payment service reports the payment
            s.table("accountLines").add(new JSONObject(true).fluentPut("id", s.newId()).fluentPut("memberId", c.memberId())
                    .fluentPut("type", RECHARGE).fluentPut("createTime", ApiServer.time(0)).fluentPut("amount", amount)
                    .fluentPut("payType", c.p("payType")).fluentPut("status", 1).fluentPut("remark", "账户充值").fluentPut("params", tradeNo));
            // Unlike a real Alipay app-pay order string, this one has no sign or sign_type
            // parameter, and it puts out_trade_no, total_amount and subject at the top level
            // rather than inside biz_content.
            return ApiServer.ok("gatewayUrl", "app_id=gugu&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                    + "&total_amount=" + String.format("%.2f", amount) + "&subject=咕咕账户充值");
        });
        s.route("/mobile/pay/center", true, c -> {
            int type = c.num("type", RECHARGE);
            String payType = c.p("payType"), notPayType = c.p("notPayType");
            List<JSONObject> lines = newest(s.filter("accountLines", l -> l.getLongValue("memberId") == c.memberId()
                    && l.getIntValue("type") == type && (payType == null || payType.equals(l.getString("payType")))
                    && (notPayType == null || !notPayType.equals(l.getString("payType")))));
            JSONObject page = ApiServer.page(lines, c);
            if (type == COST) {
                // the service each line paid for, keyed by the line's params (the service code)
                JSONObject services = new JSONObject();
                for (Object l : page.getJSONArray("rows")) {
                    String code = ((JSONObject) l).getString("params");
                    JSONObject service = s.find("services", v -> v.getString("code").equals(code));
                    if (service != null) services.put(code, service);
                }
                page.put("serviceMap", services);
            }
            return page;
        });

        // ---- awards and withdrawals ----
        s.route("/mobile/cash/reward-list", true, c -> {
            List<JSONObject> rewards = s.filter("rewards", r -> r.getLongValue("memberId") == c.memberId());
            double registerSum = sum(rewards, r -> "register".equals(r.getString("kind")));
            double orderSum = sum(rewards, r -> "order".equals(r.getString("kind")));
            double taken = sum(s.filter("withdrawals", w -> w.getLongValue("memberId") == c.memberId()), MoneyApi::counts);
            JSONObject o = ApiServer.ok();
            o.put("rewardSum", registerSum + orderSum);
            o.put("amountTake", taken);
            o.put("readyWithdraw", registerSum + orderSum - taken);
            o.put("registerReward", registerSum);
            o.put("okOrder", orderSum);
            o.put("registerPersonNum", rewards.stream().filter(r -> "register".equals(r.getString("kind"))).count());
            o.put("recommendRegisterRewardSum", registerSum);
            o.put("recommendOrderNum", rewards.stream().filter(r -> "order".equals(r.getString("kind"))).count());
            o.put("recommendOrderRewardSum", orderSum);
            rewards.stream().map(r -> r.getString("createTime")).min(Comparator.naturalOrder()).ifPresent(t -> o.put("minTime", t));
            rewards.stream().map(r -> r.getString("createTime")).max(Comparator.naturalOrder()).ifPresent(t -> o.put("maxTime", t));
            return o;
        });
        s.route("/mobile/recommend/order-reward-rule", false, c -> {
            StringBuilder page = new StringBuilder("<html><body><h3>奖励规则</h3><ol>");
            for (JSONObject rule : s.filter("rewardRules", r -> true)) page.append("<li>").append(rule.getString("text")).append("</li>");
            return page.append("</ol></body></html>").toString();
        });
        s.route("/mobile/member/gotake", true, c -> {
            JSONObject account = s.byId("payoutAccounts", c.p("accountInfoId"));
            if (account == null || account.getLongValue("memberId") != c.memberId()) return ApiServer.fail("提现账号不存在");
            double amount = c.p("amount") == null ? 0 : Double.parseDouble(c.p("amount"));
            List<JSONObject> rewards = s.filter("rewards", r -> r.getLongValue("memberId") == c.memberId());
            double ready = sum(rewards, r -> true) - sum(s.filter("withdrawals", w -> w.getLongValue("memberId") == c.memberId()), MoneyApi::counts);
            if (amount <= 0 || amount > ready + 0.001) return ApiServer.fail("提现金额超过待提现金额");
            s.table("withdrawals").add(new JSONObject(true).fluentPut("id", s.newId()).fluentPut("memberId", c.memberId())
                    .fluentPut("amount", amount).fluentPut("payType", c.num("payType", WECHAT)).fluentPut("accountInfoId", account.get("id"))
                    .fluentPut("accountName", account.get("accountName")).fluentPut("status", WITHDRAW_APPLYING).fluentPut("createTime", ApiServer.time(0)));
            return ApiServer.ok();
        });
        s.route("/mobile/cash/withdraw-list", true, c -> ApiServer.page(newest(
                s.filter("withdrawals", w -> w.getLongValue("memberId") == c.memberId())), c));

        // ---- payout accounts ----
        s.route("/mobile/member/queryAccountInfo", true, c -> ApiServer.ok("obj",
                s.filter("payoutAccounts", a -> a.getLongValue("memberId") == c.memberId())));
        s.route("/mobile/valid-code-sms-bindingAlipay", true, c -> {
            if (c.p("cellphone") == null || c.p("cellphone").isEmpty()) return ApiServer.fail("手机号码为空");
            // the code the SMS carries to the phone
            String code = String.format("%06d", (s.newId() * 7919 + c.p("cellphone").hashCode() & 0x7fffffff) % 1000000);
            s.table("smsCodes").add(new JSONObject(true).fluentPut("cellphone", c.p("cellphone")).fluentPut("code", code)
                    .fluentPut("createTime", ApiServer.time(0)));
            return ApiServer.ok();
        });
        s.route("/mobile/member/binding-alipay-account", true, c -> {
            List<JSONObject> sent = s.filter("smsCodes", m -> m.getString("cellphone").equals(c.p("cellphone")));
            if (sent.isEmpty() || !sent.get(sent.size() - 1).getString("code").equals(c.p("validCode"))) {
                return ApiServer.fail("验证码错误").fluentPut("code", 208);
            }
            s.table("smsCodes").removeAll(sent);
            bind(s, c, ALIPAY, c.p("accountName"), c.member.getString("realname"));
            return ApiServer.ok();
        });
        s.route("/mobile/member/binding-wechat-account", true, c -> {
            if (c.p("openId") == null || c.p("openId").isEmpty()) return ApiServer.fail("微信授权失败");
            bind(s, c, WECHAT, c.p("openId"), c.p("nickName"));
            return ApiServer.ok();
        });

        // ---- recommend and share: the page shown in the app, with the member's own link ----
        s.route("/mobile/recommend/register-share", true, c -> {
            List<JSONObject> rewards = s.filter("rewards", r -> r.getLongValue("memberId") == c.memberId());
            return "<html><body><h3>推荐注册赚奖励</h3><p>我的推荐码：" + c.member.getString("recommendNumber") + "</p>"
                    + "<p>已推荐注册" + rewards.stream().filter(r -> "register".equals(r.getString("kind"))).count() + "人，"
                    + "推荐成交" + rewards.stream().filter(r -> "order".equals(r.getString("kind"))).count() + "单</p></body></html>";
        });

        // ---- buyer certification and the shop application ----
        s.route("/mobile/member/auth", true, c -> {
            String path = c.p("idCardPicpath");
            if (path == null || !s.files.containsKey(path)) return ApiServer.fail("请上传法人身份证正面照");
            c.member.put("idCardPicpath", path);
            c.member.put("certStatus", 1);
            return ApiServer.ok();
        });
        s.route("/mobile/org/query-region4", true, c -> ApiServer.ok("rows",
                s.filter("region4", r -> r.getString("parentId").equals(c.p("regionId")))));
        s.route("/mobile/org/apply-shop", true, c -> applyShop(s, c, SHOP_DEFAULT));
        s.route("/mobile/org/reapply", true, c -> applyShop(s, c, SHOP_UNPASSED));

        // ---- messages (the list is MemberApi's) ----
        s.route("/mobile/push-msg/read", true, c -> {
            JSONObject m = own(s, c, c.p("id"));
            if (m == null) return ApiServer.fail("消息不存在");
            m.put("status", 2);
            return ApiServer.ok();
        });
        s.route("/mobile/push-msg/read-all", true, c -> {
            for (JSONObject m : s.filter("messages", m -> m.getLongValue("memberId") == c.memberId())) m.put("status", 2);
            return ApiServer.ok();
        });
        s.route("/mobile/push-msg/delete", true, c -> {
            JSONObject m = own(s, c, c.p("id"));
            if (m == null) return ApiServer.fail("消息不存在");
            s.table("messages").remove(m);
            return ApiServer.ok();
        });
        s.route("/mobile/push-msg/delete-all", true, c -> {
            s.table("messages").removeAll(s.filter("messages", m -> m.getLongValue("memberId") == c.memberId()));
            return ApiServer.ok();
        });
    }

    /** A shop application of the member's organisation, which must be in the given shop status. */
    private static Object applyShop(ApiServer s, ApiServer.Call c, int from) {
        JSONObject org = s.byId("orgs", c.member.get("orgId"));
        if (org == null || org.getIntValue("shopStatus") != from) {
            return ApiServer.fail(org != null && org.getIntValue("shopStatus") == SHOP_PENDING ? "店铺正在审核中" : "不能申请开店");
        }
        boolean combo = !ApiServer.empty(c.p("threeCardPicPath"));
        for (String picture : combo ? new String[]{"threeCardPicPath"} : new String[]{"licencePicFilepath", "organizationPicFilepath", "taxPicFilepath"}) {
            if (ApiServer.empty(c.p(picture)) || !s.files.containsKey(c.p(picture))) return ApiServer.fail("请上传凭证");
        }
        if (ApiServer.empty(c.p("tel")) || ApiServer.empty(c.p("email")) || ApiServer.empty(c.p("certExpiredDate"))) return ApiServer.fail("请填写全部信息");
        JSONObject application = new JSONObject(true).fluentPut("id", s.newId()).fluentPut("orgId", org.get("id"))
                .fluentPut("memberId", c.memberId()).fluentPut("reapply", from == SHOP_UNPASSED).fluentPut("createTime", ApiServer.time(0));
        for (String key : new String[]{"threeCardPicPath", "licencePicFilepath", "organizationPicFilepath", "taxPicFilepath",
                "tel", "email", "shopType", "vatInvoice", "certExpiredDate"}) {
            application.put(key, c.p(key));
        }
        s.table("shopApplications").add(application);
        org.put("tel", c.p("tel"));
        org.put("shopStatus", SHOP_PENDING);
        return ApiServer.ok();
    }

    /** The member's one account of a type, bound anew. */
    private static void bind(ApiServer s, ApiServer.Call c, int type, String accountName, String name) {
        s.table("payoutAccounts").removeAll(s.filter("payoutAccounts", a -> a.getLongValue("memberId") == c.memberId() && a.getIntValue("type") == type));
        s.table("payoutAccounts").add(new JSONObject(true).fluentPut("id", s.newId()).fluentPut("memberId", c.memberId())
                .fluentPut("type", type).fluentPut("accountName", accountName).fluentPut("name", name));
    }

    private static JSONObject own(ApiServer s, ApiServer.Call c, String id) {
        JSONObject m = s.byId("messages", id);
        return m != null && m.getLongValue("memberId") == c.memberId() ? m : null;
    }

    /** A withdrawal that keeps its money out of the rewards: all but the failed and the rejected. */
    private static boolean counts(JSONObject w) {
        return w.getIntValue("status") != WITHDRAW_FAIL && w.getIntValue("status") != WITHDRAW_REJECTED;
    }

    private static double sum(List<JSONObject> rows, Predicate<JSONObject> match) {
        return rows.stream().filter(match).mapToDouble(r -> r.getDoubleValue("amount")).sum();
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed());
        return rows;
    }
}
