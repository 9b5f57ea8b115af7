// Stand-in for the app's API server: the needs market ("gugu"). Needs, the bids on them (intents),
// the need orders a bought bid makes, comments, complaints and the buyer's company details.
// Tables: needs, intents, needOrders, comments (type 4; the comment API's query is OrderApi's),
// complaints; a GYS need order also adds an "orders" row in the Order shape. Rows are stored flat and answered in the shapes Dneed, DdidiIntent,
// NeedOrder and Comment parse (the need with its intents, org and passport card).
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class NeedApi {
    static final String[] NEED_FIELDS = {"itemTitle", "detail", "type", "sterilization", "rnaseFree", "valueAddedTax",
            "brandName", "itemCode", "cas", "packageName", "purityInfo", "unit", "picFilePath", "supplyTime", "priceInfo"};
    static final String[] INTENT_FIELDS = {"itemTitle", "brandName", "itemCode", "packageName", "freightFee", "tel",
            "remark", "predictDeliverTime"};
    static final int NEW = 1, SELECTION = 2, FINISH = 3, DELETE = 4, CANCEL = 6;
    /** money a bid awaiting selection keeps frozen in the bidder's account */
    static final double BID_DEPOSIT = 10;

    static void register(ApiServer s) {
        s.route("/mobile/didi/need/need-count", true, c -> {
            Object region = region(s, c.member);
            List<JSONObject> needs = s.filter("needs", n -> n.getIntValue("status") != DELETE && String.valueOf(region).equals(n.getString("regionId")));
            Set<Object> members = new HashSet<>();
            for (JSONObject n : needs) members.add(n.get("memberId"));
            int suppliers = s.filter("orgs", o -> o.getIntValue("shopStatus") == 1 && String.valueOf(region).equals(o.getString("regionId"))).size();
            return ApiServer.ok("needCount", needs.size()).fluentPut("labCount", members.size()).fluentPut("supplierCount", suppliers);
        });
        s.route("/mobile/didi/need/my-needs", true, c -> ApiServer.page(needs(s, c,
                n -> n.getLongValue("memberId") == c.memberId() && n.getIntValue("status") != DELETE && status(c, n.getString("status"))), c));
        s.route("/mobile/didi/need/list", true, c -> ApiServer.page(needs(s, c,
                n -> n.getIntValue("status") != DELETE && status(c, n.getString("status"))
                        && (ApiServer.empty(c.p("type")) || c.p("type").equals(n.getString("type")))
                        && (ApiServer.empty(c.p("keywords")) || n.getString("itemTitle").contains(c.p("keywords")))), c));
        s.route("/mobile/didi/need/my-intents", true, c -> ApiServer.page(needs(s, c, n -> {
            JSONObject mine = s.find("intents", i -> i.getLongValue("needId") == n.getLongValue("id") && i.getLongValue("createMemberId") == c.memberId());
            return mine != null && status(c, mine.getString("status"));
        }), c));
        s.route("/mobile/didi/need/show", true, c -> {
            JSONObject need = s.byId("needs", c.p("id"));
            return need == null ? ApiServer.fail("需求不存在") : ApiServer.ok("need", need(s, need));
        });
        s.route("/mobile/didi/need/create", true, c -> {
            JSONObject org = s.byId("orgs", c.member.get("orgId"));
            long id = s.newId();
            JSONObject need = new JSONObject(true).fluentPut("id", id).fluentPut("needSn", "XQ" + id).fluentPut("status", NEW)
                    .fluentPut("memberId", c.memberId()).fluentPut("createMemberId", c.memberId())
                    .fluentPut("regionId", org == null ? c.member.get("regionId") : org.get("regionId"))
                    .fluentPut("num", c.num("num", 0)).fluentPut("orderType", 0)
                    .fluentPut("createTime", ApiServer.time(0)).fluentPut("startTime", ApiServer.time(0)).fluentPut("endTime", ApiServer.time(3));
            for (String f : NEED_FIELDS) need.put(f, c.p(f));
            s.table("needs").add(need);
            return ApiServer.ok("id", id);
        });
        s.route("/mobile/didi/need/modify", true, c -> {
            JSONObject need = own(s, c);
            int st = need == null ? 0 : need.getIntValue("status");
            if (need == null || (st != NEW && st != SELECTION && st != 8)) return ApiServer.fail("需求不能修改");
            for (String f : NEED_FIELDS) if (!"itemTitle".equals(f) && !"type".equals(f)) need.put(f, c.p(f));
            need.put("num", c.num("num", 0));
            need.put("lastModifyTime", ApiServer.time(0));
            return ApiServer.ok();
        });
        s.route("/mobile/didi/need/cancel", true, c -> end(s, c, CANCEL, "cancelMsg"));
        s.route("/mobile/didi/need/delete", true, c -> end(s, c, DELETE, "deleteMsg"));
        s.route("/mobile/didi/need/create-intent", true, c -> {
            JSONObject need = s.byId("needs", c.p("needId"));
            if (need == null || (need.getIntValue("status") != NEW && need.getIntValue("status") != SELECTION)) return ApiServer.fail("需求已结束");
            if (need.getLongValue("memberId") == c.memberId()) return ApiServer.fail("不能抢自己的需求");
            if (s.find("intents", i -> i.getLongValue("needId") == need.getLongValue("id") && i.getLongValue("createMemberId") == c.memberId()) != null) {
                return ApiServer.fail("已经抢过这个需求");
            }
            JSONObject intent = new JSONObject(true).fluentPut("id", s.newId()).fluentPut("needId", need.get("id"))
                    .fluentPut("num", c.num("num", 0)).fluentPut("unit", need.get("unit")).fluentPut("price", Double.valueOf(c.p("price")))
                    .fluentPut("linkman", c.member.get("realname")).fluentPut("status", 1).fluentPut("createMemberId", c.memberId())
                    .fluentPut("type", ApiServer.empty(c.p("type")) ? null : c.num("type", 0)).fluentPut("payType", c.num("payType", 2));
            for (String f : INTENT_FIELDS) intent.put(f, c.p(f));
            s.table("intents").add(intent);
            return ApiServer.ok("id", intent.get("id"));
        });
        s.route("/mobile/didi/need/cancel-intent", true, c -> {
            JSONObject intent = s.find("intents", i -> i.getString("id").equals(c.p("id")) && i.getLongValue("createMemberId") == c.memberId());
            if (intent == null || intent.getIntValue("status") != 1) return ApiServer.fail("抢单不能撤销");
            s.table("intents").remove(intent);
            s.table("cancelledIntents").add(intent.fluentPut("cancelNote", c.p("note")));
            return ApiServer.ok();
        });
        s.route("/mobile/didi/need/create-comment", true, c -> createComment(s, c, c.p("objectId"), c.p("objectType")));
        s.route("/mobile/didi/need/create-order", true, c -> {
            JSONObject intent = s.byId("intents", c.p("intentId"));
            JSONObject need = intent == null ? null : s.byId("needs", intent.get("needId"));
            JSONObject address = s.find("addresses", a -> a.getString("id").equals(c.p("addressId")) && a.getLongValue("memberId") == c.memberId());
            if (need == null || need.getLongValue("memberId") != c.memberId()) return ApiServer.fail("只能购买自己需求的报价");
            if (need.getIntValue("status") != NEW && need.getIntValue("status") != SELECTION && need.getIntValue("status") != 8) return ApiServer.fail("需求已结束");
            if (address == null) return ApiServer.fail("收货地址不存在");
            int type = c.num("type", 2);
            int num = c.num("num", 1);
            double amount = intent.getDoubleValue("price") * num + (ApiServer.empty(intent.getString("freightFee")) ? 0 : Double.parseDouble(intent.getString("freightFee")));
            long id = s.newId();
            JSONObject seller = s.byId("members", intent.get("createMemberId"));
            if (type == 1) {
                JSONObject order = gysOrder(s, c, need, intent, address, num, amount);
                s.table("orders").add(order);
                intent.put("orderId", order.get("id"));
                intent.put("orderSn", order.get("orderSn"));
            } else {
                intent.put("orderSn", "XX" + id);
            }
            s.table("needOrders").add(new JSONObject(true).fluentPut("id", id).fluentPut("type", type).fluentPut("status", "1")
                    .fluentPut("needId", need.get("id")).fluentPut("intentId", intent.get("id")).fluentPut("orderId", intent.get("orderId"))
                    .fluentPut("buyerMemberId", c.memberId()).fluentPut("sellerMemberId", intent.get("createMemberId"))
                    .fluentPut("intentMemberName", seller == null ? null : seller.get("realname"))
                    .fluentPut("name", address.get("linkMan")).fluentPut("phone", address.get("cellphone"))
                    .fluentPut("price", intent.get("price")).fluentPut("num", num).fluentPut("amount", amount).fluentPut("createTime", ApiServer.time(0)));
            for (JSONObject other : s.filter("intents", i -> i.getLongValue("needId") == need.getLongValue("id"))) {
                other.put("status", other == intent ? 2 : 3);
            }
            need.put("status", FINISH);
            need.put("orderType", type);
            return ApiServer.ok("id", id);
        });
        s.route("/mobile/didi/need/need-order", true, c -> needOrders(s, c, "buyerMemberId"));
        s.route("/mobile/didi/need/seller-need-order", true, c -> needOrders(s, c, "sellerMemberId"));
        s.route("/mobile/didi/need/finish-need-order", true, c -> {
            JSONObject o = s.find("needOrders", r -> r.getString("id").equals(c.p("id")) && r.getLongValue("buyerMemberId") == c.memberId());
            if (o == null || o.getIntValue("type") != 2 || !"1".equals(o.getString("status"))) return ApiServer.fail("订单不能完成");
            o.put("status", "2");
            o.put("finishTime", ApiServer.time(0));
            return ApiServer.ok();
        });
        s.route("/mobile/complaint/create", true, c -> {
            JSONObject intent = s.byId("intents", c.p("ObjectId"));
            if (intent == null) return ApiServer.fail("投诉对象不存在");
            s.table("complaints").add(new JSONObject(true).fluentPut("id", s.newId()).fluentPut("objectId", intent.get("id"))
                    .fluentPut("memberId", c.memberId()).fluentPut("note", c.p("note")).fluentPut("createTime", ApiServer.time(0)));
            return ApiServer.ok();
        });
        s.route("/mobile/org/supply-info", true, c -> {
            JSONObject org = s.byId("orgs", c.member.get("orgId"));
            if (ApiServer.empty(c.p("tel")) || ApiServer.empty(c.p("email"))) return ApiServer.fail("电话和邮箱不能为空");
            c.member.put("email", c.p("email"));
            if (org != null) org.put("tel", c.p("tel"));
            return ApiServer.ok();
        });
        // a turntable lottery ("1") that is running gives the buyer a draw after ordering
        s.route("/mobile/rotate/checkActivity", true, c -> ApiServer.ok("flag",
                s.find("activities", a -> "1".equals(a.getString("type")) && a.getBooleanValue("active")) != null));
        // the account: its balance, and the deposits of the member's bids awaiting selection
        s.route("/mobile/pay/torecharge", true, c -> ApiServer.ok("account", new JSONObject().fluentPut("amount", c.member.getDoubleValue("balance")))
                .fluentPut("freezeMoney", BID_DEPOSIT * s.filter("intents", i -> i.getLongValue("createMemberId") == c.memberId() && i.getIntValue("status") == 1).size()));
    }

    /** The needs that match, newest first, in the Dneed shape. */
    static List<JSONObject> needs(ApiServer s, ApiServer.Call c, java.util.function.Predicate<JSONObject> match) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject n : s.filter("needs", match)) rows.add(need(s, n));
        rows.sort(Comparator.comparingLong(n -> -n.getLongValue("id")));
        return rows;
    }

    static JSONObject need(ApiServer s, JSONObject row) {
        JSONObject need = (JSONObject) row.clone();
        JSONObject publisher = s.byId("members", row.get("memberId"));
        need.put("org", publisher == null ? null : s.byId("orgs", publisher.get("orgId")));
        need.put("passportCard", new JSONObject().fluentPut("status", publisher == null ? 0 : publisher.getIntValue("certStatus")));
        need.put("applyName", publisher == null ? null : publisher.get("realname"));
        JSONArray intents = new JSONArray();
        for (JSONObject i : s.filter("intents", i -> i.getLongValue("needId") == row.getLongValue("id"))) intents.add(intent(s, i));
        need.put("intents", intents);
        return need;
    }

    static JSONObject intent(ApiServer s, JSONObject row) {
        JSONObject bidder = s.byId("members", row.get("createMemberId"));
        return ((JSONObject) row.clone()).fluentPut("org", bidder == null ? null : s.byId("orgs", bidder.get("orgId")));
    }

    /** The member's need orders of one type, with their need, bid and (GYS) order. */
    static JSONObject needOrders(ApiServer s, ApiServer.Call c, String side) {
        String type = c.p("type");
        String status = "1".equals(type) ? c.p("orderStatus") : c.p("status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.filter("needOrders", o -> o.getLongValue(side) == c.memberId() && (ApiServer.empty(type) || type.equals(o.getString("type"))))) {
            JSONObject order = s.byId("orders", o.get("orderId"));
            if (order != null) OrderApi.shape(order);
            String st = order == null ? o.getString("status") : order.getString("status");
            if (!ApiServer.empty(status) && !status.equals(st)) continue;
            JSONObject need = s.byId("needs", o.get("needId"));
            JSONObject intent = s.byId("intents", o.get("intentId"));
            rows.add(((JSONObject) o.clone()).fluentPut("order", order).fluentPut("need", need == null ? null : need(s, need))
                    .fluentPut("intent", intent == null ? null : intent(s, intent)));
        }
        rows.sort(Comparator.comparingLong(o -> -o.getLongValue("id")));
        return ApiServer.page(rows, c);
    }

    /** A platform order (Order shape) for a bid bought as a GYS order: awaiting approval. */
    static JSONObject gysOrder(ApiServer s, ApiServer.Call c, JSONObject need, JSONObject intent, JSONObject address, int num, double amount) {
        long id = s.newId();
        JSONObject bidder = s.byId("members", intent.get("createMemberId"));
        JSONObject supplier = bidder == null ? null : s.byId("orgs", bidder.get("orgId"));
        JSONObject item = new JSONObject(true).fluentPut("id", s.newId()).fluentPut("orderId", id).fluentPut("itemTitle", intent.get("itemTitle"))
                .fluentPut("brand", intent.get("brandName")).fluentPut("itemCode", intent.get("itemCode")).fluentPut("packageName", intent.get("packageName"))
                .fluentPut("price", intent.get("price")).fluentPut("num", num).fluentPut("supplier", supplier == null ? null : supplier.get("name"))
                .fluentPut("commentStatus", "0");
        JSONArray items = new JSONArray();
        items.add(item);
        return new JSONObject(true).fluentPut("id", id).fluentPut("orderSn", "T" + id).fluentPut("status", "1")
                .fluentPut("lab", s.byId("orgs", c.member.get("orgId"))).fluentPut("supplier", supplier)
                .fluentPut("orderItems", items).fluentPut("price", amount).fluentPut("amount", amount)
                .fluentPut("name", address.get("linkMan")).fluentPut("phone", address.get("cellphone"))
                .fluentPut("address", address.get("regionName") + " " + address.get("address"))
                .fluentPut("createMemberId", c.memberId()).fluentPut("createTime", String.valueOf(System.currentTimeMillis() / 1000))
                .fluentPut("point", 0).fluentPut("needId", need.get("id"));
    }

    /** A comment on a need; the comment API's query (OrderApi) lists them from the same table. */
    static JSONObject createComment(ApiServer s, ApiServer.Call c, String objectId, String objectType) {
        if (ApiServer.empty(c.p("context"))) return ApiServer.fail("评论内容不能为空");
        JSONObject row = new JSONObject(true);
        for (String key : c.params.keySet()) row.put(key, c.p(key));
        // a reply joins the thread of the comment it answers: its parent is the thread's first comment
        JSONObject parent = ApiServer.empty(c.p("parentId")) ? null : s.byId("comments", c.p("parentId"));
        row.fluentPut("id", s.newId()).fluentPut("objectId", objectId).fluentPut("objectType", objectType)
                .fluentPut("memberId", c.memberId()).fluentPut("memberName", c.member.get("username"))
                .fluentPut("level", ApiServer.empty(c.p("level")) ? "1" : c.p("level"))
                .fluentPut("parentId", parent == null ? null : parent.get(parent.get("parentId") == null ? "id" : "parentId"))
                .fluentPut("createTime", ApiServer.time(0));
        s.table("comments").add(row);
        return ApiServer.ok("id", row.get("id"));
    }

    /** Cancels or deletes the member's own need, keeping the reason. */
    static JSONObject end(ApiServer s, ApiServer.Call c, int status, String reasonKey) {
        JSONObject need = own(s, c);
        int st = need == null ? 0 : need.getIntValue("status");
        if (need == null || (st != NEW && st != SELECTION && st != 8)) return ApiServer.fail("需求不能操作");
        if (status == DELETE && !s.filter("intents", i -> i.getLongValue("needId") == need.getLongValue("id")).isEmpty()) {
            return ApiServer.fail("已有商家抢单，请撤销需求");
        }
        need.put("status", status);
        need.put(reasonKey, c.p("msg"));
        return ApiServer.ok();
    }

    static JSONObject own(ApiServer s, ApiServer.Call c) {
        return s.find("needs", n -> n.getString("id").equals(c.p("id")) && n.getLongValue("memberId") == c.memberId());
    }

    static Object region(ApiServer s, JSONObject member) {
        JSONObject org = s.byId("orgs", member.get("orgId"));
        return org == null ? member.get("regionId") : org.get("regionId");
    }

    static boolean status(ApiServer.Call c, String value) {
        return ApiServer.empty(c.p("status")) || c.p("status").equals(value);
    }
}
