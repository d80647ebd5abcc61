// Stand-in backend, balance and coupon area: the account and its trades, withdrawal and its safety settings, the bank card, recharge applications, coupons to take and use.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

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
 * The stand-in has no back office: a bank card is approved when it is saved; withdrawals and
 * recharge applications stay in review.
 */
final class MoneyApi {

    private MoneyApi() {
    }

    static void register(StubServer.Routes routes) {
        // Account and trades
        routes.shop("storeAccount", r -> {
            Map<String, Object> owner = account(r);
            Map<String, Object> card = map(owner.get("card"));
            // checkStatus: the card's review (0 in review, 1 passed, 2 refused), 3 no payout account yet
            return obj("money", money(d(owner, "balance")), "withdrawMoney", money(d(owner, "balance") - d(owner, "freezeMoney")),
                    "freezeMoney", money(d(owner, "freezeMoney")), "storeId", s(owner, "id"), "checkStatus", card.isEmpty() ? "3" : s(card, "status"));
        });
        routes.shop("tradeCashList", r -> {
            String uid = s(account(r), "id");
            Map<String, Object> result = page(r, r.db.where("trades", "userId", uid).stream()
                    .sorted(Comparator.comparing((Map<String, Object> t) -> s(t, "date")).reversed())
                    .map(t -> obj("type", s(t, "type"), "detailId", s(t, "detailId"), "refId", s(t, "refId"), "date", s(t, "date"),
                            "desc", s(t, "desc"), "moneyDesc", s(t, "moneyDesc"), "click", !s(t, "detailId").isEmpty() || !s(t, "refId").isEmpty()))
                    .collect(Collectors.toList()));
            result.put("size", String.valueOf(result.get("size")));
            return result;
        });
        routes.shop("tradeDetailCash", r -> {
            Map<String, Object> order = r.db.find("orders", "id", r.need("id"));
            if (order == null || !s(UserApi.owner(r, r.db.find("users", "id", s(order, "userId"))), "id").equals(s(account(r), "id"))) {
                throw fail("交易不存在");
            }
            Map<String, Object> store = r.db.find("stores", "id", s(order, "storeId"));
            Map<String, Object> address = map(order.get("address"));
            double goods = maps(order, "goods").stream().mapToDouble(g -> d(g, "price") * n(g, "count")).sum();
            return obj("orderId", s(order, "id"), "orderTime", s(order, "createtime"), "statusDesc", OrderApi.statusName(order),
                    "sellStoreName", s(store, "name"), "sellStoreImg", r.db.img(s(store, "path")), "payOrigin", OrderApi.payName(s(order, "payType")),
                    "recAddr", UserApi.region(r, s(address, "provinceid")) + UserApi.region(r, s(address, "cityid")) + s(address, "addr"),
                    "sendTypeName", OrderApi.sendName(s(order, "sendType")), "shipName", s(map(order.get("ship")), "company"),
                    "totalCount", String.valueOf(maps(order, "goods").stream().mapToInt(g -> n(g, "count")).sum()),
                    "totalMoney", money(goods + d(order, "fee") - d(order, "discount")), "allAmount", money(goods), "addMoney", bill(r, s(order, "id")),
                    "goodsOrderGoods", maps(order, "goods").stream().map(g -> obj("goodsName", s(g, "name"), "standardName", s(g, "skuName"),
                            "imgPath", r.db.img(s(g, "path")), "price", s(g, "price"), "count", s(g, "count"),
                            "returnType", s(g, "status"), "returnDesc", s(g, "statusDoc"))).collect(Collectors.toList()));
        });
        routes.shop("tradeCShopDetailCash", r -> {
            Map<String, Object> sale = mine(r, "cshopSales", r.need("id"), "交易");
            List<Map<String, Object>> goods = maps(sale, "goods");
            double total = goods.stream().mapToDouble(g -> d(g, "price") * n(g, "count")).sum();
            return obj("shopName", s(sale, "shopName"), "shopImg", r.db.img(s(sale, "shopImg")), "carNo", s(sale, "carNo"),
                    "orderTime", s(sale, "orderTime"), "accountTime", s(sale, "accountTime"),
                    "totalCount", String.valueOf(goods.stream().mapToInt(g -> n(g, "count")).sum()), "totalMoney", money(total + d(sale, "addMoney")),
                    "allAmount", money(total), "addMoney", bill(r, s(sale, "id")),
                    "goodsOrderGoods", goods.stream().map(g -> obj("goodsName", s(g, "name"), "standardName", s(g, "sku"),
                            "imgPath", r.db.img(s(g, "path")), "price", s(g, "price"), "count", s(g, "count"))).collect(Collectors.toList()));
        });
        routes.shop("withDrawDetail", r -> {
            Map<String, Object> w = mine(r, "withdraws", r.need("id"), "提现记录");
            return obj("bank", s(w, "bank"), "name", s(w, "name"), "cardno", s(w, "cardno"), "applyTime", s(w, "applyTime"),
                    "successTime", s(w, "successTime"), "acceptTime", s(w, "acceptTime"), "withDrawMoney", money(d(w, "money")),
                    "statusDesc", s(w, "statusDesc"));
        });

        // Withdrawal and its safety settings
        routes.shop("getSwitchState", r -> {
            Map<String, Object> owner = account(r);
            return obj("isFaceRecognition", n(owner, "isFaceRecognition"), "isIdentification", n(owner, "isIdentification"),
                    // "1": no withdraw password yet (the app then opens the screen that sets one).
                    "setPassword", s(owner, "payPassword").isEmpty() ? "1" : "0");
        });
        routes.shop("setSwitchState", r -> {
            Map<String, Object> owner = account(r);
            owner.put("isFaceRecognition", r.i("isFaceRecognition", 0) == 1 ? 1 : 0);
            owner.put("isIdentification", r.i("isIdentification", 0) == 1 ? 1 : 0);
            r.msg = "设置成功";
            return "";
        });
        routes.shop("getFaceToken", r -> {
            String token = UUID.randomUUID().toString();
            account(r).put("faceToken", token);
            return obj("token", token);
        });
        routes.shop("applicantCase", MoneyApi::withdraw);
        routes.shop("withdrawCash", r -> {
            Map<String, Object> card = card(r);
            return obj("cardid", s(card, "id"), "bank", s(card, "bank"), "cardno", s(card, "cardno"));
        });
        routes.shop("accountNumber", r -> {
            Map<String, Object> owner = account(r);
            Map<String, Object> card = map(owner.get("card"));
            // type 1 personal, other company (the form's first choice, 0, before any account is filed)
            return obj("type", card.isEmpty() ? "0" : s(card, "type"), "name", s(card, "name"), "storeName", s(owner, "storeName"), "bank", s(card, "bank"),
                    "bankBranch", s(card, "bankBranch"), "cardno", s(card, "cardno"), "payee", s(card, "payee"), "payeeNo", s(card, "payeeNo"),
                    "legalPerson", s(card, "legalPerson"), "legalNo", s(card, "legalNo"), "userCardPath", r.db.img(s(card, "cardOssKeys")),
                    "handCardPath", r.db.img(s(card, "authOssKey")), "reason", s(card, "reason"),
                    "share", ShopApi.share(r, "收款授权书", "web/store/authorization/storecash.html"));
        });
        routes.shop("selectBank", r -> r.db.rows("banks").stream().map(b -> obj("valuename", s(b, "valuename"), "path", s(b, "path")))
                .collect(Collectors.toList()));
        routes.shop("accountCashValid", r -> {
            Map<String, Object> owner = account(r);
            card(r);
            if (s(owner, "payPassword").isEmpty()) {
                throw fail("请先设置交易密码");
            }
            return "";
        });
        routes.shop("cardReplace", r -> {
            Map<String, Object> card = card(r);
            card.put("bank", r.need("bank"));
            card.put("bankBranch", r.p("bankBranch"));
            card.put("cardno", cardNo(r.need("cardno")));
            card.put("name", r.need("name"));
            r.msg = "银行卡已更换";
            return "";
        });
        routes.shop("getCardInfo", r -> {
            Map<String, Object> card = card(r);
            return obj("bank", s(card, "bank"), "bankBranch", s(card, "bankBranch"), "cardno", s(card, "cardno"), "name", s(card, "name"));
        });
        routes.shop("accountReceiveSave", r -> {
            Map<String, Object> owner = account(r);
            // As CashBankActivity sends them: the account name in phoneMobile, the legal person and id in openWxLogin and
            // wxLoginCode; name and idCardNo are the payee's, whom only a personal account (type 1) names.
            boolean personal = r.i("type", 2) == 1;
            owner.put("card", obj("id", r.db.id(), "bank", r.need("bankCardName"), "bankBranch", r.p("bankCardAddr"),
                    "name", r.need("phoneMobile"), "payee", personal ? r.need("name") : r.p("name"),
                    "payeeNo", personal ? r.need("idCardNo") : r.p("idCardNo"), "legalPerson", r.need("openWxLogin"),
                    "legalNo", r.need("wxLoginCode"), "cardno", cardNo(r.need("cardNo")),
                    "type", String.valueOf(r.i("type", 2)), "cardOssKeys", r.p("cardOssKeys"), "authOssKey", r.p("authOssKey"),
                    "status", "1", "reason", ""));
            r.msg = "收款账户已保存";
            return "";
        });
        routes.shop("setOrUpdateWithdrawPwd", r -> {
            Map<String, Object> owner = account(r);
            String password = r.need("password");
            // The withdraw password screens take 6 to 12 letters and digits.
            if (!password.matches("[0-9a-zA-Z]{6,12}")) {
                throw fail("交易密码应为6~12位字母或数字");
            }
            if (r.has("oldPassword")) {
                if (!r.p("oldPassword").equals(s(owner, "payPassword"))) {
                    throw fail("原交易密码错误");
                }
            } else if (r.has("captcha")) {
                UserApi.checkCode(r, s(r.user(), "phone"), r.p("captcha"));
            } else if (!"1".equals(r.p("faceFlag")) || s(owner, "faceToken").isEmpty()) {
                throw fail("请先验证身份");
            }
            owner.put("payPassword", password);
            owner.remove("faceToken");
            r.msg = "交易密码设置成功";
            return "";
        });

        // Recharge applications: status 0 in review, 1 passed, 2 refused
        routes.shop("saveRechargeInfo", r -> {
            Map<String, Object> owner = account(r);
            double amount = Store.number(r.need("amount"));
            if (amount <= 0) {
                throw fail("请输入正确的金额");
            }
            if (Store.ids(r.p("photoOssKeys")).isEmpty()) {
                throw fail("请上传转账凭证");
            }
            Map<String, Object> recharge = r.db.insert("recharges", "userId", s(owner, "id"), "amount", money(amount), "ctime", Store.now(),
                    "status", "0", "memo", "", "photos", r.p("photoOssKeys"));
            r.db.insert("trades", "userId", s(owner, "id"), "type", "12", "detailId", "", "refId", s(recharge, "id"), "date", Store.now(),
                    "desc", "申请充值", "moneyDesc", "+" + money(amount));
            r.msg = "充值申请已提交";
            return s(recharge, "id");
        });
        routes.shop("getRechargeInfoList", r -> {
            Map<String, Object> result = page(r, r.db.where("recharges", "userId", s(account(r), "id")).stream()
                    .map(c -> obj("id", s(c, "id"), "ctime", s(c, "ctime"), "status", s(c, "status"))).collect(Collectors.toList()));
            result.put("size", String.valueOf(result.get("size")));
            return result;
        });
        routes.shop("getRechargeInfoDetail", r -> {
            Map<String, Object> c = mine(r, "recharges", r.need("id"), "充值记录");
            return obj("amount", s(c, "amount"), "ctime", s(c, "ctime"), "status", s(c, "status"), "memo", s(c, "memo"),
                    "transferMsg", Store.ids(s(c, "photos")).stream().map(r.db::img).collect(Collectors.toList()));
        });

        // Coupons: useStatus 0 all taken, 1 not started, 2 can be taken, 3 taken
        routes.shop("loadQueryCoupon", r -> {
            java.util.Set<String> stores = new java.util.HashSet<>();
            if (r.has("storeId")) {
                stores.add(r.p("storeId"));
            }
            for (String goodsId : Store.ids(r.p("goodsId") + "," + r.p("goodsIdStr"))) {
                stores.add(s(r.db.find("goods", "id", goodsId), "storeId"));
            }
            Map<String, Object> user = r.userOrNull();
            return page(r, r.db.where("coupons", c -> !expired(c) && (stores.isEmpty() || stores.contains(s(c, "storeId")) || s(c, "storeId").isEmpty()))
                    .stream().map(c -> coupon(r, c, user)).collect(Collectors.toList()));
        });
        routes.shop("loadMyCoupon", r -> {
            List<Map<String, Object>> mine = myCoupons(r);
            // The app asks type 1 for its used tab (status 2) and type 2 for its expired tab (status 1).
            String type = r.has("type") ? r.p("type") : "0";
            String status = "1".equals(type) ? "2" : "2".equals(type) ? "1" : type;
            Map<String, Object> result = obj("pageList", page(r, mine.stream().filter(u -> s(u, "status").equals(status)).map(u -> {
                Map<String, Object> c = r.db.find("coupons", "id", s(u, "couponId"));
                return obj("click", false, "couponUseId", s(u, "id"), "couponStoreId", s(c, "storeId"), "grabTime", s(u, "grabTime"),
                        "money", s(c, "money"), "name", s(c, "name"), "useCondition", condition(c), "referId", s(c, "referId"),
                        "couponId", s(c, "id"), "title", s(c, "title"), "referType", s(c, "referType"), "parentId", "",
                        "couponType", s(c, "couponType"), "couponTimeType", "1");
            }).collect(Collectors.toList())));
            result.put("unUseNum", count(mine, "0"));
            result.put("expireNum", count(mine, "1"));
            result.put("usedNum", count(mine, "2"));
            return result;
        });
        routes.shop("myDelCoupon", r -> {
            List<String> ids = Store.ids(r.need("couponUseIds"));
            String uid = r.uid();
            if (!r.db.rows("userCoupons").removeIf(u -> s(u, "userId").equals(uid) && ids.contains(s(u, "id")))) {
                throw fail("优惠券不存在");
            }
            r.msg = "已删除";
            return "";
        });
        routes.shop("receiveCoupon", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> c = r.db.get("coupons", "id", r.need("couponId"), "优惠券");
            String status = s(coupon(r, c, user), "useStatus");
            if (!"2".equals(status)) {
                throw fail("0".equals(status) ? "优惠券已被抢光" : "1".equals(status) ? "还没有开抢" : "您已经领取过了");
            }
            c.put("taken", n(c, "taken") + 1);
            r.db.insert("userCoupons", "couponId", s(c, "id"), "userId", s(user, "id"), "status", "0", "grabTime", Store.now());
            NewsApi.notify(r, s(user, "id"), "coupon", "领取成功", "您领取了" + s(c, "name"), "1").put("couponId", s(c, "id"));
            r.msg = "领取成功";
            return "";
        });
        routes.shop("tiCoupon", r -> {
            Map<String, Object> c = r.db.get("coupons", "id", r.need("couponId"), "优惠券");
            if (distance(c) <= 0) {
                throw fail("优惠券已经开抢");
            }
            ShopApi.toggle(r, "remindCoupons", s(c, "id"), null);
            return coupon(r, c, r.user());
        });
        routes.shop("shopUseCoupon", r -> usable(r, !r.has("sellStoreIds"))); // the order's coupon line names no store
        routes.shop("shopUseCouponFree", r -> usable(r, true));
    }

    /** The account that holds the money: the user's store owner. */
    private static Map<String, Object> account(Req r) {
        return UserApi.owner(r, r.user());
    }

    private static Map<String, Object> card(Req r) {
        Map<String, Object> card = map(account(r).get("card"));
        if (card.isEmpty()) {
            throw fail("请先绑定收款银行卡");
        }
        if (!"1".equals(s(card, "status"))) {
            throw fail("收款账户审核中");
        }
        return card;
    }

    private static String cardNo(String number) {
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d{12,19}")) {
            throw fail("银行卡号不正确");
        }
        return digits;
    }

    /** The amount of the account's trade that a bill details (addMoney; totalMoney is the paid amount, allAmount the goods). */
    private static String bill(Req r, String detailId) {
        String uid = s(account(r), "id");
        return s(r.db.where("trades", t -> s(t, "userId").equals(uid) && s(t, "detailId").equals(detailId)).stream().findFirst().orElse(null),
                "moneyDesc");
    }

    private static Map<String, Object> mine(Req r, String table, String id, String what) {
        Map<String, Object> row = r.db.find(table, "id", id);
        if (row == null || !s(row, "userId").equals(s(account(r), "id"))) {
            throw fail(what + "不存在");
        }
        return row;
    }

    /** A withdrawal: to the approved card, within the free balance, with the pay password or a check the user turned on. */
    private static Object withdraw(Req r) {
        Map<String, Object> owner = account(r);
        Map<String, Object> card = card(r);
        if (!s(card, "id").equals(r.need("cardId"))) {
            throw fail("银行卡不存在");
        }
        double amount = Store.number(r.need("money"));
        double free = d(owner, "balance") - d(owner, "freezeMoney");
        if (amount <= 0 || amount > free) {
            throw fail("可提现金额为" + money(free) + "元");
        }
        boolean face = "1".equals(r.p("faceFlag")) && n(owner, "isFaceRecognition") == 1 && !s(owner, "faceToken").isEmpty();
        boolean finger = "1".equals(r.p("fingerprintFlag")) && n(owner, "isIdentification") == 1;
        if (!face && !finger) {
            if (s(owner, "payPassword").isEmpty()) {
                throw fail("请先设置交易密码");
            }
            if (!s(owner, "payPassword").equals(r.p("cashPassword"))) {
                throw fail("交易密码错误");
            }
        }
        owner.remove("faceToken");
        owner.put("balance", d(owner, "balance") - amount);
        Map<String, Object> w = r.db.insert("withdraws", "userId", s(owner, "id"), "bank", s(card, "bank"), "name", s(card, "name"),
                "cardno", s(card, "cardno"), "money", amount, "applyTime", Store.now(), "acceptTime", "", "successTime", "",
                "statusDesc", "处理中");
        r.db.insert("trades", "userId", s(owner, "id"), "type", "2", "detailId", s(w, "id"), "refId", "", "date", Store.now(),
                "desc", "提现到" + s(card, "bank"), "moneyDesc", "-" + money(amount));
        r.msg = "提现申请已提交";
        return s(w, "id");
    }

    // ---- coupons ----

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long distance(Map<String, Object> c) {
        return time(s(c, "startTime")) - System.currentTimeMillis();
    }

    static boolean expired(Map<String, Object> c) {
        return !s(c, "endTime").isEmpty() && time(s(c, "endTime")) < System.currentTimeMillis();
    }

    private static String condition(Map<String, Object> c) {
        return d(c, "useCondition") == 0 ? "无门槛" : "满" + s(c, "useCondition") + "可用";
    }

    private static Map<String, Object> coupon(Req r, Map<String, Object> c, Map<String, Object> user) {
        boolean mine = user != null && !r.db.where("userCoupons", u -> s(u, "userId").equals(s(user, "id")) && s(u, "couponId").equals(s(c, "id"))).isEmpty();
        String status = distance(c) > 0 ? "1" : mine ? "3" : n(c, "taken") >= n(c, "total") ? "0" : "2";
        return obj("name", s(c, "name"), "grabTime", s(c, "startTime"), "useCondition", condition(c), "money", s(c, "money"),
                "couponId", s(c, "id"), "couponStoreId", s(c, "storeId"), "proRate", (n(c, "taken") * 100 / Math.max(1, n(c, "total"))) + "%",
                "useStatus", status, "distanceTime", Math.max(0, distance(c)), "isRemind", user != null && list(user, "remindCoupons").contains(s(c, "id")),
                "referId", s(c, "referId"), "title", s(c, "title"), "referType", s(c, "referType"), "parentId", "", "couponType", s(c, "couponType"));
    }

    /** The user's coupons, an unused one past its end turning expired. */
    private static List<Map<String, Object>> myCoupons(Req r) {
        List<Map<String, Object>> mine = r.db.where("userCoupons", "userId", r.uid());
        for (Map<String, Object> u : mine) {
            if ("0".equals(s(u, "status")) && expired(r.db.find("coupons", "id", s(u, "couponId")))) {
                u.put("status", "1");
            }
        }
        return mine;
    }

    private static int count(List<Map<String, Object>> coupons, String status) {
        return (int) coupons.stream().filter(u -> s(u, "status").equals(status)).count();
    }

    /**
     * The coupons for an order: the stores' own (platform ones for "free" or no store) with their money
     * reached are usable (type 0), the rest not (type 1); couponId is the one chosen now.
     */
    private static Object usable(Req r, boolean platform) {
        List<String> stores = Store.ids(r.p("sellStoreIds"));
        List<String> moneys = Store.ids(r.p("sellStoreMoneys"));
        double all = moneys.stream().mapToDouble(Store::number).sum();
        List<Map<String, Object>> usable = new java.util.ArrayList<>();
        List<Map<String, Object>> unusable = new java.util.ArrayList<>();
        for (Map<String, Object> u : myCoupons(r)) {
            Map<String, Object> c = r.db.find("coupons", "id", s(u, "couponId"));
            if (!"0".equals(s(u, "status")) || s(c, "storeId").isEmpty() != platform) {
                continue;
            }
            int at = stores.indexOf(s(c, "storeId"));
            double reached = platform ? all : at >= 0 && at < moneys.size() ? Store.number(moneys.get(at)) : -1;
            boolean ok = reached >= d(c, "useCondition");
            (ok ? usable : unusable).add(obj("isIsChoose", s(u, "id").equals(r.p("couponId")), "couponUseId", Long.parseLong(s(u, "id")),
                    "couponStoreId", s(c, "storeId"), "couponType", s(c, "couponType"), "name", s(c, "name"), "money", s(c, "money"),
                    "useCondition", condition(c), "grabTime", s(u, "grabTime"),
                    "statusDesc", ok ? "可用" : reached < 0 ? "不适用于所选店铺" : "还差" + money(d(c, "useCondition") - reached) + "元可用"));
        }
        return obj("pageList", page(r, r.i("type", 0) == 1 ? unusable : usable), "abledNum", String.valueOf(usable.size()),
                "disabledNum", String.valueOf(unusable.size()));
    }
}
