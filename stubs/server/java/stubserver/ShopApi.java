// Stand-in backend, shop and goods area: home page, banners, categories, goods lists and search, product detail, SKUs, selling stores, collections, subjects, flash sales, repair-parts stores.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Store.b;
import static stubserver.Store.d;
import static stubserver.Store.like;
import static stubserver.Store.list;
import static stubserver.Store.maps;
import static stubserver.Store.money;
import static stubserver.Store.n;
import static stubserver.Store.obj;
import static stubserver.Store.s;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

final class ShopApi {

    private ShopApi() {
    }

    static void register(StubServer.Routes routes) {
        // Home page
        routes.shop("loadHomePageDataNew", ShopApi::homePage);
        routes.shop("loadRecommendGoods", r -> page(r, goodsViews(r, sorted(r, r.db.where("goods", g -> b(g, "recommend")), 1)), "recommends"));
        routes.shop("loadWeekendGoods", r -> page(r, weekendGoods(r), "goods"));
        routes.shop("getChainSupplyStore", r -> {
            String refid = r.p("refid");
            String missing = null;
            switch (r.p("event")) {
                case "100":
                    Map<String, Object> goods = r.db.find("goods", "id", refid);
                    missing = goods == null ? "该商品已下架" : inventory(goods) == 0 ? "该商品已售罄" : null;
                    break;
                case "101":
                    Map<String, Object> subject = r.db.find("subjects", "id", refid);
                    missing = subject == null || expired(subject) ? "活动已结束" : null;
                    break;
                case "102":
                    missing = r.db.find("stores", "id", refid) == null ? "该店铺不存在" : null;
                    break;
                default:
            }
            return obj("flag", missing == null, "message", missing == null ? "" : missing);
        });

        // Categories
        routes.shop("loadCategories", r -> r.db.where("categories", "parentId", "0").stream()
                .map(c -> obj("id", s(c, "id"), "name", s(c, "name"), "path", r.db.img(s(c, "path")))).collect(Collectors.toList()));
        routes.shop("loadSubCategories", r -> {
            String parentId = r.need("parentId");
            r.db.get("categories", "id", parentId, "分类");
            return r.db.where("categories", "parentId", parentId).stream().map(c -> obj("type", 1, "newType", b(c, "tyre") ? 1 : 2,
                    "cateType", b(c, "tyre") ? 2 : 0, "category", category(r, c), "subCategories", category(r, c).get("subCategories"),
                    "brandList", brands(r, r.db.where("goods", inCategory(r, s(c, "id")))))).collect(Collectors.toList());
        });
        routes.shop("loadGoodsByCategoryAndSort", r -> {
            Map<String, Object> category = r.db.get("categories", "id", r.need("categoryId"), "分类");
            List<Map<String, Object>> goods = r.db.where("goods", inCategory(r, s(category, "id")).and(g -> r.i("filter", 0) != 1 || inventory(g) > 0));
            Map<String, Object> result = page(r, goodsViews(r, sorted(r, goods, r.i("sort", 1))));
            result.put("categoryName", s(category, "name"));
            result.put("share", share(r, s(category, "name"), "web/category/" + s(category, "id") + ".html"));
            return result;
        });
        routes.shop("loadTyreGoodsByCategoryAndSort", r -> tyreGoods(r, ""));
        routes.shop("loadTyreGoodsByCategoryAndSortNewForSearch", r -> tyreGoods(r, r.p("searchStr")));
        routes.shop("loadTyreCategoryBeanList", r -> {
            Map<String, Object> category = r.db.get("categories", "id", r.need("id"), "分类");
            List<Map<String, Object>> keys = maps(r.db.config(), "tyreAttributes").stream().map(key -> obj("keyId", s(key, "keyId"),
                    "keyName", s(key, "keyName"), "valueList", key.get("valueList"))).collect(Collectors.toList());
            return obj("list", keys, "brandList", brands(r, r.db.where("goods", inCategory(r, s(category, "id")))));
        });
        routes.shop("getVisitorTyreBrands", r -> {
            Map<String, Object> tyre = r.db.where("categories", c -> b(c, "tyre") && "0".equals(s(c, "parentId"))).stream().findFirst()
                    .orElseThrow(() -> fail("没有轮胎分类"));
            Map<String, List<Object>> byLetter = new java.util.TreeMap<>();
            for (Object brand : brands(r, r.db.where("goods", inCategory(r, s(tyre, "id"))))) {
                byLetter.computeIfAbsent(s(r.db.find("brands", "id", s(Store.map(brand), "brandId")), "letter"), k -> new ArrayList<>()).add(brand);
            }
            return obj("categoryId", s(tyre, "id"), "categoryName", s(tyre, "name"), "list", byLetter.entrySet().stream()
                    .map(e -> obj("name", e.getKey(), "brandList", e.getValue())).collect(Collectors.toList()));
        });

        // Search
        routes.shop("getSearchRelateShop", r -> obj("searchHotGoods", hotWords(r, "goods"), "searchHotStores", hotWords(r, "store"),
                "searchHotParts", hotWords(r, "parts")));
        routes.shop("getSearchRelateShops", r -> {
            String keyword = r.p("keyword");
            // Type "1" is the stores tab, "3" the parts tab: they suggest names of stores and of repair-parts stores.
            if ("1".equals(r.p("type")) || "3".equals(r.p("type"))) {
                boolean stores = "1".equals(r.p("type"));
                return obj("outCome", r.db.where(stores ? "stores" : "fixStores", st -> like(s(st, stores ? "name" : "title"), keyword)
                        || like(s(st, stores ? "mgrscope" : "cartype"), keyword)).stream().limit(10)
                        .map(st -> obj("keyword", s(st, stores ? "name" : "title"), "des", "")).collect(Collectors.toList()));
            }
            return obj("outCome", r.db.where("goods", g -> like(s(g, "name"), keyword) || like(s(g, "goodNo"), keyword)).stream().limit(10)
                    .map(g -> {
                        Map<String, Object> top = topCategory(r, s(g, "categoryId"));
                        return obj("keyword", s(g, "name"), "des", s(r.db.find("categories", "id", s(g, "categoryId")), "name"),
                                "goodsId", s(g, "id"), "goodsName", s(g, "name"), "goodsNo", like(s(g, "goodNo"), keyword),
                                "firstCategory", obj("cid", s(top, "id"), "text", s(top, "name")));
                    }).collect(Collectors.toList()));
        });
        routes.shop("searchTyreRelate", r -> r.db.where("goods", g -> isTyre(r, g) && like(s(g, "name"), r.p("keyword"))).stream()
                .map(g -> obj("keyword", s(g, "name"))).collect(Collectors.toList()));
        routes.shop("getSearchGoodsEs", ShopApi::searchGoods);
        routes.shop("getSearchGoods", ShopApi::searchGoods);
        routes.shop("getSearchProductBrandList", r -> {
            List<Object> brands = brands(r, r.db.where("goods", searchFilter(r)));
            return page(r, brands.stream().map(Store::map).map(m -> obj("brandId", m.get("brandId"),
                    "brandName", m.get("brandName"))).collect(Collectors.toList()));
        });
        routes.shop("search_storehttps", r -> {
            String keyword = r.p("searchStr");
            count(r, keyword, "store");
            Map<String, Object> result = page(r, r.db.where("stores", st -> like(s(st, "name"), keyword) || like(s(st, "mgrscope"), keyword))
                    .stream().map(st -> obj("id", s(st, "id"), "name", s(st, "name"), "path", r.db.img(s(st, "path")),
                            "mgrscope", s(st, "mgrscope"), "provinceName", UserApi.region(r, s(st, "provinceid")),
                            "cityName", UserApi.region(r, s(st, "cityid")), "areaName", UserApi.region(r, s(st, "areaid")),
                            "addr", s(st, "addr"))).collect(Collectors.toList()));
            result.put("hitId", "hit" + keyword.hashCode());
            return result;
        });
        routes.shop("getSearchTransport", r -> {
            String keyword = r.p("keyword");
            return page(r, r.db.where("transports", t -> like(s(t, "name"), keyword)
                    && (!r.has("sellStoreId") || list(t, "storeIds").isEmpty() || list(t, "storeIds").contains(r.p("sellStoreId"))))
                    .stream().map(t -> obj("name", s(t, "name"), "value", s(t, "id"))).collect(Collectors.toList()));
        });

        // Selling stores
        routes.shop("loadDetail", r -> storeDetail(r, store(r, r.need("storeId"))));
        routes.shop("loadGoodsOrderByNew", r -> page(r, goodsViews(r, sorted(r, r.db.where("goods", "storeId", s(store(r, r.need("storeId")), "id")), 5))));
        routes.shop("loadGoods", r -> page(r, goodsViews(r, sorted(r, r.db.where("goods", "storeId", s(store(r, r.need("storeId")), "id")), r.i("sort", 5)))));
        routes.shop("loadShopAllGoods", r -> {
            Map<String, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
            for (Map<String, Object> g : r.db.where("goods", "storeId", s(store(r, r.need("storeId")), "id"))) {
                byCategory.computeIfAbsent(s(topCategory(r, s(g, "categoryId")), "id"), k -> new ArrayList<>()).add(g);
            }
            return obj("goods", byCategory.entrySet().stream().map(e -> obj("storeGoodsCategoryId", e.getKey(),
                    "storeGoodsCategoryName", s(r.db.find("categories", "id", e.getKey()), "name"),
                    "goodsViews", goodsViews(r, e.getValue()))).collect(Collectors.toList()));
        });
        routes.shop("collectShop", r -> {
            Map<String, Object> store = store(r, r.need("refId"));
            toggle(r, "collectStores", s(store, "id"), true);
            r.msg = "收藏成功";
            return storeDetail(r, store);
        });
        routes.shop("cancelCollectShop", r -> {
            toggle(r, "collectStores", r.need("refId"), false);
            r.msg = "已取消收藏";
            return "";
        });
        routes.shop("loadCollectShop", r -> page(r, list(r.user(), "collectStores").stream()
                .map(id -> r.db.find("stores", "id", String.valueOf(id))).filter(java.util.Objects::nonNull)
                .map(st -> obj("id", s(st, "id"), "name", s(st, "name"), "path", r.db.img(s(st, "path")),
                        "mgrScope", s(st, "mgrscope"), "addr", s(st, "addr"))).collect(Collectors.toList())));
        routes.shop("telephoneStatistics", r -> {
            store(r, r.need("tostoreid"));
            r.db.insert("calls", "storeId", r.p("tostoreid"), "equcode", r.p("equcode"), "ctype", r.p("ctype"),
                    "callnum", r.p("callnum"), "userId", s(r.userOrNull(), "id"), "ctime", Store.now());
            r.msg = "已记录";
            return "";
        });

        // Product detail
        routes.shop("getShopProduct", ShopApi::product);
        routes.shop("loadSkuCount", r -> {
            Map<String, Object> goods = goods(r, r.need("goodsId"));
            Map<String, Object> sku = sku(goods, r.need("skuIds"));
            int stock = n(sku, "stock");
            return obj("inventory", String.valueOf(stock), "price", d(sku, "price"), "exPrice", d(sku, "price"),
                    "spellPrice", d(sku, "price"), "isAct", false, "maxLimit", String.valueOf(stock), "minLimit", "1",
                    "exMaxLimit", String.valueOf(stock), "exMinLimit", "1", "limitDesc", stock == 0 ? "暂时缺货" : "库存" + stock + "件",
                    "skuPic", r.db.img(s(goods, "path")));
        });
        routes.shop("getShopSpecifications", r -> {
            Map<String, Object> goods = goods(r, r.need("id"));
            Map<String, Object> store = r.db.find("stores", "id", s(goods, "storeId"));
            return obj("name", s(goods, "name"), "categoryName", s(r.db.find("categories", "id", s(goods, "categoryId")), "name"),
                    "goodNo", s(goods, "goodNo"), "uptime", s(goods, "uptime"), "brandName", s(r.db.find("brands", "id", s(goods, "brandId")), "name"),
                    "inventory", String.valueOf(inventory(goods)), "placeOrigin", s(goods, "placeOrigin"), "storeAddr", s(store, "addr"),
                    "storeName", s(store, "name"), "storeTel", s(store, "tel"));
        });
        routes.shop("getShopRecommend", r -> {
            Map<String, Object> goods = goods(r, r.need("goodsId"));
            return obj("recommendId", "rec" + s(goods, "id"), "list", r.db.where("goods", g -> g != goods
                    && s(topCategory(r, s(g, "categoryId")), "id").equals(s(topCategory(r, s(goods, "categoryId")), "id"))).stream().limit(6)
                    .map(g -> {
                        Map<String, Object> view = good(r, g);
                        return obj("id", view.get("id"), "storeId", view.get("storeId"), "name", view.get("name"), "path", view.get("path"),
                                "pType", view.get("pType"), "pValue", view.get("pValue"), "storeType", "1", "isGoodsNew", view.get("goodsNew"));
                    }).collect(Collectors.toList()));
        });
        routes.shop("getShopGoodSave", r -> {
            // Goods already collected are refused: the product detail then offers to cancel the collection.
            if (list(r.user(), "collectGoods").contains(s(goods(r, r.need("goodsId")), "id"))) {
                throw fail("已收藏该商品");
            }
            toggle(r, "collectGoods", s(goods(r, r.need("goodsId")), "id"), true);
            r.msg = "收藏成功";
            return "";
        });
        routes.shop("cancelCollectGood", r -> {
            toggle(r, "collectGoods", r.need("refId"), false);
            r.msg = "已取消收藏";
            return "";
        });
        routes.shop("loadCollectGood", r -> page(r, goodsViews(r, list(r.user(), "collectGoods").stream()
                .map(id -> r.db.find("goods", "id", String.valueOf(id))).filter(java.util.Objects::nonNull).collect(Collectors.toList()))));
        routes.shop("loadGoodsNotify", r -> {
            Map<String, Object> goods = goods(r, r.need("goodsId"));
            r.db.insert("notices", "userId", r.uid(), "goodsId", s(goods, "id"), "skuName", r.p("skuName"), "ctime", Store.now());
            r.msg = "到货后将第一时间通知您";
            return "";
        });
        routes.shop("loadLogContent", r -> {
            for (String id : Store.ids(r.p("goodsIds"))) {
                Map<String, Object> goods = r.db.find("goods", "id", id);
                if (goods != null) {
                    goods.put("exposures", n(goods, "exposures") + 1);
                }
            }
            return "";
        });
        routes.shop("getGoodShare", r -> {
            Map<String, Object> goods = goods(r, r.need("goodsId"));
            goods.put("shares", n(goods, "shares") + 1);
            return String.valueOf(n(goods, "shares"));
        });
        routes.shop("goodsComments", r -> {
            String goodsId = s(goods(r, r.need("goodsId")), "id");
            return page(r, r.db.where("evaluations", "goodsId", goodsId).stream().map(e -> {
                Map<String, Object> user = UserApi.owner(r, r.db.find("users", "id", s(e, "userId")));
                List<Map<String, Object>> pictures = Store.ids(s(e, "picturePath")).stream().map(p -> obj("path", r.db.img(p))).collect(Collectors.toList());
                return obj("picturePath", s(e, "picturePath"), "storeName", s(user, "storeName"), "ctime", s(e, "ctime"),
                        "memo", s(e, "memo"), "skuname", s(e, "skuname"), "reMemo", s(e, "reMemo"), "path", pictures);
            }).collect(Collectors.toList()));
        });
        routes.shop("getShopBarrage", r -> {
            String goodsId = s(goods(r, r.need("goodsId")), "id");
            return r.db.where("orders", o -> maps(o, "goods").stream().anyMatch(g -> s(g, "goodsId").equals(goodsId))).stream().limit(10)
                    .map(o -> {
                        Map<String, Object> buyer = r.db.find("users", "id", s(o, "userId"));
                        String name = s(UserApi.owner(r, buyer), "storeName");
                        return obj("memo", (name.isEmpty() ? "" : name.substring(0, 1)) + "**" + " 购买了此商品", "path", r.db.img(s(buyer, "path")));
                    }).collect(Collectors.toList());
        });

        // Subjects and flash sales
        routes.shop("loadSubjectList", r -> {
            Map<String, Object> result = page(r, r.db.rows("subjects").stream().map(sub -> subject(r, sub)).collect(Collectors.toList()), "subjects");
            result.put("share", share(r, "专题活动", "web/subjects.html"));
            return result;
        });
        routes.shop("loadInfo", r -> {
            Map<String, Object> subject = r.db.get("subjects", "id", r.need("subjectId"), "活动");
            if (expired(subject)) {
                throw new StubServer.Fail("R05004", "活动已过期");
            }
            Map<String, Object> info = subject(r, subject);
            info.put("banners", maps(subject, "banners").stream().map(b -> obj("id", s(b, "id"), "event", s(b, "event"), "refid", s(b, "refid"),
                    "h5url", s(b, "h5url"), "memo", s(b, "memo"), "path", r.db.img(s(b, "path")))).collect(Collectors.toList()));
            info.put("share", share(r, s(subject, "name"), "web/subject/" + s(subject, "id") + ".html"));
            return info;
        });
        routes.shop("loadSubjectGoods", r -> {
            Map<String, Object> subject = r.db.get("subjects", "id", r.need("subjectId"), "活动");
            List<Map<String, Object>> goods = r.db.where("goods", g -> list(subject, "goodsIds").contains(s(g, "id"))
                    && like(s(g, "name"), r.p("search")) && (r.i("filter", 0) != 1 || inventory(g) > 0));
            return page(r, goodsViews(r, sorted(r, goods, r.i("sort", 1))), "goods");
        });
        routes.shop("loadSecondKill", r -> {
            Map<String, Object> user = r.userOrNull();
            // type 0: on sale now, 1: coming (the pages of SecondKillActivity)
            String type = r.has("type") ? r.p("type") : "0";
            return page(r, r.db.where("seckills", "type", type).stream().map(k -> secondKill(r, k, user)).collect(Collectors.toList()));
        });
        routes.shop("remindSecondKill", r -> {
            Map<String, Object> kill = r.db.get("seckills", "actId", r.need("actId"), "活动");
            boolean on = toggle(r, "remindActs", s(kill, "actId"), null);
            r.msg = on ? "将在开抢前提醒您" : "已取消提醒";
            return secondKill(r, kill, r.user());
        });

        // Repair-parts stores (the "accessories" area)
        routes.shop("getFixStore", ShopApi::fixStores);
        routes.shop("getFixStoreEs", ShopApi::fixStores);
        routes.shop("getFixStoreInfo", r -> {
            Map<String, Object> fix = r.db.get("fixStores", "id", r.need("id"), "门店");
            return obj("id", s(fix, "id"), "title", s(fix, "title"), "cartype", s(fix, "cartype"), "addr", s(fix, "addr"),
                    "manager", s(fix, "manager"), "mgrbus", s(fix, "mgrbus"), "mobile", list(fix, "mobile"), "tel", list(fix, "tel"),
                    "share", share(r, s(fix, "title"), "web/fix/" + s(fix, "id") + ".html"));
        });
    }

    // ---- goods ----

    static Map<String, Object> goods(Req r, String id) {
        return r.db.get("goods", "id", id, "商品");
    }

    static Map<String, Object> store(Req r, String id) {
        return r.db.get("stores", "id", id, "店铺");
    }

    /** The SKU of the given spec value ids (one spec group: the SKU's own id). */
    static Map<String, Object> sku(Map<String, Object> goods, String skuIds) {
        for (Map<String, Object> sku : maps(goods, "skus")) {
            if (s(sku, "id").equals(skuIds) || java.util.Arrays.asList(skuIds.split("[,:]")).contains(s(sku, "id"))) {
                return sku;
            }
        }
        throw fail("请选择商品规格");
    }

    static int inventory(Map<String, Object> goods) {
        return maps(goods, "skus").stream().mapToInt(k -> n(k, "stock")).sum();
    }

    static double price(Map<String, Object> goods) {
        return maps(goods, "skus").stream().mapToDouble(k -> d(k, "price")).min().orElse(0);
    }

    /** How the price shows: "1" the price, "6" log in first, "7" wait for the audit. */
    static String priceType(Req r) {
        Map<String, Object> user = r.userOrNull();
        return user == null ? "6" : b(UserApi.owner(r, user), "audit") ? "1" : "7";
    }

    /** A goods row as the app's GoodBean. */
    static Map<String, Object> good(Req r, Map<String, Object> g) {
        String type = priceType(r);
        Map<String, Object> store = r.db.find("stores", "id", s(g, "storeId"));
        return obj("id", s(g, "id"), "storeId", s(g, "storeId"), "storeName", s(store, "name"), "name", s(g, "name"),
                "path", r.db.img(s(g, "path")), "coverPic", r.db.img(s(g, "path")), "inventory", inventory(g),
                "viewCount", s(g, "viewCount"), "pType", type, "pValue", "1".equals(type) ? money(price(g)) : "",
                "priceShowTypeNew", type, "expired", inventory(g) == 0, "goodsNew", b(g, "isNew"), "recommend", b(g, "recommend"),
                "valueNameTop", new ArrayList<>(), "valueNameBottom", new ArrayList<>(), "goodsTagsTop", list(g, "tags"),
                "goodsTagsBottom", new ArrayList<>());
    }

    static List<Map<String, Object>> goodsViews(Req r, List<Map<String, Object>> goods) {
        return goods.stream().map(g -> good(r, g)).collect(Collectors.toList());
    }

    /** Sort 1 by views, 2 by sales, 3 price up, 4 price down, 5 newest first. */
    static List<Map<String, Object>> sorted(Req r, List<Map<String, Object>> goods, int sort) {
        Comparator<Map<String, Object>> order;
        switch (sort) {
            case 2:
                order = Comparator.comparingDouble((Map<String, Object> g) -> d(g, "sales")).reversed();
                break;
            case 3:
                order = Comparator.comparingDouble(ShopApi::price);
                break;
            case 4:
                order = Comparator.comparingDouble(ShopApi::price).reversed();
                break;
            case 5:
                order = Comparator.comparing((Map<String, Object> g) -> s(g, "uptime")).reversed();
                break;
            default:
                order = Comparator.comparingDouble((Map<String, Object> g) -> d(g, "viewCount")).reversed();
        }
        List<Map<String, Object>> copy = new ArrayList<>(goods);
        copy.sort(order);
        return copy;
    }

    /** Goods of the category or of any category under it. */
    static Predicate<Map<String, Object>> inCategory(Req r, String categoryId) {
        return g -> {
            for (String id = s(g, "categoryId"); !id.isEmpty() && !"0".equals(id); id = s(r.db.find("categories", "id", id), "parentId")) {
                if (id.equals(categoryId)) {
                    return true;
                }
            }
            return false;
        };
    }

    static Map<String, Object> topCategory(Req r, String categoryId) {
        Map<String, Object> category = r.db.find("categories", "id", categoryId);
        while (category != null && !"0".equals(s(category, "parentId"))) {
            category = r.db.find("categories", "id", s(category, "parentId"));
        }
        return category;
    }

    private static boolean isTyre(Req r, Map<String, Object> g) {
        return b(topCategory(r, s(g, "categoryId")), "tyre");
    }

    private static Map<String, Object> category(Req r, Map<String, Object> c) {
        return obj("id", s(c, "id"), "name", s(c, "name"), "subCategories", r.db.where("categories", "parentId", s(c, "id")).stream()
                .map(child -> category(r, child)).collect(Collectors.toList()));
    }

    /** The brands of the goods, once each, as BrandListBean. */
    private static List<Object> brands(Req r, List<Map<String, Object>> goods) {
        return goods.stream().map(g -> s(g, "brandId")).distinct().map(id -> r.db.find("brands", "id", id)).filter(java.util.Objects::nonNull)
                .map(br -> obj("brandId", s(br, "id"), "brandName", s(br, "name"), "brandPath", r.db.img(s(br, "path")), "brandLists", new ArrayList<>()))
                .collect(Collectors.toList());
    }

    /** The tyre lists: brand, price range and attribute values filter, and a keyword for the search. */
    private static Object tyreGoods(Req r, String keyword) {
        List<String> brandIds = Store.ids(r.p("brandIds"));
        List<String> valueIds = Store.ids(r.p("valueIds"));
        double min = r.has("minPrice") ? Store.number(r.p("minPrice")) : 0;
        double max = r.has("maxPrice") ? Store.number(r.p("maxPrice")) : Double.MAX_VALUE;
        Predicate<Map<String, Object>> test = r.has("categoryId") ? inCategory(r, r.p("categoryId")) : g -> isTyre(r, g);
        List<Map<String, Object>> goods = r.db.where("goods", test.and(g -> like(s(g, "name"), keyword)
                && (brandIds.isEmpty() || brandIds.contains(s(g, "brandId"))) && price(g) >= min && price(g) <= max
                && list(g, "attributes").containsAll(valueIds)));
        count(r, keyword, "parts");
        Map<String, Object> result = page(r, goodsViews(r, sorted(r, goods, r.i("sort", 1))));
        result.put("share", share(r, "轮胎", "web/tyre.html"));
        return result;
    }

    private static Predicate<Map<String, Object>> searchFilter(Req r) {
        String keyword = r.p("searchStr");
        List<String> brandIds = Store.ids(r.p("brandIds"));
        Map<String, Object> coupon = r.has("couponId") ? r.db.find("coupons", "id", r.p("couponId")) : null;
        Predicate<Map<String, Object>> test = g -> (like(s(g, "name"), keyword) || like(s(g, "goodNo"), keyword))
                && (brandIds.isEmpty() || brandIds.contains(s(g, "brandId")))
                && (!r.has("storeId") || s(g, "storeId").equals(r.p("storeId")))
                && (coupon == null || s(coupon, "storeId").isEmpty() || s(coupon, "storeId").equals(s(g, "storeId")));
        return r.has("categoryId") ? test.and(inCategory(r, r.p("categoryId"))) : test;
    }

    /** Goods search of the search screen (ClassGoodEntity reads the whole envelope). */
    private static Object searchGoods(Req r) {
        String keyword = r.p("searchStr");
        count(r, keyword, "goods");
        List<Map<String, Object>> goods = r.db.where("goods", searchFilter(r));
        Map<String, Object> result = page(r, goodsViews(r, sorted(r, goods, r.i("sort", 1))));
        result.put("hitId", "hit" + keyword.hashCode());
        result.put("share", share(r, keyword, "web/search.html"));
        result.put("cats", goods.stream().map(g -> topCategory(r, s(g, "categoryId"))).distinct()
                .map(c -> obj("cid", s(c, "id"), "memo", "", "text", s(c, "name"))).collect(Collectors.toList()));
        // "0" shows the brand filter, which only goods to filter need.
        result.put("brandShow", goods.isEmpty() ? "1" : "0");
        return result;
    }

    /** The hot words of a kind, most searched first. */
    private static List<Map<String, Object>> hotWords(Req r, String kind) {
        return r.db.where("hotWords", "kind", kind).stream().sorted(Comparator.comparingDouble((Map<String, Object> w) -> d(w, "count")).reversed())
                .limit(10).map(w -> obj("keyword", s(w, "keyword"))).collect(Collectors.toList());
    }

    /** Counts a searched keyword for the hot words. */
    private static void count(Req r, String keyword, String kind) {
        if (keyword == null || keyword.isEmpty()) {
            return;
        }
        Map<String, Object> word = r.db.where("hotWords", w -> s(w, "keyword").equals(keyword) && s(w, "kind").equals(kind))
                .stream().findFirst().orElseGet(() -> r.db.insert("hotWords", "keyword", keyword, "kind", kind, "count", 0));
        word.put("count", n(word, "count") + 1);
    }

    private static Object product(Req r) {
        Map<String, Object> g = r.db.find("goods", "id", r.need("id"));
        if (g == null) {
            throw fail("该商品已下架");
        }
        g.put("viewCount", n(g, "viewCount") + 1);
        Map<String, Object> user = r.userOrNull();
        Map<String, Object> store = r.db.find("stores", "id", s(g, "storeId"));
        String type = priceType(r);
        List<Map<String, Object>> evaluations = r.db.where("evaluations", "goodsId", s(g, "id"));
        Map<String, Object> latest = evaluations.isEmpty() ? null : evaluations.get(evaluations.size() - 1);
        String buyer = latest == null ? "" : s(UserApi.owner(r, r.db.find("users", "id", s(latest, "userId"))), "storeName");
        r.sceneId = r.p("sceneId");
        Map<String, Object> owner = UserApi.owner(r, user);
        Map<String, Object> vip = r.db.where("vips", v -> owner != null && s(v, "userId").equals(s(owner, "id"))
                && s(v, "storeId").equals(s(g, "storeId"))).stream().findFirst().orElse(null);
        // What the account (its owner and sub-accounts) bought at the store: orders under way or done, neither waiting to be
        // accepted or paid nor cancelled or refunded.
        List<Map<String, Object>> bought = r.db.where("orders", o -> owner != null && s(o, "storeId").equals(s(g, "storeId"))
                && java.util.Arrays.asList("32", "33", "90", "44", "55", "66").contains(s(o, "status"))
                && UserApi.owner(r, r.db.find("users", "id", s(o, "userId"))) == owner);
        Map<String, Object> result = obj("login", user != null, "audit", "1".equals(type), "goodsId", s(g, "id"),
                "articleGoodsId", r.p("articleId"), "storeId", s(g, "storeId"), "storeName", s(store, "name"),
                "storeImage", r.db.img(s(store, "path")), "im", s(store, "im"), "name", s(g, "name"),
                "path", r.db.img(s(g, "path")), "coverPic", r.db.img(s(g, "path")), "defaultPic", r.db.img(s(g, "path")),
                "video", s(g, "video"), "videoDuration", s(g, "videoDuration"), "desVideo", "", "picDetail", StubServer.BASE + "web/goods/" + s(g, "id") + ".html",
                "price", "1".equals(type) ? money(price(g)) : "", "priceType", type, "priceValue", "1".equals(type) ? money(price(g)) : "",
                "inventory", String.valueOf(inventory(g)), "minBatch", "1", "viewCount", s(g, "viewCount"),
                "collectionNum", String.valueOf(r.db.where("users", u -> list(u, "collectGoods").contains(s(g, "id"))).size()),
                "goodsNum", s(g, "sales"), "goodsWeekNum", s(g, "sales"), "feeTypeDesc", s(store, "feeDesc"), "feeUrl", "",
                "goodsFeeOnOff", 0, "preferential", "", "subjectId", "", "subjectName", "", "subjectMemo", "",
                "isCollection", user != null && list(user, "collectGoods").contains(s(g, "id")),
                "notify", user != null && r.db.where("notices", nt -> s(nt, "userId").equals(s(user, "id")) && s(nt, "goodsId").equals(s(g, "id"))).isEmpty(),
                "remind", false, "storeActivityExist", false, "commentsExist", latest != null, "storeServiceShow", false,
                "storeServiceDesc", "", "storeServiceLocation", "", "commentsCount", String.valueOf(evaluations.size()),
                "actType", 3, "actId", "", "actTime", "", "actDisTime", 0, "actPercent", 0, "actPrice", "", "actReserveNum", "",
                "actSalesNum", "", "spellAct", false, "spellMaxCount", "", "spellRateBefore", "", "spellReturnMoney", "",
                "spellRuleLink", "", "vip", vip != null && n(vip, "status") == 1, "vipConfigType", s(store, "vipConfigType"),
                "vipConfigVlaue", s(store, "vipConfigValue"), "vipStatus", user == null ? "" : vipStatus(vip),
                "totalOrderNum", String.valueOf(bought.size()), "totalOrderMoney", money(bought.stream().mapToDouble(OrderApi::total).sum()),
                "share", share(r, s(g, "name"), "web/goods/" + s(g, "id") + ".html"),
                "standardcfg", obj("spec", java.util.Collections.singletonList(obj("name", "规格", "list", maps(g, "skus").stream()
                        .map(k -> obj("id", s(k, "id"), "name", s(k, "name"))).collect(Collectors.toList())))),
                "commentsGoods", latest == null ? null : obj("commentsStoreImg", "", "commentsStoreName", buyer,
                        "commentsCreateTime", s(latest, "ctime"), "commentsContent", s(latest, "memo"), "commentsSkuName", s(latest, "skuname")),
                "valueNameTop", new ArrayList<>(), "goodsTagsTop", list(g, "tags"),
                "couponList", r.db.where("coupons", c -> s(c, "storeId").equals(s(g, "storeId"))).stream().map(c -> s(c, "name")).collect(Collectors.toList()),
                "pictures", java.util.Collections.singletonList(obj("path", r.db.img(s(g, "path")))),
                "comments", new ArrayList<>(), "storeActivityList", new ArrayList<>(), "buyHelp", new ArrayList<>());
        result.values().removeIf(java.util.Objects::isNull);
        return result;
    }

    /** The application as the VIP price section reads it: 0 none (apply), 1 under review, 3 refused (apply again). */
    private static String vipStatus(Map<String, Object> vip) {
        String status = s(vip, "status");
        return status.isEmpty() ? "0" : "0".equals(status) ? "1" : "2".equals(status) ? "3" : "";
    }

    // ---- home page and banners ----

    static List<Map<String, Object>> banners(Req r, String position) {
        return r.db.where("banners", "position", position).stream().map(b -> banner(r, b)).collect(Collectors.toList());
    }

    private static Map<String, Object> banner(Req r, Map<String, Object> b) {
        String h5url = s(b, "h5url").isEmpty() ? "" : StubServer.BASE + s(b, "h5url");
        return obj("id", s(b, "id"), "name", s(b, "name"), "mainpic", r.db.img(s(b, "mainpic")), "type", s(b, "type"),
                "event", s(b, "event"), "refid", s(b, "refid"), "h5url", h5url, "memo", s(b, "memo"),
                "shareDto", share(r, s(b, "name"), h5url), "share", !h5url.isEmpty());
    }

    static Map<String, Object> share(Req r, String title, String path) {
        return obj("title", title, "memo", title, "url", path.startsWith("http") ? path : StubServer.BASE + path,
                "path", r.db.img("share.png"));
    }

    /** The home page row of the headlines, whose indexId the headline list is asked with. */
    static final String HEADLINE_ROW = "3";

    /** The home page rows, each with its values as JSON text, built from the banners, icons, headlines, subjects and goods. */
    private static Object homePage(Req r) {
        List<Map<String, Object>> headlines = r.db.where("messages", "kind", "daydayheadlines").stream().map(m -> NewsApi.headline(r, m))
                .collect(Collectors.toList());
        List<Map<String, Object>> subjects = r.db.rows("subjects").stream().filter(sub -> !expired(sub)).map(sub -> obj("id", s(sub, "id"),
                "name", s(sub, "name"), "mainpic", r.db.img(s(sub, "path")), "type", "1", "event", "101", "refid", s(sub, "id"),
                "h5url", "", "memo", s(sub, "memo"))).collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(homeRow("1", "10", banners(r, "home")));
        rows.add(homeRow("2", "30", banners(r, "icon")));
        rows.add(homeRow(HEADLINE_ROW, "70", headlines));
        rows.add(homeRow("4", "40", subjects));
        rows.add(homeRow("5", "60", weekendGoods(r)));
        return rows;
    }

    private static Map<String, Object> homeRow(String id, String type, Object values) {
        return obj("rowId", id, "bgColor", "", "bgImage", "", "direct", "0", "values", StubServer.GSON.toJson(values),
                "type", type, "indexId", id);
    }

    private static List<Map<String, Object>> weekendGoods(Req r) {
        return r.db.where("goods", g -> b(g, "weekend")).stream().map(g -> {
            Map<String, Object> view = good(r, g);
            return obj("goodsId", view.get("id"), "goodsName", view.get("name"), "path", view.get("path"), "coverPic", view.get("coverPic"),
                    "pType", view.get("pType"), "pValue", view.get("pValue"), "goodsNew", view.get("goodsNew"),
                    "type", "100", "direct", "0", "values", view.get("id"));
        }).collect(Collectors.toList());
    }

    // ---- stores, subjects, flash sales ----

    private static Map<String, Object> storeDetail(Req r, Map<String, Object> st) {
        Map<String, Object> user = r.userOrNull();
        List<Map<String, Object>> goods = r.db.where("goods", "storeId", s(st, "id"));
        Map<String, List<Map<String, Object>>> byCategory = goods.stream()
                .collect(Collectors.groupingBy(g -> s(topCategory(r, s(g, "categoryId")), "id"), LinkedHashMap::new, Collectors.toList()));
        return obj("im", s(st, "im"), "latitude", s(st, "latitude"), "longitude", s(st, "longitude"), "memo", s(st, "memo"),
                "mgrscope", s(st, "mgrscope"), "path", r.db.img(s(st, "path")), "cityName", UserApi.region(r, s(st, "cityid")),
                "areaName", UserApi.region(r, s(st, "areaid")), "isShare", true, "name", s(st, "name"), "tel", s(st, "tel"),
                "id", s(st, "id"), "provinceName", UserApi.region(r, s(st, "provinceid")), "addr", s(st, "addr"),
                "showCategory", !goods.isEmpty(), "collect", user != null && list(user, "collectStores").contains(s(st, "id")),
                "isAudit", "1".equals(priceType(r)), "worktel", java.util.Collections.singletonList(s(st, "tel")),
                "goodsCategories", byCategory.entrySet().stream().map(e -> {
                    Map<String, Object> c = r.db.find("categories", "id", e.getKey());
                    return obj("id", e.getKey(), "name", s(c, "name"), "mainPic", r.db.img(s(c, "path")), "goodsCnt", e.getValue().size());
                }).collect(Collectors.toList()),
                "share", share(r, s(st, "name"), "web/store/" + s(st, "id") + ".html"),
                "storeGoodsActivityList", r.db.where("coupons", "storeId", s(st, "id")).stream().map(c -> obj("id", s(c, "id"),
                        "type", "coupon", "visitcontent", s(c, "name"))).collect(Collectors.toList()));
    }

    static boolean expired(Map<String, Object> subject) {
        return s(subject, "endTime").compareTo(Store.now()) < 0;
    }

    private static Map<String, Object> subject(Req r, Map<String, Object> sub) {
        long end = 0;
        try {
            end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(sub, "endTime")).getTime();
        } catch (java.text.ParseException e) {
            // a subject without an end shows none
        }
        return obj("subjectId", s(sub, "id"), "notExpired", !expired(sub), "endTime", end, "memo", s(sub, "memo"),
                "path", r.db.img(s(sub, "path")), "preferential", s(sub, "preferential"), "status", !expired(sub));
    }

    private static Map<String, Object> secondKill(Req r, Map<String, Object> kill, Map<String, Object> user) {
        Map<String, Object> g = r.db.find("goods", "id", s(kill, "goodsId"));
        double reserve = d(kill, "reserveNum");
        return obj("actId", s(kill, "actId"), "actPrice", s(kill, "actPrice"), "audit", "1".equals(priceType(r)), "date", s(kill, "date"),
                "goodsId", s(g, "id"), "name", s(g, "name"), "path", r.db.img(s(g, "path")), "pfPrice", money(price(g)),
                "remind", user != null && list(user, "remindActs").contains(s(kill, "actId")), "reserveNum", s(kill, "reserveNum"),
                "salesNum", s(kill, "salesNum"), "salesPercent", reserve == 0 ? "0" : String.valueOf((int) (d(kill, "salesNum") * 100 / reserve)),
                "goodsNew", b(g, "isNew"), "storeType", "1", "goodsTagsTop", list(g, "tags"), "goodsTagsBottom", new ArrayList<>());
    }

    private static Object fixStores(Req r) {
        String query = r.p("query");
        Map<String, Object> result = page(r, r.db.where("fixStores", f -> like(s(f, "title"), query) || like(s(f, "cartype"), query)
                || like(s(f, "addr"), query)).stream().map(f -> obj("id", s(f, "id"), "title", s(f, "title"), "path", r.db.img(s(f, "path")),
                "cartype", s(f, "cartype"), "addr", s(f, "addr"))).collect(Collectors.toList()));
        result.put("hitId", "hit" + query.hashCode());
        return result;
    }

    /**
     * Adds (on true) or removes (on false) an id in a list of the user's; null flips it. Returns
     * whether the id is in the list afterwards.
     */
    static boolean toggle(Req r, String key, String id, Boolean on) {
        List<Object> ids = list(r.user(), key);
        boolean had = ids.remove(id);
        boolean now = on == null ? !had : on;
        if (on != null && !on && !had) {
            throw fail("没有收藏过");
        }
        if (now) {
            ids.add(id);
        }
        return now;
    }
}
