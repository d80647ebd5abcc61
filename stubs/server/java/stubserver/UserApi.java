// Stand-in backend, user area: login and tokens, SMS codes, passwords and phone, user and store data, sub-accounts, addresses, memberships, sign-in, points, message settings, app start and update.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.Store.b;
import static stubserver.Store.list;
import static stubserver.Store.maps;
import static stubserver.Store.n;
import static stubserver.Store.obj;
import static stubserver.Store.s;
import static stubserver.StubServer.fail;

final class UserApi {

    private static final Random RANDOM = new Random();

    private UserApi() {
    }

    static void register(StubServer.Routes routes) {
        // Start and update
        routes.shop("mainPath", r -> ShopApi.banners(r, "welcome"));
        routes.shop("bugly", r -> s(r.db.config(), "updateNotice"));
        routes.shop("updateAPkVersion", r -> {
            Map<String, Object> update = Store.map(r.db.config().get("update"));
            String url = StubServer.BASE + "apk/solverel-" + s(update, "valuename") + ".apk";
            return obj("valuename", s(update, "valuename"), "memo", s(update, "notes") + "_" + url + "_" + s(update, "forced"));
        });
        routes.shop("stsLog", r -> obj("accessKeyId", "STS.log", "accessKeySecret", "secret", "securityToken", r.token,
                "endpoint", StubServer.BASE + "sls", "project", "solverel", "logStore", "app"));
        routes.shop("customerS", r -> {
            r.user();
            Map<String, Object> service = Store.map(r.db.config().get("customerService"));
            if (service.isEmpty()) {
                throw new StubServer.Fail("R23055", "暂无在线客服，请电话联系");
            }
            return service;
        });

        // Login, logout and the phone
        routes.shop("login", UserApi::login);
        routes.shop("checkLogin", r -> loginResponse(r, r.user(), r.token));
        routes.shop("checkOut", r -> {
            r.user();
            r.db.tokens.remove(r.token);
            r.msg = "已退出登录";
            return "";
        });
        routes.shop("sendVerifyCode", r -> {
            List<String> phones = r.all("mobiles");
            if (phones.isEmpty() || phones.get(0).isEmpty()) {
                throw fail("请输入手机号");
            }
            return sendCodes(r, phones);
        });
        routes.shop("getYzmHttps", r -> sendCodes(r, Store.ids(r.need("mobiles"))));
        routes.shop("checkCaptcha", r -> {
            checkCode(r, s(r.user(), "phone"), r.need("code"));
            return "";
        });
        routes.shop("setTelHttps", r -> {
            Map<String, Object> user = r.user();
            String tel = r.need("tel");
            if (r.db.find("users", "phone", tel) != null) {
                throw fail("该手机号已被使用");
            }
            checkCode(r, tel, r.need("captcha"));
            user.put("phone", tel);
            r.msg = "手机号已更换";
            return "";
        });
        // A reset by SMS code: of the login password for a login code (type "1"), else of the pay password,
        // whose reset screen sends the new password and the code in the two last fields.
        routes.shop("updatePassword", r -> {
            String phone = r.need("phone");
            Map<String, Object> user = r.db.get("users", "phone", phone, "用户");
            String code = r.db.codes.get(phone);
            String first = r.need("captcha");
            String second = r.need("password");
            if (code == null || !(code.equals(first) || code.equals(second))) {
                throw fail("验证码错误");
            }
            r.db.codes.remove(phone);
            boolean login = "1".equals(r.db.codeTypes.get(phone));
            user.put(login ? "password" : "payPassword", code.equals(second) ? first : second);
            r.msg = login ? "密码已重置" : "交易密码已重置";
            return "";
        });
        routes.shop("modifyPassword", r -> {
            Map<String, Object> user = r.user();
            String password = r.need("password");
            if (!password.equals(r.need("againPassword"))) {
                throw fail("两次输入的密码不一致");
            }
            user.put("password", password);
            r.msg = "密码已修改";
            return "";
        });

        // User and store data
        routes.shop("getUserInfo", r -> userInfo(r, r.user()));
        routes.shop("myinfoHttps", r -> userInfo(r, r.user()));
        routes.shop("uploadUserAvatar", r -> {
            r.user().put("path", r.need("path"));
            r.msg = "头像已更新";
            return r.db.img(r.p("path"));
        });
        routes.shop("getStoreDate", r -> storeData(r, r.user()));
        routes.shop("updateShopDate", UserApi::updateStoreData);
        routes.shop("manageScopeHttp", r -> ((List<?>) r.db.config().get("scopes")).stream()
                .map(scope -> obj("valuename", scope)).collect(Collectors.toList()));
        routes.shop("getProvinceAddress", r -> regions(r, "0"));
        routes.shop("getCityAddress", r -> regions(r, r.need("parentId")));

        // Sub-accounts and the identity switch
        routes.shop("loadSubAccount", r -> {
            String owner = r.uid();
            return StubServer.page(r, r.db.where("users", "ownerId", owner).stream().map(sub -> obj("id", s(sub, "id"),
                    "name", s(sub, "name"), "mobile", s(sub, "phone"), "password", s(sub, "password"),
                    "receiveMessage", b(sub, "receiveMessage"), "shopStatus", n(sub, "shopStatus"),
                    "tticarstatus", n(sub, "tticarstatus"))).collect(Collectors.toList()));
        });
        routes.shop("saveSubAccount", r -> {
            Map<String, Object> owner = r.user();
            if (!s(owner, "ownerId").isEmpty()) {
                throw fail("子账号不能添加子账号");
            }
            String phone = r.need("phone");
            if (r.db.find("users", "phone", phone) != null) {
                throw fail("该手机号已被使用");
            }
            r.db.insert("users", "phone", phone, "password", r.need("password"), "name", r.need("name"),
                    "ownerId", s(owner, "id"), "storeName", s(owner, "storeName"), "audit", b(owner, "audit"),
                    "isAdmin", r.flag("isAdmin"), "noViewOrder", r.i("noViewOrder", 0), "noViewRefund", r.i("noViewRefund", 0),
                    "receiveMessage", true, "shopStatus", r.i("noViewOrder", 0), "tticarstatus", r.i("noViewRefund", 0));
            r.msg = "子账号已添加";
            return "";
        });
        routes.shop("modifySubAccount", r -> {
            Map<String, Object> sub = subAccount(r, r.need("accountId"));
            sub.put("name", r.need("name"));
            if (r.has("password")) {
                sub.put("password", r.p("password"));
            }
            r.msg = "子账号已修改";
            return "";
        });
        routes.shop("deleteSubAccount", r -> {
            Map<String, Object> sub = subAccount(r, r.need("id"));
            r.db.rows("users").remove(sub);
            r.db.tokens.values().removeIf(s(sub, "id")::equals);
            r.msg = "子账号已删除";
            return "";
        });
        routes.shop("storeEmployShopSet", r -> {
            Map<String, Object> sub = subAccount(r, r.need("subAccountId"));
            String key = "cstore".equals(r.need("type")) ? "shopStatus" : "solverel".equals(r.p("type")) ? "tticarstatus" : null;
            if (key == null) {
                throw fail("未知的权限类型");
            }
            sub.put(key, n(sub, key) == 1 ? 0 : 1);
            // 0 is on, as the app's switches show it
            r.msg = n(sub, key) == 0 ? "已开启" : "已关闭";
            return s(sub, key);
        });
        routes.shop("IdentitySwitch", r -> {
            Map<String, Object> user = r.user();
            if (!b(user, "hasCStore")) {
                throw fail("您还未开通工作台");
            }
            user.put("defaultCStoreIndex", r.i("status", 0) == 0);
            return "";
        });

        // Addresses
        routes.shop("loadAllAddress", r -> addresses(r));
        routes.shop("getAllAddress", r -> addresses(r));
        routes.shop("getAddress", r -> address(r, address(r, r.need("addressId"))));
        routes.shop("addAddress", r -> saveAddress(r, r.db.insert("addresses", "userId", r.uid())));
        routes.shop("updateAddress", r -> saveAddress(r, address(r, r.need("addressId"))));
        routes.shop("setDefaultAddress", r -> {
            Map<String, Object> address = address(r, r.need("id"));
            r.db.where("addresses", "userId", r.uid()).forEach(row -> row.put("isdefault", row == address ? 1 : 0));
            r.msg = "已设为默认地址";
            return "";
        });
        routes.shop("deleteAddress", r -> deleteAddress(r, r.need("id")));
        routes.shop("deleteUserAddress", r -> deleteAddress(r, r.need("addressId")));

        // Memberships of selling stores: status 1 passed, 0 applying, 2 refused
        routes.shop("loadPassApplyMember", r -> memberships(r, 1));
        routes.shop("loadNowApplyMember", r -> memberships(r, 0));
        routes.shop("loadApplyFailMember", r -> memberships(r, 2));
        routes.shop("deleteVipStore", r -> {
            String uid = r.uid();
            String id = r.need("id");
            if (!r.db.rows("vips").removeIf(v -> s(v, "userId").equals(uid) && (s(v, "id").equals(id) || s(v, "storeId").equals(id)))) {
                throw fail("会员记录不存在");
            }
            r.msg = "已删除";
            return "";
        });
        routes.shop("applyVip", r -> {
            String uid = r.uid();
            String storeId = r.need("storeId");
            r.db.get("stores", "id", storeId, "店铺");
            Map<String, Object> vip = r.db.where("vips", v -> s(v, "userId").equals(uid) && s(v, "storeId").equals(storeId))
                    .stream().findFirst().orElse(null);
            if (vip != null && n(vip, "status") != 2) {
                throw fail(n(vip, "status") == 1 ? "您已是该店铺会员" : "申请正在审核中");
            }
            r.db.rows("vips").remove(vip);
            r.db.insert("vips", "userId", uid, "storeId", storeId, "status", 0, "reason", "", "ctime", Store.now());
            r.msg = "申请已提交，请等待审核";
            return "";
        });
        routes.shop("applyVipByGoodId", r -> {
            r.user();
            Map<String, Object> goods = r.db.get("goods", "id", r.need("goodsId"), "商品");
            return obj("vip", obj("valuename", StubServer.BASE + "web/vip/" + s(goods, "storeId") + ".html"));
        });

        // Sign-in and points
        routes.shop("loadSign", UserApi::signState);
        routes.shop("loadSignData", r -> {
            Map<String, Object> user = r.user();
            String today = day(new Date());
            List<Object> signs = list(user, "signs");
            if (signs.contains(today)) {
                throw fail("今天已经签到过了");
            }
            signs.add(today);
            int score = n(r.db.config(), "signScore");
            addScore(r, user, score, "每日签到");
            r.msg = "签到成功，获得" + score + "积分";
            return String.valueOf(score);
        });
        routes.shop("getIntegralDes", r -> {
            Map<String, Object> user = r.user();
            return obj("scoreMemo", s(r.db.config(), "scoreMemo"), "myScore", s(user, "score"),
                    "initialScore", s(user, "initialScore"), "h5Path", StubServer.BASE + "web/score.html");
        });
        routes.shop("getIntegralList", r -> {
            String uid = r.uid();
            Map<String, List<Map<String, Object>>> byMonth = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (Map<String, Object> row : r.db.where("scores", "userId", uid)) {
                byMonth.computeIfAbsent(s(row, "ctime").substring(0, 7), k -> new ArrayList<>())
                        .add(0, obj("memo", s(row, "memo"), "score", s(row, "score"), "ctime", s(row, "ctime")));
            }
            return StubServer.page(r, byMonth.entrySet().stream()
                    .map(e -> obj("time", e.getKey(), "storeScoreDetailDtoList", e.getValue())).collect(Collectors.toList()));
        });

        // Message settings: a setting is on when the user's "messageOn" holds its value; memo "1" marks one that is off, as the app reads it
        routes.shop("getMessages", r -> {
            Map<String, Object> user = r.user();
            return maps(r.db.config(), "messageSettings").stream().map(m -> obj("valuename", s(m, "valuename"),
                    "value", s(m, "value"), "memo", list(user, "messageOn").contains(s(m, "value")) ? "0" : "1"))
                    .collect(Collectors.toList());
        });
        routes.shop("upDateMessage", r -> {
            List<Object> on = list(r.user(), "messageOn");
            String value = r.need("value");
            if (maps(r.db.config(), "messageSettings").stream().noneMatch(m -> s(m, "value").equals(value))) {
                throw fail("没有这个消息设置");
            }
            boolean now = !on.remove(value);
            if (now) {
                on.add(value);
            }
            r.msg = now ? "已开启" : "已关闭";
            return now ? "1" : "0";
        });
        routes.shop("loadMessageWitnes", r -> StubServer.page(r, r.db.rows("witness").stream().map(w -> obj("title", s(w, "title"),
                "path", r.db.img(s(w, "path")), "term", s(w, "term"), "h5url", StubServer.BASE + "web/witness/" + s(w, "id") + ".html",
                "share", ShopApi.share(r, s(w, "title"), "web/witness/" + s(w, "id") + ".html"))).collect(Collectors.toList())));
    }

    private static Object login(Req r) {
        String phone = r.need("loginName");
        String password = r.need("password");
        Map<String, Object> user = r.db.find("users", "phone", phone);
        if (user == null) {
            throw fail("用户不存在");
        }
        if (!password.equals(s(user, "password"))) {
            throw fail("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.db.tokens.put(token, s(user, "id"));
        r.token = token;
        r.msg = "登录成功";
        return loginResponse(r, user, token);
    }

    private static Map<String, Object> loginResponse(Req r, Map<String, Object> user, String token) {
        Map<String, Object> owner = owner(r, user);
        return obj("myinfo", obj("name", s(user, "name"), "storeId", s(owner, "id"), "imNickName", s(owner, "storeName")),
                "loginUsername", s(user, "phone"), "audit", b(owner, "audit"), "hasTel", !s(user, "phone").isEmpty(),
                "tel", s(user, "phone"), "msgCount", NewsApi.unread(r, user), "scope", "all",
                "expires_in", "7200", "token_type", "bearer", "access_token", token,
                "authorities", obj("employ", s(user, "ownerId").isEmpty(), "defaultCStoreIndex", b(owner, "defaultCStoreIndex"),
                        "noBack", false));
    }

    /** The account that owns the store: the user, or the owner of a sub-account. */
    static Map<String, Object> owner(Req r, Map<String, Object> user) {
        String ownerId = s(user, "ownerId");
        return ownerId.isEmpty() ? user : r.db.find("users", "id", ownerId);
    }

    private static Map<String, Object> userInfo(Req r, Map<String, Object> user) {
        List<Map<String, Object>> orders = r.db.where("orders", "userId", s(user, "id"));
        Map<String, Object> owner = owner(r, user);
        return obj("waitOrderNum", OrderApi.count(orders, "1"), "waitPayNum", OrderApi.count(orders, "22"),
                "waitSendNum", OrderApi.count(orders, "32", "33", "90"), "waitTakeNum", OrderApi.count(orders, "44"),
                "waitCommentsNum", OrderApi.count(orders, "55"),
                "returnOrderNum", r.db.where("afterSales", a -> s(a, "userId").equals(s(user, "id")) && "0".equals(s(a, "status"))).size(),
                "hasCStore", b(owner, "hasCStore"), "totalScore", s(owner, "score"), "name", s(owner, "storeName"),
                "customMgr", s(r.db.config(), "customMgr"), "mgrTel", s(r.db.config(), "mgrTel"),
                "mobile", Long.parseLong(s(user, "phone")), "path", r.db.img(s(user, "path")), "emchat", "im" + s(user, "id"),
                "hasTel", true, "tel", s(user, "phone"), "storeId", s(owner, "id"));
    }

    private static String sendCodes(Req r, List<String> phones) {
        StringBuilder sent = new StringBuilder();
        for (String phone : phones) {
            if (!phone.matches("1\\d{10}")) {
                throw fail("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            r.db.codes.put(phone, code);
            r.db.codeTypes.put(phone, r.p("typecode"));
            sent.append(sent.length() == 0 ? "" : ",").append(code);
        }
        // There is no SMS here: the message shows the code, and the server prints it.
        System.out.println("[stubserver] verification code for " + phones + ": " + sent);
        r.msg = "验证码已发送(本机短信: " + sent + ")";
        return "";
    }

    static void checkCode(Req r, String phone, String code) {
        if (!code.equals(r.db.codes.get(phone))) {
            throw fail("验证码错误");
        }
        r.db.codes.remove(phone);
    }

    private static Map<String, Object> storeData(Req r, Map<String, Object> user) {
        Map<String, Object> store = owner(r, user);
        return obj("name", s(store, "storeName"), "tel", s(store, "phone"), "username", s(store, "name"),
                "provinceid", s(store, "provinceid"), "provinceName", region(r, s(store, "provinceid")),
                "cityid", s(store, "cityid"), "cityName", region(r, s(store, "cityid")),
                "areaid", s(store, "areaid"), "areaName", region(r, s(store, "areaid")), "addr", s(store, "addr"),
                "latitude", s(store, "latitude"), "longitude", s(store, "longitude"), "mgrscope", s(store, "mgrscope"),
                "memo", s(store, "memo"), "personnum", s(store, "personnum"), "size", s(store, "size"),
                // "0": the store passed the audit, and its address is no longer the user's to change.
                "checkType", b(store, "audit") ? "0" : "1",
                "pictures", pictures(r, store, "pictures"), "licences", pictures(r, store, "licences"));
    }

    private static List<Map<String, Object>> pictures(Req r, Map<String, Object> store, String key) {
        return list(store, key).stream().map(key2 -> obj("path", r.db.img(String.valueOf(key2)))).collect(Collectors.toList());
    }

    private static Object updateStoreData(Req r) {
        Map<String, Object> store = owner(r, r.user());
        for (String key : new String[]{"addr", "areaid", "cityid", "latitude", "longitude", "memo", "mgrscope", "personnum", "provinceid", "size"}) {
            store.put(key, r.p(key));
        }
        store.put("storeName", r.need("name"));
        store.put("name", r.p("username"));
        store.put("licences", new ArrayList<Object>(Store.ids(r.p("licences"))));
        store.put("pictures", new ArrayList<Object>(Store.ids(r.p("pictures"))));
        r.msg = "店铺资料已提交";
        return "";
    }

    static String region(Req r, String id) {
        return s(r.db.find("regions", "id", id), "name");
    }

    private static List<Map<String, Object>> regions(Req r, String parentId) {
        return r.db.where("regions", "parentId", parentId).stream().map(g -> obj("id", s(g, "id"), "name", s(g, "name")))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> subAccount(Req r, String id) {
        Map<String, Object> sub = r.db.find("users", "id", id);
        if (sub == null || !s(sub, "ownerId").equals(r.uid())) {
            throw fail("子账号不存在");
        }
        return sub;
    }

    private static List<Map<String, Object>> addresses(Req r) {
        return r.db.where("addresses", "userId", r.uid()).stream().map(a -> address(r, a)).collect(Collectors.toList());
    }

    private static Map<String, Object> address(Req r, String id) {
        Map<String, Object> address = r.db.find("addresses", "id", id);
        if (address == null || !s(address, "userId").equals(r.uid())) {
            throw fail("地址不存在");
        }
        return address;
    }

    static Map<String, Object> address(Req r, Map<String, Object> a) {
        return obj("id", s(a, "id"), "storeid", s(a, "userId"), "name", s(a, "name"), "tel", s(a, "tel"),
                "isdefault", n(a, "isdefault"), "provinceid", s(a, "provinceid"), "provinceName", region(r, s(a, "provinceid")),
                "cityid", s(a, "cityid"), "cityName", region(r, s(a, "cityid")), "areaid", s(a, "areaid"),
                "areaName", region(r, s(a, "areaid")), "addr", s(a, "addr"), "postcode", "");
    }

    private static Object saveAddress(Req r, Map<String, Object> address) {
        String tel = r.need("phone");
        if (!tel.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        address.put("name", r.need("name"));
        address.put("tel", tel);
        address.put("provinceid", r.need("provinceId"));
        address.put("cityid", r.need("cityId"));
        address.put("areaid", r.p("areaId"));
        address.put("addr", r.need("address"));
        List<Map<String, Object>> mine = r.db.where("addresses", "userId", r.uid());
        if (r.flag("isDefault") || mine.size() == 1) {
            mine.forEach(row -> row.put("isdefault", row == address ? 1 : 0));
        }
        r.msg = "地址已保存";
        return s(address, "id");
    }

    private static Object deleteAddress(Req r, String id) {
        Map<String, Object> address = address(r, id);
        r.db.rows("addresses").remove(address);
        List<Map<String, Object>> rest = r.db.where("addresses", "userId", r.uid());
        if (n(address, "isdefault") == 1 && !rest.isEmpty()) {
            rest.get(0).put("isdefault", 1);
        }
        r.msg = "地址已删除";
        return "";
    }

    private static Object memberships(Req r, int status) {
        String uid = s(owner(r, r.user()), "id");
        return StubServer.page(r, r.db.where("vips", v -> s(v, "userId").equals(uid) && n(v, "status") == status).stream().map(v -> {
            Map<String, Object> store = r.db.find("stores", "id", s(v, "storeId"));
            return obj("storeId", s(store, "id"), "name", s(store, "name"), "path", r.db.img(s(store, "path")),
                    "addr", s(store, "addr"), "mgrscope", s(store, "mgrscope"), "reason", s(v, "reason"),
                    // the lists read status 1 as a closed store
                    "status", b(store, "closed") ? 1 : 0);
        }).collect(Collectors.toList()));
    }

    private static Object signState(Req r) {
        Map<String, Object> user = r.user();
        String today = day(new Date());
        String month = today.substring(0, 7);
        List<String> days = list(user, "signs").stream().map(String::valueOf).filter(d -> d.startsWith(month))
                .map(d -> String.valueOf(Integer.parseInt(d.substring(8)))).collect(Collectors.toList());
        return obj("sign", list(user, "signs").contains(today), "score", s(user, "score"), "money", s(user, "balance"),
                "currDate", today, "countDto", obj("count", String.valueOf(days.size()), "signs", String.join(",", days)),
                "details", maps(r.db.config(), "signRules"));
    }

    static void addScore(Req r, Map<String, Object> user, int score, String memo) {
        user.put("score", n(user, "score") + score);
        r.db.insert("scores", "userId", s(user, "id"), "memo", memo, "score", String.valueOf(score), "ctime", Store.now());
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
