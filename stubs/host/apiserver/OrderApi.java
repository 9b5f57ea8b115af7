// Stand-in for the app's API server: orders (the buyer's order centre and detail, receipt and its
// check, the seller's order handling, scanning), the comment API, and the page on which a buyer
// signs for received orders (/html/qm.html). An order moves through its status codes as the app's
// OrderStatus names them: 1 new, 2 accepted (awaiting the seller), 3 to ship, 4 shipped,
// 7 received, 8 commented, 9 rejected, 11 deleted.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

class OrderApi {
    static final String[] DESC = {"", "待审批", "待接单", "待发货", "待收货", "待送货", "送货中", "已收货", "已评价", "拒绝", "被拆单", "删除"};
    static final String SHIPPED = "4,5,6";
    static final String WRONG_STATUS = "订单当前状态不能进行该操作";

    static void register(ApiServer s) {
        s.route("/mobile/order/my-order-list", true, c -> list(s, c, o -> o.getLongValue("createMemberId") == c.memberId()));
        s.route("/mobile/order/org-order-list", true, c -> list(s, c, o -> org(o, "lab") == c.member.getLongValue("orgId")));
        s.route("/mobile/seller-order/list", true, c -> list(s, c, o -> org(o, "supplier") == c.member.getLongValue("orgId")));
        s.route("/mobile/order/show", true, c -> {
            JSONObject o = order(s, c, c.p("id"), null);
            if (o == null) return ApiServer.fail("订单不存在");
            return ApiServer.ok("order", o).fluentPut("receiver", o.get("receiver")).fluentPut("orderLog", o.get("orderLog"));
        });

        // the buyer: approve (paid from the organisation's credit), reject, delete, receive
        s.route("/mobile/order/query-lab-account", true, c ->
                ApiServer.ok("labAccount", new JSONObject().fluentPut("amount", s.byId("orgs", c.member.get("orgId")).getDoubleValue("credit"))));
        s.route("/mobile/order/payMoreOrder", true, c -> {
            JSONObject org = s.byId("orgs", c.member.get("orgId"));
            List<JSONObject> orders = new ArrayList<>();
            double total = 0;
            for (String id : c.p("ids").split(",")) {
                JSONObject o = order(s, c, id, "1");
                if (o == null || org(o, "lab") != org.getLongValue("id")) return ApiServer.fail(WRONG_STATUS);
                orders.add(o);
                total += o.getDoubleValue("price");
            }
            if (org.getDoubleValue("credit") < total) return ApiServer.fail("机构信用额不足");
            org.put("credit", org.getDoubleValue("credit") - total);
            for (JSONObject o : orders) {
                status(o, "2", c, "审核通过").fluentPut("payTime", now()).put("payMemberId", c.memberId());
            }
            return ApiServer.ok();
        });
        s.route("/mobile/order/reject", true, c -> change(s, c, "1", o -> status(o, "9", c, "拒绝订单")
                .fluentPut("rejectMsg", c.p("rejectMsg")).fluentPut("rejectTime", now()).put("rejectMemberId", c.memberId())));
        s.route("/mobile/order/del", true, c -> change(s, c, "1,9", o -> status(o, "11", c, "删除订单")
                .fluentPut("deleteTime", now()).put("deleteMemberId", c.memberId())));
        s.route("/mobile/order/receipt", true, c -> change(s, c, SHIPPED, o -> {
            status(o, "7", c, "确认收货").fluentPut("receiptTime", now()).put("receiver", new JSONObject().fluentPut("realname", c.member.get("realname")));
            if (c.p("itemFlag") != null) check(o, c);
        }));
        s.route("/mobile/order/re-apply-check", true, c -> {
            JSONObject o = order(s, c, c.p("id"), "7");
            if (o == null || !"3".equals(extra(o).getString("checkStatus"))) return ApiServer.fail(WRONG_STATUS);
            check(o, c);
            extra(o).remove("checkRejectMsg");
            log(o, c, "申请验收");
            return ApiServer.ok();
        });
        s.route("/mobile/order/comment-orderitem", true, c -> {
            for (JSONObject o : s.filter("orders", o -> org(o, "lab") == c.member.getLongValue("orgId"))) {
                for (int i = 0; i < o.getJSONArray("orderItems").size(); i++) {
                    JSONObject item = o.getJSONArray("orderItems").getJSONObject(i);
                    if (item.getString("id").equals(c.p("id"))) {
                        item.put("commentStatus", "1");
                        return ApiServer.ok();
                    }
                }
            }
            return ApiServer.fail("商品不存在");
        });
        s.route("/mobile/order/comment-order", true, c -> change(s, c, "7", o -> status(o, "8", c, "评价订单")
                .fluentPut("commentStatus", "1").put("commentTime", now())));

        // the seller: accept with a delivery date, ship, upload a proof of delivery, confirm receipt
        s.route("/mobile/seller-order/batchAccepteOrder", true, c -> {
            List<JSONObject> orders = new ArrayList<>();
            for (String id : c.p("ids").split(",")) {
                JSONObject o = order(s, c, id, "2");
                if (o == null || org(o, "supplier") != c.member.getLongValue("orgId")) return ApiServer.fail(WRONG_STATUS);
                orders.add(o);
            }
            for (JSONObject o : orders) {
                status(o, "3", c, "商家接单").fluentPut("predictDeliverTime", c.p("predictDeliverTime"))
                        .fluentPut("sellerNote", c.p("sellerNote")).put("acceptTime", now());
            }
            return ApiServer.ok();
        });
        for (String ship : new String[]{"ship", "ssd-ship", "shipDeliverySupplierGys"}) {
            s.route("/mobile/seller-order/" + ship, true, c -> {
                if (ApiServer.empty(c.p("expressCompany")) || ApiServer.empty(c.p("expressNo"))) return ApiServer.fail("请填写快递公司和运单号");
                return sold(s, c, "3", o -> status(o, "4", c, "商家发货").fluentPut("expressCompany", c.p("expressCompany"))
                        .fluentPut("expressNo", c.p("expressNo")).put("shipTime", now()));
            });
        }
        s.route("/mobile/seller-order/upload-proof", true, c -> {
            if (ApiServer.empty(c.p("picFilepath")) && ApiServer.empty(c.p("expressNo"))) return ApiServer.fail("请上传收货凭证");
            return sold(s, c, SHIPPED, o -> {
                for (String key : new String[]{"picFilepath", "expressCompany", "expressNo", "receipteMark"}) {
                    if (!ApiServer.empty(c.p(key))) o.put(key, c.p(key));
                }
                o.put("predictReceiveTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                log(o, c, "上传收货凭证");
            });
        });
        s.route("/mobile/seller-order/receipt-order", true, c -> {
            JSONObject o = order(s, c, c.p("id"), SHIPPED);
            if (o != null && ApiServer.empty(o.getString("predictReceiveTime"))) return ApiServer.fail("请先上传收货凭证");
            return sold(s, c, SHIPPED, x -> status(x, "7", c, "商家确认收货").fluentPut("confirmReceiptTime", now()).put("receipteOrder", "1"));
        });

        // scanning: an order's own link, or its number
        s.route("/mobile/order/scan-check", true, c -> {
            JSONObject o = s.byId("orders", c.p("id"));
            if (o == null || "11".equals(o.getString("status"))) return ApiServer.fail("订单不存在");
            return ApiServer.ok("permission", order(s, c, c.p("id"), null) != null);
        });
        s.route("/mobile/order/scan-order", true, c -> {
            JSONObject o = s.find("orders", r -> r.getString("orderSn").equals(c.p("orderSn")));
            if (o == null || order(s, c, o.getString("id"), null) == null) return ApiServer.fail("没有找到该订单");
            return ApiServer.ok("id", o.get("id"));
        });
        // goods of an order that can be ordered again: those still in the goods table
        s.route("/mobile/order/scan-item", true, c -> {
            JSONArray items = new JSONArray();
            for (String id : c.all("ids")) {
                JSONObject goods = s.byId("goods", id);
                if (goods != null) items.add(new JSONObject().fluentPut("id", goods.get("id")));
            }
            return ApiServer.ok("items", items);
        });

        // receipt signed on a web page: the token names the orders, the page posts the signature
        s.route("/mobile/token/get-receive-order-token", true, c -> {
            for (String id : c.p("orderIds").split(",")) {
                if (order(s, c, id, SHIPPED) == null) return ApiServer.fail(WRONG_STATUS);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.table("tokens").add(new JSONObject().fluentPut("token", token).fluentPut("orderIds", c.p("orderIds")).fluentPut("memberId", c.memberId()));
            return ApiServer.ok("token", token);
        });
        s.route("/html/qm.html", false, c -> {
            JSONObject token = s.find("tokens", t -> t.getString("token").equals(c.p("token")));
            if (token == null) return page("确认收货", "<p>链接已失效</p><a href=\"/html/qm-cancel.html\">返回</a>");
            StringBuilder body = new StringBuilder();
            for (String id : token.getString("orderIds").split(",")) {
                JSONObject o = s.byId("orders", id);
                body.append("<h3>订单号：").append(o.getString("orderSn")).append("</h3><ul>");
                for (int i = 0; i < o.getJSONArray("orderItems").size(); i++) {
                    JSONObject item = o.getJSONArray("orderItems").getJSONObject(i);
                    body.append("<li>").append(item.getString("itemTitle")).append(" x").append(item.get("num")).append("</li>");
                }
                body.append("</ul>");
            }
            body.append("<form method=\"post\" action=\"/html/qm-sign\" onsubmit=\"this.sign.value=document.getElementById('pad').toDataURL('image/png')\">")
                    .append("<p>收货人签名：</p><canvas id=\"pad\" width=\"300\" height=\"150\" style=\"border:1px solid #999\"></canvas>")
                    .append("<input type=\"hidden\" name=\"token\" value=\"").append(token.getString("token")).append("\">")
                    .append("<input type=\"hidden\" name=\"sign\" value=\"\">")
                    .append("<button type=\"submit\">确认收货</button></form>")
                    .append("<a href=\"/html/qm-cancel.html\">暂不收货</a>")
                    .append("<script>var p=document.getElementById('pad'),g=p.getContext('2d'),d=false;")
                    .append("p.ontouchstart=function(e){d=true;g.beginPath();g.moveTo(e.touches[0].clientX-p.offsetLeft,e.touches[0].clientY-p.offsetTop)};")
                    .append("p.ontouchmove=function(e){if(d){g.lineTo(e.touches[0].clientX-p.offsetLeft,e.touches[0].clientY-p.offsetTop);g.stroke();e.preventDefault()}};")
                    .append("p.ontouchend=function(){d=false};</script>");
            return page("确认收货", body.toString());
        });
        s.route("/html/qm-sign", false, c -> {
            JSONObject token = s.find("tokens", t -> t.getString("token").equals(c.p("token")));
            if (token == null) return page("确认收货", "<p>链接已失效</p><a href=\"/html/qm-cancel.html\">返回</a>");
            if (ApiServer.empty(c.p("sign")) || !c.p("sign").startsWith("data:image/png;base64,")) {
                return page("确认收货", "<p>请先签名</p><a href=\"/html/qm.html?token=" + token.getString("token") + "\">返回签名</a>");
            }
            JSONObject member = s.byId("members", token.get("memberId"));
            for (String id : token.getString("orderIds").split(",")) {
                JSONObject o = s.byId("orders", id);
                if (!Arrays.asList(SHIPPED.split(",")).contains(o.getString("status"))) continue;
                o.put("status", "7");
                o.put("statusDesc", DESC[7]);
                o.put("receiptTime", now());
                o.put("receiver", new JSONObject().fluentPut("realname", member.get("realname")));
                extra(o).put("electronicSign", c.p("sign"));
                o.put("orderLog", new JSONObject().fluentPut("log", "签字收货：" + member.getString("realname")).fluentPut("typeDesc", "签字收货"));
            }
            s.table("tokens").remove(token);
            return page("确认收货", "<meta http-equiv=\"refresh\" content=\"0;url=/html/qm-success.html\"><p>收货成功</p>");
        });
        s.route("/html/qm-success.html", false, c -> page("确认收货", "<p>收货成功</p>"));
        s.route("/html/qm-cancel.html", false, c -> page("确认收货", "<p>已取消</p>"));

        // the comment API: comments on goods (type 1) and orders (type 2), and the rating criteria
        s.route("/comment/query-stars", false, c -> JSON.toJSONString(s.table("stars")));
        s.route("/comment/{}/{}/query", false, c -> ApiServer.page(s.filter("comments", m ->
                m.getString("objectId").equals(c.segment(2)) && m.getString("objectType").equals(c.segment(3))
                        && m.getString("level").equals(c.p("level") == null ? "1" : c.p("level"))
                        && (c.p("parentId") == null || c.p("parentId").equals(m.getString("parentId")))), c));
        s.route("/comment/{}/{}/create", true, c -> {
            if (s.find("comments", m -> m.getString("objectId").equals(c.segment(2)) && m.getString("objectType").equals(c.segment(3))
                    && m.getLongValue("memberId") == c.memberId()) != null) return ApiServer.fail("已经评价过了");
            if ("1".equals(c.segment(3)) && ApiServer.empty(c.p("context"))) return ApiServer.fail("评论内容不能为空");
            JSONObject stars = new JSONObject();
            for (String key : c.params.keySet()) {
                if (!key.startsWith("stars[")) continue;
                int star = c.num(key, 0);
                if (star < 1 || star > 5) return ApiServer.fail("评分应为1到5星");
                stars.put(key.substring(6, key.length() - 1), star);
            }
            if (stars.isEmpty()) return ApiServer.fail("请评分");
            JSONObject comment = new JSONObject(true).fluentPut("id", s.newId()).fluentPut("objectId", Long.valueOf(c.segment(2)))
                    .fluentPut("objectType", Integer.valueOf(c.segment(3))).fluentPut("objectOrgId", c.id("objectOrgId"))
                    .fluentPut("objectSourceId", c.id("objectSourceId")).fluentPut("memberId", c.memberId())
                    .fluentPut("memberName", c.member.get("username")).fluentPut("context", c.p("context"))
                    .fluentPut("picPathList", c.p("picPathList")).fluentPut("level", "1").fluentPut("stars", stars)
                    .fluentPut("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("comments").add(comment);
            return ApiServer.ok();
        });
    }

    /** The member's orders the predicate picks, by status (status, statuses) or check status, newest first. */
    static Object list(ApiServer s, ApiServer.Call c, Predicate<JSONObject> mine) {
        List<String> statuses = new ArrayList<>(c.all("statuses"));
        if (!ApiServer.empty(c.p("status"))) statuses.add(c.p("status"));
        String check = c.p("checkStatus");
        List<JSONObject> rows = s.filter("orders", o -> mine.test(o) && !"11".equals(o.getString("status"))
                && (statuses.isEmpty() || statuses.contains(o.getString("status")))
                && (check == null || (o.getJSONObject("orderExtra") != null && check.equals(o.getJSONObject("orderExtra").getString("checkStatus")))));
        rows.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        rows.forEach(OrderApi::shape);
        return ApiServer.page(rows, c);
    }

    /** The order with this id that the member's organisation buys or sells, in one of the statuses (null: any). */
    static JSONObject order(ApiServer s, ApiServer.Call c, Object id, String statuses) {
        JSONObject o = s.byId("orders", id);
        long orgId = c.member.getLongValue("orgId");
        if (o == null || "11".equals(o.getString("status")) || (org(o, "lab") != orgId && org(o, "supplier") != orgId)) return null;
        if (statuses != null && !Arrays.asList(statuses.split(",")).contains(o.getString("status"))) return null;
        return shape(o);
    }

    /** Fills what an order row may leave out: its status text, and its goods not yet commented. */
    static JSONObject shape(JSONObject o) {
        o.putIfAbsent("statusDesc", DESC[o.getIntValue("status")]);
        o.getJSONArray("orderItems").forEach(item -> ((JSONObject) item).putIfAbsent("commentStatus", "0"));
        return o;
    }

    interface Change {
        void apply(JSONObject order);
    }

    /** Applies a change to the order "id" of the member's organisation when its status allows it. */
    static Object change(ApiServer s, ApiServer.Call c, String statuses, Change change) {
        JSONObject o = order(s, c, c.p("id"), statuses);
        if (o == null) return ApiServer.fail(WRONG_STATUS);
        change.apply(o);
        return ApiServer.ok();
    }

    /** The same, for an order that the member's organisation sells. */
    static Object sold(ApiServer s, ApiServer.Call c, String statuses, Change change) {
        JSONObject o = order(s, c, c.p("id"), statuses);
        if (o == null || org(o, "supplier") != c.member.getLongValue("orgId")) return ApiServer.fail(WRONG_STATUS);
        change.apply(o);
        return ApiServer.ok();
    }

    static JSONObject status(JSONObject o, String status, ApiServer.Call c, String action) {
        o.put("status", status);
        o.put("statusDesc", DESC[Integer.parseInt(status)]);
        log(o, c, action);
        return o;
    }

    static void log(JSONObject o, ApiServer.Call c, String action) {
        o.put("orderLog", new JSONObject().fluentPut("log", action + "：" + c.member.getString("realname")).fluentPut("typeDesc", action));
    }

    /** The receipt check: ticked items and photos, waiting for the check (checkStatus 1). */
    static void check(JSONObject o, ApiServer.Call c) {
        extra(o).fluentPut("itemFlag", c.p("itemFlag")).put("checkStatus", "1");
        o.put("picFilepath", c.p("picFilepath"));
    }

    static JSONObject extra(JSONObject o) {
        if (o.getJSONObject("orderExtra") == null) o.put("orderExtra", new JSONObject());
        return o.getJSONObject("orderExtra");
    }

    static long org(JSONObject o, String party) {
        JSONObject org = o.getJSONObject(party);
        return org == null ? -1 : org.getLongValue("id");
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body>" + body + "</body></html>";
    }
}
