// Stand-in for the app's API server: searching goods and their detail, delivery addresses, and
// creating orders from the cart. Goods rows are in the shape of the app's ItemIndex (with the
// detail's unit, storage, description, package list and service beside it), addresses in the
// shape of Address, created orders in the shape of Order (status NEW "1").
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class GoodsApi {
    static void register(ApiServer s) {
        // every word of the keywords in the title, brand, code, CAS number, supplier or tag
        s.route("/mobile/item-search/search", true, c -> {
            String[] words = String.valueOf(c.p("keywords") == null ? "" : c.p("keywords")).trim().toLowerCase(Locale.ROOT).split("\\s+");
            return ApiServer.page(s.filter("goods", g -> {
                String text = (g.getString("title") + " " + g.getString("brand_name") + " " + g.getString("item_code") + " "
                        + g.getString("cas") + " " + g.getString("supplier") + " " + g.getString("tag_name")).toLowerCase(Locale.ROOT);
                for (String word : words) {
                    if (!text.contains(word)) return false;
                }
                return true;
            }), c);
        });
        s.route("/mobile/item-search/show", true, c -> {
            JSONObject g = s.byId("goods", c.p("id"));
            if (g == null) return ApiServer.fail("商品不存在");
            JSONObject item = new JSONObject(true).fluentPut("id", g.get("id")).fluentPut("title", g.get("title"))
                    .fluentPut("brandId", g.get("brand_id")).fluentPut("cas", g.get("cas")).fluentPut("itemCode", g.get("item_code"))
                    .fluentPut("packageName", g.get("package_name")).fluentPut("unit", g.get("unit"))
                    .fluentPut("storeCondition", g.get("store_condition")).fluentPut("picFilepath", g.get("pic"))
                    .fluentPut("price", g.get("price")).fluentPut("promPrice", g.get("prom_price"))
                    .fluentPut("supplier", s.byId("orgs", g.get("supplier_id")));
            return ApiServer.ok("item", item).fluentPut("brandName", g.get("brand_name")).fluentPut("regionValid", true)
                    .fluentPut("description", g.get("description")).fluentPut("packageList", g.get("package_list"))
                    .fluentPut("service", g.get("service"));
        });

        s.route("/mobile/address/list", true, c -> ApiServer.page(s.filter("addresses", a -> a.getLongValue("memberId") == c.memberId()), c));
        s.route("/mobile/address/addAddress", true, c -> {
            JSONObject a = new JSONObject(true).fluentPut("id", s.newId()).fluentPut("memberId", c.memberId());
            if (!fillAddress(s, c, a)) return ApiServer.fail("请选择所在地区");
            s.table("addresses").add(a);
            return ApiServer.ok();
        });
        s.route("/mobile/address/modify", true, c -> {
            JSONObject a = s.find("addresses", r -> r.getString("id").equals(c.p("id")) && r.getLongValue("memberId") == c.memberId());
            if (a == null) return ApiServer.fail("地址不存在");
            return fillAddress(s, c, a) ? ApiServer.ok() : ApiServer.fail("请选择所在地区");
        });

        // one order for each supplier of the goods, priced from the goods rows
        s.route("/mobile/order/create-order", true, c -> {
            JSONObject req = JSON.parseObject(c.p("req1"));
            JSONObject address = s.find("addresses", r -> r.getString("id").equals(req.getString("addressId")) && r.getLongValue("memberId") == c.memberId());
            if (address == null) return ApiServer.fail("请填写递送地址");
            JSONObject lab = s.byId("orgs", c.member.get("orgId"));
            if (lab == null) return ApiServer.fail("您不属于任何采购单位");
            Map<Object, List<JSONObject>> bySupplier = new LinkedHashMap<>();
            for (Object id : req.getJSONArray("ids")) {
                JSONObject g = s.byId("goods", id);
                if (g == null) return ApiServer.fail("商品不存在");
                bySupplier.computeIfAbsent(g.get("supplier_id"), k -> new ArrayList<>()).add(g);
            }
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
            JSONArray created = new JSONArray();
            for (Map.Entry<Object, List<JSONObject>> entry : bySupplier.entrySet()) {
                long orderId = s.newId();
                JSONArray items = new JSONArray();
                double amount = 0;
                for (JSONObject g : entry.getValue()) {
                    int num = req.getJSONObject("itemNums").getIntValue(g.getString("id"));
                    amount += g.getDoubleValue("prom_price") * num;
                    items.add(new JSONObject(true).fluentPut("id", s.newId()).fluentPut("orderId", orderId).fluentPut("itemId", g.get("id"))
                            .fluentPut("itemTitle", g.get("title")).fluentPut("brand", g.get("brand_name"))
                            .fluentPut("itemCode", g.get("item_code")).fluentPut("packageName", g.get("package_name"))
                            .fluentPut("itemPicUrl", g.get("pic")).fluentPut("price", g.get("prom_price")).fluentPut("num", num)
                            .fluentPut("supplier", g.get("supplier")));
                }
                JSONObject order = new JSONObject(true).fluentPut("id", orderId)
                        .fluentPut("orderSn", "GY" + day + orderId)
                        .fluentPut("status", "1").fluentPut("statusDesc", "待审批").fluentPut("payType", req.getString("payType"))
                        .fluentPut("payStatus", "0").fluentPut("createTime", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("createMemberId", c.memberId())
                        .fluentPut("lab", lab).fluentPut("supplier", s.byId("orgs", entry.getKey()))
                        .fluentPut("name", address.get("linkMan")).fluentPut("phone", address.get("labCall"))
                        .fluentPut("address", address.getString("regionName") + " " + address.getString("address"))
                        .fluentPut("remark", req.getString("remark"))
                        .fluentPut("amount", Math.round(amount * 100) / 100.0).fluentPut("price", Math.round(amount * 100) / 100.0)
                        .fluentPut("orderItems", items);
                s.table("orders").add(order);
                created.add(order.get("orderSn"));
            }
            return ApiServer.ok("orderSns", created);
        });
    }

    /** Sets the address's fields from the request; the region's name is its path in m_region. */
    private static boolean fillAddress(ApiServer s, ApiServer.Call c, JSONObject a) {
        List<String> names = new ArrayList<>();
        for (JSONObject r = s.byId("m_region", c.p("regionId")); r != null; r = s.byId("m_region", r.get("parentId"))) {
            names.add(0, r.getString("name"));
        }
        if (names.isEmpty()) return false;
        a.fluentPut("linkMan", c.p("linkMan")).fluentPut("cellphone", c.p("cellphone")).fluentPut("labCall", c.p("labCall"))
                .fluentPut("regionId", c.id("regionId")).fluentPut("regionName", String.join(",", names)).fluentPut("address", c.p("address"));
        return true;
    }
}
