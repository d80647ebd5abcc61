// Stand-in backend: one request as the handlers read it (form fields, query and JSON body alike, and the token's user).
package stubserver;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    final Store db;
    /** The request's login token; login sets the one it hands out. */
    String token;
    /** Form fields and query parameters; a repeated name keeps every value. */
    final Map<String, List<String>> params = new LinkedHashMap<>();
    /** The JSON body, as maps and lists, or null. */
    final Object json;
    /** The envelope's message and scene id, set by handlers that have something to say. */
    String msg = "成功";
    String sceneId = "";

    Req(HttpExchange exchange, Store db) {
        this.db = db;
        this.token = exchange.getRequestHeaders().getFirst("token");
        parse(exchange.getRequestURI().getRawQuery());
        String body = read(exchange);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Object parsed = null;
        if (type.contains("json") || body.startsWith("{") || body.startsWith("[")) {
            try {
                parsed = StubServer.GSON.fromJson(body, Object.class);
            } catch (JsonParseException e) {
                // body() then answers that the request is not a JSON object
            }
        } else {
            parse(body);
        }
        json = parsed;
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String read(HttpExchange exchange) {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    boolean has(String name) {
        return !p(name).isEmpty();
    }

    /** A field of the form, the query or a JSON object body; "" when missing. */
    String p(String name) {
        List<String> values = params.get(name);
        if (values != null && !values.isEmpty()) {
            return values.get(0);
        }
        if (json instanceof Map) {
            return Store.s(Store.map(json), name);
        }
        return "";
    }

    List<String> all(String name) {
        List<String> values = params.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    /** A field the call cannot do without. */
    String need(String name) {
        String value = p(name);
        if (value.isEmpty() || "null".equals(value)) {
            throw StubServer.fail("缺少参数 " + name);
        }
        return value;
    }

    int i(String name, int otherwise) {
        try {
            return (int) Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    boolean flag(String name) {
        String value = p(name);
        return "1".equals(value) || "true".equals(value);
    }

    Map<String, Object> body() {
        if (!(json instanceof Map)) {
            throw StubServer.fail("请求体应为 JSON 对象");
        }
        return Store.map(json);
    }

    /** The user of the request's token, or null. */
    Map<String, Object> userOrNull() {
        String id = token == null ? null : db.tokens.get(token);
        return id == null ? null : db.find("users", "id", id);
    }

    /** The user of the request's token; without one the call answers "not logged in". */
    Map<String, Object> user() {
        Map<String, Object> user = userOrNull();
        if (user == null) {
            throw new StubServer.Fail(StubServer.NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    String uid() {
        return Store.s(user(), "id");
    }
}
