package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import static standin.Server.*;

/**
 * Plain stand-in for the AI chat and voice service, which is not rebuilt: the role REST calls keep
 * roles and chat history in memory, and the WebSocket answers each text or audio message with a tts
 * start / sentence / stop sequence that tells what it received (an audio frame also comes back as it
 * came), in the format AiChatFragment parses; a voice session's listen start is answered with leave to listen.
 */
class Ai {
    static Object call(Server s, String path, Map<String, String> q, String body, Map<String, String> h) {
        JsonElement b = body.isEmpty() || !String.valueOf(h.get("content-type")).contains("json") ? new JsonObject() : JsonParser.parseString(body);
        JsonArray roles = s.data.getAsJsonArray("aiRoles"), history = s.data.has("aiHistory") ? s.data.getAsJsonArray("aiHistory") : new JsonArray();
        s.data.add("aiHistory", history);
        switch (path.replaceFirst("^app/api/", "")) {
            case "getRoleList": return ok(roles);
            case "addOrUpdateRole": {
                JsonObject r = Api.find(roles, "roleId", str(b, "roleId"));
                for (JsonElement o : roles) // a nickname taken by another role needs the user's consent (confGenerated 1)
                    if (o != r && str(o, "roleName") != null && str(o, "roleName").equals(str(b, "roleName")) && !"1".equals(str(b, "confGenerated")))
                        return reply(60002, "this nickname exists", null);
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("roleId", s.nextId++);
                    roles.add(r);
                }
                for (Map.Entry<String, JsonElement> e : b.getAsJsonObject().entrySet()) if (!e.getKey().equals("roleId") && !e.getKey().equals("confGenerated")) r.add(e.getKey(), e.getValue());
                JsonObject voice = Api.find(s.data.getAsJsonArray("aiVoices"), "voiceId", str(r, "voiceId")); // the role names its voice as the voice list does
                for (String k : new String[]{"voiceName", "voiceNameEn"}) if (voice != null) r.add(k, voice.get(k));
                return ok(r);
            }
            case "deleteRoleByRoleId": { // roleIds: one id or several joined with commas
                for (String id : String.valueOf(str(b, "roleIds")).split(","))
                    if (Api.find(roles, "roleId", id) == null) return reply(400, "no such role", null);
                for (String id : str(b, "roleIds").split(",")) roles.remove(Api.find(roles, "roleId", id));
                return ok(null);
            }
            case "getChatListByName": return ok(Api.filter(s.data.getAsJsonArray("aiModels"), "modelName", q.get("modelName")));
            case "ttsList": return ok(s.data.get("aiVoices"));
            case "queryMessagePre": { // one entry a chat: its title (the first thing said, or the name given) and its last answer
                Map<String, JsonObject> chats = new java.util.LinkedHashMap<>();
                for (JsonElement m : history) {
                    JsonObject c = chats.computeIfAbsent(str(m, "sessionId"), id -> obj("messagePreId", id, "sessionId", id, "roleId", str(m, "roleId"), "provider", str(m, "provider")));
                    if (str(m, "title") != null && !c.has("message")) c.addProperty("message", str(m, "title"));
                    if ("assistant".equals(str(m, "role"))) c.addProperty("messageAnswer", str(m, "message"));
                }
                JsonArray list = new JsonArray();
                chats.values().forEach(list::add);
                return ok(obj("list", Api.page(list, q, "start", "limit"), "total", list.size()));
            }
            case "getChatItemBySessionId": {
                JsonArray r = Api.filter(history, "sessionId", str(b, "sessionId"));
                return ok(obj("list", Api.page(r, q, "start", "limit"), "total", r.size()));
            }
            case "deleteMessagePreById": { // messagePreId: the chat (its session) to forget
                if (!history.asList().removeIf(m -> String.valueOf(str(m, "sessionId")).equals(str(b, "messagePreId")))) return reply(400, "no such chat", null);
                return ok(null);
            }
            case "updatePre": { // sessionId, message: the chat's new title
                if (Api.find(history, "sessionId", str(b, "sessionId")) == null) return reply(400, "no such chat", null);
                for (JsonElement m : Api.filter(history, "sessionId", str(b, "sessionId"))) if (m.getAsJsonObject().has("title")) m.getAsJsonObject().addProperty("title", str(b, "message"));
                return ok(null);
            }
            case "realtimeRecognize": return ok("(" + body.length() + " bytes of audio received)");
            case "generateMedia": { // multipart: a photo (file) or an image to animate (fileUrl), soundFacilityId, mediaType 1 image / 2 video
                Object[] t = s.tokens.get(String.valueOf(h.get("authorization")).replaceFirst("^Bearer ", ""));
                if (t == null) return reply(30003, "session expired, log in again", null);
                JsonObject u = (JsonObject) t[0];
                Map<String, String> f = form(body, String.valueOf(h.get("content-type")));
                JsonObject model = Api.find(s.data.getAsJsonArray("visions"), "id", f.get("soundFacilityId"));
                if (model == null || !"4".equals(str(model, "type"))) return reply(400, "no such image model", null);
                boolean video = "2".equals(f.get("mediaType"));
                String image = String.valueOf(f.get("fileUrl")).replace("http://" + s.host + "/", "http://network.example/"); // as it was handed out
                if (video ? Api.find(u.getAsJsonArray("images"), "img", image) == null : f.get("file") == null || f.get("file").isEmpty())
                    return reply(400, video ? "animate one of your images" : "a photo is needed", null);
                double price = Double.parseDouble(str(model, video ? "videoPrice" : "picPrice")), balance = u.get("balance").getAsDouble();
                if (balance < price) return reply(60001, "balance too low", null);
                u.addProperty("balance", balance - price);
                int id = s.nextId++; // the AI renderer is not rebuilt: the result is named, not drawn
                String url = "http://network.example/media/ai" + id + (video ? ".mp4" : ".png");
                u.getAsJsonArray("images").add(obj("id", id, "img", url, "type", "3", "isDefault", 0, "picPrice", str(model, "picPrice"), "videoPrice", str(model, "videoPrice"), "selectToWhere", ""));
                return ok(obj("id", id, "url", url));
            }
        }
        return null;
    }

    /** The fields of a multipart/form-data body (a file part's value is its content). */
    static Map<String, String> form(String body, String type) {
        Map<String, String> f = new java.util.HashMap<>();
        if (!type.contains("boundary=")) return f;
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end > 0 && m.find()) f.put(m.group(1), part.substring(end + 4).replaceFirst("\r\n$", ""));
        }
        return f;
    }

    /** A minimal RFC 6455 server side: masked client frames in, unmasked text frames out. */
    static void webSocket(Server s, String key, InputStream in, OutputStream out, Map<String, String> hd) throws Exception {
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + wsAccept(key) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        // a chat goes on in the session it names, and keeps the role and the model (provider) it was opened with
        String session = hd.get("sessionid") == null || hd.get("sessionid").isEmpty() ? UUID.randomUUID().toString() : hd.get("sessionid"), provider;
        synchronized (s) {
            JsonObject role = Api.find(s.data.getAsJsonArray("aiRoles"), "roleId", hd.get("roleid")), model = Api.find(s.data.getAsJsonArray("aiModels"), "configId", hd.get("modelid"));
            provider = role != null ? str(role, "modelName") : model != null ? str(model, "modelName") : null;
        }
        send(out, obj("type", "session", "sessionId", session).toString());
        DataInputStream d = new DataInputStream(in);
        while (true) {
            int op = d.read() & 0x0f, len = d.read() & 0x7f;
            long n = len == 126 ? d.readUnsignedShort() : len == 127 ? d.readLong() : len;
            byte[] mask = new byte[4], p = new byte[(int) n];
            d.readFully(mask);
            d.readFully(p);
            for (int i = 0; i < p.length; i++) p[i] ^= mask[i % 4];
            if (op == 8) { frame(out, 8, new byte[0]); return; }
            if (op == 9) { frame(out, 10, p); continue; }
            JsonElement m = op == 1 ? JsonParser.parseString(new String(p, StandardCharsets.UTF_8)) : null;
            String said = str(m, "text");
            if ("listen".equals(str(m, "type")) && "start".equals(str(m, "state"))) send(out, obj("type", "listen", "execute", true).toString()); // a voice session: the app may record
            if (op == 1 && said == null) continue; // abort, listen stop and such need no answer
            String answer = said != null ? "You said: " + said : "(" + p.length + " bytes of audio received)";
            synchronized (s) {
                JsonArray h = s.data.has("aiHistory") ? s.data.getAsJsonArray("aiHistory") : new JsonArray();
                s.data.add("aiHistory", h);
                h.add(obj("id", s.nextId++, "sessionId", session, "role", "user", "sender", "user", "message", said == null ? "" : said, "title", said == null ? "voice" : said, "roleId", hd.get("roleid"), "provider", provider));
                h.add(obj("id", s.nextId++, "sessionId", session, "role", "assistant", "sender", "assistant", "message", answer, "roleId", hd.get("roleid"), "provider", provider));
            }
            send(out, obj("type", "tts", "state", "start").toString());
            send(out, obj("type", "tts", "state", "sentence_start", "text", answer, "textAudioUrl", "").toString());
            if (op == 2) frame(out, 2, p); // the voice said, spoken back
            send(out, obj("type", "tts", "state", "stop", "textAudioUrl", "").toString());
        }
    }

    static void send(OutputStream out, String text) throws IOException {
        frame(out, 1, text.getBytes(StandardCharsets.UTF_8));
    }

    static synchronized void frame(OutputStream out, int op, byte[] p) throws IOException {
        out.write(0x80 | op);
        if (p.length < 126) out.write(p.length);
        else { out.write(126); out.write(p.length >> 8); out.write(p.length & 0xff); }
        out.write(p);
        out.flush();
    }
}
