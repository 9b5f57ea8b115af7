// Stand-in for the app's API server: the regional office ("hjj"). Its dashboard counts, the needs
// of its region (yq-need) and their audit, the orders of its region and their audit, its
// departments and members, and the member's own details and password. A need or an order belongs
// to the region of its organisation (need.org.regionId, order.lab.regionId).
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Registers the regional office's routes on ApiServer, which read and change its tables of needs,
 * intents, logs, orders, departments and members, and limits need, order and department lookups to
 * records whose org or lab regionId equals the calling member's.
 */
class RegionApi {
    static final Map<String, String> NEED_STATUS = Map.of("1", "待审核", "5", "竞价中", "6", "待评选", "d", "待打印", "3", "已驳回", "9", "已完成");
    /** The region list's status codes (HjjOrderStatus) as groups of order status codes. */
    static final Map<String, List<String>> ORDER_GROUPS = Map.of("1", List.of("1"), "12", List.of("2", "3"),
            "22", List.of("4", "5", "6"), "16", List.of("7", "8"));
    /** The audit level of the regional office: a need waiting for its audit has this displayStatus. */
    static final String AUDIT_LEVEL = "2";

    static void register(ApiServer s) {
        s.route("/mobile/member/online-member-num", true, c -> {
            JSONObject o = ApiServer.ok();
            String[][] needCounts = {{"applyNum", "1"}, {"tenderNum", "5"}, {"waitOpenNum", "6"}, {"finishNum", "9"},
                    {"rejectNum", "3"}, {"waitPrintNum", "d"}};
            for (String[] n : needCounts) o.put(n[0], needs(s, c, n[1], null).size());
            o.put("waitApplyOrderNum", orders(s, c, "1", null).size());
            o.put("waitShippedNum", orders(s, c, "12", null).size());
            o.put("shippedNum", orders(s, c, "22", null).size());
            return o;
        });

        // ---- needs ----
        s.route("/mobile/yq-need/list", true, c -> ApiServer.page(needs(s, c, c.p("status"), c.p("keywords")), c));
        s.route("/mobile/yq-need/show/{}", true, c -> {
            JSONObject need = need(s, c, c.segment(4));
            if (need == null) return ApiServer.fail("需求不存在");
            List<JSONObject> intents = s.filter("yqNeedIntents", i -> i.getString("needId").equals(need.getString("id")));
            JSONObject o = ApiServer.ok("yqNeed", need);
            o.put("logList", s.filter("yqNeedLogs", l -> l.getString("needId").equals(need.getString("id"))));
            o.put("intents", intents);
            o.put("isShowSelectButton", "6".equals(need.getString("status"))
                    && intents.stream().noneMatch(i -> "2".equals(i.getString("status"))));
            o.put("needDispl", AUDIT_LEVEL);
            o.put("agreeFlag", need.getBooleanValue("bidding"));
            return o;
        });
        s.route("/mobile/yq-need/agree", true, c -> {
            JSONObject need = awaitingAudit(s, c, c.p("id"));
            if (need == null) return ApiServer.fail("该需求不在待审核状态");
            String note = "";
            if (need.getBooleanValue("bidding")) {
                String start = c.p("startTime"), end = c.p("endTime"), trade = c.p("tradeType");
                if (ApiServer.empty(start) || ApiServer.empty(end)) return ApiServer.fail("请选择竞价时间");
                if (end.compareTo(start) < 0) return ApiServer.fail("竞价结束时间不能早于开始时间");
                if (!"1".equals(trade) && !"2".equals(trade)) return ApiServer.fail("请选择贸易类型");
                need.put("startTime", start);
                need.put("endTime", end);
                need.put("tradeType", trade);
                setNeedStatus(need, "5");
                note = "竞价 " + start + " 至 " + end;
            } else {
                setNeedStatus(need, "d");
            }
            log(s, c, need, "审核通过", note);
            return ApiServer.ok().fluentPut("msg", "审核通过");
        });
        s.route("/mobile/yq-need/reject", true, c -> {
            JSONObject need = awaitingAudit(s, c, c.p("id"));
            if (need == null) return ApiServer.fail("该需求不在待审核状态");
            if (ApiServer.empty(c.p("remark"))) return ApiServer.fail("请填写驳回原因");
            setNeedStatus(need, "3");
            log(s, c, need, "驳回", c.p("remark"));
            return ApiServer.ok().fluentPut("msg", "已驳回");
        });
        s.route("/mobile/yq-need/confrim-and-add", true, c -> {
            JSONObject need = need(s, c, c.p("needId"));
            if (need == null || !"6".equals(need.getString("status"))) return ApiServer.fail("该需求不在待评选状态");
            List<JSONObject> intents = s.filter("yqNeedIntents", i -> i.getString("needId").equals(need.getString("id")));
            JSONObject chosen = intents.stream().filter(i -> i.getString("id").equals(c.p("selectId"))).findFirst().orElse(null);
            if (chosen == null) return ApiServer.fail("投标不存在");
            if (ApiServer.empty(c.p("selectMsg"))) return ApiServer.fail("请填写中选原因");
            for (JSONObject i : intents) i.put("status", i == chosen ? "2" : "3");
            chosen.put("proposalMsg", c.p("selectMsg"));
            setNeedStatus(need, "d");
            log(s, c, need, "确认中选", chosen.getJSONObject("supplier").getString("name") + "：" + c.p("selectMsg"));
            return ApiServer.ok().fluentPut("msg", "已确认中选");
        });

        // ---- orders ----
        s.route("/mobile/order/region-order-list", true, c -> ApiServer.page(orders(s, c, c.p("orderStatus"), c.p("keywords")), c));
        s.route("/mobile/order/region-show", true, c -> {
            JSONObject order = order(s, c, c.p("id"));
            if (order == null) return ApiServer.fail("订单不存在");
            JSONObject o = ApiServer.ok("order", order);
            for (String key : new String[]{"receiver", "orderLog", "orderExtra", "orderBuyMsg"}) {
                if (order.get(key) != null) o.put(key, order.get(key));
            }
            o.put("isShowAuditBtn", "1".equals(order.getString("status")));
            return o;
        });
        s.route("/mobile/order/pass-region-order", true, c -> {
            JSONObject order = order(s, c, c.p("id"));
            if (order == null || !"1".equals(order.getString("status"))) return ApiServer.fail("该订单不在待审批状态");
            order.put("status", "2");
            order.put("statusDesc", "待接单");
            order.put("approveTime", ApiServer.time(0));
            return ApiServer.ok().fluentPut("msg", "审核通过");
        });
        s.route("/mobile/order/reject-region-order", true, c -> {
            JSONObject order = order(s, c, c.p("id"));
            if (order == null || !"1".equals(order.getString("status"))) return ApiServer.fail("该订单不在待审批状态");
            if (ApiServer.empty(c.p("rejectMsg"))) return ApiServer.fail("请填写驳回原因");
            order.put("status", "9");
            order.put("statusDesc", "拒绝");
            order.put("rejectMsg", c.p("rejectMsg"));
            order.put("rejectMemberId", c.memberId());
            order.put("rejectTime", (int) (System.currentTimeMillis() / 1000));
            return ApiServer.ok().fluentPut("msg", "已驳回");
        });

        // ---- departments, my info, password ----
        s.route("/mobile/mobile-permission/lab-passport-list", true, c -> {
            JSONArray orgs = new JSONArray();
            JSONObject orgRoleMap = new JSONObject(true);
            for (JSONObject d : s.filter("departs", d -> d.getLongValue("regionId") == c.member.getLongValue("regionId"))) {
                orgs.add(new JSONObject(true).fluentPut("id", d.get("id")).fluentPut("name", d.get("name")).fluentPut("valid", d.get("valid")));
                JSONArray users = new JSONArray();
                for (JSONObject dm : s.filter("departMembers", dm -> dm.getString("departId").equals(d.getString("id")))) {
                    JSONObject m = s.byId("members", dm.get("memberId"));
                    users.add(new JSONObject(true).fluentPut("username", m.get("username")).fluentPut("realname", m.get("realname"))
                            .fluentPut("cellpone", m.get("cellphone")).fluentPut("roleNamesDisplay", m.get("roleName")));
                }
                orgRoleMap.put(d.getString("id"), users);
            }
            return new JSONObject(true).fluentPut("code", 200).fluentPut("msg", "成功").fluentPut("orgs", orgs).fluentPut("orgRoleMap", orgRoleMap);
        });
        s.route("/mobile/member/modify-info-region", true, c -> {
            c.member.put("email", c.p("email"));
            c.member.put("realname", c.p("realname"));
            c.member.put("cellphone", c.p("cellphone"));
            return ApiServer.ok().fluentPut("msg", "修改成功");
        });
        s.route("/mobile/member/modify-pwd", true, c -> {
            if (!c.member.getString("password").equalsIgnoreCase(MemberApi.md5(String.valueOf(c.p("password"))))) {
                return ApiServer.fail("原密码错误");
            }
            if (ApiServer.empty(c.p("newPassword")) || !c.p("newPassword").equals(c.p("confirmPassword"))) {
                return ApiServer.fail("新密码与确认密码不一致");
            }
            c.member.put("password", MemberApi.md5(c.p("newPassword")));
            return ApiServer.ok().fluentPut("msg", "修改成功");
        });
    }

    /** The needs of the member's region, newest first, with the status ("" for all) and the keywords. */
    static List<JSONObject> needs(ApiServer s, ApiServer.Call c, String status, String keywords) {
        List<JSONObject> rows = s.filter("yqNeeds", n -> inRegion(c, n.getJSONObject("org"))
                && (ApiServer.empty(status) || status.equals(n.getString("status")))
                && (ApiServer.empty(keywords) || matches(keywords, n.getString("needSn"), n.getString("projectName"),
                n.getJSONObject("org").getString("name"), n.getString("linkman"))));
        rows.forEach(n -> n.put("statusDesc", NEED_STATUS.get(n.getString("status"))));
        rows.sort(Comparator.comparing((JSONObject n) -> n.getLongValue("id")).reversed());
        return rows;
    }

    /** The orders of the member's region, newest first, in the status group ("-1" for all but deleted) with the keywords. */
    static List<JSONObject> orders(ApiServer s, ApiServer.Call c, String group, String keywords) {
        List<String> statuses = ORDER_GROUPS.get(group);
        List<JSONObject> rows = s.filter("orders", o -> inRegion(c, o.getJSONObject("lab"))
                && (statuses == null ? !"11".equals(o.getString("status")) : statuses.contains(o.getString("status")))
                && (ApiServer.empty(keywords) || matches(keywords, o.getString("orderSn"), o.getString("name"),
                o.getJSONObject("lab").getString("name"), o.getJSONObject("supplier") == null ? null : o.getJSONObject("supplier").getString("name"),
                o.getJSONArray("orderItems") == null ? null : o.getJSONArray("orderItems").toJSONString())));
        rows.sort(Comparator.comparing((JSONObject o) -> o.getLongValue("id")).reversed());
        return rows;
    }

    static JSONObject need(ApiServer s, ApiServer.Call c, String id) {
        JSONObject need = s.byId("yqNeeds", id);
        if (need == null || !inRegion(c, need.getJSONObject("org"))) return null;
        need.put("statusDesc", NEED_STATUS.get(need.getString("status")));
        return need;
    }

    /** The need if it waits for this office's audit. */
    static JSONObject awaitingAudit(ApiServer s, ApiServer.Call c, String id) {
        JSONObject need = need(s, c, id);
        return need != null && "1".equals(need.getString("status")) && AUDIT_LEVEL.equals(need.getString("displayStatus")) ? need : null;
    }

    static JSONObject order(ApiServer s, ApiServer.Call c, String id) {
        JSONObject order = s.byId("orders", id);
        return order != null && inRegion(c, order.getJSONObject("lab")) ? order : null;
    }

    static boolean inRegion(ApiServer.Call c, JSONObject org) {
        return org != null && org.getLongValue("regionId") == c.member.getLongValue("regionId");
    }

    static boolean matches(String keywords, String... fields) {
        for (String f : fields) if (f != null && f.contains(keywords.trim())) return true;
        return false;
    }

    static void setNeedStatus(JSONObject need, String status) {
        need.put("status", status);
        need.put("statusDesc", NEED_STATUS.get(status));
    }

    static void log(ApiServer s, ApiServer.Call c, JSONObject need, String type, String note) {
        s.table("yqNeedLogs").add(new JSONObject(true).fluentPut("needId", need.getString("id"))
                .fluentPut("memberName", c.member.getString("realname")).fluentPut("typeDesc", type)
                .fluentPut("createTime", ApiServer.time(0)).fluentPut("note", note));
    }
}
