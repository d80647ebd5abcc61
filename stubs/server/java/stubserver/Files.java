// Stand-in backend: what its answers point to on this machine (OSS objects and credentials, the log store, placeholder images, web pages, the update APK).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Files {

    private Files() {
    }

    static boolean serves(String path) {
        return path.startsWith("/oss/") || path.startsWith("/sls/") || path.startsWith("/img/")
                || path.startsWith("/web/") || path.startsWith("/apk/") || path.matches(".*\\.(png|jpe?g|gif|webp)$");
    }

    static void handle(HttpExchange exchange, Store store, String path) throws IOException {
        String method = exchange.getRequestMethod();
        byte[] body = read(exchange.getRequestBody());
        if (path.equals("/oss/sts")) {
            sts(exchange);
        } else if (path.startsWith("/oss/")) {
            oss(exchange, store, method, path.substring("/oss/".length()), body);
        } else if (path.startsWith("/sls/")) {
            log(exchange, store, path, body);
        } else if (path.startsWith("/web/")) {
            StubServer.send(exchange, 200, "text/html; charset=utf-8", page(store, path).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/apk/")) {
            StubServer.send(exchange, 200, "application/vnd.android.package-archive", apk(path));
        } else {
            StubServer.send(exchange, 200, "image/png", png(path.hashCode()));
        }
    }

    /** Temporary credentials in the form the OSS SDK's credential provider reads. */
    private static void sts(HttpExchange exchange) throws IOException {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String token = Long.toHexString(System.nanoTime());
        Map<String, Object> body = Store.obj("StatusCode", 200, "AccessKeyId", "STS.local" + token,
                "AccessKeySecret", "secret" + token, "SecurityToken", "token" + token,
                "Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        StubServer.send(exchange, 200, "application/json", StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The object store's PUT, GET and DELETE of one key ("/oss/key", or "//key" from the OSS SDK). */
    private static void oss(HttpExchange exchange, Store store, String method, String key, byte[] body) throws IOException {
        // No signature or credential is checked here, so any request is served. Real OSS differs:
        // it rejects a request whose signature does not match with 403.
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        byte[] stored;
        synchronized (store) {
            if ("PUT".equals(method)) {
                store.objects.put(key, body);
            } else if ("DELETE".equals(method)) {
                store.objects.remove(key);
            }
            stored = store.objects.get(key);
        }
        if ("PUT".equals(method)) {
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            StubServer.send(exchange, 200, null, new byte[0]);
        } else if ("DELETE".equals(method)) {
            StubServer.send(exchange, 204, null, new byte[0]);
        } else if (stored == null) {
            String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><Key>" + key + "</Key></Error>";
            StubServer.send(exchange, 404, "application/xml", error.getBytes(StandardCharsets.UTF_8));
        } else {
            exchange.getResponseHeaders().set("ETag", "\"" + md5(stored) + "\"");
            StubServer.send(exchange, 200, "application/octet-stream", stored);
        }
    }

    /**
     * The log store: POST /sls/{project}/logstores/{logStore} with a JSON log group is kept; GET on
     * the same path answers the groups kept there, oldest first.
     */
    private static void log(HttpExchange exchange, Store store, String path, byte[] body) throws IOException {
        String[] parts = path.split("/");
        if (parts.length == 5 && "logstores".equals(parts[3]) && "GET".equals(exchange.getRequestMethod())) {
            List<Object> groups = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> log : store.logs) {
                    if (parts[2].equals(Store.s(log, "project")) && parts[4].equals(Store.s(log, "logStore"))) {
                        groups.add(log.get("group"));
                    }
                }
            }
            StubServer.send(exchange, 200, "application/json", StubServer.GSON.toJson(groups).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || parts.length != 5 || !"logstores".equals(parts[3])) {
            StubServer.send(exchange, 404, "application/json", "{\"errorCode\":\"NotFound\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> group = Store.map(StubServer.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class));
        synchronized (store) {
            store.logs.add(Store.obj("project", parts[2], "logStore", parts[4], "group", group));
        }
        StubServer.send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }

    /** A plain page for every web address the answers give; a news article shows its text. */
    private static String page(Store store, String path) {
        String title = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.html?$", "");
        String text = path;
        if (path.startsWith("/web/news/")) {
            synchronized (store) {
                Map<String, Object> article = store.find("news", "id", title);
                if (article != null) {
                    title = Store.s(article, "title");
                    text = Store.s(article, "content");
                }
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    /** The update package: an archive that names its version (no real application inside). */
    private static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("VERSION"));
            zip.write(path.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A 16x16 picture of one colour, taken from the path so that different images look different. */
    static byte[] png(int seed) throws IOException {
        int rgb = (seed & 0x7f7f7f) | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < 16; y++) {
                deflater.write(0);
                for (int x = 0; x < 16; x++) {
                    deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
