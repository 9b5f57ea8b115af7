// Stand-in for the app's API server, which cannot be had here: a small server on the JDK's HTTP
// server, on the address that ApiUrl's setting names. Its state lives in memory, seeded from the
// JSON files in seed/ beside it; every answer is computed from that state and the request, in the
// envelope FastJsonRequest reads: code (100 success, 200 for the user centre, -2 log in again), msg
// and the payload keys at the top level. The areas (MemberApi, GoodsApi, ...) add the routes.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tormevex.android.gugu.utils.ApiUrl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ApiServer {
    public static final int PAGE = 10;
    private static final String[] SEEDS = {"members", "goods", "orders", "needs", "money", "region"};

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static ApiServer instance;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Handler, Boolean> memberOnly = new HashMap<>();
    final Map<String, JSONArray> tables = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1000;

    /** Starts the server once, or resets the running one to its seed. */
    public static synchronized ApiServer start() throws IOException {
        if (instance == null) {
            URI base = URI.create(ApiUrl.httpRequestApi(""));
            instance = new ApiServer(new InetSocketAddress(base.getHost(), base.getPort()));
        }
        instance.reset();
        return instance;
    }

    private ApiServer(InetSocketAddress address) throws IOException {
        http = HttpServer.create(address, 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        MemberApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        NeedApi.register(this);
        MoneyApi.register(this);
        RegionApi.register(this);
        route("/mobile/upload", true, this::upload);
        http.start();
    }

    public synchronized void reset() throws IOException {
        tables.clear();
        sessions.clear();
        files.clear();
        for (String seed : SEEDS) {
            try (InputStream in = ApiServer.class.getResourceAsStream("seed/" + seed + ".json")) {
                if (in == null) continue;
                JSONObject data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
                for (String table : data.keySet()) {
                    table(table).addAll(data.getJSONArray(table));
                }
            }
        }
        // pictures the seed names: a plain placeholder of one colour each
        for (int i = 0; i < table("pictures").size(); i++) {
            JSONObject picture = table("pictures").getJSONObject(i);
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.decode(picture.getString("color")));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            files.put(picture.getString("path"), png.toByteArray());
        }
    }

    /** A route; a path segment written {} matches any one segment. Member routes need a session. */
    void route(String path, boolean member, Handler handler) {
        routes.put(path, handler);
        memberOnly.put(handler, member);
    }

    public synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    synchronized long newId() {
        return ++nextId;
    }

    public JSONObject find(String table, Predicate<JSONObject> match) {
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (match.test(row)) return row;
        }
        return null;
    }

    public List<JSONObject> filter(String table, Predicate<JSONObject> match) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (match.test(row)) rows.add(row);
        }
        return rows;
    }

    public JSONObject byId(String table, Object id) {
        return id == null ? null : find(table, r -> String.valueOf(id).equals(r.getString("id")));
    }

    public String storeFile(String name, byte[] bytes) {
        String path = "/files/" + newId() + "-" + name;
        files.put(path, bytes);
        return path;
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The time, days later than now, as the app shows times. */
    static String time(int daysLater) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + daysLater * 86400000L));
    }

    // ---- answers ----
    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("code", 100);
        o.put("msg", "成功");
        return o;
    }

    static JSONObject ok(String key, Object value) {
        JSONObject o = ok();
        o.put(key, value);
        return o;
    }

    static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", 500);
        o.put("msg", msg);
        return o;
    }

    /** One page of rows from beginIndex on, with curPage and hasNextPage. */
    static JSONObject page(List<? extends Object> rows, Call call) {
        int begin = call.num("beginIndex", 0);
        List<Object> part = new ArrayList<>(rows.subList(Math.min(begin, rows.size()), Math.min(begin + PAGE, rows.size())));
        JSONObject o = ok("rows", part);
        o.put("curPage", begin / PAGE + 1);
        o.put("hasNextPage", begin + PAGE < rows.size());
        o.put("total", rows.size());
        return o;
    }

    // ---- requests ----
    public class Call {
        final HttpExchange exchange;
        final String path;
        final String[] segments;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final byte[] body;
        final JSONObject member;

        Call(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            this.segments = path.split("/");
            this.body = body;
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.startsWith("multipart/")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            Long memberId = sessions.getOrDefault(cookie("SID"), sessions.get(cookie("login-ticket")));
            this.member = memberId == null ? null : byId("members", memberId);
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> values = params.computeIfAbsent(key, k -> new ArrayList<>());
                // POST sends its map twice, in the query and the body
                if (!values.contains(value)) values.add(value);
            }
        }

        String cookie(String name) {
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            }
            return null;
        }

        String p(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> all(String key) {
            return params.getOrDefault(key, new ArrayList<>());
        }

        int num(String key, int otherwise) {
            String v = p(key);
            return v == null || v.isEmpty() ? otherwise : (int) Double.parseDouble(v);
        }

        Long id(String key) {
            String v = p(key);
            return v == null || v.isEmpty() ? null : Long.valueOf(v);
        }

        /** The n-th path segment, counting the one after the leading "/" as 1. */
        String segment(int n) {
            return segments[n];
        }

        long memberId() {
            return member.getLongValue("id");
        }

        void setCookie(String value) {
            exchange.getResponseHeaders().add("Set-Cookie", value);
        }
    }

    private Handler match(String path) {
        Handler exact = routes.get(path);
        if (exact != null) return exact;
        String[] segs = path.split("/");
        for (String route : routes.keySet()) {
            String[] rs = route.split("/");
            if (rs.length != segs.length) continue;
            boolean same = true;
            for (int i = 0; i < rs.length && same; i++) {
                same = rs[i].equals("{}") || rs[i].equals(segs[i]);
            }
            if (same) return routes.get(route);
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] file = files.get(path);
            if (file != null) {
                send(exchange, 200, java.net.URLConnection.guessContentTypeFromName(path), file);
                return;
            }
            Handler handler = match(path);
            if (handler == null) {
                System.err.println("stand-in API server: no route " + path);
                send(exchange, 404, "text/plain; charset=UTF-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (this) {
                Call call = new Call(exchange, body);
                if (memberOnly.get(handler) && call.member == null) {
                    answer = new JSONObject(true).fluentPut("code", -2).fluentPut("msg", "请重新登录");
                } else {
                    answer = handler.handle(call);
                }
            }
            String text = answer instanceof String ? (String) answer
                    : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteDateUseDateFormat);
            send(exchange, 200, text.startsWith("<") ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8",
                    text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A multipart upload: the part's file is stored and served at the path answered. */
    private Object upload(Call c) {
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        int head = body.indexOf("filename=\"");
        if (head < 0) return fail("没有文件");
        String name = body.substring(head + 10, body.indexOf('"', head + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
        int start = body.indexOf("\r\n\r\n", head) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        return ok("path", storeFile(name, java.util.Arrays.copyOfRange(c.body, start, end)));
    }

    String newSession(long memberId) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, memberId);
        return sid;
    }
}
