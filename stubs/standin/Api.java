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
 * (logged out, cancelled), 40006 token expired, 50006 the music platform is not authorised.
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
            case "version/firmware": {
                for (JsonElement f : s.data.getAsJsonArray("firmware")) if (Objects.equals(str(f, "model"), q.get("model"))) return ok(f);
                return reply(404, "no firmware for this model", null);
            }
            case "version/app": case "version/privacy": {
                for (JsonElement a : s.data.getAsJsonArray("apps"))
                    if (Objects.equals(str(a, "appType"), q.get("appType"))) return ok(path.equals("version/app") ? a : obj("status", a.getAsJsonObject().get("privacy")));
                return reply(404, "unknown app type", null);
            }
            case "version/getSoundFacility": return ok(page(filter(s.data.getAsJsonArray("models"), "type", q.get("type")), q, "page", "size"));
            case "city/list": {
                JsonArray r = new JsonArray();
                for (JsonElement c : s.data.getAsJsonArray("cities")) if (q.get("keyword") == null || c.toString().contains(q.get("keyword"))) r.add(c);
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
        return r != null ? r : music(s, u, path, q, b);
    }

    static Object login(Server s, JsonElement b) {
        String phone = str(b, "tel"), pw = str(b, "password"), code = str(b, "code");
        JsonObject u = s.users.get(phone);
        if (pw != null) {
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
            case "user/getUserSumMoney": return ok(u.get("balance"));
            case "user/feedback":
                u.getAsJsonArray("feedback").add(b);
                return ok(null);
            case "file/feedback_img/upload": case "file/video": case "file/user_avatar/upload":
                return ok("http://network.example/files/" + UUID.randomUUID());
            case "user/getFamilyCrew": return ok(u.getAsJsonArray("families"));
            case "user/family": {
                JsonObject f = find(u.getAsJsonArray("families"), "id", str(b, "id"));
                if (f == null) {
                    f = obj("id", s.nextId++, "createUserId", u.get("id"), "creator", str(u, "name"), "creatorCover", str(u, "avatarUrl"), "list", new JsonArray());
                    u.getAsJsonArray("families").add(f);
                }
                f.addProperty("name", str(b, "name"));
                return ok(f);
            }
            case "user/familyCrew": {
                JsonObject f = find(u.getAsJsonArray("families"), "id", str(b, "id"));
                JsonObject m = s.user(b.getAsJsonObject().get("userId").getAsInt());
                if (f == null || m == null) return reply(400, "no such family or user", null);
                JsonArray list = f.getAsJsonArray("list");
                JsonObject have = find(list, "userId", str(m, "id"));
                if ("1".equals(str(b, "type")) && have == null) list.add(obj("userId", m.get("id"), "name", str(m, "name"), "avatarUrl", str(m, "avatarUrl")));
                if ("0".equals(str(b, "type")) && have != null) list.remove(have);
                return ok(f);
            }
            case "order/recharge": {
                JsonObject o = obj("orderNo", "NO" + System.currentTimeMillis() + s.nextId++, "amount", str(b, "money"), "payType", str(b, "payType"), "paymentMethod", str(b, "payType"), "status", 0, "createTime", now());
                u.getAsJsonArray("orders").add(o);
                return ok(o); // no payment service here: the order stays unpaid
            }
            case "order/cancelOrContinuePay": {
                JsonObject o = find(u.getAsJsonArray("orders"), "orderNo", q.get("orderNo"));
                if (o == null) return reply(400, "no such order", null);
                if ("1".equals(q.get("type"))) o.addProperty("status", 2); // cancelled; continuing leaves it unpaid
                return ok(o);
            }
            case "order/rechargeList": case "order/consumeList": {
                JsonArray r = new JsonArray();
                for (JsonElement o : u.getAsJsonArray("orders"))
                    if ((q.get("status") == null || q.get("status").equals(str(o, "status"))) && (q.get("time") == null || str(o, "createTime").startsWith(q.get("time")))) r.add(o);
                if (path.equals("order/consumeList")) r = new JsonArray(); // nothing is paid, so nothing is spent
                return ok(page(r, q, "current", "size"));
            }
            case "order/refundOrInvoice": {
                JsonObject o = find(u.getAsJsonArray("orders"), "orderNo", str(b, "orderNo"));
                if (o == null || !"1".equals(str(o, "status"))) return reply(400, "only a paid order can be refunded or invoiced", null);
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
            case "user/getBindingFacility": { // a table page: the devices under rows
                JsonObject r = ok(null);
                r.add("rows", u.getAsJsonArray("devices"));
                return r;
            }
            case "user/authentication": case "user/usePlatform": case "user/v2/musicTerrace": {
                String tt = str(b, "terraceType");
                JsonArray p = u.getAsJsonArray("platforms");
                JsonObject have = find(p, "terraceType", tt);
                boolean remove = "0".equals(str(b, "type")) || "0".equals(str(b, "status"));
                if (have != null && remove) p.remove(have);
                if (have == null && !remove && tt != null) {
                    JsonObject e = b.getAsJsonObject().deepCopy();
                    e.addProperty("terraceType", tt);
                    p.add(e);
                }
                return ok(p);
            }
            case "user/getAuthentication": case "user/getUseHomePlatform": case "user/getMusicTerraceList": {
                JsonArray r = new JsonArray();
                boolean any = false;
                for (JsonElement pl : s.data.getAsJsonArray("platforms")) {
                    JsonObject e = pl.getAsJsonObject().deepCopy();
                    boolean on = find(u.getAsJsonArray("platforms"), "terraceType", str(pl, "terraceType")) != null || "0".equals(str(pl, "terraceType"));
                    e.addProperty("status", on ? 1 : 0);
                    e.addProperty("isAuthorize", on);
                    e.addProperty("isShow", on ? 1 : 0);
                    e.addProperty("terraceName", str(pl, "name"));
                    e.addProperty("isOverdue", on ? "1" : "0");
                    if (q.get("terraceType") == null || q.get("terraceType").equals(str(pl, "terraceType"))) {
                        r.add(e);
                        any |= on;
                    }
                }
                if (!path.equals("user/getAuthentication")) return ok(r);
                // getAuthentication answers groups of entries: one group holds them all, authorised while any entry is
                JsonArray groups = new JsonArray();
                groups.add(obj("id", 1, "name", "music", "isOverdue", any ? "1" : "0", "list", r));
                return ok(groups);
            }
            // own playlists ("favourites") and their songs
            case "user/getFavoriteList": {
                JsonArray r = new JsonArray();
                for (JsonElement f : u.getAsJsonArray("favorites")) {
                    JsonObject e = f.getAsJsonObject().deepCopy();
                    JsonArray songs = (JsonArray) e.remove("list");
                    e.addProperty("musicSum", songs.size());
                    if (songs.size() > 0 && str(e, "coverUrl").isEmpty()) e.addProperty("coverUrl", str(songs.get(0), "photoUrl"));
                    r.add(e);
                }
                JsonArray groups = new JsonArray(); // the screens read data[0].list
                groups.add(obj("list", page(r, q, "current", "size"), "total", r.size()));
                return ok(groups);
            }
            case "user/favorite": {
                JsonObject f = find(u.getAsJsonArray("favorites"), "id", str(b, "id"));
                if (f == null) {
                    f = obj("id", s.nextId++, "isDefault", 0, "isFamily", 0, "coverUrl", "", "list", new JsonArray());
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
            case "music/addILike": {
                JsonArray likes = u.getAsJsonArray("likes");
                String id = String.valueOf(str(b, "song_id"));
                JsonObject have = find(likes, "song_id", id);
                if (have != null) likes.remove(have);
                else likes.add(b);
                return ok(have == null);
            }
        }
        if (path.startsWith("user/lately") || path.equals("wyy/music/playRecord")) {
            String kind = path.substring(path.lastIndexOf('/') + 1);
            JsonObject l = u.getAsJsonObject("lately");
            if (!l.has(kind)) l.add(kind, new JsonArray());
            JsonArray a = l.getAsJsonArray(kind);
            for (JsonElement e : b.isJsonArray() ? b.getAsJsonArray() : one(b)) {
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
                String kind = new String[]{"latelyPlay", "latelyBroadcast", "latelySinger", "latelySongList", "latelyAlbum", "latelyVoice"}[Math.max(0, Math.min(5, Integer.parseInt(q.getOrDefault("type", "0"))))];
                JsonArray items = lately(u, kind);
                return ok(obj("name", kind, "playType", q.get("type"), "coverUrl", items.size() > 0 ? str(items.get(0), "photoUrl") : "", "list", one(obj("name", kind, "terraceType", "0", "list", items))));
            }
        }
        return null;
    }

    static JsonArray lately(JsonObject u, String kind) {
        JsonArray a = u.getAsJsonObject("lately").getAsJsonArray(kind);
        return a == null ? new JsonArray() : a;
    }

    // ---- catalogue ----
    static Object music(Server s, JsonObject u, String path, Map<String, String> q, JsonElement b) {
        JsonObject d = s.data;
        String tt = q.get("terraceType");
        if (tt != null && !"0".equals(tt) && find(u.getAsJsonArray("platforms"), "terraceType", tt) == null)
            return reply(50006, "authorise this music platform first", null);
        JsonArray songs = d.getAsJsonArray("songs"), lists = d.getAsJsonArray("playlists"), artists = d.getAsJsonArray("artists"), albums = d.getAsJsonArray("albums");
        switch (path) {
            case "user/getHomeMusic": {
                JsonArray r = new JsonArray();
                for (JsonElement p : u.getAsJsonArray("platforms")) {
                    JsonArray l = new JsonArray();
                    for (JsonElement pl : lists) if (Objects.equals(str(pl, "terraceType"), str(p, "terraceType"))) l.add(playlist(pl));
                    r.add(obj("terraceType", str(p, "terraceType"), "isOverdue", "0", "list", l));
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
                if (q.get("category_id") == null) { // the category tags, in one group
                    JsonArray l = new JsonArray();
                    for (JsonElement c : d.getAsJsonArray("categories")) l.add(obj("id", str(c, "category_id"), "name", str(c, "category_name")));
                    return ok(obj("group", one(obj("group_name", "all", "label", l))));
                }
                JsonArray r = new JsonArray();
                for (JsonElement pl : filter(lists, "category_id", q.get("category_id"))) r.add(playlist(pl));
                return ok(obj("msg", "ok", "ret", "0", "sub_ret", "0", "diss_info", page(r, q, "page", "size")));
            }
            case "music/getSongList":
                if ("1".equals(q.get("type"))) { // the liked songs
                    JsonArray r = new JsonArray();
                    for (JsonElement l : u.getAsJsonArray("likes")) {
                        JsonObject so = find(s.data.getAsJsonArray("songs"), "song_id", str(l, "song_id"));
                        r.add(so != null ? so : l);
                    }
                    return ok(obj("diss_id", "like", "subed", true, "songTotal", r.size(), "songlist", page(r, q, "page", "page_size")));
                } // else the own playlists, as below
            case "music/getRecommendSongList": case "wyy/music/homeRecommend": {
                JsonArray r = new JsonArray();
                for (JsonElement pl : lists) r.add(playlist(pl));
                return ok(page(r, q, "page", "page_size"));
            }
            case "music/getSongListDetail": case "music/getTopListDetails": case "music/getAlbumDetail": {
                String id = q.getOrDefault("dissid", q.getOrDefault("top_id", q.get("album_id")));
                JsonElement pl = find(path.contains("Top") ? d.getAsJsonArray("toplists") : path.contains("Album") ? albums : lists, path.contains("Top") ? "top_id" : path.contains("Album") ? "album_id" : "diss_id", id);
                if (pl == null) return reply(404, "no such list", null);
                JsonObject r = playlist(pl);
                r.add("songlist", page(songs(s, pl), q, "page", q.containsKey("page_size") ? "page_size" : "size"));
                r.addProperty("total_song_num", songs(s, pl).size());
                return ok(r);
            }
            case "music/getTopList": case "music/getHomeTopList": case "kugou/topList": case "wyy/music/topList": {
                JsonArray g = new JsonArray();
                for (JsonElement t : d.getAsJsonArray("toplists")) {
                    JsonObject e = t.getAsJsonObject().deepCopy();
                    e.remove("songs");
                    e.add("song_list", songs(s, t));
                    g.add(path.equals("kugou/topList") ? obj("top_id", str(t, "top_id"), "top_name", str(t, "top_name"), "header_url", str(t, "top_header_pic"), "update_time", str(t, "show_time"))
                            : path.equals("wyy/music/topList") ? obj("id", str(t, "top_id"), "name", str(t, "top_name"), "coverImgUrl", str(t, "top_header_pic"), "createTime", str(t, "show_time"), "playCount", str(t, "listen_num")) : e);
                }
                if (path.startsWith("kugou/") || path.startsWith("wyy/")) return ok(one(obj("groupingName", "top", "imgUrl", "", "list", g))); // grouped lists
                return ok(obj("msg", "ok", "ret", "0", "sub_ret", "0", "group_list", one(obj("group_id", 0, "group_name", "top", "group_type", 0, "group_top_list", g))));
            }
            case "music/getSingerList": case "kugou/singerList": case "wyy/music/artistsList": {
                JsonArray r = new JsonArray();
                for (JsonElement a : artists)
                    if ((q.get("area") == null || "-100".equals(q.get("area")) || q.get("area").equals(str(a, "area"))) && (q.get("type") == null || "-100".equals(q.get("type")) || q.get("type").equals(str(a, "type")))) r.add(a);
                return ok(path.equals("music/getSingerList") ? obj("msg", "ok", "ret", "0", "sub_ret", "0", "singer_list", r) : r);
            }
            case "music/getSingerInfo": {
                JsonArray r = new JsonArray();
                for (JsonElement so : songs) if (Objects.equals(str(so, "singer_id"), q.get("singer_id"))) r.add(so);
                return ok(obj("singer", find(artists, "singer_id", q.get("singer_id")), "songlist", page(r, q, "page", "page_size"), "total_song_num", r.size()));
            }
            case "music/getSingerAlbum": {
                JsonArray r = new JsonArray();
                for (JsonElement a : filter(albums, "singer_id", q.get("singer_id"))) r.add(playlist(a));
                return ok(obj("albumlist", page(r, q, "page_index", "num_per_page"), "total", r.size()));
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
                return l.has(id) ? ok(obj("lyric", l.get(id).getAsString(), "song_id", id)) : reply(404, "no lyric", null);
            }
            case "music/search": {
                String k = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                JsonArray r = new JsonArray();
                String[][] kinds = {{"songs", "song_name", "singer_name"}, {"artists", "singer_name", "singer_name"}, {"albums", "album_name", "singer_name"}, {"playlists", "diss_name", "creator_name"}, {"radios", "name", "name"}, {"mvs", "title", "singer_name"}};
                int only = Integer.parseInt(q.getOrDefault("type", "-1"));
                for (int i = 0; i < kinds.length; i++) {
                    if (only > 0 && only != i + 1) continue;
                    JsonArray hit = new JsonArray();
                    for (JsonElement e : d.getAsJsonArray(kinds[i][0]))
                        if (String.valueOf(str(e, kinds[i][1])).toLowerCase(Locale.ROOT).contains(k) || String.valueOf(str(e, kinds[i][2])).toLowerCase(Locale.ROOT).contains(k)) hit.add(e);
                    r.add(obj("name", kinds[i][0], "terraceType", tt == null ? 0 : Integer.parseInt(tt), "isShowMore", hit.size() > 3, "list", hit));
                }
                return ok(r);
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
                JsonArray r = new JsonArray();
                for (JsonElement c : u.has("collected") ? u.getAsJsonArray("collected") : new JsonArray()) r.add(playlist(find(lists, "diss_id", c.getAsString())));
                return ok(page(r, q, "current", "size"));
            }
            case "broadcast/type": return ok(d.get("radioTypes"));
            case "broadcast/list": {
                JsonArray r = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("radios"))
                    if ((q.get("cityCode") == null || q.get("cityCode").equals(str(e, "cityCode"))) && (q.get("typeCode") == null || q.get("typeCode").equals(str(e, "typeCode")))) r.add(e);
                JsonArray l = new JsonArray();
                for (JsonElement e : page(r, q, "current", "size"))
                    l.add(obj("name", str(e, "name"), "cover", str(e, "pic"), "url", str(e, "url"), "typeCode", str(e, "typeCode"), "city", str(e, "cityCode"), "description", ""));
                int size = Integer.parseInt(q.getOrDefault("size", "0"));
                return ok(encrypted(obj("current", Integer.parseInt(q.getOrDefault("current", "1")), "pages", size <= 0 ? 1 : (r.size() + size - 1) / size, "list", l).toString()));
            }
            case "broadcast/getRadioList": { // QQ Music's radio groups
                JsonArray l = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("radios")) l.add(obj("radio_id", str(e, "id"), "radio_name", str(e, "name"), "radio_pic", str(e, "pic"), "listen_num", "0"));
                return ok(obj("msg", "ok", "ret", "0", "sub_ret", "0", "group_list", one(obj("group_name", "radio", "group_type_id", "1", "radio_list", l))));
            }
            case "broadcast/recommend": case "broadcast/getHarmonyFmList": case "broadcast/get90s90sList": case "kugou/radioList":
                return ok(d.get("radios"));
            case "broadcast/getRadioSongList": case "kugou/radioSong": {
                JsonElement radio = find(d.getAsJsonArray("radios"), "id", q.get("radio_id"));
                return radio == null ? reply(404, "no such radio", null) : ok(songs(s, radio));
            }
            case "music/getChoicenessMv": case "music/getMvTopList": return ok(d.get("mvs"));
            case "kugou/recommend": case "kugou/everyDay": { // Kugou's own reply: status 1 and data.song_list
                JsonArray l = new JsonArray();
                for (JsonElement g : songs) l.add(obj("hash", str(g, "song_id"), "song_name", str(g, "song_name"), "author_name", str(g, "singer_name"), "album_cover", str(g, "album_pic"),
                        "song_url", str(g, "song_play_url"), "al_auth", str(g, "vip"), "is_collected", "0", "source_type", str(g, "typeName"), "try_begin_time", "0", "try_end_time", ""));
                JsonObject r = ok(obj("song_list", l));
                r.addProperty("status", 1);
                return r;
            }
            case "kugou/everyDayHome": return ok(str(songs.get(0), "album_pic")); // the day's cover
            case "music/getPrivateRecommend": case "music/getNowSongRecommend": case "music/top": case "wyy/music/recommend": case "wyy/music/radioFm":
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
