package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.*;

/**
 * Stand-in for the app's own servers, which can't be had here: the API under /api/ (accounts,
 * playlists, favourites, recent plays, families, feedback, orders, devices, the catalogue of
 * stubs/standin/data.json and its area codes), the AI service under /ai/ with its WebSocket /ws/audio-ai/v1/, and a
 * speaker hotspot's /httpapi.asp, and the files of its media folder (-Dstandin.media, default
 * stubs/standin/media) under /media/ for downloads. State lives in memory; SMS codes go to the log file (system
 * property standin.log, default target/standin-sms.log) where a user or test reads them. Payments
 * stay unpaid. The app reaches it through the setting -Dapp.host=127.0.0.1:PORT.
 * Run: java -cp ... standin.Server [port] (default 8080).
 */
public class Server {
    static final Gson GSON = new Gson();
    final JsonObject data;
    final ServerSocket socket;
    final Map<String, JsonObject> users = new LinkedHashMap<>(); // by phone
    final Map<String, Object[]> tokens = new HashMap<>(); // token -> {user, issued millis}
    final Map<String, String> codes = new HashMap<>(); // phone -> sms code
    final Map<String, String> qrs = new HashMap<>(); // qr id -> token once approved
    final Random random = new Random();
    int nextId = 1000;
    /** The host the current request reached this server as (for addresses inside encrypted replies). */
    String host = "network.example";
    /** A token older than this answers 40006 (session expired). */
    public static long tokenLife = 30L * 24 * 3600 * 1000;

    Server(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) users.put(str(u, "phone"), u.getAsJsonObject().deepCopy());
        for (JsonObject u : users.values()) userInit(u);
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts a server on port (0: a free one) with the data file stubs/standin/data.json (or -Dstandin.data). */
    public static Server start(int port) throws IOException {
        Server s = new Server(port, System.getProperty("standin.data", "stubs/standin/data.json"));
        Thread t = new Thread(s::accept, "standin");
        t.setDaemon(true);
        t.start();
        return s;
    }

    public int port() { return socket.getLocalPort(); }

    public void stop() throws IOException { socket.close(); }

    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on 127.0.0.1:" + s.port() + "; point the app at it with -Dapp.host=127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    void accept() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                new Thread(() -> serve(c)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- HTTP/1.1, one request a connection ----
    static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int ch; (ch = in.read()) != -1 && ch != '\n'; ) if (ch != '\r') b.append((char) ch);
        return b.toString();
    }

    void serve(Socket c) {
        try (Socket sock = c) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            String[] first = line(in).split(" ");
            if (first.length < 2) return;
            Map<String, String> h = new HashMap<>();
            for (String l; !(l = line(in)).isEmpty(); ) {
                int i = l.indexOf(':');
                if (i > 0) h.put(l.substring(0, i).trim().toLowerCase(Locale.ROOT), l.substring(i + 1).trim());
            }
            byte[] body = new byte[0];
            if (h.containsKey("content-length")) {
                body = new byte[Integer.parseInt(h.get("content-length"))];
                new DataInputStream(in).readFully(body);
            } else if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) {
                    byte[] part = new byte[n];
                    new DataInputStream(in).readFully(part);
                    b.write(part);
                }
                body = b.toByteArray();
            }
            String target = first[1], path = target.split("\\?")[0];
            Map<String, String> q = new HashMap<>();
            if (target.contains("?"))
                for (String kv : target.substring(target.indexOf('?') + 1).split("&")) {
                    String[] p = kv.split("=", 2);
                    q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                }
            OutputStream out = sock.getOutputStream();
            if ("websocket".equalsIgnoreCase(h.get("upgrade"))) {
                Ai.webSocket(this, h.get("sec-websocket-key"), in, out, h);
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8);
            Object reply;
            synchronized (this) {
                host = h.getOrDefault("host", "network.example");
                if (path.startsWith("/api/")) reply = Api.call(this, path.substring(5), q, text, h.get("authorization"), h.get("content-type"));
                else if (path.startsWith("/ai/")) reply = Ai.call(this, path.substring(4), q, text, h);
                else if (path.equals("/httpapi.asp")) reply = JsonParser.parseString("{\"netstat\":\"2\",\"ssid\":\"speaker\"}");
                else reply = null;
            }
            // the data file's media addresses name this server as the client reached it
            String json = (reply == null ? "not found" : reply instanceof String ? (String) reply : GSON.toJson(reply)).replace("http://network.example/", "http://" + h.getOrDefault("host", "network.example") + "/");
            byte[] b = json.getBytes(StandardCharsets.UTF_8);
            File media = new File(System.getProperty("standin.media", "stubs/standin/media"), path.replaceFirst("^/media/", ""));
            boolean file = path.startsWith("/media/") && !path.contains("..") && media.isFile();
            if (file) b = Files.readAllBytes(media.toPath()); // downloads (app, firmware, songs) from the media folder
            out.write(((reply == null && !file ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Type: " + (file ? "application/octet-stream" : "application/json; charset=utf-8")
                    + "\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(b);
            out.flush();
        } catch (Exception e) {
            System.err.println("standin: " + e);
        }
    }

    // ---- helpers shared by Api and Ai ----
    static String str(JsonElement o, String k) {
        JsonElement e = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject reply(int code, String message, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.addProperty("msg", message);
        r.addProperty("success", code == 200);
        r.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return r;
    }

    static JsonObject ok(Object data) { return reply(200, "success", data); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    void userInit(JsonObject u) {
        if (!u.has("id")) u.addProperty("id", nextId++);
        for (String k : new String[]{"favorites", "families", "devices", "orders", "feedback", "platforms", "likes", "composites", "schemes", "rouseWords", "images", "podcasts"})
            if (!u.has(k)) u.add(k, new JsonArray());
        for (String k : new String[]{"lately", "facilities", "eqs"}) if (!u.has(k)) u.add(k, new JsonObject());
        if (!u.has("balance")) u.addProperty("balance", 0);
        if (u.getAsJsonArray("favorites").size() == 0)
            u.getAsJsonArray("favorites").add(obj("id", nextId++, "name", "我喜欢的音乐", "isDefault", 1, "isFamily", 0, "coverUrl", "", "list", new JsonArray()));
    }

    /** Only a test's own call pays: marks phone's order orderNo paid, as no payment service here does; a top-up so paid credits its amount. */
    public synchronized void settle(String phone, String orderNo) {
        JsonObject u = users.get(phone), o = Api.find(u.getAsJsonArray("orders"), "orderNo", orderNo);
        if ("0".equals(str(o, "status"))) // the orders are the top-ups of order/recharge (a VIP purchase makes no order here)
            u.addProperty("balance", u.get("balance").getAsDouble() + o.get("amount").getAsDouble());
        o.addProperty("status", 1);
    }

    /** The feedback the user with this phone sent (user/feedback), as JSON, for a user or test to read. */
    public synchronized String feedback(String phone) { return users.get(phone).get("feedback").toString(); }

    /** The last SMS code written to the log for phone, or null. */
    public static String smsCode(String phone) throws IOException {
        String code = null;
        for (String l : Files.readAllLines(Paths.get(System.getProperty("standin.log", "target/standin-sms.log"))))
            if (l.startsWith("SMS " + phone + " ")) code = l.substring(l.lastIndexOf(' ') + 1);
        return code;
    }

    void logSms(String phone, String code) throws IOException {
        File f = new File(System.getProperty("standin.log", "target/standin-sms.log"));
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(f, true), StandardCharsets.UTF_8)) {
            w.write("SMS " + phone + " " + code + "\n");
        }
        codes.put(phone, code);
    }

    static String wsAccept(String key) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
        return Base64.getEncoder().encodeToString(d);
    }
}
