// Stand-in for the app's backend and for the outside SMS gateway and push service it calls (test
// code only): a small HTTP server on the JDK's com.sun.net.httpserver that keeps everything in
// memory (see Store) and answers the requests of the app's IApiRequest from it.
package com.renvalix.android.motoguy.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern BEARER = Pattern.compile("(?i)bearer\\s+(\\S+)\\s*");
    private static final String JSON = "application/json; charset=UTF-8";

    private final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "stub-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StubServer.this.handle(exchange);
            }
        });
    }

    /** Starts a server on the port (0 = any free port) of the loopback address. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server listening on http://localhost:" + server.getPort() + "/");
    }

    // ---- read access for tests (copies) ----

    /** Every user as GET /api/users/{id} shows it (customer with vehicles, services). */
    public JsonArray users() {
        synchronized (store) {
            JsonArray out = new JsonArray();
            for (JsonObject user : store.users.values()) {
                out.add(store.renderUser(user));
            }
            return out;
        }
    }

    /** Every service as GET /api/services/{id} shows it. */
    public JsonArray services() {
        synchronized (store) {
            JsonArray out = new JsonArray();
            for (JsonObject service : store.services.values()) {
                out.add(store.renderService(service));
            }
            return out;
        }
    }

    /** Every booking, not expanded. */
    public JsonArray bookings() {
        return copy(store.bookings.values());
    }

    /** Amounts from /sendamount: {"bookingid", "userid", "serviceid", "amount"}. */
    public JsonArray amounts() {
        return copy(store.amounts.values());
    }

    /** Tokens from /storetoken: {"id", "user_id", "user_token"}, oldest first. */
    public JsonArray pushTokens() {
        return copy(store.pushTokens);
    }

    /** Query parameters of each GET /sendhttp.php, oldest first. */
    public JsonArray sentSms() {
        return copy(store.sentSms);
    }

    /** Each POST /fcm/send as {"authorization": header, "body": JSON body}, oldest first. */
    public JsonArray sentPushes() {
        return copy(store.sentPushes);
    }

    private JsonArray copy(Iterable<? extends JsonElement> elements) {
        synchronized (store) {
            JsonArray out = new JsonArray();
            for (JsonElement e : elements) {
                out.add(e.deepCopy());
            }
            return out;
        }
    }

    // ---- HTTP ----

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(String error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                byte[] body = readAll(exchange.getRequestBody());
                synchronized (store) {
                    reply = route(exchange, body);
                }
            } catch (Store.Fail f) {
                reply = json(f.status, error(f.error, f.getMessage()));
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                reply = json(400, error("bad_request", String.valueOf(e.getMessage())));
            } catch (RuntimeException e) {
                reply = json(500, error("server_error", String.valueOf(e)));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange, byte[] body) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        List<String> p = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                p.add(decode(segment));
            }
        }
        Map<String, List<String>> query = form(exchange.getRequestURI().getRawQuery());
        String route = method + " " + (p.isEmpty() ? "" : p.get(0));
        int n = p.size();

        if ("POST oauth".equals(route) && path.equals("/oauth/v2/token")) {
            JsonObject in = jsonBody(body);
            JsonObject out = new JsonObject();
            out.addProperty("access_token", store.login(string(in, "service"), string(in, "token")));
            out.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            return json(200, out);
        }
        if (n > 1 && p.get(0).equals("api")) {
            int caller = caller(exchange);
            String what = method + " " + p.get(1) + (n > 2 ? " {id}" : "") + (n > 3 ? " " + p.get(3) : "");
            String id = n > 2 ? p.get(2) : null;
            switch (what) {
                case "GET users {id}":
                    return json(200, store.getUser("me".equals(id) ? String.valueOf(caller) : id));
                case "PATCH users {id}":
                    return json(200, store.patchUser(caller, id, jsonBody(body)));
                case "GET services":
                    return json(200, store.searchServices(query));
                case "GET services {id}":
                    return json(200, store.getService(id));
                case "GET bookings":
                    return json(200, store.listBookings(query));
                case "POST bookings":
                    return json(201, store.createBooking(caller, jsonBody(body)));
                case "GET bookings {id}":
                    return json(200, store.getBooking(id, query));
                case "POST bookings {id} transit":
                    return json(200, store.transit(id, jsonBody(body)));
                case "PATCH bookings {id} feedback":
                    return json(200, store.feedback(id, jsonBody(body)));
                case "POST files":
                    return upload(exchange, body);
                default:
                    break;
            }
        }
        if ("GET files".equals(route) && n == 2 && store.photoData(p.get(1)) != null) {
            return new Reply(200, string(store.photo(p.get(1)), "contentType"), store.photoData(p.get(1)));
        }
        if (n == 1 && method.equals("POST") && !p.get(0).equals("api")) {
            Map<String, List<String>> fields = form(new String(body, StandardCharsets.UTF_8));
            switch (p.get(0)) {
                case "storetoken":
                    store.storeToken(Store.first(fields, "id"), Store.first(fields, "token"));
                    return json(200, status("ok"));
                case "gettoken":
                    return json(200, store.tokens(Store.first(fields, "customer_id")));
                case "sendamount":
                    store.storeAmount(Store.first(fields, "userid"), Store.first(fields, "serviceid"),
                            Store.first(fields, "bookingid"), Store.first(fields, "amount"));
                    return json(200, status("ok"));
                case "getamount":
                    return json(200, store.amount(Store.first(fields, "booking_id")));
                default:
                    break;
            }
        }
        if ("GET sendhttp.php".equals(route) && n == 1) {
            JsonObject sms = new JsonObject();
            for (Map.Entry<String, List<String>> e : query.entrySet()) {
                sms.addProperty(e.getKey(), e.getValue().get(0));
            }
            store.sentSms.add(sms);
            return new Reply(200, "text/plain; charset=UTF-8", ("sms-" + store.sentSms.size()).getBytes(StandardCharsets.UTF_8));
        }
        // Unlike the legacy Firebase Cloud Messaging send endpoint, which answers 401 when the
        // Authorization server key is missing or invalid, this stub only records the header and
        // never checks it, so any key, or none, is accepted.
        if ("POST fcm".equals(route) && path.equals("/fcm/send")) {
            JsonObject in = jsonBody(body);
            JsonObject push = new JsonObject();
            push.addProperty("authorization", exchange.getRequestHeaders().getFirst("Authorization"));
            push.add("body", in);
            store.sentPushes.add(push);
            boolean addressed = string(in, "to") != null && !string(in, "to").isEmpty();
            JsonObject result = new JsonObject();
            result.addProperty(addressed ? "message_id" : "error", addressed ? "push-" + store.sentPushes.size() : "MissingRegistration");
            // The real legacy response also carries multicast_id and canonical_ids, which this
            // stub leaves out; its message ids are just push-1, push-2 and so on, counted over all
            // sends.
            JsonObject out = new JsonObject();
            out.addProperty("success", addressed ? 1 : 0);
            out.addProperty("failure", addressed ? 0 : 1);
            out.add("results", new JsonArray());
            out.getAsJsonArray("results").add(result);
            return json(200, out);
        }
        throw new Store.Fail(404, "not_found", method + " " + path);
    }

    private int caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher m = BEARER.matcher(header == null ? "" : header);
        Integer user = m.matches() ? store.userForAccessToken(m.group(1)) : null;
        if (user == null) {
            throw new Store.Fail(401, "unauthorized", "a valid \"Authorization: Bearer <access_token>\" is required");
        }
        return user;
    }

    /** POST /api/files: keeps the first part that has a file name (else the first part), whatever its name. */
    private Reply upload(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!b.find()) {
            throw new Store.Fail(400, "bad_request", "multipart/form-data with a boundary expected");
        }
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // Searching for CRLF--boundary also finds the first one once a CRLF is put in front.
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        String name = null;
        String contentType = null;
        byte[] data = null;
        int at = indexOf(all, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(all, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(all, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            Matcher partType = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            boolean hasFile = file.find();
            if (data == null || hasFile) {
                name = hasFile ? file.group(1) : "file";
                contentType = partType.find() ? partType.group(1) : "application/octet-stream";
                data = Arrays.copyOfRange(all, headersEnd + 4, next);
                if (hasFile) {
                    break;
                }
            }
            at = next;
        }
        if (data == null) {
            throw new Store.Fail(422, "validation", "no file part");
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String baseUrl = "http://" + (host != null ? host : "localhost:" + getPort()) + "/";
        return json(201, store.addPhoto(name, contentType, data, baseUrl));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject jsonBody(byte[] body) {
        JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) {
            throw new Store.Fail(400, "bad_request", "a JSON object body is expected");
        }
        return e.getAsJsonObject();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** Parses "a=1&b=2&b=3" (query strings and form bodies) keeping repeated keys. */
    private static Map<String, List<String>> form(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!out.containsKey(key)) {
                out.put(key, new ArrayList<String>());
            }
            out.get(key).add(value);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int r; (r = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, r);
        }
        return out.toByteArray();
    }
}
