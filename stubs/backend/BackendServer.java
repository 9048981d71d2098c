// Stand-in for the app's backend (not the real one): a small in-memory HTTP server (JDK HttpServer + fastjson).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    public static final String SEED = "stubs/backend/seed.json";
    private final HttpServer http;
    final Api api;

    private BackendServer(int port, String seedPath) throws IOException {
        api = new Api(JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), UTF_8)));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        // A thread per exchange: a client that never finishes its body (an upload whose file
        // went away) holds only its own thread.
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static BackendServer start(int port) {
        return start(port, SEED);
    }

    public static BackendServer start(int port, String seedPath) {
        try {
            return new BackendServer(port, seedPath);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : SEED);
        System.out.println("backend stand-in listening on port " + s.getPort());
    }

    /** For tests: the last SMS code issued for a phone (null if none). */
    public String lastSmsCode(String phone) {
        synchronized (api) {
            String[] s = api.sms.get(phone);
            return s == null ? null : s[0];
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] body;
        Req q = new Req(ex, getPort());
        synchronized (api) {
            Object r;
            try {
                r = api.answer(q);
            } catch (Api.Fail f) {
                r = new Api.Out(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = new Api.Out("500", "服务器错误: " + e, null);
            }
            if (r == null) {
                status = 404;
                body = "{\"code\":\"404\",\"message\":\"not found\"}".getBytes(UTF_8);
            } else if (r instanceof Api.Raw) {
                body = ((Api.Raw) r).body;
                type = ((Api.Raw) r).type;
            } else {
                Api.Out o = r instanceof Api.Out ? (Api.Out) r : new Api.Out("000", "成功", r);
                JSONObject env = new JSONObject(true);
                env.put("code", o.code);
                env.put("message", o.message);
                env.put("timestamp", System.currentTimeMillis());
                if (o.data != null) env.put("data", o.data);
                body = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect)
                        .replace("@HOST@", "http://" + q.host).getBytes(UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}

/** One request: path, params (query + form or multipart fields), uploaded files, host and token. */
class Req {
    final String path, host, token;
    final Map<String, String> params = new HashMap<>();
    final List<Map.Entry<String, byte[]>> files = new ArrayList<>();

    Req(HttpExchange ex, int port) throws IOException {
        path = ex.getRequestURI().getPath();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null || h.isEmpty() ? "127.0.0.1:" + port : h;
        String a = ex.getRequestHeaders().getFirst("Authorization");
        a = a == null ? "" : a.trim();
        if (a.toLowerCase().startsWith("bearer")) a = a.substring(6).trim();
        token = a.isEmpty() || a.equals("null") ? null : a;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) multipart(ct, body);
        else form(new String(body, UTF_8));
    }

    String p(String k) {
        String v = params.get(k);
        return v == null ? "" : v;
    }

    boolean has(String k) {
        return params.containsKey(k);
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            params.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    // multipart/form-data: bytes kept 1:1 through ISO-8859-1
    private void multipart(String ct, byte[] body) {
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i);
            byte[] data = part.substring(i + 4, Math.max(i + 4, part.length() - 2)).getBytes(ISO_8859_1);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (f.find()) files.add(new SimpleEntry<>(f.group(1), data));
            else if (n.find()) params.put(n.group(1), new String(data, UTF_8));
        }
    }
}
