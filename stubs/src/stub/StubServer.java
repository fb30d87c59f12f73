/*
 * Server stand-in: a small working config and credit server on loopback, not the real servers.
 * It listens as the HTTP proxy that the app is pointed at (http.proxyHost/http.proxyPort), so the
 * app's fixed addresses reach it in absolute form and it answers by the request's path, from the
 * data files in stubs/data. Settings are system properties, read on every request:
 *   stub.status  R or S, the online config's status (default R)
 *   stub.flag    0 native card page, 1 web card page (default 0)
 *   stub.version the newest version it offers (default: version.json)
 *   stub.enforce yes or no, whether that update is enforced (default: version.json)
 *   stub.down    true: the servers behind the proxy are down, every request gets 502
 * It stays up for the whole run (StubListener starts it first): were the proxy itself away,
 * OkHttp 2 would fall back to a direct connection to the app's fixed addresses.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    // The running server is kept in the system properties, which every test class loader shares.
    private static final String KEY = "stub.server";
    private static final Pattern CONFIG_PATH = Pattern.compile("/run-server/api001/([^/_]+)_([^/]+)\\.html");
    private static final String OK = "0000";

    private final File data = new File(System.getProperty("stub.data", "stubs/data"));

    public static synchronized void start() throws IOException {
        if (System.getProperties().get(KEY) != null) {
            return;
        }
        int port = Integer.parseInt(System.getProperty("stub.port", System.getProperty("http.proxyPort")));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer();
        server.createContext("/", exchange -> stub.handle(exchange));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.getProperties().put(KEY, server);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher config = CONFIG_PATH.matcher(path);
            if (Boolean.getBoolean("stub.down")) {
                send(exchange, 502, "text/plain", "server down");
            } else if (config.matches()) {
                JsonObject entry = config(config.group(1), config.group(2));
                if (entry == null) {
                    send(exchange, 404, "text/plain", "no config");
                } else {
                    entry.addProperty("status", System.getProperty("stub.status", "R"));
                    send(exchange, 200, "application/json", entry.toString());
                }
            } else if (path.startsWith("/creditApp/") && path.endsWith(".action")) {
                String action = path.substring("/creditApp/".length(), path.length() - ".action".length());
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject answer = credit(action, parseForm(body));
                if (answer == null) {
                    send(exchange, 404, "text/plain", "unknown action");
                } else {
                    send(exchange, 200, "application/json", answer.toString());
                }
            } else if (path.startsWith("/download/") && new File(data, path).isFile()) {
                send(exchange, 200, "application/vnd.android.package-archive",
                        Files.readAllBytes(new File(data, path).toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private JsonObject config(String code, String version) throws IOException {
        JsonObject versions = read("config.json").getAsJsonObject().getAsJsonObject(code);
        JsonObject entry = versions == null ? null : versions.getAsJsonObject(version);
        return entry == null ? null : entry.deepCopy();
    }

    /** The credit server: a signed form in, a {retCode, retMsg, retData} answer out. */
    private JsonObject credit(String action, TreeMap<String, String> form) throws IOException {
        String sign = form.remove("sign");
        if (sign == null || !sign.equals(sign(form))) {
            return error("1002", "签名错误");
        }
        JsonObject req = form.containsKey("reqData")
                ? JsonParser.parseString(form.get("reqData")).getAsJsonObject() : new JsonObject();
        switch (action) {
            case "beedataAppService":
                return service(form.get("sid"), req);
            case "queryAppNewestVersion":
                return version();
            case "queryBlackList":
                return list("p2p.json", req);
            case "queryDishonestList":
                return list("court.json", req);
            case "queryBlackListDetail":
                return detail("p2p.json", "blackId", req);
            case "queryDishonestListDetail":
                return detail("court.json", "id", req);
            default:
                return null;
        }
    }

    private JsonObject service(String sid, JsonObject req) throws IOException {
        JsonObject retData = new JsonObject();
        if ("getAppCheckingState".equals(sid)) {
            retData.addProperty("flag", Integer.parseInt(System.getProperty("stub.flag", "0")));
        } else if ("queryAppModuleCfgRes".equals(sid)) {
            JsonObject cards = read("cards.json").getAsJsonObject();
            int index = intOf(req, "pageIndex", 1);
            int size = intOf(req, "pageSize", 10);
            for (String key : new String[]{"bankList", "hotCreditCardList", "ThemeList"}) {
                retData.add(key, page(cards.getAsJsonArray(key), index, size));
            }
        } else {
            return error("1004", "未知服务");
        }
        return success(retData);
    }

    private JsonObject version() throws IOException {
        JsonObject retData = read("version.json").getAsJsonObject();
        if (System.getProperty("stub.version") != null) {
            retData.addProperty("version", System.getProperty("stub.version"));
        }
        if (System.getProperty("stub.enforce") != null) {
            retData.addProperty("enforceUpdate", System.getProperty("stub.enforce"));
        }
        return success(retData);
    }

    /** Records whose name or ID number holds the keyword, cut into pages of "limit" from "page" 1. */
    private JsonObject list(String file, JsonObject req) throws IOException {
        String keyword = req.has("keyword") ? req.get("keyword").getAsString() : "";
        JsonArray matches = new JsonArray();
        for (JsonElement element : read(file).getAsJsonArray()) {
            JsonObject record = element.getAsJsonObject();
            if (keyword.isEmpty() || contains(record, "name", keyword) || contains(record, "iname", keyword)
                    || contains(record, "cardNum", keyword) || contains(record, "cardnum", keyword)) {
                matches.add(record);
            }
        }
        JsonObject retData = new JsonObject();
        retData.addProperty("total", matches.size());
        retData.add("list", page(matches, intOf(req, "page", 1), intOf(req, "limit", 20)));
        return success(retData);
    }

    private JsonObject detail(String file, String idField, JsonObject req) throws IOException {
        String id = req.has(idField) ? req.get(idField).getAsString() : "";
        for (JsonElement element : read(file).getAsJsonArray()) {
            if (element.getAsJsonObject().get(idField).getAsString().equals(id)) {
                return success(element);
            }
        }
        return error("1003", "记录不存在");
    }

    private static boolean contains(JsonObject record, String field, String keyword) {
        return record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().contains(keyword);
    }

    private static JsonArray page(JsonArray all, int index, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < Math.min(all.size(), index * size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int intOf(JsonObject req, String field, int fallback) {
        return req.has(field) ? Integer.parseInt(req.get(field).getAsString()) : fallback;
    }

    /** MD5, upper-case hex, of the non-empty fields sorted by name as k1=v1&k2=v2. */
    static String sign(TreeMap<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!field.getValue().isEmpty()) {
                text.append(text.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
            }
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static TreeMap<String, String> parseForm(String body) {
        TreeMap<String, String> form = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private JsonElement read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, file).toPath()), StandardCharsets.UTF_8));
    }

    private static JsonObject success(JsonElement retData) {
        JsonObject answer = error(OK, "成功");
        answer.add("retData", retData);
        return answer;
    }

    private static JsonObject error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", code);
        answer.addProperty("retMsg", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // one request a connection, so that no client keeps a connection to a stopped server
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
