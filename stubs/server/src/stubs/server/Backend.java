// 替身：应用后端（appServer）拿不到，这是本机上一个小的可用替代，只供开发和测试使用。
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 后端替身：POST /appServer/api/&lt;name&gt;.action，参数取自查询串、表单或 multipart；
 * 上传的图片在 GET /files/&lt;id&gt;；买家和平台那一侧的事件在 /admin/&lt;name&gt;（见 {@link State#hook}）。
 */
public class Backend {
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final State state;

    private Backend(HttpServer server, String seed) {
        this.server = server;
        this.state = new State(seed, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] " + b.url());
    }

    /** 启动一个新的后端（port 为 0 时任选空闲端口），数据按种子文件重新生成。 */
    public static Backend start(int port) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend b = new Backend(server, seed);
        server.createContext("/", b::serve);
        server.start();
        return b;
    }

    /** 接口根地址，如 http://127.0.0.1:8080/appServer/api/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/appServer/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** 最近一次发给该手机号的验证码（没有短信，测试和使用者从这里或标准输出取）。 */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    static void putCode(String phone, String code) {
        CODES.put(phone, code);
        System.out.println("[backend] 验证码 " + phone + ": " + code);
    }

    /** 在进程内触发买家/平台一侧的事件，参数为 key, value, key, value…，返回 data。 */
    public JsonElement hook(String name, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        synchronized (state) {
            return state.hook(name, p);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Object[] file;
                synchronized (state) {
                    file = state.file(path.substring(7));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, (String) file[0], (byte[]) file[1]);
                }
                return;
            }
            boolean api = path.startsWith("/appServer/api/") && path.endsWith(".action");
            if (!api && !path.startsWith("/admin/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new HashMap<>();
            List<Object[]> files = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), params, false);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                multipart(body, type, params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params, true);
            }
            JsonObject out = new JsonObject();
            try {
                JsonElement data;
                synchronized (state) {
                    data = api ? state.api(path.substring(15, path.length() - 7), params, files)
                            : state.hook(path.substring(7), params);
                }
                out.addProperty("succeed", true);
                out.addProperty("errCode", 0);
                out.addProperty("errMsg", "成功");
                out.add("data", data);
            } catch (State.Fail f) {
                out.addProperty("succeed", false);
                out.addProperty("errCode", f.code);
                out.addProperty("errMsg", f.getMessage());
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** 应用（Retrofit）在查询串里把空格写成 %20、不转义 +，所以那里的 + 就是 +；表单里的 + 是空格。 */
    private static void parseForm(String raw, Map<String, String> params, boolean plusIsSpace)
            throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : (plusIsSpace ? raw : raw.replace("+", "%2B")).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(k, v);
        }
    }

    /** 拆 multipart：带文件名或非文本类型的部分作为文件（按顺序），其余作为普通参数。 */
    private static void multipart(byte[] body, String type, Map<String, String> params, List<Object[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4; // 去掉分隔符前的 CRLF
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                String name = headerParam(head, "name");
                String filename = headerParam(head, "filename");
                String ctype = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        ctype = line.substring(13).trim();
                    }
                }
                if (filename != null || (ctype != null && !ctype.startsWith("text/plain"))) {
                    files.add(new Object[]{ctype == null ? "application/octet-stream" : ctype, content, filename});
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String piece : head.split("[;\r\n]")) {
            String s = piece.trim();
            if (s.startsWith(key + "=")) {
                return s.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
