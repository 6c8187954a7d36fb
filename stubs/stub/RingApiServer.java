/*
 * Stand-in for the ring app's backend, which cannot be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver, with its data in stubs/ring-data.tsv. It serves every URLManager path:
 * ring lists (filtered by type and album, paged by size and page), search in name or singer,
 * albums by type, billboards and the app version. Account and billing parts are plain stand-ins:
 * every phone is unpaid and every VIP order fails unless a test's own call says otherwise (an order
 * it accepts marks that phone paid), and the verify code is printed on the console in place of an
 * SMS gateway.
 * Run by hand: java stubs/stub/RingApiServer.java [port]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;

public class RingApiServer {

    public static final String SUCCESS = "200";
    public static final String FAILURE = "400";

    private final HttpServer server;
    private final String base;
    private final List<String[]> rings = new ArrayList<>();
    private final List<String[]> albums = new ArrayList<>();
    private final List<String[]> billboards = new ArrayList<>();
    private volatile String[] version;

    private final Map<String, Integer> paid = new ConcurrentHashMap<>();
    private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> smsOrders = new CopyOnWriteArrayList<>();
    private volatile boolean orderAllowed;

    private RingApiServer(int port, String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] row = line.split("\t");
            switch (row[0]) {
                case "ring": rings.add(row); break;
                case "album": albums.add(row); break;
                case "billboard": billboards.add(row); break;
                case "version": version = row; break;
                default: throw new IOException("unknown row " + line);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0: a free one) with the data file beside this source. */
    public static RingApiServer start(int port) throws IOException {
        return new RingApiServer(port, "stubs/ring-data.tsv");
    }

    public static void main(String[] args) throws IOException {
        RingApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ring API stand-in on " + server.url());
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test call: the phone has bought the monthly VIP at this price. */
    public void setPaid(String phone, int price) {
        paid.put(phone, price);
    }

    /** Test call: VIP orders with a right verify code succeed, and mark the phone paid at 1000. */
    public void setOrderAllowed(boolean allowed) {
        orderAllowed = allowed;
    }

    /** Test call: the last verify code sent to the phone, as the SMS would have shown it. */
    public String getVerifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    /** Test call: the newest app version the server announces. */
    public void setVersion(int versionCode, String versionName) {
        version = new String[]{"version", String.valueOf(versionCode), versionName, version[3]};
    }

    public List<String> getFeedback() {
        return feedback;
    }

    /** The monthly orders by SMS asked for, each with the parameters it came with. */
    public List<Map<String, String>> getSmsOrders() {
        return smsOrders;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = parse(query == null ? body : query + "&" + body);
        String path = exchange.getRequestURI().getPath().replaceFirst("^/requestApi/v131/", "");
        String json;
        switch (path) {
            case "ring/list":
                json = list(rings, r -> (p.get("type").isEmpty() || r[2].equals(p.get("type")))
                        && (p.get("albumId").equals("0") || r[3].equals(p.get("albumId"))), p, this::ring);
                break;
            case "ring/search":
                String word = p.get("word");
                json = list(rings, r -> r[4].contains(word) || r[5].contains(word), null, this::ring);
                break;
            case "album/list":
                json = list(albums, a -> a[2].equals(p.get("type")), p,
                        a -> "{\"id\":" + a[1] + ",\"albumName\":" + q(a[3]) + ",\"albumBigImageUrl\":" + q(abs(a[4])) + "}");
                break;
            case "billboard/list":
                json = list(billboards, b -> true, null,
                        b -> "{\"name\":" + q(b[2]) + ",\"imageUrl\":" + q(abs(b[3])) + "}");
                break;
            case "wrdd/checkVip":
                json = "{\"code\":" + q(String.valueOf(paid.getOrDefault(p.get("phone"), 0))) + "}";
                break;
            case "wrdd/monthsms":
                smsOrders.add(p);
                json = "{\"status\":" + q(SUCCESS) + ",\"initport\":\"10658899\",\"initsms\":"
                        + q("LRTS" + p.get("price") + "#" + p.get("phone") + "#" + p.get("exdata")) + "}";
                break;
            case "telecom/unsubVip":
                json = code(paid.remove(p.get("phone")) != null);
                break;
            case "user/verifyCode":
                String code = String.format("%06d", new Random().nextInt(1000000));
                verifyCodes.put(p.get("phone"), code);
                System.out.println("verify code for " + p.get("phone") + ": " + code);
                json = code(true);
                break;
            case "user/register":
                boolean registered = p.get("code").equals(verifyCodes.get(p.get("phone")));
                if (registered) accounts.put(p.get("phone"), p.get("password"));
                json = code(registered);
                break;
            case "user/login":
                json = code(p.get("password").equals(accounts.get(p.get("phone"))));
                break;
            case "vip/order":
                boolean ordered = orderAllowed && p.get("code").equals(verifyCodes.get(p.get("phone")));
                if (ordered) setPaid(p.get("phone"), 1000);
                json = code(ordered);
                break;
            case "feedback/add":
                feedback.add(p.get("userId") + ": " + p.get("content"));
                json = code(true);
                break;
            case "app/version":
                String[] v = version;
                json = "{\"code\":" + q(SUCCESS) + ",\"data\":{\"versionCode\":" + v[1] + ",\"versionName\":" + q(v[2])
                        + ",\"downloadUrl\":" + q(abs(v[3])) + "}}";
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The rows that match, one page of them when the request names size and page. */
    private String list(List<String[]> rows, Predicate<String[]> match, Map<String, String> p,
                        Function<String[], String> toJson) {
        List<String[]> hits = new ArrayList<>();
        for (String[] row : rows) if (match.test(row)) hits.add(row);
        if (p != null) {
            int size = Integer.parseInt(p.get("size"));
            int from = Math.min(hits.size(), size * Integer.parseInt(p.get("page")));
            hits = hits.subList(from, Math.min(hits.size(), from + size));
        }
        StringBuilder sb = new StringBuilder("{\"code\":" + q(SUCCESS) + ",\"msg\":\"ok\",\"data\":[");
        for (int i = 0; i < hits.size(); i++) sb.append(i > 0 ? "," : "").append(toJson.apply(hits.get(i)));
        return sb.append("]}").toString();
    }

    private String ring(String[] r) {
        return "{\"id\":" + r[1] + ",\"type\":" + q(r[2]) + ",\"albumId\":" + r[3] + ",\"name\":" + q(r[4])
                + ",\"singer\":" + q(r[5]) + ",\"url\":" + q(abs(r[6])) + "}";
    }

    private static String code(boolean success) {
        return "{\"code\":" + q(success ? SUCCESS : FAILURE) + "}";
    }

    private String abs(String url) {
        return url.startsWith("/") ? base + url : url;
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
