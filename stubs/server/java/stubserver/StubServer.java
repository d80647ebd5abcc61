// Stand-in for the app's backend: one HTTP server on this machine that answers the shop, car-service, VIN, chat-robot and logistic APIs from in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * The server listens on HOST:PORT and reads every path the way the app's Api sends it:
 * "/name" is the shop API (POST, form fields, BaseResponse envelope), "/c/name" the car-service
 * API (CBaseReponseBody envelope), "/c/app/recognition/..." and "/vin/vehicle-recognition/..." the
 * car-service VIN paths (JSON body), "/cjh/..." the shop's VIN paths (query), "/machine/..." the
 * chat robot, "/logistic/..." the delivery tracking; "/oss/", "/sls/", "/img/", "/web/" and
 * "/apk/" serve what the answers point to (see Files), and "//key" is an OSS object as the OSS SDK
 * addresses it on an IP endpoint (it leaves the bucket out of the path).
 * <p>
 * Tests call start() (once per JVM, whatever class loader runs it) and reset() to go back to the
 * seed; main() runs it alone.
 */
public final class StubServer implements HttpHandler {

    /**
     * Must agree with R.string.api_base_url in src/main/res/values/config.xml, which the app reads.
     */
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;
    public static final String BASE = "http://" + HOST + ":" + PORT + "/";

    /** Where the running server's reset hook is kept, so that every class loader finds the same server. */
    private static final String RESET_KEY = "stubserver.reset";
    /** Where the running server's hook for one value of its config is kept (see set). */
    private static final String CONFIG_KEY = "stubserver.config";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A call's work: returns the result (or a Raw body) or throws Fail. */
    interface Handler {
        Object handle(Req r);
    }

    /** A failed call: its message goes into the envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body sent as it is, without an envelope. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    static final String NOT_LOGGED_IN = "R00401";

    static Fail fail(String message) {
        return new Fail("R00400", message);
    }

    /** The routes of each API, filled by the area classes. */
    static final class Routes {
        final Map<String, Handler> shop = new HashMap<>();
        final Map<String, Handler> car = new HashMap<>();
        final Map<String, Supplier<Object>> carEmpty = new HashMap<>();
        final Map<String, Handler> vin = new HashMap<>();

        void shop(String name, Handler handler) {
            shop.put(name, handler);
        }

        /** A car-service call and the result it sends when it fails (the app reads result even then). */
        void car(String name, Supplier<Object> empty, Handler handler) {
            car.put(name, handler);
            carEmpty.put(name, empty);
        }

        /** A VIN lookup under its car-service path and its shop path. */
        void vin(String carPath, String shopPath, Handler handler) {
            vin.put(carPath, handler);
            vin.put(shopPath, handler);
        }
    }

    private final Store store;
    private final Routes routes = new Routes();

    private StubServer(Store store) {
        this.store = store;
        UserApi.register(routes);
        ShopApi.register(routes);
        OrderApi.register(routes);
        MoneyApi.register(routes);
        NewsApi.register(routes);
        CarApi.register(routes);
    }

    /**
     * Starts the server unless this JVM already runs it. When another process holds the port, its
     * server is used as it is.
     */
    public static void start() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if (properties.get(RESET_KEY) != null) {
                return;
            }
            Store store = new Store();
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(HOST, PORT), 50);
                server.createContext("/", new StubServer(store));
                server.setExecutor(Executors.newFixedThreadPool(8, runnable -> {
                    Thread thread = new Thread(runnable, "stubserver");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            } catch (BindException e) {
                System.out.println("[stubserver] " + BASE + " is taken: using the server already there");
                return;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            properties.put(RESET_KEY, (Runnable) store::reset);
            properties.put(CONFIG_KEY, (BiConsumer<String, Object>) (key, value) -> {
                synchronized (store) {
                    store.config().put(key, value);
                }
            });
        }
    }

    /** Starts the server if needed and puts its state back to the seed. */
    public static void reset() {
        start();
        Object hook = System.getProperties().get(RESET_KEY);
        if (hook == null) {
            throw new IllegalStateException("the server on " + BASE + " belongs to another process");
        }
        ((Runnable) hook).run();
    }

    /** Puts one value into the running server's config (such as the version it offers) until the next reset. */
    @SuppressWarnings("unchecked")
    public static void set(String key, Object value) {
        start();
        ((BiConsumer<String, Object>) System.getProperties().get(CONFIG_KEY)).accept(key, value);
    }

    public static void main(String[] args) {
        start();
        System.out.println("[stubserver] listening on " + BASE + " (seed users: see stubs/server/resources/stubserver/seed.json)");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // The OSS SDK sends "//<key>" for an IP endpoint, which java.net.URI reads as an authority.
            String target = exchange.getRequestURI().toString();
            if (target.startsWith("//")) {
                path = "/oss/" + java.net.URLDecoder.decode(target.replaceFirst("\\?.*", "").substring(2), "UTF-8");
            }
            if (Files.serves(path)) {
                Files.handle(exchange, store, path);
                return;
            }
            Req r = new Req(exchange, store);
            Object body;
            synchronized (store) {
                body = route(r, path.substring(1));
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Object route(Req r, String path) {
        if (path.startsWith("c/app/recognition/") || path.startsWith("vin/") || path.startsWith("cjh/")) {
            String key = path.startsWith("c/") ? path.substring(2) : path.startsWith("vin/") ? path.substring(4) : path;
            return vin(r, routes.vin.get(key), !path.startsWith("cjh/"));
        }
        if (path.startsWith("c/")) {
            return car(r, path.substring(2));
        }
        // The chat robot and the delivery tracking are shop-API methods under their own prefix.
        String name = path.startsWith("machine/") || path.startsWith("logistic/") ? path.substring(path.indexOf('/') + 1) : path;
        Handler handler = routes.shop.get(name);
        if (handler == null) {
            return envelope(r, false, "R00404", "没有这个接口: " + path, null);
        }
        try {
            Object result = handler.handle(r);
            return result instanceof Raw ? ((Raw) result).body : envelope(r, true, "R00000", r.msg, result);
        } catch (Fail f) {
            // checkLogin answers a LoginResponse even without a login: the app sends the user to log in on it.
            return envelope(r, false, f.code, f.getMessage(), "checkLogin".equals(name) ? new HashMap<>() : null);
        }
    }

    /** The shop API's envelope (BaseResponse); login tells whether the request's token is valid. */
    static Map<String, Object> envelope(Req r, boolean success, String code, String msg, Object result) {
        Map<String, Object> body = Store.obj("code", code, "success", success, "login", r.userOrNull() != null,
                "msg", msg, "sceneId", r.sceneId);
        if (result != null) {
            body.put("result", result);
        }
        return body;
    }

    /** The car-service envelope (CBaseReponseBody): error is always there, and so is result. */
    private Object car(Req r, String name) {
        Handler handler = routes.car.get(name);
        if (handler == null) {
            return cError(-99999, "没有这个接口: " + name, new HashMap<>());
        }
        try {
            Object result = handler.handle(r);
            return result instanceof Raw ? ((Raw) result).body : Store.obj("error", Store.obj("code", 0, "message", r.msg, "url", ""), "result", result);
        } catch (Fail f) {
            int code = NOT_LOGGED_IN.equals(f.code) ? -99999 : f.code.matches("-?\\d+") ? Integer.parseInt(f.code) : -1;
            return cError(code, f.getMessage(), routes.carEmpty.get(name).get());
        }
    }

    static Map<String, Object> cError(int code, String message, Object result) {
        return Store.obj("error", Store.obj("code", code, "message", message, "url", ""), "result", result);
    }

    /**
     * The VIN envelopes: the car-service one {"error":"","code":0,"message","result"} and the
     * shop one {"success","msg","result":{"result"}}; an object result carries recode 0.
     */
    private Object vin(Req r, Handler handler, boolean car) {
        Object result;
        try {
            if (handler == null) {
                throw fail("没有这个接口");
            }
            result = handler.handle(r);
        } catch (Fail f) {
            Map<String, Object> error = Store.obj("recode", 1, "msg", f.getMessage());
            return car ? Store.obj("error", Store.obj("code", 1, "message", f.getMessage()), "code", 1, "message", f.getMessage())
                    : Store.obj("success", true, "msg", f.getMessage(), "result", Store.obj("result", error));
        }
        if (result instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>(Store.obj("recode", 0, "msg", "成功"));
            @SuppressWarnings("unchecked") Map<String, Object> values = (Map<String, Object>) result;
            map.putAll(values);
            result = map;
        }
        return car ? Store.obj("error", "", "code", 0, "message", "成功", "result", result)
                : Store.obj("success", true, "msg", "成功", "result", Store.obj("result", result));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        boolean empty = bytes.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** A page of items: pageNum counts from 1; size is the number of pages, as the app reads it. */
    static Map<String, Object> page(Req r, List<?> items, String listKey) {
        int size = Math.max(1, r.i(r.has("pageSize") ? "pageSize" : "size", 10));
        int num = Math.max(1, r.i(r.has("pageNum") ? "pageNum" : "page", 1));
        int from = Math.min(items.size(), (num - 1) * size);
        return Store.obj(listKey, new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))),
                "size", (items.size() + size - 1) / size);
    }

    static Map<String, Object> page(Req r, List<?> items) {
        return page(r, items, "list");
    }
}
