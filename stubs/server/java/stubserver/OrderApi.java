// Stand-in backend, cart and order area: the cart, order confirmation and saving, order lists and actions, evaluations, after-sale and delivery tracking.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Store.b;
import static stubserver.Store.d;
import static stubserver.Store.list;
import static stubserver.Store.map;
import static stubserver.Store.maps;
import static stubserver.Store.money;
import static stubserver.Store.n;
import static stubserver.Store.obj;
import static stubserver.Store.s;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

/**
 * Order statuses, as the app shows them: 1 waiting for the seller to accept, 22 waiting for
 * payment, 32/33 being prepared, 90 urgent, 44 shipped, 55 received (to evaluate), 66 evaluated,
 * 77 cancelled, 88 refunded. The stand-in's sellers act on reminders: a reminder to accept accepts
 * the order, a reminder to ship ships it.
 */
final class OrderApi {

    private static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        String[] names = {"1", "待接单", "22", "待付款", "32", "备货中", "33", "待发货", "90", "加急订单", "44", "待收货",
                "55", "待评价", "66", "已评价", "77", "已取消", "88", "已退款"};
        for (int i = 0; i < names.length; i += 2) {
            STATUS.put(names[i], names[i + 1]);
        }
    }

    private OrderApi() {
    }

    static void register(StubServer.Routes routes) {
        // Cart
        routes.shop("loadGoodsAddCar", r -> {
            String uid = r.uid();
            Map<String, Object> goods = ShopApi.goods(r, r.need("goodsId"));
            Map<String, Object> sku = ShopApi.sku(goods, r.need("skuIds"));
            int count = r.i("count", 0);
            if (count <= 0) {
                throw fail("请选择购买数量");
            }
            Map<String, Object> row = r.db.where("cart", c -> s(c, "userId").equals(uid) && s(c, "skuId").equals(s(sku, "id")))
                    .stream().findFirst().orElseGet(() -> r.db.insert("cart", "userId", uid, "goodsId", s(goods, "id"),
                            "skuId", s(sku, "id"), "count", 0, "selected", true, "ctime", Store.now()));
            if (n(row, "count") + count > n(sku, "stock")) {
                throw fail("库存不足，最多还能购买" + (n(sku, "stock") - n(row, "count")) + "件");
            }
            row.put("count", n(row, "count") + count);
            r.msg = "已加入购物车";
            return String.valueOf(r.db.where("cart", "userId", uid).size());
        });
        routes.shop("requestShoppingCartList", OrderApi::cart);
        routes.shop("requestShoppingCartUpdate", r -> {
            Map<String, Object> row = cartRow(r, r.need("id"));
            Map<String, Object> goods = ShopApi.goods(r, s(row, "goodsId"));
            Map<String, Object> sku = ShopApi.sku(goods, r.has("standardcfg") ? r.p("standardcfg") : s(row, "skuId"));
            int count = r.i("count", 0);
            if (count <= 0 || count > n(sku, "stock")) {
                throw fail(count <= 0 ? "数量至少为1" : "库存不足，最多可购买" + n(sku, "stock") + "件");
            }
            row.put("skuId", s(sku, "id"));
            row.put("count", count);
            return obj("price", d(sku, "price"), "limitDesc", "库存" + n(sku, "stock") + "件");
        });
        routes.shop("requestShoppingCartDelete", r -> {
            List<String> ids = Store.ids(r.need("ids"));
            String uid = r.uid();
            if (!r.db.rows("cart").removeIf(c -> s(c, "userId").equals(uid) && ids.contains(s(c, "id")))) {
                throw fail("购物车中没有这些商品");
            }
            r.msg = "已删除";
            return "";
        });
        routes.shop("getShopCartClock", r -> {
            String uid = r.uid();
            List<String> ids = Store.ids(r.p("ids"));
            boolean selected = "1".equals(r.need("selected"));
            r.db.where("cart", c -> s(c, "userId").equals(uid) && (ids.isEmpty() || ids.contains(s(c, "id"))))
                    .forEach(c -> c.put("selected", selected));
            return "";
        });

        // Confirming and saving orders
        routes.shop("getOrderConfim", r -> confirm(r, r.body()));
        routes.shop("getOrderSave", OrderApi::save);
        routes.shop("SubMitOrderComfim", r -> {
            Map<String, Object> confirm = confirm(r, r.body());
            Map<String, Object> address = map(confirm.get("receiverAddrDto"));
            return obj("goodsOrders", maps(confirm, "goodsOrderDtos").stream().map(o -> obj("corderNo", r.p("corderNo"),
                    "storeId", s(o, "storeId"), "storeName", s(o, "storeName"), "totalmoney", d(o, "totalMoney"),
                    "totalcount", s(o, "totalCount"), "totalfee", d(o, "totalFee"), "goodsOrderGoodss", maps(o, "goodsOrderGoodsList").stream()
                            .map(g -> obj("goodsId", s(g, "goodsId"), "name", s(g, "name"), "price", s(g, "price"), "count", s(g, "count"),
                                    "standardcfg", s(g, "skuId"), "skuCfg", s(g, "skuName"), "path", s(g, "path"), "toBuyId", s(g, "toBuyId"),
                                    "goodsTagsTop", new ArrayList<>(), "goodsTagsBottom", new ArrayList<>())).collect(Collectors.toList())))
                            .collect(Collectors.toList()),
                    "receiverAddr", address.isEmpty() ? null : obj("id", s(address, "addrId"), "name", s(address, "name"),
                            "tel", s(address, "tel"), "addr", s(address, "addr"), "provinceName", s(address, "provinceName"),
                            "cityName", s(address, "cityName"), "areaName", s(address, "areaName")),
                    "allMoney", d(confirm, "allMoney"));
        });

        // Orders
        routes.shop("loadAllOrder", r -> orders(r, o -> true));
        routes.shop("loadOrder", r -> {
            List<String> statuses;
            switch (r.i("type", 0)) {
                case 1:
                    statuses = Arrays.asList("1");
                    break;
                case 22:
                    statuses = Arrays.asList("22");
                    break;
                case 33:
                    statuses = Arrays.asList("32", "33", "90");
                    break;
                case 44:
                    statuses = Arrays.asList("44");
                    break;
                case 88:
                    statuses = Arrays.asList("55");
                    break;
                default:
                    throw fail("未知的订单类型");
            }
            return orders(r, o -> statuses.contains(s(o, "status")));
        });
        routes.shop("loadOrderSearch", r -> orders(r, o -> maps(o, "goods").stream().anyMatch(g -> Store.like(s(g, "name"), r.p("goodsname")))));
        routes.shop("loadOrderDetail", r -> detail(r, order(r, r.need("orderId"))));
        routes.shop("cancelOrder", r -> {
            Map<String, Object> order = order(r, r.need("orderId"), "1", "22", "32", "33");
            restock(r, order, 1);
            order.put("status", "77");
            r.msg = "订单已取消";
            return "";
        });
        routes.shop("deleteOrder", r -> {
            r.db.rows("orders").remove(order(r, r.need("orderId"), "55", "66", "77", "88"));
            r.msg = "订单已删除";
            return "";
        });
        routes.shop("confirmReceive", r -> {
            receive(r, order(r, r.need("orderId"), "44"));
            return "";
        });
        routes.shop("oneButtonReceive", r -> {
            List<Map<String, Object>> orders = Store.ids(r.need("orderIds")).stream().map(id -> order(r, id, "44")).collect(Collectors.toList());
            orders.forEach(o -> receive(r, o));
            r.msg = "已确认收货" + orders.size() + "个订单";
            return "";
        });
        routes.shop("remindAcceptOrder", r -> {
            order(r, r.need("orderId"), "1").put("status", "33");
            r.msg = "已提醒卖家，卖家已接单";
            return "";
        });
        routes.shop("remindSend", r -> {
            Map<String, Object> order = order(r, r.need("orderId"), "32", "33", "90");
            ship(r, order);
            r.msg = "已提醒卖家，卖家已发货";
            return "";
        });
        routes.shop("buyOrderAgain", r -> {
            Map<String, Object> order = order(r, r.need("orderId"));
            for (Map<String, Object> g : maps(order, "goods")) {
                Map<String, Object> row = r.db.where("cart", c -> s(c, "userId").equals(s(order, "userId")) && s(c, "skuId").equals(s(g, "skuId")))
                        .stream().findFirst().orElseGet(() -> r.db.insert("cart", "userId", s(order, "userId"), "goodsId", s(g, "goodsId"),
                                "skuId", s(g, "skuId"), "count", 0, "selected", true, "ctime", Store.now()));
                row.put("count", n(row, "count") + n(g, "count"));
            }
            r.msg = "商品已加入购物车";
            return "";
        });

        // Evaluations
        routes.shop("publish", r -> {
            Map<String, Object> body = r.body();
            Map<String, Object> order = order(r, s(body, "orderid"), "55");
            List<Map<String, Object>> items = maps(body, "commentsStoreGoodsDtoList");
            if (items.isEmpty()) {
                throw fail("请填写评价");
            }
            for (Map<String, Object> item : items) {
                if (maps(order, "goods").stream().noneMatch(g -> s(g, "goodsId").equals(s(item, "goodsid")))) {
                    throw fail("订单中没有这个商品");
                }
                r.db.insert("evaluations", "goodsId", s(item, "goodsid"), "userId", r.uid(), "orderId", s(order, "id"),
                        "storeId", s(order, "storeId"), "skuname", s(item, "skuname"), "memo", s(item, "memo"),
                        "score", s(item, "score").isEmpty() ? s(body, "score") : s(item, "score"),
                        "picturePath", s(item, "picturePath"), "ctime", Store.now(), "reMemo", "");
            }
            order.put("status", "66");
            order.put("evaluated", Store.now());
            r.msg = "评价成功";
            return "";
        });
        routes.shop("loadLookComment", r -> {
            Map<String, Object> order = order(r, r.need("orderId"), "66");
            return obj("ctime", s(order, "evaluated"), "commentsStoreGoodsDtoList", r.db.where("evaluations", "orderId", s(order, "id")).stream()
                    .map(e -> obj("goodsid", s(e, "goodsId"), "orderid", s(e, "orderId"), "storeid", s(e, "storeId"), "skuname", s(e, "skuname"),
                            "score", s(e, "score"), "memo", s(e, "memo"), "picturePath", s(e, "picturePath"))).collect(Collectors.toList()));
        });

        // After-sale
        routes.shop("getSelectApplyAfterSale", r -> {
            Map<String, Object> order = order(r, r.need("orderId"), "33", "44", "55", "66");
            List<Map<String, Object>> goods = maps(order, "goods");
            return obj("allTotal", String.valueOf(goods.size()), "goodsOrderGoodss", goods.stream().map(g -> obj("count", s(g, "count"),
                    "fee", "0", "feeTypeDesc", "", "goodsId", s(g, "goodsId"), "goodsOrderGoodsId", s(g, "skuId"), "name", s(g, "name"),
                    "path", r.db.img(s(g, "path")), "price", s(g, "price"), "skuCfg", s(g, "skuName"), "standardcfg", s(g, "skuId"),
                    "status", s(g, "status"), "statusDoc", s(g, "statusDoc"), "isChecked", false, "isGoodsNew", false, "storeType", "1",
                    "goodsTagsTop", new ArrayList<>(), "goodsTagsBottom", new ArrayList<>())).collect(Collectors.toList()));
        });
        routes.shop("getApplicationForRefundRequestBody", r -> {
            Map<String, Object> body = r.body();
            Map<String, Object> order = order(r, s(body, "orderId"), "33", "44", "55", "66");
            List<Map<String, Object>> goods = chosen(order, maps(body, "goodsList"));
            return obj("maxReturnMoney", money(goods.stream().mapToDouble(g -> d(g, "price") * n(g, "count")).sum()),
                    "returnDesc", "退款金额不超过所选商品的实付金额", "returnTypeList", maps(r.db.config(), "returnTypes"),
                    "goodsList", goods.stream().map(g -> obj("goodsImg", r.db.img(s(g, "path")), "goodsCount", s(g, "count"),
                            "price", s(g, "price"), "goodsName", s(g, "name"))).collect(Collectors.toList()));
        });
        routes.shop("applyAfterSaleRequestBody", r -> {
            Map<String, Object> body = r.body();
            return applyAfterSale(r, body, maps(body, "goodsList"));
        });
        routes.shop("applyAfterSale", r -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String id : Store.ids(r.need("goodsIds"))) {
                goods.add(obj("goodsId", id, "skuName", r.p("skuName")));
            }
            return applyAfterSale(r, r.json == null ? Store.obj("orderId", r.p("orderId"), "applyType", r.p("applyType"),
                    "reason", r.p("reason"), "refundMoney", r.p("refundMoney"), "realRefundMoney", r.p("realRefundMoney"),
                    "returnsType", r.p("returnsType"), "imgs", r.p("imgs")) : r.body(), goods);
        });
        routes.shop("applyAfter", r -> page(r, r.db.where("afterSales", "userId", r.uid()).stream().map(a -> {
            Map<String, Object> store = r.db.find("stores", "id", s(a, "storeId"));
            return obj("applyType", s(a, "applyType"), "returnsId", s(a, "id"), "sellStoreId", s(a, "storeId"),
                    "sellStoreName", s(store, "name"), "statusDesc", s(a, "statusDesc"), "refundMoney", s(a, "refundMoney"),
                    "goodsList", maps(a, "goods").stream().map(g -> obj("name", s(g, "name"), "pic", r.db.img(s(g, "path")),
                            "skuName", s(g, "skuName"), "price", s(g, "price"), "fee", "0", "num", s(g, "count"), "goodsNew", false,
                            "storeType", "1")).collect(Collectors.toList()));
        }).collect(Collectors.toList())));
        routes.shop("details", r -> {
            Map<String, Object> a = afterSale(r, r.need("id"));
            return obj("returnsId", s(a, "id"), "statusDesc", s(a, "statusDesc"), "applyDate", s(a, "applyDate"), "reason", s(a, "reason"),
                    "refundMoney", s(a, "refundMoney"), "goodsList", maps(a, "goods").stream().map(g -> obj("name", s(g, "name"),
                            "skuName", s(g, "skuName"), "price", s(g, "price"), "num", s(g, "count"), "goodsNew", false, "storeType", "1"))
                            .collect(Collectors.toList()));
        });
        routes.shop("consult", r -> maps(afterSale(r, r.need("returnsId")), "history"));

        // Delivery
        routes.shop("loadLogistic", r -> {
            String code = r.need("qrcode");
            Map<String, Object> order = r.db.where("orders", o -> s(o, "id").equals(code) || s(map(o.get("ship")), "number").equals(code))
                    .stream().findFirst().orElseThrow(() -> new StubServer.Fail("R04023", "没有找到这个运单"));
            if (!s(order, "userId").equals(r.uid())) {
                throw new StubServer.Fail("R04025", "这个运单不属于当前账号");
            }
            if (Arrays.asList("55", "66").contains(s(order, "status"))) {
                throw new StubServer.Fail("R04022", "订单已经签收");
            }
            if (!"44".equals(s(order, "status"))) {
                throw new StubServer.Fail("R04026", "订单还没有发货");
            }
            Map<String, Object> store = r.db.find("stores", "id", s(order, "storeId"));
            return obj("storeName", s(store, "name"), "totalCount", maps(order, "goods").stream().mapToInt(g -> n(g, "count")).sum(),
                    "goodsList", maps(order, "goods").stream().map(g -> obj("path", r.db.img(s(g, "path")), "name", s(g, "name"),
                            "skuCfg", s(g, "skuName"), "count", n(g, "count"))).collect(Collectors.toList()), "orderId", s(order, "id"));
        });
        routes.shop("confirmReceipt", r -> receive(r, order(r, r.need("orderId"), "44")));
        routes.shop("getScanReceive", r -> receive(r, order(r, r.need("id"), "44")));
        routes.shop("loadLogisticInformation", r -> {
            Map<String, Object> order = order(r, r.need("orderId"));
            Map<String, Object> ship = shipOf(order);
            return obj("messageOrderDtos", track(order).stream().map(t -> obj("content", s(t, "content"), "createtime", s(t, "time")))
                    .collect(Collectors.toList()), "goodsOrderShipDto", obj("path", r.db.img(s(ship, "path")), "name", s(ship, "company"),
                            "type", s(ship, "type"), "number", s(ship, "number"), "tel", s(ship, "tel"), "description", s(ship, "remark"),
                            "mobile", s(ship, "mobile")),
                    // a shipment with no carrier of its own travels on the platform's waybill
                    "showMap", !maps(ship, "track").isEmpty(), "waybill", s(ship, "company").isEmpty(), "waybillNo", s(ship, "number"), "waybillId", s(order, "id"));
        });
        routes.shop("getAppOrderGps", r -> {
            Map<String, Object> order = order(r, r.need("orderId"));
            return new StubServer.Raw(obj("success", true, "msg", "成功", "data", maps(shipOf(order), "track").stream()
                    .map(t -> obj("latitude", d(t, "lat"), "longitude", d(t, "lng"))).collect(Collectors.toList())));
        });
        routes.shop("getBillInfoDetail", r -> {
            Map<String, Object> ship = shipOf(order(r, r.need("billId")));
            return obj("deliveryName", s(ship, "name"), "deliveryCode", s(ship, "number"), "remark", s(ship, "remark"),
                    "imgs", Store.ids(s(ship, "imgs")).stream().map(r.db::img).collect(Collectors.joining(",")), "infoTime", s(ship, "time"));
        });
        routes.shop("getLogisticDeliver", r -> {
            Map<String, Object> order = order(r, r.need("id"));
            Map<String, Object> ship = shipOf(order);
            Map<String, Object> store = r.db.find("stores", "id", s(order, "storeId"));
            Map<String, Object> address = map(order.get("address"));
            return obj("orderId", s(order, "id"), "billId", s(order, "id"), "billCode", s(ship, "number"), "billTime", s(ship, "time"),
                    "status", "44".equals(s(order, "status")) ? "1" : "2", "statusDesc", STATUS.get(s(order, "status")),
                    "deliveryType", "2".equals(s(ship, "type")) ? "快递" : "物流", "deliveryCode", s(ship, "number"), "deliveryTime", s(ship, "time"),
                    "goodsCount", String.valueOf(maps(order, "goods").stream().mapToInt(g -> n(g, "count")).sum()),
                    "info", s(address, "name") + " " + s(address, "tel") + " " + s(address, "addr"), "storeName", s(store, "name"),
                    "storeImg", r.db.img(s(store, "path")), "storeAddr", s(store, "addr"), "storeOwner", s(store, "owner"),
                    "storeOwnerTel", s(store, "tel"), "goodsList", maps(order, "goods").stream().map(g -> obj("goodsName", s(g, "name"),
                            "skuName", s(g, "skuName"), "goodsNum", s(g, "count"), "pickNum", s(g, "count"))).collect(Collectors.toList()),
                    "orderList", java.util.Collections.singletonList(obj("orderId", s(order, "id"), "storeName", s(store, "name"),
                            "storeImg", r.db.img(s(store, "path")), "lackStatus", "0")));
        });
    }

    static String statusName(Map<String, Object> order) {
        return STATUS.get(s(order, "status"));
    }

    static int count(List<Map<String, Object>> orders, String... statuses) {
        List<String> wanted = Arrays.asList(statuses);
        return (int) orders.stream().filter(o -> wanted.contains(s(o, "status"))).count();
    }

    // ---- cart ----

    private static Map<String, Object> cartRow(Req r, String id) {
        Map<String, Object> row = r.db.find("cart", "id", id);
        if (row == null || !s(row, "userId").equals(r.uid())) {
            throw fail("购物车中没有这个商品");
        }
        return row;
    }

    /** The cart by selling store; a row whose goods sold out is invalid (status 1) and unselected. */
    private static Object cart(Req r) {
        Map<String, List<Map<String, Object>>> byStore = new LinkedHashMap<>();
        for (Map<String, Object> row : r.db.where("cart", "userId", r.uid())) {
            Map<String, Object> goods = r.db.find("goods", "id", s(row, "goodsId"));
            Map<String, Object> sku = goods == null ? null : maps(goods, "skus").stream().filter(k -> s(k, "id").equals(s(row, "skuId")))
                    .findFirst().orElse(null);
            boolean valid = sku != null && n(sku, "stock") >= n(row, "count");
            if (!valid) {
                row.put("selected", false);
            }
            byStore.computeIfAbsent(s(goods, "storeId"), k -> new ArrayList<>()).add(obj("id", s(row, "id"), "goodsId", s(row, "goodsId"),
                    "standardCfg", s(row, "skuId"), "price", d(sku, "price"), "memo", "", "count", n(row, "count"), "name", s(goods, "name"),
                    "path", r.db.img(s(goods, "path")), "fee", 0, "inventory", n(sku, "stock"), "skuCfg", s(sku, "name"),
                    "isEditing", false, "isChildSelected", b(row, "selected"), "status", valid ? 0 : 1, "minBatch", "1",
                    "maxBatch", s(sku, "stock"), "upperLimit", n(sku, "stock"), "selected", b(row, "selected"), "dValue", "", "isGoodsNew", b(goods, "isNew"),
                    "storeType", "1", "limitDesc", valid ? "" : "库存不足", "goodsTagsTop", list(goods, "tags"),
                    "goodsTagsBottom", new ArrayList<>(), "coverPic", r.db.img(s(goods, "path"))));
        }
        return byStore.entrySet().stream().map(e -> {
            Map<String, Object> store = r.db.find("stores", "id", e.getKey());
            boolean all = e.getValue().stream().allMatch(g -> b(g, "selected"));
            return obj("storeName", s(store, "name"), "storeId", n(store, "id"), "couponShow", !r.db.where("coupons", "storeId", e.getKey()).isEmpty(),
                    "isGroupSelected", all, "goodsToBuyDtos", e.getValue(), "selected", all,
                    "goodsIdStr", e.getValue().stream().map(g -> s(g, "goodsId")).collect(Collectors.joining(",")));
        }).collect(Collectors.toList());
    }

    // ---- confirm and save ----

    /**
     * Prices the goods of the body's orderList by selling store, with the pay and send types,
     * remarks and chosen coupons the body carries (a refresh sends them back), the freight, and
     * the address (the chosen one or the default one).
     */
    private static Map<String, Object> confirm(Req r, Map<String, Object> body) {
        String uid = r.uid();
        Map<String, Map<String, Object>> byStore = new LinkedHashMap<>();
        List<Map<String, Object>> orderList = maps(body, "orderList");
        if (orderList.isEmpty()) {
            throw fail("请选择要购买的商品");
        }
        for (Map<String, Object> entry : orderList) {
            for (Map<String, Object> item : maps(entry, "orderGoodsList")) {
                Map<String, Object> goods = ShopApi.goods(r, s(item, "goodsId"));
                // A car-owner order's goods name their variant by its name only
                Map<String, Object> sku = ShopApi.sku(goods, s(item, "skuId").isEmpty() ? maps(goods, "skus").stream()
                        .filter(k -> s(k, "name").equals(s(item, "skuName"))).map(k -> s(k, "id")).findFirst().orElse("") : s(item, "skuId"));
                int count = n(item, "count");
                if (count <= 0) {
                    throw fail("购买数量不正确");
                }
                if (count > n(sku, "stock")) {
                    throw fail("库存不足: " + s(goods, "name"));
                }
                Map<String, Object> order = byStore.computeIfAbsent(s(goods, "storeId"), id -> obj("entry", entry, "goods", new ArrayList<>()));
                Store.list(order, "goods").add(obj("goodsId", s(goods, "id"), "skuId", s(sku, "id"), "toBuyId", s(item, "toBuyId"),
                        "name", s(goods, "name"), "path", r.db.img(s(goods, "path")), "skuName", s(sku, "name"),
                        "price", money(d(sku, "price")), "cgoodsPrice", money(d(sku, "price")), "count", String.valueOf(count),
                        "feeTypeDesc", "", "storeType", "1", "isGoodsNew", b(goods, "isNew")));
            }
        }
        double freight = d(r.db.config(), "freight");
        double freeFrom = d(r.db.config(), "freeShippingFrom");
        List<Map<String, Object>> dtos = new ArrayList<>();
        double all = 0;
        List<Map<String, Object>> allItems = new ArrayList<>();
        double allFee = 0;
        double allGoods = 0;
        for (Map.Entry<String, Map<String, Object>> e : byStore.entrySet()) {
            Map<String, Object> entry = map(e.getValue().get("entry"));
            List<Map<String, Object>> goods = maps(e.getValue(), "goods");
            Map<String, Object> store = r.db.find("stores", "id", e.getKey());
            double goodsMoney = goods.stream().mapToDouble(g -> d(g, "price") * n(g, "count")).sum();
            String sendType = s(entry, "sendType").isEmpty() ? "1" : s(entry, "sendType");
            double fee = "2".equals(sendType) || goodsMoney >= freeFrom ? 0 : freight;
            Map<String, Object> coupon = chosenCoupon(r, uid, maps(entry, "orderReductionList"), e.getKey(), goodsMoney);
            double discount = coupon == null ? 0 : d(r.db.find("coupons", "id", s(coupon, "couponId")), "money");
            double total = goodsMoney + fee - discount;
            all += total;
            allFee += fee;
            allGoods += goodsMoney;
            String payType = s(entry, "payType").isEmpty() ? "1" : s(entry, "payType");
            dtos.add(obj("storeId", e.getKey(), "storeName", s(store, "name"), "storeIm", s(store, "im"), "payType", payType,
                    "payName", payName(payType), "sendType", sendType,
                    "sendName", sendName(sendType), "remark", s(entry, "remark"), "remarkDesc", "选填，给卖家留言",
                    "totalFee", money(fee), "totalCount", String.valueOf(goods.stream().mapToInt(g -> n(g, "count")).sum()),
                    "totalMoney", money(total), "spellAct", false, "spellPrepay", "", "spellFinishPay", "", "spellCashback", "",
                    "payList", Arrays.asList(obj("type", "1", "typeName", "在线支付"), obj("type", "2", "typeName", "货到付款")),
                    "sendList", Arrays.asList(obj("type", "1", "typeName", "物流配送"), obj("type", "2", "typeName", "到店自提")),
                    "goodsOrderGoodsList", goods,
                    "orderFeeList", Arrays.asList(obj("type", "1", "subType", "11", "value", money(fee), "referId", "", "title", "运费",
                            "valueDesc", fee == 0 ? "免运费" : "¥" + money(fee), "list", new ArrayList<>()), transportLine(r, entry, e.getKey())),
                    "reductionList", Arrays.asList(reduction(r, uid, coupon, e.getKey(), goodsMoney, e.getKey(), money(goodsMoney), goods))));
            allItems.addAll(goods);
        }
        // A platform coupon comes off the whole order
        Map<String, Object> platform = chosenCoupon(r, uid, maps(body, "reductionList"), "", allGoods);
        all -= platform == null ? 0 : d(r.db.find("coupons", "id", s(platform, "couponId")), "money");
        Map<String, Object> address = addressFor(r, uid, s(body, "receiverAddrId"));
        return obj("receiverAddrDto", address == null ? "" : obj("addrId", s(address, "id"), "name", s(address, "name"),
                "tel", s(address, "tel"), "provinceName", s(address, "provinceName"), "cityName", s(address, "cityName"),
                "areaName", s(address, "areaName"), "addr", s(address, "addr")),
                "feeList", Arrays.asList(obj("type", "1", "title", "商品总额", "valueDesc", "¥" + money(allGoods)),
                        obj("type", "3", "title", "运费", "valueDesc", "+¥" + money(allFee)),
                        obj("type", "3", "title", "优惠", "valueDesc", "-¥" + money(allGoods + allFee - all))),
                "allMoney", money(all), "allFee", money(allFee), "articleGoodsId", s(body, "articleGoodsId"),
                "reductionList", Arrays.asList(reduction(r, uid, platform, "", allGoods, "", money(allGoods), allItems)), "goodsOrderDtos", dtos);
    }

    /**
     * The designated-logistics line (type 5) of one store: subType "50" is none, any other the
     * transport company whose id the app sends back as referId (picked in the transport search).
     */
    private static Map<String, Object> transportLine(Req r, Map<String, Object> entry, String storeId) {
        Map<String, Object> chosen = maps(entry, "orderFeeList").stream().filter(f -> "5".equals(s(f, "type")) && !"50".equals(s(f, "subType")))
                .findFirst().orElse(null);
        Map<String, Object> transport = chosen == null ? null : r.db.find("transports", "id", s(chosen, "referId"));
        if (chosen != null && (transport == null || !list(transport, "storeIds").isEmpty() && !list(transport, "storeIds").contains(storeId))) {
            throw fail("该物流不可指定");
        }
        return obj("type", "5", "subType", transport == null ? "50" : s(chosen, "subType"), "value", "0",
                "referId", transport == null ? "" : s(transport, "id"), "title", "指定物流",
                "valueDesc", transport == null ? "不指定" : s(transport, "name"),
                "list", Arrays.asList(obj("name", "不指定", "value", "50"), obj("name", "指定物流", "value", "51")));
    }

    /** The coupon (a row of the user's coupons) that a reduction entry chose (subType 1; 2 is none chosen). */
    private static Map<String, Object> chosenCoupon(Req r, String uid, List<Map<String, Object>> reductions, String storeId, double goodsMoney) {
        for (Map<String, Object> reduction : reductions) {
            Map<String, Object> use = r.db.find("userCoupons", "id", s(reduction, "referId"));
            if (use == null || "2".equals(s(reduction, "subType"))) {
                continue;
            }
            Map<String, Object> coupon = r.db.find("coupons", "id", s(use, "couponId"));
            if (!s(use, "userId").equals(uid) || !"0".equals(s(use, "status")) || !s(coupon, "storeId").equals(storeId)
                    || goodsMoney < d(coupon, "useCondition")) {
                throw fail("优惠券不可用");
            }
            return use;
        }
        return null;
    }

    /**
     * The coupon line of one store (storeId) or of the whole order (storeId ""): the chosen coupon
     * or how many could be used, with what the coupon picker is asked with (the order's line names
     * no store: the picker then offers the platform's coupons).
     */
    private static Map<String, Object> reduction(Req r, String uid, Map<String, Object> use, String storeId, double goodsMoney,
                                                 String storeIds, String storeMoneys, List<Map<String, Object>> goods) {
        long usable = r.db.where("userCoupons", u -> s(u, "userId").equals(uid) && "0".equals(s(u, "status"))).stream()
                .map(u -> r.db.find("coupons", "id", s(u, "couponId")))
                .filter(c -> s(c, "storeId").equals(storeId) && goodsMoney >= d(c, "useCondition") && !MoneyApi.expired(c)).count();
        Map<String, Object> coupon = use == null ? null : r.db.find("coupons", "id", s(use, "couponId"));
        return obj("type", "0", "subType", use == null ? "2" : "1", "value", coupon == null ? "0" : s(coupon, "money"),
                "referId", use == null ? null : Long.parseLong(s(use, "id")), "memo", coupon == null ? "" : s(coupon, "name"),
                "title", storeId.isEmpty() ? "平台优惠券" : "店铺优惠券", "valueDesc", coupon == null ? usable + "张可用" : "-¥" + money(d(coupon, "money")),
                "referUrl", "", "sellStoreIds", storeIds, "couponCheckGoodsIds", goods.stream().map(g -> s(g, "goodsId")).collect(Collectors.joining(",")),
                "sellStoreMoneys", storeMoneys);
    }

    private static Map<String, Object> addressFor(Req r, String uid, String id) {
        List<Map<String, Object>> mine = r.db.where("addresses", "userId", uid);
        Map<String, Object> address = mine.stream().filter(a -> s(a, "id").equals(id)).findFirst()
                .orElse(mine.stream().filter(a -> n(a, "isdefault") == 1).findFirst().orElse(null));
        return address == null ? null : UserApi.address(r, address);
    }

    /** Saves one order per selling store; online payment waits for payment, cash on delivery for the seller. */
    private static Object save(Req r) {
        Map<String, Object> body = r.body();
        Map<String, Object> confirm = confirm(r, body);
        String uid = r.uid();
        Map<String, Object> address = map(confirm.get("receiverAddrDto"));
        if (address.isEmpty()) {
            throw fail("请选择收货地址");
        }
        Map<String, Object> addressRow = r.db.find("addresses", "id", s(address, "addrId"));
        List<String> payIds = new ArrayList<>();
        List<String> orderIds = new ArrayList<>();
        Map<String, Object> platform = maps(confirm, "reductionList").get(0);
        for (Map<String, Object> dto : maps(confirm, "goodsOrderDtos")) {
            Map<String, Object> reduction = maps(dto, "reductionList").get(0);
            double platformDiscount = orderIds.isEmpty() ? d(platform, "value") : 0;
            String status = "2".equals(s(dto, "payType")) ? "1" : "22";
            Map<String, Object> order = r.db.insert("orders", "userId", uid, "corderNo", s(body, "corderNo"), "storeId", s(dto, "storeId"),
                    "status", status, "createtime", Store.now(), "payType", s(dto, "payType"), "sendType", s(dto, "sendType"),
                    "remark", s(dto, "remark"), "transport", s(maps(dto, "orderFeeList").get(1), "valueDesc"), "fee", s(dto, "totalFee"), "discount", money(d(reduction, "value") + platformDiscount),
                    "couponUseId", s(reduction, "referId"), "address", new LinkedHashMap<>(addressRow),
                    "goods", maps(dto, "goodsOrderGoodsList").stream().map(g -> obj("goodsId", s(g, "goodsId"), "skuId", s(g, "skuId"),
                            "skuName", s(g, "skuName"), "name", s(g, "name"), "path", s(r.db.find("goods", "id", s(g, "goodsId")), "path"),
                            "price", s(g, "price"), "count", n(g, "count"), "status", "0", "returnsId", "", "statusDoc", ""))
                            .collect(Collectors.toList()));
            restock(r, order, -1);
            for (Map<String, Object> line : Arrays.asList(reduction, orderIds.isEmpty() ? platform : reduction)) {
                Map<String, Object> use = r.db.find("userCoupons", "id", s(line, "referId"));
                if (use != null) {
                    use.put("status", "2");
                }
            }
            for (Map<String, Object> g : maps(dto, "goodsOrderGoodsList")) {
                r.db.rows("cart").removeIf(c -> s(c, "userId").equals(uid) && (s(c, "id").equals(s(g, "toBuyId"))
                        || s(g, "toBuyId").isEmpty() && s(c, "skuId").equals(s(g, "skuId")) && b(c, "selected")));
            }
            NewsApi.notify(r, uid, "systemnewsorderlist", "订单已提交", "订单" + s(order, "id") + "已提交，" + STATUS.get(status), s(order, "id"));
            orderIds.add(s(order, "id"));
            if ("22".equals(status)) {
                payIds.add(s(order, "id"));
            }
        }
        r.msg = "订单已提交";
        return obj("payIds", String.join(",", payIds), "orderIds", String.join(",", orderIds));
    }

    /** Takes the order's goods out of stock (-1) or puts them back (1). */
    private static void restock(Req r, Map<String, Object> order, int sign) {
        for (Map<String, Object> g : maps(order, "goods")) {
            Map<String, Object> goods = r.db.find("goods", "id", s(g, "goodsId"));
            if (goods == null) {
                continue;
            }
            ShopApi.sku(goods, s(g, "skuId")).put("stock", n(ShopApi.sku(goods, s(g, "skuId")), "stock") + sign * n(g, "count"));
            goods.put("sales", n(goods, "sales") - sign * n(g, "count"));
        }
    }

    // ---- orders ----

    /** One of the user's orders, in one of the given statuses (any when none given). */
    private static Map<String, Object> order(Req r, String id, String... statuses) {
        Map<String, Object> order = r.db.find("orders", "id", id);
        if (order == null || !s(order, "userId").equals(r.uid())) {
            throw fail("订单不存在");
        }
        if (statuses.length > 0 && !Arrays.asList(statuses).contains(s(order, "status"))) {
            throw fail("订单" + STATUS.get(s(order, "status")) + "，不能进行此操作");
        }
        return order;
    }

    /** The names of the pay types (1 online, 2 on delivery) and send types (1 carrier, 2 picked up at the store). */
    static String payName(String payType) {
        return "2".equals(payType) ? "货到付款" : "在线支付";
    }

    static String sendName(String sendType) {
        return "2".equals(sendType) ? "到店自提" : "物流配送";
    }

    static double total(Map<String, Object> order) {
        return maps(order, "goods").stream().mapToDouble(g -> d(g, "price") * n(g, "count")).sum() + d(order, "fee") - d(order, "discount");
    }

    private static Map<String, Object> orders(Req r, java.util.function.Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> mine = r.db.where("orders", "userId", r.uid());
        List<Map<String, Object>> chosen = mine.stream().filter(test)
                .sorted(Comparator.comparing((Map<String, Object> o) -> s(o, "createtime")).reversed()).collect(Collectors.toList());
        Map<String, Object> result = page(r, chosen.stream().map(o -> obj("isBig", false, "orderId", s(o, "id"),
                "orderList", java.util.Collections.singletonList(orderBean(r, o)), "realPayMoney", money(total(o)), "status", s(o, "status"),
                "statusName", STATUS.get(s(o, "status")), "totalCount", String.valueOf(maps(o, "goods").stream().mapToInt(g -> n(g, "count")).sum()),
                "isCheck", false, "urgentMoney", "0", "cancleButtonShow", Arrays.asList("1", "22").contains(s(o, "status"))))
                .collect(Collectors.toList()));
        result.put("acceptNum", count(mine, "1"));
        result.put("payNum", count(mine, "22"));
        result.put("sendNum", count(mine, "32", "33", "90"));
        result.put("sendedNum", count(mine, "44"));
        result.put("commentsNum", count(mine, "55"));
        return result;
    }

    private static Map<String, Object> orderBean(Req r, Map<String, Object> o) {
        Map<String, Object> store = r.db.find("stores", "id", s(o, "storeId"));
        return obj("orderId", s(o, "id"), "storeId", s(o, "storeId"), "storeName", s(store, "name"), "statusName", STATUS.get(s(o, "status")),
                "payType", payName(s(o, "payType")), "sendType", sendName(s(o, "sendType")),
                "buyMsg", s(o, "remark"), "isCover", false,
                "goodsOrderGoodss", maps(o, "goods").stream().map(g -> obj("goodsId", s(g, "goodsId"), "name", s(g, "name"), "memo", "",
                        "path", r.db.img(s(g, "path")), "statusDoc", s(g, "statusDoc"), "status", s(g, "status"), "returnsId", s(g, "returnsId"),
                        "standardcfg", s(g, "skuId"), "skuCfg", s(g, "skuName"), "feeTypeDesc", "", "price", s(g, "price"),
                        "count", n(g, "count"), "fee", 0, "isGoodsNew", false, "storeType", "1", "goodsTagsTop", new ArrayList<>(),
                        "goodsTagsBottom", new ArrayList<>())).collect(Collectors.toList()),
                "orderFeeList", fees(o));
    }

    private static List<Map<String, Object>> fees(Map<String, Object> o) {
        return Arrays.asList(obj("title", "商品金额", "type", "1", "valueDesc", "¥" + money(total(o) - d(o, "fee") + d(o, "discount"))),
                obj("title", "运费", "type", "3", "valueDesc", "+¥" + money(d(o, "fee"))),
                obj("title", "优惠", "type", "3", "valueDesc", "-¥" + money(d(o, "discount"))),
                obj("title", "实付款", "type", "1", "valueDesc", "¥" + money(total(o))));
    }

    private static Map<String, Object> detail(Req r, Map<String, Object> o) {
        Map<String, Object> store = r.db.find("stores", "id", s(o, "storeId"));
        Map<String, Object> address = map(o.get("address"));
        String status = s(o, "status");
        return obj("isBig", false, "createtime", s(o, "createtime"), "message", s(o, "remark"), "orderId", s(o, "id"),
                "recAddr", s(address, "addr"), "recAreaName", UserApi.region(r, s(address, "areaid")),
                "recCityName", UserApi.region(r, s(address, "cityid")), "recName", s(address, "name"),
                "recProvinceName", UserApi.region(r, s(address, "provinceid")), "recTel", s(address, "tel"),
                "show", Arrays.asList("33", "44", "55", "66").contains(status), "statusName", STATUS.get(status), "storeId", s(o, "storeId"),
                "storeName", s(store, "name"), "totalcount", String.valueOf(maps(o, "goods").stream().mapToInt(g -> n(g, "count")).sum()),
                "totalfee", money(d(o, "fee")), "totalmoney", money(total(o)), "status", status, "urgentMoney", "0",
                "feeList", fees(o), "list", java.util.Collections.singletonList(orderBean(r, o)), "spellAct", false,
                "cancleButtonShow", Arrays.asList("1", "22").contains(status), "spellDetail", new ArrayList<>(),
                "spellTopDesc", "", "spellTotalDesc", "");
    }

    /** The seller ships: a waybill and the first tracking points. */
    private static void ship(Req r, Map<String, Object> order) {
        Map<String, Object> store = r.db.find("stores", "id", s(order, "storeId"));
        String now = Store.now();
        order.put("ship", obj("company", s(r.db.config(), "carrier"), "number", "SF" + s(order, "id"), "type", "1",
                "name", s(store, "owner"), "mobile", s(store, "tel"), "tel", s(store, "tel"), "path", "carrier.png", "time", now,
                "remark", "", "imgs", "", "track", new ArrayList<>(Arrays.asList(
                        obj("content", "卖家已发货", "time", now, "lat", d(store, "latitude"), "lng", d(store, "longitude"))))));
        order.put("status", "44");
        NewsApi.notify(r, s(order, "userId"), "systemnewsorderlist", "订单已发货", "订单" + s(order, "id") + "已发货", s(order, "id"));
    }

    private static Map<String, Object> shipOf(Map<String, Object> order) {
        Map<String, Object> ship = map(order.get("ship"));
        if (ship.isEmpty()) {
            throw fail("订单还没有发货");
        }
        return ship;
    }

    private static List<Map<String, Object>> track(Map<String, Object> order) {
        List<Map<String, Object>> track = new ArrayList<>(maps(shipOf(order), "track"));
        java.util.Collections.reverse(track);
        return track;
    }

    /** The buyer receives the order; the answer is the page shown afterwards. */
    private static Map<String, Object> receive(Req r, Map<String, Object> order) {
        order.put("status", "55");
        Map<String, Object> buyer = UserApi.owner(r, r.user());
        maps(shipOf(order), "track").add(obj("content", "买家已签收", "time", Store.now(),
                "lat", d(buyer, "latitude"), "lng", d(buyer, "longitude")));
        r.msg = "已确认收货";
        return obj("data", StubServer.BASE + "web/receipt/" + s(order, "id") + ".html", "type", 1);
    }

    // ---- after-sale ----

    /** The order goods that the request names by goods id (and SKU name when given). */
    private static List<Map<String, Object>> chosen(Map<String, Object> order, List<Map<String, Object>> wanted) {
        List<Map<String, Object>> goods = maps(order, "goods").stream().filter(g -> wanted.stream().anyMatch(w -> s(w, "goodsId").equals(s(g, "goodsId"))
                && (s(w, "skuName").isEmpty() || s(w, "skuName").equals(s(g, "skuName"))))).collect(Collectors.toList());
        if (goods.isEmpty()) {
            throw fail("请选择售后商品");
        }
        return goods;
    }

    /** applyType 1 refund, 2 exchange, 3 repair. */
    private static Object applyAfterSale(Req r, Map<String, Object> body, List<Map<String, Object>> wanted) {
        Map<String, Object> order = order(r, s(body, "orderId"), "33", "44", "55", "66");
        List<Map<String, Object>> goods = chosen(order, wanted);
        String type = s(body, "applyType");
        if (!Arrays.asList("1", "2", "3").contains(type)) {
            throw fail("请选择售后类型");
        }
        if (s(body, "reason").isEmpty()) {
            throw fail("请填写售后原因");
        }
        if (goods.stream().anyMatch(g -> !"0".equals(s(g, "status")))) {
            throw fail("商品已在售后中");
        }
        double max = goods.stream().mapToDouble(g -> d(g, "price") * n(g, "count")).sum();
        double refund = Store.number(s(body, "realRefundMoney")); // the amount asked; the app sends the most it may ask as refundMoney
        if ("1".equals(type) && (refund <= 0 || refund > max)) {
            throw fail("退款金额应在0到" + money(max) + "之间");
        }
        String typeText = "1".equals(type) ? "退款" : "2".equals(type) ? "换货" : "维修";
        Map<String, Object> a = r.db.insert("afterSales", "userId", r.uid(), "orderId", s(order, "id"), "storeId", s(order, "storeId"),
                "applyType", type, "returnsType", s(body, "returnsType"), "reason", s(body, "reason"), "refundMoney", money(refund),
                "realRefundMoney", s(body, "realRefundMoney"), "imgs", s(body, "imgs"), "status", "0", "statusDesc", typeText + "审核中",
                "applyDate", Store.now(), "goods", goods.stream().map(g -> new LinkedHashMap<>(g)).collect(Collectors.toList()));
        Store.list(a, "history").add(obj("operator", s(UserApi.owner(r, r.user()), "storeName"), "ctime", String.valueOf(System.currentTimeMillis()),
                "statustext", "提交申请", "typetext", typeText, "moneytext", "1".equals(type) ? "¥" + money(refund) : "",
                "reason", s(body, "reason"), "imgs", s(body, "imgs")));
        for (Map<String, Object> g : goods) {
            g.put("status", type);
            g.put("returnsId", s(a, "id"));
            g.put("statusDoc", typeText + "中");
        }
        r.msg = "售后申请已提交";
        return s(a, "id");
    }

    private static Map<String, Object> afterSale(Req r, String id) {
        Map<String, Object> a = r.db.find("afterSales", "id", id);
        if (a == null || !s(a, "userId").equals(r.uid())) {
            throw fail("售后单不存在");
        }
        return a;
    }
}
