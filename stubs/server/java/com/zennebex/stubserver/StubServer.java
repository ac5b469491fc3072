// Stand-in for the app's backend server, used by tests and the start command.
// Serves the JSON envelope API under /enterprise/ from in-memory data seeded from stubserver/seed.json.
package com.zennebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StubServer {

    public static final String BASE_PATH = "/enterprise/";
    public static final int CODE_OK = 1;
    public static final int CODE_FAIL = 0;
    public static final int CODE_NOT_LOGGED_IN = -99;

    /** Handles one request; returns the full envelope, built with {@link #ok} or {@link #fail}. */
    public interface Handler {
        JsonObject handle(HttpExchange exchange, Map<String, String> params);
    }

    /** Thrown by handlers or helpers to answer with a failure envelope. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final JsonObject data;                               // all backend data; lock on it
    private final Map<String, String> tokens = new HashMap<>();  // token -> account uuid; lock on data
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Function<Map<String, String>, String>> pages = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private StubServer(JsonObject data) {
        this.data = data;
    }

    public static StubServer start(int port) {
        StubServer stub = new StubServer(loadSeed("seed.json"));
        AccountApi.register(stub);
        HomeApi.register(stub);
        WorkerApi.register(stub);
        RegistrationApi.register(stub);
        AttendanceApi.register(stub);
        SignApi.register(stub);
        ProjectApi.register(stub);
        HelmetApi.register(stub);
        try {
            stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind port " + port, e);
        }
        stub.executor = Executors.newCachedThreadPool();
        stub.server.setExecutor(stub.executor);
        stub.server.createContext(BASE_PATH, stub::dispatch);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port).baseUrl());
    }

    /** Registers a handler for a path relative to the base URL, e.g. "open/loginv2". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers an HTML page (such as the H5 pages the app's web views load) for a path; ApiError answers 404. */
    public void htmlRoute(String path, Function<Map<String, String>, String> page) {
        pages.put(path, page);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            Handler handler = routes.get(path);
            Function<Map<String, String>, String> page = pages.get(path);
            if (handler == null && page == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> params = params(exchange);
            String answer;
            synchronized (data) {
                try {
                    answer = page != null ? page.apply(params) : handler.handle(exchange, params).toString();
                } catch (ApiError e) {
                    if (page != null) {
                        exchange.sendResponseHeaders(404, -1);
                        return;
                    }
                    answer = fail(e.code, e.getMessage()).toString();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    exchange.sendResponseHeaders(500, -1);
                    return;
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", (page != null ? "text/html" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Query string and form-urlencoded body parameters (UTF-8); body values win. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseInto(params, exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            // Left whole for the handler (see MULTIPART_BODY): files are not form text.
            params.put(MULTIPART_BODY, new String(body, StandardCharsets.ISO_8859_1));
            return params;
        }
        parseInto(params, new String(body, StandardCharsets.UTF_8));
        return params;
    }

    /** Params key of a multipart request's raw body, one char per byte (ISO-8859-1). */
    public static final String MULTIPART_BODY = "multipart.body";

    private static void parseInto(Map<String, String> params, String encoded) {
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    public static JsonObject ok(JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", CODE_OK);
        envelope.addProperty("msg", "success");
        envelope.add("result", result);
        return envelope;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return envelope;
    }

    /** The account owning the request's "token" header; throws ApiError -99 if none. */
    public JsonObject requireAccount(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        String accountUuid = token == null ? null : tokens.get(token);
        JsonObject account = accountUuid == null ? null : find("accounts", "uuid", accountUuid);
        if (account == null) {
            throw new ApiError(CODE_NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        return account;
    }

    /** Issues a new token valid for the account. */
    public String issueToken(String accountUuid) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, accountUuid);
        return token;
    }

    public void revokeTokens(String accountUuid) {
        tokens.values().removeIf(accountUuid::equals);
    }

    /** The project of the account's company with that uuid; throws ApiError if there is none. */
    public JsonObject project(JsonObject account, String uuid) {
        JsonObject project = find("projects", "uuid", uuid == null ? "" : uuid);
        if (project == null || !project.get("companyUuid").equals(account.get("companyUuid"))) {
            throw new ApiError(CODE_FAIL, "项目不存在");
        }
        return project;
    }

    /** One page (pageNum from 1, pageSize rows) as HttpListResponse: endRow is the count of all rows. */
    public static JsonObject page(List<? extends JsonElement> all, Map<String, String> p) {
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "15")));
        int from = Math.min(all.size(), (Math.max(1, Integer.parseInt(p.getOrDefault("pageNum", "1"))) - 1) * size);
        JsonArray list = new JsonArray();
        all.subList(from, Math.min(all.size(), from + size)).forEach(list::add);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("endRow", all.size());
        return page;
    }

    /** The field's value as a string, or "" when the row or the field is missing or not a plain value. */
    public static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || !o.get(field).isJsonPrimitive() ? "" : o.get(field).getAsString();
    }

    /** The whole data tree; handlers run while holding its lock. */
    public JsonObject data() {
        return data;
    }

    /** A top-level array of the data, e.g. "projects"; created empty if missing. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** First object in the named array whose string field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).isJsonPrimitive() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Adds the rows of each top-level array of stubserver/NAME to the tables of the same name. */
    public void seed(String name) {
        JsonObject more = loadSeed(name);
        for (Map.Entry<String, JsonElement> e : more.entrySet()) {
            table(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
    }

    private static JsonObject loadSeed(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + name + " not on class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
