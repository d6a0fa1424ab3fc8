// Backend stand-in for the app's server: a loopback JDK HttpServer routing the app's POSTs to the *Api handlers.
package com.jason.spread.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** A route: returns the reply's "data" (null for none) or throws Req.Fail. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** A reply whose keys stand beside "error" and "message" instead of under "data". */
    public record Whole(Object... kv) {
    }

    public static Store store;
    private static String base;
    private static final String JSON = "application/json;charset=UTF-8";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();

    /** Adds the route for a path as the app names it, e.g. "authz/account/sendVerifyCode". */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts the stand-in once per JVM on a free loopback port; returns http://127.0.0.1:PORT. */
    public static synchronized String start() {
        if (base == null) {
            start(0, true);
        }
        return base;
    }

    public static String base() {
        return base;
    }

    public static void main(String[] a) {
        start(a.length > 0 ? Integer.parseInt(a[0]) : 8080, false);
        System.out.println(base);
    }

    private static void start(int port, boolean daemon) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            base = "http://127.0.0.1:" + http.getAddress().getPort();
            store = new Store(base);
            StandInServer s = new StandInServer();
            AccountApi.register(s);
            UploadApi.register(s);
            HomeApi.register(s);
            ShopApi.register(s);
            ChallengeApi.register(s);
            CornerApi.register(s);
            MineApi.register(s);
            LiveApi.register(s);
            http.createContext("/", s::serve);
            // The dispatcher thread inherits daemon-ness from the thread that starts it.
            Thread t = new Thread(http::start);
            t.setDaemon(daemon);
            t.start();
            t.join();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        // A path sent with a leading slash ("//a/b") reaches here as authority "a" and path "/b".
        String auth = ex.getRequestURI().getRawAuthority();
        String path = ((auth == null ? "" : auth + "/") + ex.getRequestURI().getRawPath()).replaceAll("/+", "/").replaceFirst("^/", "");
        try {
            if (path.startsWith("files/")) {
                Req.Upload u = store.file(path.substring(6));
                String type = u == null ? null : u.type() != null && !u.type().contains("*") ? u.type() : URLConnection.guessContentTypeFromName(path);
                send(ex, u == null ? 404 : 200, type == null ? "application/octet-stream" : type, u == null ? new byte[0] : u.bytes());
                return;
            }
            Req q = read(path, ex);
            StringBuilder line = new StringBuilder("[stand-in] " + path);
            q.f.forEach((k, v) -> {
                if (!"sign".equals(k)) {
                    line.append(' ').append(k).append('=').append(k.matches("(?i).*(pwd|psw).*") ? "***" : v);
                }
            });
            q.files.forEach((k, v) -> line.append(' ').append(k).append("=<").append(v.fileName()).append(", ").append(v.bytes().length).append(" bytes>"));
            System.out.println(line);
            Handler h = routes.get(path);
            if (h == null) {
                json(ex, 404, Rec.of("error", "404", "message", "接口不存在: " + path));
                return;
            }
            String reply;
            synchronized (store) {
                Object d = h.handle(q);
                reply = GSON.toJson(d instanceof Whole ? Rec.of("error", "200", "message", "成功").with(((Whole) d).kv()) : Rec.of("error", "200", "message", "成功", "data", d));
            }
            send(ex, 200, JSON, reply.getBytes(StandardCharsets.UTF_8));
        } catch (Req.Fail f) {
            System.out.println("[stand-in] " + path + " -> " + f.code + " " + f.getMessage());
            json(ex, 200, Rec.of("error", f.code, "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, Rec.of("error", "500", "message", "服务器错误"));
        }
    }

    private static Req read(String path, HttpExchange ex) throws IOException {
        Req q = new Req(path);
        byte[] body = ex.getRequestBody().readAllBytes();
        form(ex.getRequestURI().getRawQuery(), q);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && b.find()) {
            multipart(body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), q);
        } else {
            form(new String(body, StandardCharsets.UTF_8), q);
        }
        return q;
    }

    private static void form(String s, Req q) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            q.f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, byte[] delim, Req q) {
        Pattern name = Pattern.compile("(?i);\\s*name=\"([^\"]*)\""), file = Pattern.compile("(?i)filename=\"([^\"]*)\"");
        Pattern ctype = Pattern.compile("(?im)^content-type:\\s*(\\S+)");
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(body, delim, start);
            int headEnd = next < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = name.matcher(head), fn = file.matcher(head), ct = ctype.matcher(head);
            if (n.find()) {
                if (fn.find()) {
                    q.files.put(n.group(1), new Req.Upload(fn.group(1), ct.find() ? ct.group(1) : null, content));
                } else {
                    q.f.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void json(HttpExchange ex, int status, Rec reply) throws IOException {
        send(ex, status, JSON, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
