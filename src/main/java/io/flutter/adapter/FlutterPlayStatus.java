/*
 * Carries a snapshot of a player's state as strings: transport state, position, length, volume,
 * loop, mute, track text and channel, eq, mode and type fields. It is built from a string-keyed
 * map and written back by toMap under the same keys. Every value is stored as the toString of
 * whatever the map held, so numbers arrive as text and typed views are derived on read. The
 * millisecond and volume getters parse integers and fall back to 0, isMuted checks for "1" or
 * "true", and the state predicates accept a short and a long spelling, ignoring case.
 */
package io.flutter.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter 播放状态
 */
public class FlutterPlayStatus {
    private String status;//transport_state: “play”,”pause”,”stop”,”load”
    private String curpos; // 当前播放位置
    private String totlen; // 总时长
    private String vol;//volume
    private String loop;//loop_mode
    private String mute;//mute_state
    private String title;
    private String artist;
    private String album;
    private String ch;//声道
    private String eq;//eq_mode
    private String mode;
    private String type;

    // 默认构造函数
    public FlutterPlayStatus() {
    }

    /**
     * 从Map创建PlayStatus对象
     * @param map 包含播放状态信息的Map
     */
    public FlutterPlayStatus(Map<String, Object> map) {
        // A null map leaves every field null, so the numeric getters return 0 and every state
        // predicate returns false.
        if (map == null) {
            return;
        }
        
        this.status = getStringValue(map, "status");
        this.curpos = getStringValue(map, "curpos");
        this.totlen = getStringValue(map, "totlen");
        this.vol = getStringValue(map, "vol");
        this.loop = getStringValue(map, "loop");
        this.mute = getStringValue(map, "mute");
        
        this.title = getStringValue(map, "title");
        this.artist = getStringValue(map, "artist");
        this.album = getStringValue(map, "album");
        this.ch = getStringValue(map, "ch");
        this.eq = getStringValue(map, "eq");
        this.mode = getStringValue(map, "mode");
        this.type = getStringValue(map, "type");
    }

    /**
     * 从Map安全获取字符串值
     */
    private String getStringValue(Map<String, Object> map, String key) {
        // Non-null values go through toString, so an Integer 1500 is stored as "1500" and a
        // Boolean true as "true"; absent or null entries stay null.
        Object value = map.get(key);
        if (value != null) {
            return value.toString();
        }
        return null;
    }

    // Getter 方法
    public String getStatus() {
        return status;
    }

    public String getCurpos() {
        return curpos;
    }

    /**
     * 获取当前播放位置（毫秒）
     * @return 当前播放位置（毫秒）
     */
    public int getCurposMs() {
        try {
            // Null or unparseable text yields 0 instead of throwing, so "12.5" or "0:01:05" also
            // reads as 0 and cannot be told apart from a position at the start.
            return curpos != null ? Integer.parseInt(curpos) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getTotlen() {
        return totlen;
    }

    /**
     * 获取总时长（毫秒）
     * @return 总时长（毫秒）
     */
    public int getTotlenMs() {
        try {
            // Parsed the same way as the position: "240000" gives 240000, while null or
            // non-integer text gives 0.
            return totlen != null ? Integer.parseInt(totlen) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getVol() {
        return vol;
    }

    /**
     * 获取音量（整数）
     * @return 音量
     */
    public int getVolume() {
        try {
            // Parsed like the position: "35" gives 35, while "35%" or null gives 0.
            return vol != null ? Integer.parseInt(vol) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getLoop() {
        return loop;
    }

    public String getMute() {
        return mute;
    }

    /**
     * 是否静音
     * @return 是否静音
     */
    public boolean isMuted() {
        // Only "1" or "true" in any case counts as muted; "0", "false", null or any other text
        // reads as unmuted.
        return "1".equals(mute) || "true".equalsIgnoreCase(mute);
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getCh() {
        return ch;
    }

    public String getEq() {
        return eq;
    }

    public String getMode() {
        return mode;
    }

    public String getType() {
        return type;
    }

    /**
     * 是否正在播放
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        // Each predicate compares ignoring case against a short form and a longer state name, so
        // "Play" and "playing" both match. Any unrecognised status, including null, makes every
        // predicate false.
        return "play".equalsIgnoreCase(status) || "PLAYING".equalsIgnoreCase(status);
    }

    /**
     * 是否正在暂停
     * @return 是否正在暂停
     */
    public boolean isPaused() {
        return "pause".equalsIgnoreCase(status) || "PAUSED_PLAYBACK".equalsIgnoreCase(status);
    }

    /**
     * 是否已停止
     * @return 是否已停止
     */
    public boolean isStopped() {
        return "stop".equalsIgnoreCase(status) || "STOPPED".equalsIgnoreCase(status);
    }

    /**
     * 是否正在加载
     * @return 是否正在加载
     */
    public boolean isLoading() {
        // Loading is the only state with three spellings, adding TRANSITIONING to the short and
        // long forms.
        return "load".equalsIgnoreCase(status) || "LOADING".equalsIgnoreCase(status) || "TRANSITIONING".equalsIgnoreCase(status);
    }

    // Setter 方法
    public void setStatus(String status) {
        this.status = status;
    }

    public void setCurpos(String curpos) {
        this.curpos = curpos;
    }

    public void setTotlen(String totlen) {
        this.totlen = totlen;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setEq(String eq) {
        this.eq = eq;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 转换为Map
     */
    public Map<String, Object> toMap() {
        // Values go back as the stored strings, so a numeric curpos given on input comes back as
        // text. Null fields stay as null entries, which HashMap permits.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("curpos", curpos);
        map.put("totlen", totlen);
        map.put("vol", vol);
        map.put("loop", loop);
        map.put("mute", mute);
        map.put("title", title);
        map.put("artist", artist);
        map.put("album", album);
        map.put("ch", ch);
        map.put("eq", eq);
        map.put("mode", mode);
        map.put("type", type);
        return map;
    }

    @Override
    public String toString() {
        // Only status, timing, volume, title and artist are printed; the other fields are left
        // out.
        return "FlutterPlayStatus{" +
                "status='" + status + '\'' +
                ", curpos='" + curpos + '\'' +
                ", totlen='" + totlen + '\'' +
                ", vol='" + vol + '\'' +
                ", title='" + title + '\'' +
                ", artist='" + artist + '\'' +
                '}';
    }
}
