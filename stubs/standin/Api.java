package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.*;

import static standin.Server.*;

/**
 * Stand-in for the app's API (networks/ApiService): each answer is computed from the server's state,
 * the data file's catalogue and the request. Codes: 200 ok, 30001 no token, 30003 token unknown
 * (logged out, cancelled), 40006 token expired; a music platform not authorised answers the code that
 * starts its sign-in (50006 QQ Music, 50016 NetEase, 50018 Kugou).
 */
class Api {
    static Object call(Server s, String path, Map<String, String> q, String body, String auth, String type) throws Exception {
        JsonElement b = body.isEmpty() || type == null || !type.contains("json") ? new JsonObject() : JsonParser.parseString(body);
        switch (path) {
            case "user/captcha": {
                String phone = str(b, "tel");
                if (phone == null || phone.isEmpty()) return reply(400, "phone number missing", null);
                s.logSms(phone, String.format("%04d", s.random.nextInt(10000)));
                return ok(null);
            }
            case "user/login": return login(s, b);
            case "user/getQr": {
                String id = q.get("id");
                if (id == null || !s.qrs.containsKey(id)) {
                    id = UUID.randomUUID().toString();
                    s.qrs.put(id, "");
                    return ok(obj("id", id, "status", 1));
                }
                String st = s.qrs.get(id);
                return ok(st.startsWith("token:") ? obj("id", id, "status", 3, "token", st.substring(6)) : obj("id", id, "status", st.isEmpty() ? 1 : Integer.parseInt(st)));
            }
            case "about_us/get": return ok(s.data.get("about"));
            case "phone_code/list": return ok(s.data.get("areaCodes")); // the public area-code service (www.mxnzp.com) that SelectAreaCodeActivity reads
            case "version/firmware": {
                for (JsonElement f : s.data.getAsJsonArray("firmware")) if (Objects.equals(str(f, "model"), q.get("model"))) return ok(f);
                return reply(404, "no firmware for this model", null);
            }
            case "version/app": case "version/privacy": {
                for (JsonElement a : s.data.getAsJsonArray("apps"))
                    if (Objects.equals(str(a, "appType"), q.get("appType"))) return ok(path.equals("version/app") ? a : obj("status", a.getAsJsonObject().get("privacy")));
                return reply(404, "unknown app type", null);
            }
            case "version/getSoundFacility": {
                JsonArray r = new JsonArray();
                for (JsonElement m : page(filter(s.data.getAsJsonArray("models"), "type", q.get("type")), q, "page", "size")) r.add(obj("name", str(m, "name"), "img", str(m, "pic")));
                return ok(r);
            }
            case "city/list": {
                JsonArray r = new JsonArray();
                for (JsonElement c : s.data.getAsJsonArray("cities"))
                    if (q.get("keyword") == null || c.toString().contains(q.get("keyword"))) r.add(obj("areaName", str(c, "name"), "cityCode", str(c, "code"), "areaCode", str(c, "code"), "list", new JsonArray()));
                return ok(r);
            }
        }
        // everything below needs a live token
        if (auth == null || auth.isEmpty()) return reply(30001, "not logged in", null);
        Object[] t = s.tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (t == null) return reply(30003, "session expired, log in again", null);
        if (System.currentTimeMillis() - (long) t[1] > tokenLife) return reply(40006, "session expired", null);
        JsonObject u = (JsonObject) t[0];
        Object r = user(s, u, path, q, b, auth);
        if (r == null) r = device(s, u, path, q, b);
        return r != null ? r : music(s, u, path, q, b);
    }

    static Object login(Server s, JsonElement b) {
        String phone = str(b, "tel"), pw = str(b, "password"), code = str(b, "code");
        JsonObject u = s.users.get(phone);
        if (phone == null && str(b, "thirdPartyId") != null) { // a third-party sign-in logs in the account it is bound to
            String k = third(String.valueOf(str(b, "loginType"))) + "Id";
            for (JsonObject o : s.users.values()) if (str(b, "thirdPartyId").equals(str(o, k))) u = o;
            if (u == null) return reply(400, "not bound to an account", null);
        } else if (pw != null) {
            if (u == null || !pw.equals(str(u, "password"))) return reply(400, "wrong phone number or password", null);
        } else {
            if (code == null || !code.equals(s.codes.get(phone))) return reply(400, "wrong verification code", null);
            s.codes.remove(phone);
            if (u == null) {
                u = obj("phone", phone, "area", str(b, "area"), "name", "user" + phone.substring(Math.max(0, phone.length() - 4)));
                s.userInit(u);
                s.users.put(phone, u);
            }
            String third = str(b, "thirdPartyId"), kind = str(b, "loginType");
            if (third != null && kind != null) {
                String k = third(kind);
                u.addProperty(k + "Id", third);
                u.addProperty(k + "Name", str(b, "thirdPartyName"));
            }
        }
        return ok(obj("token", token(s, u), "id", u.get("id")));
    }

    /** The order string that Alipay's SDK takes (PayTask.payV2) for an order; unsigned, as no Alipay account stands behind this server. */
    static String alipayOrder(JsonObject o) {
        String biz = obj("out_trade_no", str(o, "orderNo"), "total_amount", str(o, "amount"), "subject", "recharge", "product_code", "QUICK_MSECURITY_PAY").toString();
        return "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp=" + java.net.URLEncoder.encode(str(o, "createTime"), StandardCharsets.UTF_8)
                + "&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8);
    }

    static String third(String loginType) {
        return loginType.equals("2") ? "wechat" : loginType.equals("5") ? "weibo" : loginType.equals("4") ? "apple" : "qq";
    }

    static String token(Server s, JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(t, new Object[]{u, System.currentTimeMillis()});
        return t;
    }

    static JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"id", "name", "phone", "area", "email", "avatarUrl", "wechatId", "wechatName", "weiboId", "weiboName", "appleId", "appleName", "qqId", "qqName"})
            if (u.has(k)) p.add(k, u.get(k));
        p.addProperty("password", u.has("password") && !str(u, "password").isEmpty() ? "******" : "");
        return p;
    }

    static JsonObject member(JsonObject u, int creator) {
        return obj("userId", str(u, "id"), "userName", str(u, "name"), "avatarUrl", str(u, "avatarUrl"), "isCreateUser", creator);
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static Object user(Server s, JsonObject u, String path, Map<String, String> q, JsonElement b, String auth) {
        switch (path) {
            case "user/details": return ok(profile(u));
            case "user/update": {
                for (String k : new String[]{"name", "email", "password", "avatarUrl"}) if (str(b, k) != null) u.addProperty(k, str(b, k));
                String phone = str(b, "phone");
                if (phone != null) {
                    if (str(b, "code") != null && !str(b, "code").equals(s.codes.get(phone))) return reply(400, "wrong verification code", null);
                    if (s.users.containsKey(phone) && s.users.get(phone) != u) return reply(400, "phone number already used", null);
                    s.users.remove(str(u, "phone"));
                    u.addProperty("phone", phone);
                    s.users.put(phone, u);
                }
                return ok(profile(u));
            }
            case "user/logout": s.tokens.remove(auth.replaceFirst("^Bearer ", "")); return ok(null);
            case "user/unsubscribe":
                s.users.values().remove(u);
                s.tokens.values().removeIf(t -> t[0] == u);
                return ok(null);
            case "user/relieveThirdPartyLogin": {
                String k = third(String.valueOf(str(b, "loginType")));
                if (!u.has(k + "Id")) return reply(400, "not bound", null);
                u.remove(k + "Id");
                u.remove(k + "Name");
                return ok(null);
            }
            case "user/qrLogin": {
                String id = str(b, "id"), st = str(b, "status");
                if (id == null || !s.qrs.containsKey(id)) return reply(400, "QR code expired", false);
                s.qrs.put(id, "3".equals(st) ? "token:" + token(s, u) : st);
                return ok(true);
            }
            case "user/loginLog": return ok(null);
            case "user/getUserSumMoney": return ok(obj("balance", u.get("balance")));
            case "user/feedback":
                u.getAsJsonArray("feedback").add(b);
                return ok(null);
            case "file/feedback_img/upload": case "file/video": case "file/user_avatar/upload":
                return ok("http://network.example/files/" + UUID.randomUUID());
            case "user/getFamilyCrew": { // the families the user made or belongs to
                JsonArray r = new JsonArray();
                for (JsonObject o : s.users.values())
                    for (JsonElement f : o.getAsJsonArray("families")) if (find(f.getAsJsonObject().getAsJsonArray("list"), "userId", str(u, "id")) != null) r.add(f);
                return ok(r);
            }
            case "user/family": {
                JsonObject f = find(u.getAsJsonArray("families"), "id", str(b, "id"));
                if (f == null) {
                    f = obj("id", s.nextId++, "createUserId", u.get("id"), "creator", str(u, "name"), "creatorCover", str(u, "avatarUrl"), "list", one(member(u, 1)));
                    u.getAsJsonArray("families").add(f);
                }
                f.addProperty("name", str(b, "name"));
                return ok(f);
            }
            case "user/familyCrew": {
                JsonObject f = find(u.getAsJsonArray("families"), "id", str(b, "id"));
                JsonObject m = null;
                for (JsonObject o : s.users.values()) if (Objects.equals(str(o, "id"), str(b, "userId"))) m = o;
                if (f == null || m == null || m == u) return reply(400, "no such family or user", null);
                JsonArray list = f.getAsJsonArray("list");
                JsonObject have = find(list, "userId", str(m, "id"));
                if ("1".equals(str(b, "type")) && have == null) list.add(member(m, 0));
                if ("0".equals(str(b, "type")) && have != null) list.remove(have);
                return ok(f);
            }
            case "order/recharge": {
                JsonObject o = obj("orderNo", "NO" + System.currentTimeMillis() + s.nextId++, "amount", str(b, "money"), "payType", str(b, "payType"), "paymentMethod", str(b, "payType"), "paymentName", str(find(s.data.getAsJsonArray("payments"), "payType", str(b, "payType")), "name"), "status", 0, "invoiceStatus", 0, "createTime", now(), "payBy", System.currentTimeMillis() + 15 * 60_000);
                u.getAsJsonArray("orders").asList().add(0, o); // newest first, as the records list them
                return ok("2".equals(str(o, "payType")) ? alipayOrder(o) : o); // no payment service here: the order stays unpaid
            }
            case "order/cancelOrContinuePay": {
                JsonObject o = find(u.getAsJsonArray("orders"), "orderNo", q.get("orderNo"));
                if (o == null) return reply(400, "no such order", null);
                if ("1".equals(q.get("type"))) o.addProperty("status", 3); // cancelled; continuing leaves it unpaid
                return ok("2".equals(q.get("type")) && "2".equals(str(o, "payType")) ? alipayOrder(o) : o);
            }
            case "order/rechargeList": case "order/consumeList": {
                JsonArray r = new JsonArray();
                for (JsonElement o : u.getAsJsonArray("orders"))
                    if ((q.get("status") == null || "10".equals(q.get("status")) || q.get("status").equals(str(o, "status"))) /* 10: all */ && (q.get("time") == null || str(o, "createTime").startsWith(q.get("time")))) {
                        if ("0".equals(str(o, "status")) && o.getAsJsonObject().has("payBy")) o.getAsJsonObject().addProperty("residueTime", Math.max(0, (o.getAsJsonObject().get("payBy").getAsLong() - System.currentTimeMillis()) / 1000)); // seconds left to pay
                        r.add(o);
                    }
                if (path.equals("order/consumeList")) r = new JsonArray(); // nothing is paid, so nothing is spent
                return ok(page(r, q, "current", "size"));
            }
            case "order/refundOrInvoice": {
                JsonObject o = find(u.getAsJsonArray("orders"), "orderNo", str(b, "orderNo"));
                if (o == null || !"1".equals(str(o, "status"))) return reply(400, "only a paid order can be refunded or invoiced", null);
                boolean invoice = "1".equals(str(b, "type")); // type 1 asks for an invoice, 0 for a refund
                if (invoice && !"0".equals(str(o, "invoiceStatus"))) return reply(400, "an invoice was already requested", null);
                o.addProperty(invoice ? "invoiceStatus" : "status", invoice ? 1 : 4); // requested; nothing is issued or paid back here
                o.add(invoice ? "invoice" : "refund", b);
                return ok(null);
            }
            case "order/googlePayVerification": return reply(400, "purchase not verified", null);
            case "user/bindingFacility": {
                String code = str(b, "facilityCode");
                JsonArray d = u.getAsJsonArray("devices");
                if (find(d, "facilityCode", code) == null) {
                    JsonObject dev = b.getAsJsonObject().deepCopy();
                    dev.addProperty("bindTime", now());
                    d.add(dev);
                }
                return ok(d);
            }
            case "user/relieveFacility": {
                JsonObject d = find(u.getAsJsonArray("devices"), "facilityCode", q.get("facilityCode"));
                if (d == null) return reply(400, "device not bound", null);
                u.getAsJsonArray("devices").remove(d);
                return ok(null);
            }
            case "user/getBindingFacility": { // DeviceFragment reads the devices as rows
                JsonObject r = ok(u.getAsJsonArray("devices"));
                r.add("rows", u.getAsJsonArray("devices"));
                return r;
            }
            case "user/usePlatform": // a use of the platform is only counted: it authorises nothing
                return ok(null);
            case "user/authentication": case "user/v2/musicTerrace": {
                // authentication: operationType "0" authorises, "1" gives it up; v2/musicTerrace: type 1 adds, 0 removes
                String tt = str(b, "terraceType");
                JsonArray p = u.getAsJsonArray("platforms");
                JsonObject have = find(p, "terraceType", tt);
                if (tt == null || find(s.data.getAsJsonArray("platforms"), "terraceType", tt) == null) return reply(400, "unknown platform", null);
                boolean remove = "1".equals(str(b, "operationType")) || "0".equals(str(b, "type")) || "0".equals(str(b, "status"));
                if (have != null && remove) p.remove(have);
                if (have == null && !remove) {
                    JsonObject e = b.getAsJsonObject().deepCopy();
                    e.addProperty("nickName", str(u, "name"));
                    e.addProperty("updateTime", System.currentTimeMillis() / 1000);
                    p.add(e);
                }
                return ok(null);
            }
            case "user/getAuthentication": case "user/getMusicTerraceList": {
                // groups {id (platformId: 1 music, 2 AI, 3 radio), name, isOverdue, list}; an entry is shown
                // (isShow 1) and usable (isOverdue "1") while the user has added it
                JsonArray groups = new JsonArray();
                for (JsonElement g : s.data.getAsJsonArray("platformGroups")) {
                    if (q.containsKey("platformId") && !q.get("platformId").equals(str(g, "id"))) continue;
                    JsonArray list = new JsonArray();
                    boolean any = false;
                    for (JsonElement pl : filter(s.data.getAsJsonArray("platforms"), "platformId", str(g, "id"))) {
                        JsonObject e = pl.getAsJsonObject().deepCopy(), have = find(u.getAsJsonArray("platforms"), "terraceType", str(pl, "terraceType"));
                        e.addProperty("isShow", have == null ? 0 : 1);
                        e.addProperty("isOverdue", have == null ? "0" : "1");
                        e.addProperty("isVip", "0"); // nothing is paid here
                        e.addProperty("vipLevel", "0");
                        e.addProperty("nickName", have == null ? "" : str(have, "nickName") != null ? str(have, "nickName") : str(u, "name"));
                        e.add("updateTime", have == null ? null : have.get("updateTime"));
                        list.add(e);
                        any |= have != null;
                    }
                    JsonObject e = g.getAsJsonObject().deepCopy();
                    e.addProperty("isOverdue", any ? "1" : "0");
                    e.add("list", list);
                    groups.add(e);
                }
                return ok(groups);
            }
            case "user/getUseHomePlatform": {
                JsonArray r = new JsonArray();
                for (JsonElement pl : s.data.getAsJsonArray("platforms"))
                    if (find(u.getAsJsonArray("platforms"), "terraceType", str(pl, "terraceType")) != null) r.add(pl);
                return ok(r);
            }
            // own playlists ("favourites") and their songs
            case "user/getFavoriteList": {
                JsonArray r = new JsonArray();
                for (JsonElement f : u.getAsJsonArray("favorites")) {
                    JsonObject e = f.getAsJsonObject().deepCopy();
                    JsonArray songs = (JsonArray) e.remove("list");
                    e.addProperty("musicSum", String.valueOf(songs.size()));
                    e.add("userId", u.get("id"));
                    if (songs.size() > 0 && str(e, "coverUrl").isEmpty()) e.addProperty("coverUrl", str(songs.get(0), "photoUrl"));
                    r.add(e);
                }
                return ok(one(obj("list", page(r, q, "current", "size"), "total", r.size()))); // the screens read data[0].list
            }
            case "user/favorite": {
                JsonObject f = find(u.getAsJsonArray("favorites"), "id", str(b, "id"));
                if (f == null) {
                    f = obj("id", s.nextId++, "isDefault", 0, "isFamily", 0, "coverUrl", "", "createTime", now(), "list", new JsonArray());
                    u.getAsJsonArray("favorites").add(f);
                }
                f.addProperty("name", str(b, "name"));
                return ok(f.get("id"));
            }
            case "user/deleteFavorite": {
                JsonObject f = find(u.getAsJsonArray("favorites"), "id", str(b, "id"));
                if (f == null || "1".equals(str(f, "isDefault"))) return reply(400, "this playlist can't be deleted", null);
                u.getAsJsonArray("favorites").remove(f);
                return ok(null);
            }
            case "user/favoriteMusic": {
                for (JsonElement m : b.isJsonArray() ? b.getAsJsonArray() : new JsonArray()) {
                    JsonObject f = find(u.getAsJsonArray("favorites"), "id", str(m, "favoriteId"));
                    if (f == null) return reply(400, "no such playlist", null);
                    if (find(f.getAsJsonArray("list"), "musicId", str(m, "musicId")) == null) {
                        JsonObject e = m.getAsJsonObject().deepCopy();
                        e.addProperty("createTime", now());
                        e.addProperty("playable", "1");
                        f.getAsJsonArray("list").add(e);
                    }
                }
                return ok(null);
            }
            case "user/cancelFavoriteMusic": {
                JsonObject f = find(u.getAsJsonArray("favorites"), "id", str(b, "favoriteId"));
                if (f == null) return reply(400, "no such playlist", null);
                Set<String> ids = new HashSet<>();
                for (JsonElement i : b.getAsJsonObject().getAsJsonArray("musicIds")) ids.add(i.getAsString());
                f.getAsJsonArray("list").asList().removeIf(m -> ids.contains(str(m, "musicId")));
                return ok(null);
            }
            case "user/v2/getFavoriteMusic": {
                JsonObject f = find(u.getAsJsonArray("favorites"), "id", q.get("favoriteId"));
                if (f == null) return reply(400, "no such playlist", null);
                return ok(obj("id", f.get("id"), "name", str(f, "name"), "list", page(f.getAsJsonArray("list"), q, "current", "size"), "total", f.getAsJsonArray("list").size()));
            }
            // composite playlists: named lists of the user's playlists on several platforms
            case "user/compositePlaylist/create": {
                if (str(b, "name") == null || str(b, "name").trim().isEmpty()) return reply(400, "name missing", null);
                JsonObject c = obj("id", s.nextId++, "name", str(b, "name"), "sortMode", b.getAsJsonObject().get("sortMode"), "sources", new JsonArray(), "createTime", now());
                u.getAsJsonArray("composites").add(c);
                return ok(c.get("id"));
            }
            case "user/compositePlaylist/list": {
                JsonArray r = new JsonArray();
                for (JsonElement c : u.getAsJsonArray("composites")) {
                    JsonObject e = c.getAsJsonObject().deepCopy();
                    int sum = 0;
                    for (JsonElement src : e.getAsJsonArray("sources")) {
                        JsonObject f = find(u.getAsJsonArray("favorites"), "id", str(src, "sourcePlaylistId"));
                        JsonObject pl = find(s.data.getAsJsonArray("playlists"), "diss_id", str(src, "sourcePlaylistId"));
                        sum += f != null ? f.getAsJsonArray("list").size() : pl != null ? songs(s, pl).size() : 0;
                    }
                    e.addProperty("musicSum", sum);
                    e.addProperty("coverUrl", e.getAsJsonArray("sources").size() > 0 ? str(e.getAsJsonArray("sources").get(0), "sourceCoverUrl") : "");
                    r.add(e);
                }
                return ok(r);
            }
            case "user/compositePlaylist/addSource": case "user/compositePlaylist/update": case "user/compositePlaylist/delete": {
                JsonObject c = find(u.getAsJsonArray("composites"), "id", q.getOrDefault("id", str(b, "id")));
                if (c == null) return reply(400, "no such composite playlist", null);
                if (path.endsWith("delete")) u.getAsJsonArray("composites").remove(c);
                else if (path.endsWith("update")) {
                    for (String k : new String[]{"name", "sortMode"}) if (b.getAsJsonObject().has(k)) c.add(k, b.getAsJsonObject().get(k));
                } else {
                    JsonArray src = c.getAsJsonArray("sources");
                    for (JsonElement e : src)
                        if (Objects.equals(str(e, "terraceType"), str(b, "terraceType")) && Objects.equals(str(e, "sourcePlaylistId"), str(b, "sourcePlaylistId")))
                            return reply(400, "this playlist is already in the composite playlist", null);
                    src.add(b);
                }
                return ok(null);
            }
            case "music/addILike": {
                // cmd 1 likes a song, 2 takes it back ("id-song_extra_id" as the liked list gave it)
                JsonArray likes = u.getAsJsonArray("likes");
                String id = String.valueOf(str(b, "song_id")).replaceFirst("-.*", "");
                JsonObject have = find(likes, "song_id", id);
                if ("2".equals(str(b, "cmd"))) {
                    if (have == null) return reply(400, "this song is not liked", null);
                    likes.remove(have);
                    return ok(null);
                }
                if (have == null) likes.add(have = obj("song_id", id, "terraceType", str(b, "terraceType"), "song_extra_id", String.valueOf(s.nextId++)));
                return ok(obj("song_extra_id", str(have, "song_extra_id")));
            }
        }
        if (path.startsWith("user/lately") || path.equals("wyy/music/playRecord")) {
            String kind = path.substring(path.lastIndexOf('/') + 1);
            JsonObject l = u.getAsJsonObject("lately");
            if (!l.has(kind)) l.add(kind, new JsonArray());
            JsonArray a = l.getAsJsonArray(kind);
            for (JsonElement e : b.isJsonArray() ? b.getAsJsonArray() : one(b)) {
                e.getAsJsonObject().addProperty("playable", "1"); // what the history rows read, as user/favoriteMusic stores it
                a.asList().removeIf(x -> x.equals(e));
                a.asList().add(0, e);
            }
            while (a.size() > 100) a.remove(a.size() - 1);
            return ok(null);
        }
        switch (path) {
            case "user/getLatelyPlay": return ok(lately(u, "latelyPlay"));
            case "user/getLatelyBroadcast": return ok(lately(u, "latelyBroadcast"));
            case "user/v2/getLatelyBroadcastAndSong": {
                // type 1 songs, 2 radio (a flat list), 3 playlists, 4 artists, 5 albums, 6 podcasts; the others grouped by platform
                int type = Math.max(1, Math.min(6, Integer.parseInt(q.getOrDefault("type", "1"))));
                String kind = new String[]{"latelyPlay", "latelyBroadcast", "latelySongList", "latelySinger", "latelyAlbum", "latelyVoice"}[type - 1];
                JsonArray items = lately(u, kind), groups = new JsonArray();
                if (type == 2) return ok(obj("list", items));
                for (JsonElement i : items) {
                    String t = str(i, "terraceType") != null ? str(i, "terraceType") : String.valueOf(str(i, "type"));
                    JsonObject g = find(groups, "terraceType", t);
                    if (g == null) groups.add(g = obj("terraceType", t, "name", str(find(s.data.getAsJsonArray("platforms"), "terraceType", t), "terraceName"), "list", new JsonArray()));
                    g.getAsJsonArray("list").add(i);
                }
                String cover = null;
                for (String k : new String[]{"photoUrl", "album_pic", "singer_pic", "diss_pic", "picUrl", "cover"}) if (cover == null && items.size() > 0) cover = str(items.get(0), k);
                return ok(obj("name", kind, "playType", type, "coverUrl", cover, "list", groups));
            }
        }
        return null;
    }

    static JsonArray lately(JsonObject u, String kind) {
        JsonArray a = u.getAsJsonObject("lately").getAsJsonArray(kind);
        return a == null ? new JsonArray() : a;
    }

    // ---- a speaker's screen content ("vision"), wake words, AI platform and saved EQ ----
    static Object device(Server s, JsonObject u, String path, Map<String, String> q, JsonElement b) {
        JsonArray schemes = u.getAsJsonArray("schemes"), words = u.getAsJsonArray("rouseWords");
        JsonObject facilities = u.getAsJsonObject("facilities");
        switch (path) {
            case "user/getVisionInfo": {
                JsonArray r = filter(s.data.getAsJsonArray("visions"), "type", q.get("visionType"));
                r.addAll(filter(u.getAsJsonArray("images"), "type", q.get("visionType")));
                return ok(r);
            }
            case "user/facility/deleteAiImage": {
                JsonObject i = find(u.getAsJsonArray("images"), "id", q.get("id"));
                if (i == null) return reply(400, "only an image of your own can be deleted", null);
                u.getAsJsonArray("images").remove(i);
                return ok(null);
            }
            case "user/facility/uploadVisualInfo": {
                String code = str(b, "facilityCode"), type = str(b, "type");
                if (code == null || type == null) return reply(400, "facilityCode and type are needed", null);
                if ("4".equals(type)) { // a scheme of screen content for one music platform
                    JsonObject sc = find(schemes, "id", str(b, "id"));
                    if (sc == null && str(b, "id") != null) return reply(400, "no such scheme", null);
                    if (sc == null) schemes.add(sc = obj("id", s.nextId++, "isDefault", 0));
                    for (String k : new String[]{"terraceType", "schemeName", "selectId"}) if (str(b, k) != null) sc.addProperty(k, str(b, k));
                    if ("1".equals(str(b, "isDefault"))) setDefault(schemes, sc);
                    return ok(sc.get("id"));
                }
                if (!facilities.has(code)) facilities.add(code, new JsonObject());
                JsonObject e = b.getAsJsonObject().deepCopy();
                e.remove("facilityCode");
                facilities.getAsJsonObject(code).add(type, e);
                return ok(null);
            }
            case "user/facility/getVisionData": {
                JsonObject f = facilities.has(q.get("facilityCode")) ? facilities.getAsJsonObject(q.get("facilityCode")) : new JsonObject();
                JsonArray list = new JsonArray();
                for (String type : new String[]{"1", "2", "3"}) {
                    if (!f.has(type)) continue;
                    JsonObject e = f.getAsJsonObject(type).deepCopy();
                    e.addProperty("type", Integer.parseInt(type));
                    if (type.equals("2")) e.add("id", e.get("selectId"));
                    if (type.equals("3")) {
                        JsonArray ids = images(s, u, str(e, "selectId"));
                        e.add("ids", ids);
                        e.addProperty("visionType", ids.size() > 0 ? str(ids.get(0), "type") : null);
                    }
                    list.add(e);
                }
                JsonArray adv = new JsonArray();
                for (JsonElement sc : schemes) adv.add(scheme(s, u, sc));
                list.add(obj("type", 4, "advancedList", adv));
                list.add(obj("type", 5, "rouseWordList", words));
                boolean host = find(u.getAsJsonArray("devices"), "facilityCode", q.get("facilityCode")) != null;
                return ok(obj("isHost", host ? 1 : 0, "list", list));
            }
            case "user/facility/getAdvancedList": {
                JsonArray r = new JsonArray();
                Set<String> types = new LinkedHashSet<>();
                for (JsonElement p : u.getAsJsonArray("platforms"))
                    if ("1".equals(str(find(s.data.getAsJsonArray("platforms"), "terraceType", str(p, "terraceType")), "platformId"))) types.add(str(p, "terraceType"));
                for (JsonElement sc : schemes) types.add(str(sc, "terraceType"));
                for (String t : types) r.add(obj("terraceType", t, "list", advanced(s, u, t)));
                return ok(r);
            }
            case "user/facility/getAdvancedInfo": return ok(advanced(s, u, q.get("terraceType")));
            case "user/facility/updateFacilityAdvanced": // [{facilityCode, terraceType, id}]: the chosen scheme of each platform
                for (JsonElement e : b.isJsonArray() ? b.getAsJsonArray() : one(b)) {
                    JsonObject sc = find(schemes, "id", str(e, "id"));
                    if (sc != null) setDefault(schemes, sc);
                }
                return ok(null);
            case "user/facility/deleteAdvanced": case "user/facility/deleteAiRouseWord": {
                JsonArray a = path.endsWith("deleteAdvanced") ? schemes : words;
                JsonObject e = find(a, "id", q.get("id"));
                if (e == null) return reply(400, "nothing to delete", null);
                a.remove(e);
                return ok(null);
            }
            case "user/facility/aiRouseWord": {
                String name = str(b, "name");
                if (name == null || name.trim().isEmpty()) return reply(400, "name missing", null);
                JsonObject same = find(words, "rouseWordName", name), w = find(words, "id", str(b, "id"));
                if (same != null && same != w) return reply(400, "this wake word exists", null);
                if (w == null && str(b, "id") != null) return reply(400, "no such wake word", null);
                if (w == null) words.add(w = obj("id", s.nextId++, "isDefault", 0));
                w.addProperty("rouseWordName", name);
                return ok(w.get("id"));
            }
            case "user/cutAiTerrace": { // the AI platform a speaker talks to, one per speaker for all users
                JsonObject pl = find(s.data.getAsJsonArray("platforms"), "terraceType", str(b, "terraceType"));
                if (pl == null || !"2".equals(str(pl, "platformId")) || find(u.getAsJsonArray("platforms"), "terraceType", str(pl, "terraceType")) == null)
                    return reply(400, "add this AI platform first", null);
                if (!s.data.has("facilityAi")) s.data.add("facilityAi", new JsonObject());
                s.data.getAsJsonObject("facilityAi").add(str(b, "facilityCode"), obj("terraceType", str(pl, "terraceType"), "userId", u.get("id")));
                return ok(null);
            }
            case "user/getFacilityAi": {
                JsonArray r = new JsonArray();
                JsonObject all = s.data.has("facilityAi") ? s.data.getAsJsonObject("facilityAi") : new JsonObject();
                for (String code : q.getOrDefault("facilityCodes", "").split(",")) {
                    if (!all.has(code)) continue;
                    JsonObject e = all.getAsJsonObject(code);
                    r.add(obj("facilityCode", code, "terraceType", str(e, "terraceType"), "isYours", e.get("userId").equals(u.get("id")) ? 1 : 0,
                            "logoUrl", str(find(s.data.getAsJsonArray("platforms"), "terraceType", str(e, "terraceType")), "logoUrl")));
                }
                return ok(r);
            }
            case "user/userDiyEq": {
                JsonArray eq = new JsonArray();
                for (JsonElement v : b.getAsJsonObject().has("userEq") ? b.getAsJsonObject().getAsJsonArray("userEq") : new JsonArray()) eq.add(v.getAsString());
                if (str(b, "soundId") == null || eq.size() == 0) return reply(400, "soundId and userEq are needed", null);
                u.getAsJsonObject("eqs").add(str(b, "soundId"), obj("soundName", str(b, "soundName"), "userEq", eq));
                return ok(null);
            }
            case "user/getUserDiyEq": {
                JsonObject eq = u.getAsJsonObject("eqs");
                return eq.has(String.valueOf(q.get("soundId"))) ? ok(eq.get(q.get("soundId"))) : reply(400, "no EQ saved for this speaker", null);
            }
        }
        return null;
    }

    static void setDefault(JsonArray schemes, JsonObject sc) {
        for (JsonElement e : filter(schemes, "terraceType", str(sc, "terraceType"))) e.getAsJsonObject().addProperty("isDefault", e == sc ? 1 : 0);
    }

    /** The images of a comma list of ids, from the catalogue and the user's own. */
    static JsonArray images(Server s, JsonObject u, String ids) {
        JsonArray r = new JsonArray();
        for (String id : String.valueOf(ids).split(",")) {
            JsonObject i = find(s.data.getAsJsonArray("visions"), "id", id);
            if (i == null) i = find(u.getAsJsonArray("images"), "id", id);
            if (i != null) r.add(obj("id", id, "imgUrl", str(i, "img"), "type", str(i, "type")));
        }
        return r;
    }

    static JsonObject scheme(Server s, JsonObject u, JsonElement sc) {
        JsonArray ids = images(s, u, str(sc, "selectId"));
        JsonObject e = sc.getAsJsonObject().deepCopy();
        e.add("ids", ids);
        e.addProperty("visionType", ids.size() > 0 ? str(ids.get(0), "type") : null);
        return e;
    }

    static JsonArray advanced(Server s, JsonObject u, String terraceType) {
        JsonArray r = new JsonArray();
        for (JsonElement sc : filter(u.getAsJsonArray("schemes"), "terraceType", terraceType)) r.add(scheme(s, u, sc));
        return r;
    }

    // ---- catalogue ----
    static Object music(Server s, JsonObject u, String path, Map<String, String> q, JsonElement b) {
        JsonObject d = s.data;
        String tt = q.get("terraceType");
        if (tt != null && !"0".equals(tt) && find(u.getAsJsonArray("platforms"), "terraceType", tt) == null) // the code that starts its sign-in
            return reply("3".equals(tt) ? 50016 : "4".equals(tt) ? 50018 : "1".equals(tt) ? 50006 : 400, "authorise this music platform first", null);
        String need = path.startsWith("kugou/") ? "4" : path.startsWith("wyy/") ? "3" : null; // Kugou's and NetEase's own calls
        if (need != null && find(u.getAsJsonArray("platforms"), "terraceType", need) == null)
            return reply(need.equals("4") ? 50018 : 50016, "authorise this music platform first", null);
        JsonArray songs = d.getAsJsonArray("songs"), lists = d.getAsJsonArray("playlists"), artists = d.getAsJsonArray("artists"), albums = d.getAsJsonArray("albums");
        switch (path) {
            case "user/getHomeMusic": {
                JsonArray r = new JsonArray();
                for (JsonElement p : u.getAsJsonArray("platforms")) {
                    JsonArray l = new JsonArray();
                    for (JsonElement pl : lists) if (Objects.equals(str(pl, "terraceType"), str(p, "terraceType"))) l.add(playlist(pl));
                    r.add(obj("terraceType", str(p, "terraceType"), "isOverdue", "1", "list", l));
                }
                return ok(r);
            }
            case "user/getHomUp": case "user/getHomeDown": {
                JsonArray tops = new JsonArray(), fav = new JsonArray();
                for (JsonElement t : d.getAsJsonArray("toplists")) tops.add(obj("topName", str(t, "top_name"), "topPic", str(t, "top_header_pic"), "songlist", songs(s, t)));
                for (JsonElement f : u.getAsJsonArray("favorites")) fav.add(obj("id", f.getAsJsonObject().get("id"), "name", str(f, "name"), "coverUrl", str(f, "coverUrl")));
                JsonArray pls = new JsonArray();
                for (JsonElement pl : lists) pls.add(playlist(pl));
                JsonObject info = obj("song", tops, "singer", artists, "hotSong", songs, "myFavorite", fav, "choiceness", pls, "elaborately", pls, "feature", albums, "today", songs);
                return ok(obj("info", info, "isOverdue", "0", "terraceType", tt == null ? "0" : tt));
            }
            case "music/getSongListClassify": {
                if (q.get("category_id") == null) {
                    JsonArray l = new JsonArray();
                    for (JsonElement c : d.getAsJsonArray("categories")) l.add(obj("id", str(c, "category_id"), "name", str(c, "category_name")));
                    // the pages show the genre group, named in the language asked for (iso 0 Chinese)
                    return ok(obj("group", one(obj("group_name", "0".equals(q.get("iso")) ? "流派" : "Genre", "label", l))));
                }
                JsonArray r = new JsonArray();
                for (JsonElement pl : filter(lists, "category_id", q.get("category_id"))) r.add(playlist(pl));
                return ok(obj("msg", "ok", "ret", "0", "sub_ret", "0", "diss_info", page(r, q, "page", "size")));
            }
            case "music/getSongList": // type 1: the liked songs of the platform, 2: the user's own playlists
                if ("1".equals(q.get("type"))) {
                    JsonArray l = new JsonArray();
                    for (JsonElement like : u.getAsJsonArray("likes")) {
                        JsonObject so = find(songs, "song_id", str(like, "song_id"));
                        if (so != null && (tt == null || tt.equals(str(like, "terraceType")))) l.add(so);
                    }
                    l = withCovers(l);
                    for (JsonElement so : l) so.getAsJsonObject().addProperty("song_extra_id", str(find(u.getAsJsonArray("likes"), "song_id", str(so, "song_id")), "song_extra_id"));
                    return ok(obj("diss_id", "like", "subed", false, "songlist", page(l, q, "page", "page_size")));
                }
                if ("2".equals(q.get("type"))) {
                    JsonArray r = new JsonArray();
                    for (JsonElement f : u.getAsJsonArray("favorites"))
                        if (!"1".equals(str(f, "isDefault"))) r.add(obj("diss_id", str(f, "id"), "diss_name", str(f, "name"), "diss_pic", str(f, "coverUrl"), "creator_name", str(u, "name"),
                                "song_num", String.valueOf(f.getAsJsonObject().getAsJsonArray("list").size()), "create_time", str(f, "createTime")));
                    return ok(page(r, q, "page", "page_size"));
                }
            case "music/getRecommendSongList": {
                JsonArray r = new JsonArray();
                for (JsonElement pl : lists) r.add(playlist(pl));
                return ok(page(r, q, "page", "page_size"));
            }
            case "music/getSongListDetail": case "music/getTopListDetails": case "music/getAlbumDetail": {
                String id = q.getOrDefault("dissid", q.getOrDefault("top_id", q.get("album_id")));
                JsonElement pl = find(path.contains("Top") ? d.getAsJsonArray("toplists") : path.contains("Album") ? albums : lists, path.contains("Top") ? "top_id" : path.contains("Album") ? "album_id" : "diss_id", id);
                if (pl == null && path.equals("music/getSongListDetail")) pl = find(d.getAsJsonArray("toplists"), "top_id", id); // NetEase opens its top lists as playlists
                JsonObject own = path.equals("music/getSongListDetail") ? find(u.getAsJsonArray("favorites"), "id", id) : null;
                if (pl == null && own != null) { // one of the user's own playlists: its songs as the catalogue holds them
                    JsonArray ids = new JsonArray();
                    for (JsonElement m : own.getAsJsonArray("list")) ids.add(str(m, "musicId"));
                    return ok(obj("diss_id", id, "diss_name", str(own, "name"), "list", page(withCovers(songs(s, obj("songs", ids))), q, "page", "page_size"), "info", obj("create_time", str(own, "createTime"), "cover_url_max", str(own, "coverUrl"), "cover_url_medium", str(own, "coverUrl"))));
                }
                if (pl == null) return reply(404, "no such list", null);
                JsonObject r = playlist(pl);
                JsonArray l = page(withCovers(songs(s, pl)), q, "page", q.containsKey("page_size") ? "page_size" : "size");
                r.add("list", l);
                r.add("songlist", l);
                r.addProperty("total_song_num", songs(s, pl).size());
                String pic = str(r, "pic_url") != null ? str(r, "pic_url") : str(r, r.has("album_pic") ? "album_pic" : "top_header_pic");
                r.add("info", obj("create_time", str(r, r.has("public_time") ? "public_time" : "show_time"), "cover_url_max", pic, "cover_url_medium", pic));
                r.addProperty("collected", u.has("collected") && u.getAsJsonArray("collected").contains(pl.getAsJsonObject().get("diss_id")));
                return ok(r);
            }
            case "kugou/topList": {
                JsonArray l = new JsonArray();
                for (JsonElement t : d.getAsJsonArray("toplists")) l.add(obj("top_id", str(t, "top_id"), "top_name", str(t, "top_name"), "header_url", str(t, "top_header_pic"), "update_time", str(t, "show_time")));
                return ok(one(obj("groupingName", "top", "imgUrl", l.size() > 0 ? str(l.get(0), "header_url") : "", "list", l)));
            }
            case "kugou/topSong": {
                JsonElement t = find(d.getAsJsonArray("toplists"), "top_id", q.get("top_id"));
                if (t == null) return reply(404, "no such list", null);
                JsonArray info = new JsonArray();
                for (JsonElement so : songs(s, t))
                    info.add(obj("hash", str(so, "song_id"), "songname", str(so, "song_name"), "singername", str(so, "singer_name"), "albumImage", str(so, "album_pic"), "typeName", str(so, "typeName"),
                            "vip", str(so, "vip"), "hot", find(u.getAsJsonArray("likes"), "song_id", str(so, "song_id")) != null ? "1" : "0", "unplayable_msg", ""));
                JsonObject r = ok(obj("info", info, "total", info.size()));
                r.addProperty("errcode", 0);
                return r;
            }
            case "kugou/playlistAwesome": {
                JsonArray r = new JsonArray();
                for (JsonElement pl : filter(lists, "terraceType", "4")) r.add(playlist(pl));
                return ok(r);
            }
            // NetEase: playlist tags are the catalogue's categories, podcasts come from the data file
            case "wyy/music/playlistTag": {
                JsonArray l = new JsonArray();
                for (JsonElement c : d.getAsJsonArray("categories")) l.add(obj("id", str(c, "category_id"), "name", str(c, "category_name"), "enName", str(c, "category_name")));
                return ok(one(obj("group_name", "0".equals(q.get("iso")) ? "风格" : "Style", "label", l))); // the group the pages show
            }
            case "wyy/music/playlistOfTag": {
                JsonArray r = new JsonArray(), c = u.has("collected") ? u.getAsJsonArray("collected") : new JsonArray();
                JsonObject tag = find(d.getAsJsonArray("categories"), "category_name", q.get("tag")); // the pages send a tag's name
                for (JsonElement pl : filter(filter(lists, "terraceType", "3"), "category_id", tag == null ? "" : str(tag, "category_id"))) {
                    JsonObject e = playlist(pl);
                    e.addProperty("subed", c.contains(pl.getAsJsonObject().get("diss_id")));
                    r.add(e);
                }
                return ok(slice(r, q.get("offset"), q.get("limit")));
            }
            case "wyy/music/podcastCategory": return ok(d.get("podcastCategories"));
            case "wyy/music/podcastVoice": case "wyy/music/myPodCast": {
                JsonArray r = new JsonArray(), mine = u.getAsJsonArray("podcasts");
                for (JsonElement p : d.getAsJsonArray("podcasts"))
                    if (path.endsWith("myPodCast") ? mine.contains(p.getAsJsonObject().get("id")) : Objects.equals(str(p, "categoryId"), q.get("categoryId"))) {
                        JsonObject e = p.getAsJsonObject().deepCopy();
                        e.addProperty("programCount", String.valueOf(((JsonArray) e.remove("songs")).size()));
                        e.addProperty("subscribe", mine.contains(p.getAsJsonObject().get("id")));
                        r.add(e);
                    }
                if (path.endsWith("myPodCast")) { // cursor: the offset of the next page
                    JsonArray l = slice(r, q.get("cursor"), q.get("limit"));
                    int next = Integer.parseInt(q.getOrDefault("cursor", "0")) + l.size();
                    return ok(obj("page", obj("cursor", String.valueOf(next), "more", next < r.size()), "records", l));
                }
                return ok(obj("list", slice(r, q.get("offset"), q.get("limit"))));
            }
            case "wyy/music/voiceList": {
                JsonElement p = find(d.getAsJsonArray("podcasts"), "id", q.get("id"));
                if (p == null) return reply(404, "no such podcast", null);
                JsonArray r = new JsonArray();
                r.addAll(withCovers(songs(s, p)));
                return ok(obj("list", slice(r, q.get("offset"), q.get("limit")), "subscribe", u.getAsJsonArray("podcasts").contains(p.getAsJsonObject().get("id"))));
            }
            case "wyy/music/podcastSubscribe": { // type 1 subscribes, 2 cancels
                JsonElement p = find(d.getAsJsonArray("podcasts"), "id", q.get("radioId"));
                if (p == null) return reply(404, "no such podcast", null);
                JsonArray mine = u.getAsJsonArray("podcasts");
                mine.remove(p.getAsJsonObject().get("id"));
                if ("1".equals(q.get("type"))) mine.add(p.getAsJsonObject().get("id"));
                return ok(null);
            }
            case "music/getTopList": case "music/getHomeTopList": {
                JsonArray g = new JsonArray();
                for (JsonElement t : d.getAsJsonArray("toplists")) {
                    JsonObject e = t.getAsJsonObject().deepCopy();
                    e.remove("songs");
                    e.add("song_list", withCovers(songs(s, t)));
                    e.addProperty("total_num", e.getAsJsonArray("song_list").size());
                    g.add(e);
                }
                if (path.equals("music/getHomeTopList")) return ok(obj("group_top_list", g));
                return ok(obj("msg", "ok", "ret", "0", "sub_ret", "0", "group_list", one(obj("group_id", 0, "group_name", "top", "group_type", 0, "group_top_list", g))));
            }
            case "music/getSingerList": case "kugou/singerList": case "wyy/music/artistsList": {
                JsonArray r = new JsonArray();
                for (JsonElement a : artists)
                    if ((q.get("area") == null || "-100".equals(q.get("area")) || q.get("area").equals(str(a, "area"))) && (q.get("type") == null || "-100".equals(q.get("type")) || q.get("type").equals(str(a, "type")))) r.add(a);
                return ok(path.startsWith("music/") ? obj("msg", "ok", "ret", "0", "sub_ret", "0", "singer_list", r) : r);
            }
            case "music/getSingerInfo": {
                JsonArray r = new JsonArray();
                for (JsonElement so : songs) if (Objects.equals(str(so, "singer_id"), q.get("singer_id"))) r.add(so);
                JsonArray l = page(withCovers(r), q, "page", "page_size");
                JsonObject a = find(artists, "singer_id", q.get("singer_id"));
                if (a == null) return reply(404, "no such artist", null);
                JsonObject e = a.deepCopy(); // ArtistDetailResultBean reads the artist's fields on data itself
                e.add("songlist", l);
                e.add("list", l);
                e.addProperty("song_sum", String.valueOf(r.size()));
                e.addProperty("total_song_num", r.size());
                return ok(e);
            }
            case "music/getSingerAlbum": {
                JsonArray r = new JsonArray();
                for (JsonElement a : filter(albums, "singer_id", q.get("singer_id"))) r.add(playlist(a));
                return ok(obj("album_list", page(r, q, "page_index", "num_per_page"), "total", r.size())); // GetArtistAlbumsResultBean's names
            }
            case "music/getAlbumList": {
                JsonArray r = new JsonArray();
                for (JsonElement a : albums) r.add(playlist(a));
                return ok(page(r, q, "page", "size"));
            }
            case "music/getSongInfo": case "music/details": {
                JsonElement so = find(songs, "song_id", q.getOrDefault("song_id", q.get("id")));
                return so == null ? reply(404, "no such song", null) : ok(one(so));
            }
            case "music/getLyric": {
                JsonObject l = d.getAsJsonObject("lyrics");
                String id = q.get("song_id");
                return l.has(id) ? ok(l.get(id).getAsString()) : reply(404, "no lyric", null); // the lyric text itself
            }
            case "music/search": { // type 0 songs, 8 albums, 12 artists, 15 radio, 20 playlists, 25 podcasts
                // one group of hits a platform: the one asked for, or (terraceType 0) each music platform the user added but Spotify; radio is one group
                String k = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT), type = q.getOrDefault("type", "0");
                String[] kind = type.equals("8") ? new String[]{"albums", "album_name", "singer_name"} : type.equals("12") ? new String[]{"artists", "singer_name", "singer_name"}
                        : type.equals("15") ? new String[]{"radios", "name", "name"} : type.equals("20") ? new String[]{"playlists", "diss_name", "creator_name"}
                        : type.equals("25") ? new String[]{"podcasts", "name", "djName"} : new String[]{"songs", "song_name", "singer_name"};
                List<String> platforms = new ArrayList<>();
                if (type.equals("15") || (tt != null && !"0".equals(tt))) platforms.add(type.equals("15") ? "0" : tt);
                else for (JsonElement p : u.getAsJsonArray("platforms")) // not Spotify: the search page opens QQ Music, NetEase and Kugou hits only
                    if ("1".equals(str(find(d.getAsJsonArray("platforms"), "terraceType", str(p, "terraceType")), "platformId")) && !"2".equals(str(p, "terraceType"))) platforms.add(str(p, "terraceType"));
                JsonArray groups = new JsonArray();
                for (String t : platforms) {
                    JsonArray hit = new JsonArray();
                    for (JsonElement e : d.getAsJsonArray(kind[0])) {
                        if (!(String.valueOf(str(e, kind[1])) + " " + str(e, kind[2])).toLowerCase(Locale.ROOT).contains(k)) continue;
                        if (!"0".equals(t) && str(e, "terraceType") != null && !t.equals(str(e, "terraceType"))) continue;
                        JsonObject h = e.getAsJsonObject().deepCopy();
                        if (kind[0].equals("playlists")) // QQ Music's and NetEase's hits in their own names, Kugou's as its playlists
                            h = t.equals("4") ? playlist(e) : obj("dissid", str(e, "diss_id"), "dissname", str(e, "diss_name"), "nickname", str(e, "creator_name"), "logo", str(e, "diss_pic"), "songnum", String.valueOf(songs(s, e).size()));
                        if (kind[0].equals("radios")) h = obj("name", str(e, "name"), "cover", str(e, "pic"), "url", str(e, "url"), "typeCode", str(e, "typeCode"), "city", str(e, "cityCode"), "description", "");
                        if (kind[0].equals("podcasts")) h.addProperty("programCount", String.valueOf(((JsonArray) h.remove("songs")).size()));
                        h.remove("songs");
                        if (h.has("album_pic")) h.addProperty("album_pic_500x500", str(h, "album_pic"));
                        h.addProperty("terraceType", t);
                        hit.add(h);
                    }
                    groups.add(obj("name", String.valueOf(str(find(d.getAsJsonArray("platforms"), "terraceType", t), "terraceName")), "terraceType", Integer.parseInt(t), "isShowMore", hit.size() > 5, "list", hit));
                }
                return ok(groups);
            }
            case "music/operSongList": {
                String cmd = q.getOrDefault("cmd", "0"), id = q.get("dissid");
                if (id != null) { // 1 collect, 2 cancel a catalogue playlist
                    JsonObject pl = find(lists, "diss_id", id);
                    if (pl == null) return reply(404, "no such list", null);
                    JsonArray c = u.has("collected") ? u.getAsJsonArray("collected") : new JsonArray();
                    u.add("collected", c);
                    c.asList().removeIf(x -> id.equals(x.getAsString()));
                    if ("1".equals(cmd)) c.add(id);
                    return ok(null);
                }
                JsonArray r = new JsonArray(); // cmd 3: the collected playlists of the platform
                for (JsonElement c : u.has("collected") ? u.getAsJsonArray("collected") : new JsonArray()) {
                    JsonObject pl = find(lists, "diss_id", c.getAsString());
                    if (tt == null || tt.equals(str(pl, "terraceType"))) r.add(playlist(pl));
                }
                return ok(page(r, q, "current", "size"));
            }
            case "broadcast/type": {
                JsonArray r = new JsonArray();
                for (JsonElement t : d.getAsJsonArray("radioTypes")) r.add(obj("typeCode", str(t, "code"), "typeName", str(t, "name")));
                return ok(r);
            }
            case "broadcast/list": {
                JsonArray r = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("radios"))
                    if ((q.get("cityCode") == null || q.get("cityCode").equals(str(e, "cityCode"))) && (q.get("typeCode") == null || q.get("typeCode").equals(str(e, "typeCode")))) r.add(e);
                JsonArray l = new JsonArray();
                for (JsonElement e : page(r, q, "current", "size"))
                    l.add(obj("name", str(e, "name"), "cover", str(e, "pic"), "url", str(e, "url"), "typeCode", str(e, "typeCode"), "city", str(e, "cityCode"), "description", ""));
                int size = Integer.parseInt(q.getOrDefault("size", "0"));
                return ok(encrypted(obj("current", Integer.parseInt(q.getOrDefault("current", "1")), "pages", size <= 0 ? 1 : (r.size() + size - 1) / size, "list", l).toString()
                        .replace("http://network.example/", "http://" + s.host + "/"))); // encrypted, so named as reached before
            }
            case "kugou/radioList": {
                JsonArray g = new JsonArray();
                for (JsonElement t : d.getAsJsonArray("radioTypes")) {
                    JsonArray l = new JsonArray();
                    for (JsonElement r : filter(d.getAsJsonArray("radios"), "typeCode", str(t, "code"))) l.add(obj("radio_id", str(r, "id"), "radio_name", str(r, "name"), "radio_img", str(r, "pic")));
                    g.add(obj("group_id", str(t, "code"), "group_name", str(t, "name"), "radios", l));
                }
                return ok(g);
            }
            case "kugou/recommend": case "kugou/everyDay": {
                JsonArray l = new JsonArray();
                for (JsonElement so : songs)
                    l.add(obj("hash", str(so, "song_id"), "song_name", str(so, "song_name"), "author_name", str(so, "singer_name"), "album_cover", str(so, "album_pic"), "song_url", str(so, "song_play_url"),
                            "is_collected", find(u.getAsJsonArray("likes"), "song_id", str(so, "song_id")) != null ? "1" : "0", "source_type", "kugou", "al_auth", "1", "try_begin_time", "", "try_end_time", "", "topic_url", ""));
                JsonObject r = ok(obj("song_list", l));
                r.addProperty("status", 1);
                return r;
            }
            case "wyy/music/topList": { // the top lists in their groups, in the data file's order
                JsonArray g = new JsonArray();
                for (JsonElement t : d.getAsJsonArray("toplists")) {
                    JsonObject e = find(g, "groupingName", str(t, "grouping"));
                    if (e == null) g.add(e = obj("groupingName", str(t, "grouping"), "list", new JsonArray()));
                    e.getAsJsonArray("list").add(obj("id", str(t, "top_id"), "name", str(t, "top_name"), "coverImgUrl", str(t, "top_header_pic"), "playCount", str(t, "listen_num"), "createTime", str(t, "show_time")));
                }
                return ok(g);
            }
            case "wyy/music/recommend": case "wyy/music/radioFm": return ok(withCovers(songs));
            case "wyy/music/homeRecommend": return ok(one(obj("type", 1, "list", withCovers(songs))));
            case "broadcast/getRadioList": {
                JsonArray g = new JsonArray();
                for (JsonElement t : d.getAsJsonArray("radioTypes")) {
                    JsonArray l = new JsonArray();
                    for (JsonElement r : filter(d.getAsJsonArray("radios"), "typeCode", str(t, "code"))) l.add(obj("radio_id", str(r, "id"), "radio_name", str(r, "name"), "radio_pic", str(r, "pic"), "listen_num", "0"));
                    g.add(obj("group_name", str(t, "name"), "group_type_id", str(t, "code"), "radio_list", l));
                }
                return ok(obj("msg", "ok", "ret", "0", "sub_ret", "0", "group_list", g));
            }
            case "broadcast/getHarmonyFmList": case "broadcast/get90s90sList": { // the stations of the 80er (6) and 90s (5) radio platforms
                JsonArray r = new JsonArray();
                for (JsonElement e : filter(d.getAsJsonArray("radios"), "terraceType", path.endsWith("90sList") ? "5" : "6"))
                    r.add(obj("id", str(e, "id"), "name", str(e, "name"), "cover", str(e, "pic"), "url", str(e, "url"), "tags", str(e, "tags")));
                return ok(r);
            }
            case "broadcast/recommend": return ok(d.get("radios"));
            case "kugou/everyDayHome": return ok(str(songs.get(0), "album_pic")); // the cover of today's picks
            case "kugou/radioSong": {
                JsonElement radio = find(d.getAsJsonArray("radios"), "id", q.get("radio_id"));
                if (radio == null) return reply(404, "no such radio", null);
                JsonArray info = new JsonArray();
                for (JsonElement so : songs(s, radio))
                    info.add(obj("songInfo", obj("hash", str(so, "song_id"), "songname", str(so, "song_name"), "singername", str(so, "singer_name"), "albumImage", str(so, "album_pic"), "sourcetype", "kugou",
                            "album_permission", str(so, "vip"), "song_link", "", "song_play_url", str(so, "song_play_url"), "unplayable_msg", "", "public_time", str(so, "public_time"))));
                JsonObject r = ok(obj("playlist", obj("info", info)));
                r.addProperty("errcode", 0);
                return r;
            }
            case "broadcast/getRadioSongList": { // {code, list:[{data: song}]}
                JsonElement radio = find(d.getAsJsonArray("radios"), "id", q.get("radio_id"));
                if (radio == null) return reply(404, "no such radio", null);
                JsonObject r = ok(null);
                JsonArray l = new JsonArray();
                for (JsonElement so : withCovers(songs(s, radio))) {
                    so.getAsJsonObject().addProperty("title", str(so, "song_name"));
                    so.getAsJsonObject().addProperty("collected", find(u.getAsJsonArray("likes"), "song_id", str(so, "song_id")) != null ? "1" : "0");
                    so.getAsJsonObject().addProperty("unplayable_msg", "");
                    l.add(obj("data", so));
                }
                r.add("list", l);
                return r;
            }
            case "music/getChoicenessMv": case "music/getMvTopList": {
                JsonArray r = new JsonArray(), mvs = d.getAsJsonArray("mvs");
                for (int i = 0; i < mvs.size(); i++) {
                    JsonElement m = mvs.get(i);
                    r.add(obj("id", i + 1, "mv_id", i + 1, "mv_vid", str(m, "vid"), "mv_title", str(m, "title"), "singer_name", str(m, "singer_name"), "pic_url", str(m, "pic"),
                            "mv_HQ_url", str(m, "url"), "mv_SQ_url", str(m, "url"), "mv_LQ_url", str(m, "url"), "playable", 1, "is_fav", 0));
                }
                return ok(r);
            }
            case "music/getPrivateRecommend": return ok(one(obj("name", "For you", "coverUrl", str(songs.get(0), "album_pic"), "songlist", withCovers(songs))));
            case "music/getNowSongRecommend": case "music/top":
                return ok(songs); // no listening history to learn from here: the whole catalogue
        }
        return reply(404, "not served by the stand-in: " + path, null);
    }

    static JsonObject playlist(JsonElement pl) {
        JsonObject e = pl.getAsJsonObject().deepCopy();
        JsonArray ids = (JsonArray) e.remove("songs");
        e.addProperty("song_num", ids == null ? 0 : ids.size());
        if (e.has("diss_pic")) e.addProperty("pic_url", str(e, "diss_pic"));
        return e;
    }

    static JsonArray songs(Server s, JsonElement list) {
        JsonArray r = new JsonArray();
        JsonArray ids = list.getAsJsonObject().getAsJsonArray("songs");
        if (ids != null) for (JsonElement id : ids) {
            JsonObject so = find(s.data.getAsJsonArray("songs"), "song_id", id.getAsString());
            if (so != null) r.add(so);
        }
        return r;
    }

    /** Copies of songs with the cover and trial fields that the song lists read. */
    static JsonArray withCovers(JsonArray songs) {
        JsonArray r = new JsonArray();
        for (JsonElement so : songs) {
            JsonObject e = so.getAsJsonObject().deepCopy();
            e.addProperty("album_pic_500x500", str(so, "album_pic"));
            e.addProperty("try_30s_url", "");
            e.addProperty("alg", "");
            r.add(e);
        }
        return r;
    }

    /** limit entries of a from offset on (both optional). */
    static JsonArray slice(JsonArray a, String offset, String limit) {
        JsonArray r = new JsonArray();
        int from = offset == null ? 0 : Integer.parseInt(offset), n = limit == null ? a.size() : Integer.parseInt(limit);
        for (int i = Math.max(0, from); i < Math.min(a.size(), from + n); i++) r.add(a.get(i));
        return r;
    }

    static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value != null && value.equals(str(e, key))) return e.getAsJsonObject();
        return null;
    }

    static JsonArray filter(JsonArray a, String key, String value) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (value == null || value.equals(str(e, key))) r.add(e);
        return r;
    }

    /** One page of a: pageKey counts from 1 (from 0 for an offset), sizeKey is its length; both optional. */
    /** The FM list travels encrypted: AES/ECB/PKCS5 under the app's key, then Base64, as MyToolsUtil.decrypt reads it. */
    static String encrypted(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray page(JsonArray a, Map<String, String> q, String pageKey, String sizeKey) {
        int size = Integer.parseInt(q.getOrDefault(sizeKey, "0")), page = Integer.parseInt(q.getOrDefault(pageKey, "1"));
        if (size <= 0) return a;
        JsonArray r = new JsonArray();
        for (int i = Math.max(0, page - 1) * size; i < Math.min(a.size(), Math.max(1, page) * size); i++) r.add(a.get(i));
        return r;
    }
}
