// Stand-in backend, car-service and VIN area: the workbench calls, car owners and their orders, and the vehicle lookups by VIN, by brand/name/year/model and by part.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Store.b;
import static stubserver.Store.d;
import static stubserver.Store.like;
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
 * Registers the car-service handlers on the given routes; each answers from rows of the request's
 * db (vinCars, vinParts, vinCategories, carOwners, carOwnerOrders and the config) rather than from
 * a vehicle database. The vehicle lookups narrow step by step: brand, then maker and vehicle name,
 * then year, sales name and full details. At each step, cars() keeps the cars that match every
 * earlier choice exactly, and distinct() keeps the first car for each key. A part fits a category
 * when its own category, or an ancestor reached through parentId by under(), is the one asked for.
 */
final class CarApi {

    /** Keys of a car row that are the stand-in's own, not vehicle parameters. */
    private static final List<String> OWN_KEYS = Arrays.asList("vins", "carBrandPY", "firstLetter", "hot");

    private CarApi() {
    }

    static void register(StubServer.Routes routes) {
        // The workbench (car-service API)
        // The workbench is a paid service with its own entitlement and term: this stand-in grants neither.
        // The entitlement is always refused, and the term always answers "expired" (40007) with the
        // renewal page.
        routes.car("forbidden", HashMap::new, r -> {
            int code = r.userOrNull() == null ? -99999 : -99998;
            return new StubServer.Raw(StubServer.cError(code, code == -99999 ? "请先登录" : "您还未开通工作台", new HashMap<>()));
        });
        routes.car("getH5Index", ArrayList::new, r -> {
            cStore(r);
            return new StubServer.Raw(Store.obj("error", Store.obj("code", 40007, "message", "工作台服务已到期，请续费",
                    "url", StubServer.BASE + "web/c/renew.html"), "result", new ArrayList<>()));
        });
        routes.car("getCHomeData", () -> obj("appointmentTotal", 0, "mallOrderTotal", 0, "salesAmount", 0, "workingOrderTotal", 0,
                "memberNotificationTotal", 0), r -> {
            Map<String, Object> store = cStore(r);
            Map<String, Object> stats = map(store.get("cstore"));
            List<Map<String, Object>> orders = r.db.where("orders", "userId", s(store, "id"));
            return obj("appointmentTotal", n(stats, "appointmentTotal"), "workingOrderTotal", n(stats, "workingOrderTotal"),
                    "memberNotificationTotal", n(stats, "memberNotificationTotal"), "salesAmount", d(stats, "salesAmount"),
                    "mallOrderTotal", OrderApi.count(orders, "1", "22", "32", "33", "44", "90"));
        });
        routes.car("getCHomeMarkOrderNum", () -> obj("mallOrderNotificationTotal", "0"), r -> {
            String uid = s(cStore(r), "id");
            return obj("mallOrderNotificationTotal", String.valueOf(r.db.where("carOwnerOrders",
                    o -> s(o, "userId").equals(uid) && !b(o, "notified") && "2".equals(s(o, "orderStatus"))).size()));
        });
        routes.car("getCOwnerInfo", HashMap::new, r -> {
            String uid = s(cStore(r), "id");
            String phone = r.need("phoneNumber");
            Map<String, Object> owner = r.db.where("carOwners", o -> s(o, "userId").equals(uid) && s(o, "phone").equals(phone)).stream()
                    .findFirst().orElseThrow(() -> new StubServer.Fail("1", "不是本店的车主"));
            return obj("name", s(owner, "name"), "licensePlates", String.join(",", list(owner, "plates").stream().map(String::valueOf)
                    .collect(Collectors.toList())));
        });
        routes.car("getCarOwnerNotify", () -> false, r -> {
            Map<String, Object> order = carOwnerOrder(r, r.need("orderNum"));
            order.put("notified", true);
            r.msg = "已通知车主";
            return true;
        });
        routes.car("getVipTypeList", HashMap::new, r -> {
            cStore(r);
            List<Map<String, Object>> types = maps(r.db.config(), "memberTypes");
            int size = Math.max(1, r.i("pageSize", 20));
            int number = Math.max(0, r.i("pageNumber", 0));
            List<Map<String, Object>> content = types.subList(Math.min(types.size(), number * size), Math.min(types.size(), (number + 1) * size));
            int pages = (types.size() + size - 1) / size;
            return obj("content", content, "totalPages", pages, "totalElements", types.size(), "pageNumber", number, "pageSize", size,
                    "pageOfElements", content.size(), "hasContent", !content.isEmpty(), "isFirst", number == 0, "isLast", number >= pages - 1);
        });

        // Car owners' orders on the shop API: orderStatus 0 cancelled, 1 to pay, 2 to receive, 3 done, -1 all
        routes.shop("loadCarOwnerOrder", r -> {
            String uid = s(UserApi.owner(r, r.user()), "id");
            String status = r.p("orderStatus");
            // This list counts its pages from 0 (CarOwnerOrderFragment starts there).
            r.params.put("pageNum", java.util.Collections.singletonList(String.valueOf(r.i("pageNum", 0) + 1)));
            List<Map<String, Object>> orders = r.db.where("carOwnerOrders", o -> s(o, "userId").equals(uid)
                    && (status.isEmpty() || status.startsWith("-") || s(o, "orderStatus").equals(status)));
            Map<String, Object> pageList = page(r, orders.stream().map(o -> {
                List<Map<String, Object>> goods = maps(o, "goodsList");
                Map<String, Object> view = new LinkedHashMap<>(o);
                view.remove("userId");
                view.remove("notified");
                view.put("goodsList", goods.stream().map(g -> {
                    Map<String, Object> item = new LinkedHashMap<>(g);
                    item.put("goodsPic", r.db.img(s(g, "goodsPic")));
                    return item;
                }).collect(Collectors.toList()));
                view.put("orderCount", goods.stream().mapToInt(g -> n(g, "goodsCount")).sum());
                view.put("orderPrice", goods.stream().mapToDouble(g -> d(g, "goodsPrice") * n(g, "goodsCount")).sum());
                return view;
            }).collect(Collectors.toList()));
            pageList.put("size", String.valueOf(pageList.get("size")));
            return obj("pageList", pageList, "textList", list(r.db.config(), "carOwnerTexts"), "picUrl", r.db.img("carowner.png"));
        });

        // VIN lookups, each under its car-service path and its shop path
        String mattrio = "app/recognition/Mattrio/";
        String model = "vehicle-recognition/self/vehicle/model/";
        StubServer.Handler byVin = r -> {
            String vin = r.need("vin").trim().toUpperCase();
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                throw fail("VIN码应为17位字母或数字");
            }
            List<Map<String, Object>> cars = r.db.where("vinCars", c -> list(c, "vins").contains(vin));
            if (cars.isEmpty()) {
                throw fail("未查询到该VIN对应的车型");
            }
            return obj("list", cars.stream().map(c -> pick(c, "mikey", "Manufacture_CN", "Vehicle_Name_CN", "Name_of_sales",
                    "Vehicle_Series_Name_CN", "Year_of_production", "Capacity", "Engine_description", "Transmission_description",
                    "Engine_Code", "Drive_form")).collect(Collectors.toList()));
        };
        routes.vin(mattrio + "VinInterface/query_vin", "cjh/queryByVin", byVin);
        routes.vin("app/recognition/Partsco/VinInterface/query_vin", "cjh/queryByVin", byVin);
        routes.vin(mattrio + "CarInterface/query_mikey", "cjh/queryByMikey", r -> {
            Map<String, Object> car = car(r);
            Map<String, Object> details = new LinkedHashMap<>(car);
            details.keySet().removeAll(OWN_KEYS);
            details.put("car_img", r.db.img(s(car, "car_img")));
            details.put("car_icon", r.db.img(s(car, "car_icon")));
            return obj("frequency", 0, "checkFrequency", false, "list", java.util.Collections.singletonList(details));
        });
        routes.vin(model + "carbrand", "cjh/queryCarBrand", r -> distinct(r.db.where("vinCars", c -> like(s(c, "CarBrand"), r.p("search"))),
                c -> obj("carBrand", s(c, "CarBrand"), "carBrandPY", s(c, "carBrandPY"), "carIcon", r.db.img(s(c, "car_icon")),
                        "isHot", b(c, "hot"), "itemType", 0, "firstLetter", s(c, "firstLetter")), "carBrand"));
        routes.vin(model + "vehiclename", "cjh/queryVehicleName", r -> distinct(cars(r, "CarBrand", "carBrand"),
                c -> obj("manufactureVehicleName", s(c, "Manufacture_CN") + " " + s(c, "Vehicle_Name_CN"), "vehicleNameCn", s(c, "Vehicle_Name_CN"),
                        "manufactureCn", s(c, "Manufacture_CN"), "vehicleOfYear", s(c, "Vehicle_of_year"), "carImg", r.db.img(s(c, "car_img"))),
                "manufactureCn", "vehicleNameCn"));
        routes.vin(model + "vehicleofyear", "cjh/queryVehicleOfYear", r -> distinct(cars(r, "Manufacture_CN", "manufactureCn",
                "Vehicle_Name_CN", "vehicleNameCn"), c -> obj("manufactureCn", s(c, "Manufacture_CN"), "nameOfSales", "",
                "vehicleNameCn", s(c, "Vehicle_Name_CN"), "vehicleOfYear", s(c, "Vehicle_of_year")), "vehicleOfYear"));
        routes.vin(model + "nameofsales", "cjh/queryNameofsales", r -> distinct(cars(r, "Manufacture_CN", "manufactureCn",
                "Vehicle_Name_CN", "vehicleNameCn", "Vehicle_of_year", "vehicleOfYear"), c -> obj("vehicleOfYear", s(c, "Vehicle_of_year"),
                "manufactureCn", s(c, "Manufacture_CN"), "vehicleNameCn", s(c, "Vehicle_Name_CN"), "nameOfSales", s(c, "Name_of_sales")), "nameOfSales"));
        routes.vin(model + "vehicleinfo", "cjh/queryVehicleInfo", r -> cars(r, "Manufacture_CN", "manufactureCn", "Vehicle_Name_CN",
                "vehicleNameCn", "Vehicle_of_year", "vehicleOfYear", "Name_of_sales", "nameOfSales").stream().map(c -> {
            Map<String, Object> info = new LinkedHashMap<>();
            c.forEach((key, value) -> {
                if (!OWN_KEYS.contains(key)) {
                    info.put(camel(key), key.startsWith("car_") ? r.db.img(String.valueOf(value)) : value);
                }
            });
            return info;
        }).collect(Collectors.toList()));

        // Parts: categories in three levels, parts with their OE numbers and the cars they fit
        routes.vin(mattrio + "OeInterface/getByCategorys", "cjh/queryMaintenanceCategory", r -> {
            String mikey = s(car(r), "mikey");
            return obj("categorys", r.db.where("vinCategories", c -> !parts(r, mikey, s(c, "id")).isEmpty() && b(c, "maintain")).stream()
                    .map(c -> obj("category_id", s(c, "id"), "category_name", s(c, "name"))).collect(Collectors.toList()));
        });
        routes.vin(mattrio + "ProductInterface/getCategory2", "cjh/getCategory2", r -> obj("list", subCategories(r, true)));
        routes.vin(mattrio + "ProductInterface/getCategory3", "cjh/getCategory3", r -> obj("list", subCategories(r, false)));
        routes.vin(mattrio + "OeInterface/queryPrductOfCategory", "cjh/queryProductsCategory", r -> {
            String mikey = s(car(r), "mikey");
            List<Map<String, Object>> parts = parts(r, mikey, r.need("category_id"));
            List<String> oes = parts.stream().map(p -> s(p, "oe")).collect(Collectors.toList());
            return obj("oes", parts.stream().map(p -> obj("oe_numbers", s(p, "oe"), "price", s(p, "price"),
                    "category_name", s(r.db.find("vinCategories", "id", s(p, "categoryId")), "name"))).collect(Collectors.toList()),
                    "products", r.db.where("goods", g -> oes.contains(s(g, "oe"))).stream().map(g -> obj("goodsId", s(g, "id"),
                            "name", s(g, "name"), "oe_numbers", s(g, "oe"), "price", money(ShopApi.price(g)), "path", r.db.img(s(g, "path")),
                            "brand_name", s(r.db.find("brands", "id", s(g, "brandId")), "name"))).collect(Collectors.toList()));
        });
        routes.vin(mattrio + "ProductInterface/getOeNumber", "cjh/getOeNumber", r ->
                obj("list", parts(r, s(car(r), "mikey"), r.need("categoryid")).stream().map(p -> part(r, p, r.p("discount"))).collect(Collectors.toList())));
        routes.vin(mattrio + "OeInterface/queryOenumber", "cjh/queryOE", r -> {
            String oe = r.need("oenumber").replace(" ", "");
            List<Map<String, Object>> parts = r.db.where("vinParts", p -> like(s(p, "oe"), oe));
            if (parts.isEmpty()) {
                throw fail("未查询到该OE号");
            }
            return obj("list", parts.stream().map(p -> part(r, p, "0")).collect(Collectors.toList()));
        });
        routes.vin(mattrio + "ProductInterface/getOeCars", "cjh/queryOEFitModel", r -> {
            Map<String, Object> part = r.db.get("vinParts", "oe", r.need("oenumber"), "OE号");
            return obj("list", list(part, "mikeys").stream().map(m -> r.db.find("vinCars", "mikey", String.valueOf(m)))
                    .filter(java.util.Objects::nonNull).map(c -> pick(c, "mikey", "Manufacture_CN", "Vehicle_Name_CN", "Name_of_sales",
                            "Vehicle_of_year")).collect(Collectors.toList()));
        });

        // Maintenance: every item is due each "every" kilometres
        routes.vin(mattrio + "MaintenanceCycleInterface/getMileages", "cjh/queryMaintenanceMileages", r -> {
            car(r);
            int step = maps(r.db.config(), "maintenance").stream().mapToInt(m -> n(m, "every")).min().orElse(5000);
            List<Map<String, Object>> mileages = new ArrayList<>();
            for (int km = step; km <= step * 12; km += step) {
                mileages.add(obj("mileage", String.valueOf(km), "section", km + "公里"));
            }
            return mileages;
        });
        routes.vin(mattrio + "MaintenanceCycleInterface/getMcForMikey", "cjh/queryMaintenanceInfo", r -> {
            Map<String, Object> car = car(r);
            int km = r.i("mileage", 0);
            if (km <= 0) {
                throw fail("请选择里程");
            }
            // The items due at that mileage, each under the name that VinParameterDetailsActivity's grid shows
            List<Map<String, Object>> due = new ArrayList<>();
            for (Map<String, Object> item : maps(r.db.config(), "maintenance")) {
                if (km % n(item, "every") == 0) {
                    String content = s(item, "content") + ("机油".equals(s(item, "title")) ? " " + s(car, "Recommended_use_of_oil") : "");
                    due.add(obj("category_name", s(item, "title"), "kind", s(item, "kind"), "content", content));
                }
            }
            return obj("categorys", due);
        });
    }

    /** The user's workbench store; without one the call fails as the app expects. */
    private static Map<String, Object> cStore(Req r) {
        Map<String, Object> owner = UserApi.owner(r, r.user());
        if (!b(owner, "hasCStore")) {
            throw new StubServer.Fail("-99998", "您还未开通工作台");
        }
        return owner;
    }

    private static Map<String, Object> carOwnerOrder(Req r, String orderNo) {
        String uid = s(UserApi.owner(r, r.user()), "id");
        return r.db.where("carOwnerOrders", o -> s(o, "orderNo").equals(orderNo) && s(o, "userId").equals(uid)).stream().findFirst()
                .orElseThrow(() -> fail("订单不存在"));
    }

    private static Map<String, Object> car(Req r) {
        return r.db.get("vinCars", "mikey", r.need("mikey"), "车型");
    }

    /** The cars whose fields equal the request's parameters (pairs of field and parameter name). */
    private static List<Map<String, Object>> cars(Req r, String... fieldsAndParams) {
        Predicate<Map<String, Object>> test = c -> like(s(c, "Name_of_sales") + s(c, "Vehicle_Name_CN"), r.p("search"));
        for (int i = 0; i < fieldsAndParams.length; i += 2) {
            String field = fieldsAndParams[i];
            String value = r.need(fieldsAndParams[i + 1]);
            test = test.and(c -> s(c, field).equals(value));
        }
        return r.db.where("vinCars", test);
    }

    /** The cars' views, one for each value of the key fields. */
    private static List<Map<String, Object>> distinct(List<Map<String, Object>> cars,
                                                      java.util.function.Function<Map<String, Object>, Map<String, Object>> view, String... keys) {
        Map<String, Map<String, Object>> views = new LinkedHashMap<>();
        for (Map<String, Object> car : cars) {
            Map<String, Object> one = view.apply(car);
            views.putIfAbsent(Arrays.stream(keys).map(key -> s(one, key)).collect(Collectors.joining("|")), one);
        }
        return new ArrayList<>(views.values());
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) {
            picked.put(key, s(row, key));
        }
        return picked;
    }

    /** "Vehicle_Series_Name_CN" -> "vehicleSeriesNameCn", "CarBrand" -> "carBrand". */
    static String camel(String key) {
        StringBuilder out = new StringBuilder();
        for (String part : key.split("_")) {
            if (part.isEmpty()) {
                continue;
            }
            String word = key.contains("_") ? part.toLowerCase() : part;
            out.append(out.length() == 0 ? Character.toLowerCase(word.charAt(0)) : Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }

    /** The parts that fit the car, in the category or under it. */
    private static List<Map<String, Object>> parts(Req r, String mikey, String categoryId) {
        return r.db.where("vinParts", p -> list(p, "mikeys").contains(mikey) && under(r, s(p, "categoryId"), categoryId));
    }

    private static boolean under(Req r, String categoryId, String ancestor) {
        for (String id = categoryId; !id.isEmpty() && !"0".equals(id); id = s(r.db.find("vinCategories", "id", id), "parentId")) {
            if (id.equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    /** The child categories of the request's category that have parts for its car. */
    private static List<Map<String, Object>> subCategories(Req r, boolean withChildren) {
        String mikey = s(car(r), "mikey");
        String parent = s(r.db.get("vinCategories", "id", r.need("categoryid"), "分类"), "id");
        return r.db.where("vinCategories", c -> s(c, "parentId").equals(parent) && !parts(r, mikey, s(c, "id")).isEmpty()).stream()
                .map(c -> {
                    Map<String, Object> view = obj("category_id", s(c, "id"), "category_name", s(c, "name"));
                    if (withChildren) {
                        view.put("list", r.db.where("vinCategories", "parentId", s(c, "id")).stream()
                                .map(child -> obj("category_id", s(child, "id"), "category_name", s(child, "name"))).collect(Collectors.toList()));
                        view.put("open", false);
                        view.put("postData", false);
                    }
                    return view;
                }).collect(Collectors.toList());
    }

    private static Map<String, Object> part(Req r, Map<String, Object> p, String discount) {
        Map<String, Object> category = r.db.find("vinCategories", "id", s(p, "categoryId"));
        double rate = discount.isEmpty() || "0".equals(discount) ? 1 : Store.number(discount);
        return obj("category_name", s(category, "name"), "system_market_price", s(p, "price"), "discount", discount,
                "oe_numbers", s(p, "oe"), "discount_system_market_price", money(d(p, "price") * rate),
                "parent_name", s(r.db.find("vinCategories", "id", s(category, "parentId")), "name"), "name1", s(p, "name"),
                "note_parts", s(p, "note"));
    }
}
