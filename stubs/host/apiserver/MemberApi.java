// Stand-in for the app's API server: signing in, the member and permissions, messages.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

class MemberApi {
    static void register(ApiServer s) {
        s.route("/ucenter/login", false, c -> {
            JSONObject m = s.find("members", r -> r.getString("username").equals(c.p("username")));
            if (m == null || !m.getString("password").equalsIgnoreCase(String.valueOf(c.p("password")))) {
                return new JSONObject(true).fluentPut("code", 401).fluentPut("msg", "用户名或密码错误");
            }
            c.setCookie("SID=" + s.newSession(m.getLongValue("id")) + "; Path=/");
            return new JSONObject(true).fluentPut("code", 200).fluentPut("msg", "登录成功");
        });
        s.route("/mobile/member/online-member", true, c -> userInfo(s, c.member));
        s.route("/mobile/has-permission", true, c -> {
            List<String> have = c.member.getJSONArray("permissions").toJavaList(String.class);
            for (String code : String.valueOf(c.p("codes")).split(",")) {
                if (!have.contains(code)) return ApiServer.fail("没有权限").fluentPut("code", 300);
            }
            return ApiServer.ok();
        });
        s.route("/mobile/rotate/has-reward", true, c -> ApiServer.ok("success",
                s.find("activities", a -> a.getString("type").equals(c.p("type")) && a.getBooleanValue("active")) != null));
        s.route("/mobile/org-config/find-org-keyCode", true, c -> {
            JSONObject org = s.byId("orgs", c.p("orgId"));
            return new JSONObject().fluentPut("val", org != null && org.getBooleanValue("flow") ? "y" : "n");
        });
        s.route("/mobile/push-msg/list", true, c -> ApiServer.page(s.filter("messages", m -> m.getLongValue("memberId") == c.memberId()), c));
    }

    /** The member as the app's UserInfo: member, organisation, region, role, accounts and role flags. */
    static JSONObject userInfo(ApiServer s, JSONObject m) {
        JSONObject u = ApiServer.ok();
        u.put("member", new JSONObject(true).fluentPut("id", m.get("id")).fluentPut("username", m.get("username"))
                .fluentPut("realname", m.get("realname")).fluentPut("cellphone", m.get("cellphone"))
                .fluentPut("email", m.get("email")).fluentPut("setRealname", m.getString("realname") != null)
                .fluentPut("recommendNumber", m.get("recommendNumber")));
        JSONObject org = s.byId("orgs", m.get("orgId"));
        if (org != null) u.put("orgRole", new JSONObject().fluentPut("organisation", org));
        u.put("region", s.byId("regions", m.get("regionId")));
        u.put("role", new JSONObject().fluentPut("name", m.get("roleName")));
        u.put("labAccount", new JSONObject().fluentPut("amount", org == null ? 0 : org.getDoubleValue("credit")));
        u.put("payAccount", new JSONObject().fluentPut("amount", m.getDoubleValue("balance")));
        u.put("passportCard", new JSONObject().fluentPut("status", m.getIntValue("certStatus")));
        for (String flag : new String[]{"hasBuyyerRole", "hasSellerRole", "hasBuyyerAdmin", "hasSellerAdmin", "hasRegioner"}) {
            u.put(flag, m.getBooleanValue(flag));
        }
        return u;
    }
}
