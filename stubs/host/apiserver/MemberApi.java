// Stand-in for the app's API server: signing in, the member and permissions, messages.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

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
        // the office site's register page; its form, sent back to the page, creates a member of a
        // new buyer unit and goes on to the join-success page with the login-ticket cookie, or
        // shows the page again with the refusal
        ApiServer.Handler form = c -> "<html><body>" + (c.p("username") == null ? "" : "<p>用户名已被使用</p>")
                + "<form method=\"post\" action=\"\">"
                + "<input name=\"org\" placeholder=\"单位\"><input name=\"username\" placeholder=\"用户名\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"密码\"><input name=\"realname\" placeholder=\"姓名\">"
                + "<input name=\"cellphone\" placeholder=\"手机\"><select name=\"regionId\">" + regionOptions(s)
                + "</select><button>注册</button></form></body></html>";
        ApiServer.Handler register = c -> {
            if (c.p("username") == null || s.find("members", r -> r.getString("username").equals(c.p("username"))) != null) {
                return form.handle(c);
            }
            long orgId = s.newId();
            s.table("orgs").add(new JSONObject(true).fluentPut("id", orgId).fluentPut("name", c.p("org")).fluentPut("corporateName", c.p("org"))
                    .fluentPut("regionId", c.id("regionId")).fluentPut("type", 1).fluentPut("shopStatus", 0).fluentPut("credit", 0).fluentPut("flow", false));
            long id = s.newId();
            s.table("members").add(new JSONObject(true).fluentPut("id", id).fluentPut("username", c.p("username"))
                    .fluentPut("password", md5(c.p("password"))).fluentPut("realname", c.p("realname"))
                    .fluentPut("cellphone", c.p("cellphone")).fluentPut("orgId", orgId).fluentPut("balance", 0)
                    .fluentPut("hasBuyyerRole", true).fluentPut("permissions", new JSONArray()));
            c.setCookie("login-ticket=" + s.newSession(id) + "; Path=/");
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=/member/join-success\"></head></html>";
        };
        s.route("/member/mregister", false, register);
        // a member's shared link carries the recommender's number
        s.route("/member/mregister/{}", false, register);
        s.route("/member/join-success", false, c -> "<html><body>注册成功</body></html>");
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

    private static String regionOptions(ApiServer s) {
        StringBuilder options = new StringBuilder();
        for (JSONObject r : s.filter("regions", r -> true)) {
            options.append("<option value=\"").append(r.get("id")).append("\">").append(r.get("name")).append("</option>");
        }
        return options.toString();
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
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
        u.put("region", s.byId("regions", org == null ? m.get("regionId") : org.get("regionId")));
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
