// Stand-in backend: its state, tables of rows read from seed.json at start and on reset, plus tokens, SMS codes, uploads and received logs.
package stubserver;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    private Map<String, Object> tables = new HashMap<>();
    /** token -> user id, handed out by login. */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last verification code sent to it. */
    final Map<String, String> codes = new HashMap<>();
    /** phone -> the type of that code ("1" login, "200"/"300" pay password, ...). */
    final Map<String, String> codeTypes = new HashMap<>();
    /** Objects stored through the OSS path, by key. */
    final Map<String, byte[]> objects = new HashMap<>();
    /** Log groups posted to the log path, with their project and store. */
    final List<Map<String, Object>> logs = new ArrayList<>();
    private long nextId;

    Store() {
        reset();
    }

    synchronized void reset() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            tables = map(StubServer.GSON.fromJson(reader, Object.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        codes.clear();
        codeTypes.clear();
        objects.clear();
        logs.clear();
        nextId = 100000;
    }

    Map<String, Object> config() {
        return map(tables.get("config"));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> rows(String table) {
        return (List<Map<String, Object>>) tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : rows(table)) {
            if (s(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The row, or a failure naming what was not found. */
    Map<String, Object> get(String table, String key, String value, String what) {
        Map<String, Object> row = find(table, key, value);
        if (row == null) {
            throw StubServer.fail(what + "不存在");
        }
        return row;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    List<Map<String, Object>> where(String table, String key, String value) {
        return where(table, row -> s(row, key).equals(value));
    }

    String id() {
        return String.valueOf(nextId++);
    }

    /** Adds a row with a new id (unless it has one) and returns it. */
    Map<String, Object> insert(String table, Object... keysAndValues) {
        Map<String, Object> row = obj(keysAndValues);
        row.putIfAbsent("id", id());
        rows(table).add(row);
        return row;
    }

    /** The address of an image: an uploaded object, a full URL, or a placeholder picture of this server. */
    String img(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return StubServer.BASE + (objects.containsKey(path) ? "oss/" : "img/") + path;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> row, String key) {
        Object value = row.get(key);
        if (!(value instanceof List)) {
            value = new ArrayList<>();
            row.put(key, value);
        }
        return (List<Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) (List<?>) list(row, key);
    }

    /** A value as text; whole numbers without ".0". */
    static String s(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    static double d(Map<String, Object> row, String key) {
        return number(s(row, key));
    }

    static int n(Map<String, Object> row, String key) {
        return (int) d(row, key);
    }

    static boolean b(Map<String, Object> row, String key) {
        String value = s(row, key);
        return "true".equals(value) || "1".equals(value);
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** Whether the text holds the keyword; an empty keyword matches everything. */
    static boolean like(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && text.toLowerCase().contains(keyword.toLowerCase()));
    }

    /** The comma-separated ids of a field, without empty ones. */
    static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
