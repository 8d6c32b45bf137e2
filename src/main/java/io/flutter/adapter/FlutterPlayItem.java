/*
 * Holds one track's identity, location and display details plus a VIP flag, and converts it to and
 * from a string-keyed map. The map constructor casts each text field directly and accepts the
 * duration only when it is an Integer. It resolves the VIP flag from either of two keys through
 * parseVip. toMap writes the same keys back, with the flag always under isVip. toString prints the
 * image field only as its length.
 */
package io.flutter.adapter;

import java.util.HashMap;
import java.util.Map;

public class FlutterPlayItem {
    private String trackId;
    private String trackUrl;
    private String trackName;
    private String trackImage;
    private String trackArtist;
    private String trackAlbum;
    private int trackDuration;
    private boolean vip;

    public FlutterPlayItem() {
    }

    public FlutterPlayItem(String trackId, String trackUrl, String trackName,
                          String trackArtist, String trackImage, String trackAlbum, int trackDuration) {
        this.trackId = trackId;
        this.trackUrl = trackUrl;
        this.trackName = trackName;
        this.trackArtist = trackArtist;
        this.trackImage = trackImage;
        this.trackAlbum = trackAlbum;
        this.trackDuration = trackDuration;
    }

    /**
     * 从Map创建对象
     */
    public FlutterPlayItem(Map<String, Object> map) {
        if (map != null) {
            // Each text value is cast directly, so a non-String value under one of these keys
            // throws ClassCastException; a missing key leaves the field null.
            this.trackId = (String) map.get("trackId");
            this.trackUrl = (String) map.get("trackUrl");
            this.trackName = (String) map.get("trackName");
            this.trackImage = (String) map.get("trackImage");
            this.trackArtist = (String) map.get("trackArtist");
            this.trackAlbum = (String) map.get("trackAlbum");
            
            Object duration = map.get("trackDuration");
            // Only a boxed Integer is accepted: a Long or Double duration, like a missing one,
            // becomes 0.
            this.trackDuration = (duration instanceof Integer) ? (Integer) duration : 0;
            // isVip is tried first, and vip is consulted only when isVip did not resolve to true,
            // so a map holding isVip false and vip 1 still yields true.
            this.vip = parseVip(map.get("isVip"));
            if (!vip) {
                this.vip = parseVip(map.get("vip"));
            }
        }
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public String getTrackImage() {
        return trackImage;
    }

    public void setTrackImage(String trackImage) {
        this.trackImage = trackImage;
    }

    public String getTrackArtist() {
        return trackArtist;
    }

    public void setTrackArtist(String trackArtist) {
        this.trackArtist = trackArtist;
    }

    public String getTrackAlbum() {
        return trackAlbum;
    }

    public void setTrackAlbum(String trackAlbum) {
        this.trackAlbum = trackAlbum;
    }

    public int getTrackDuration() {
        return trackDuration;
    }

    public void setTrackDuration(int trackDuration) {
        this.trackDuration = trackDuration;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * 转换为Map
     */
    public Map<String, Object> toMap() {
        // Keys mirror the map constructor, so a map from toMap rebuilds an equal item; the
        // duration is boxed as Integer, which is the one type the constructor accepts.
        Map<String, Object> map = new HashMap<>();
        map.put("trackId", trackId);
        map.put("trackUrl", trackUrl);
        map.put("trackName", trackName);
        map.put("trackImage", trackImage);
        map.put("trackArtist", trackArtist);
        map.put("trackAlbum", trackAlbum);
        map.put("trackDuration", trackDuration);
        map.put("isVip", vip);
        return map;
    }

    @Override
    public String toString() {
        return "FlutterPlayItem{" +
                "trackId='" + trackId + '\'' +
                ", trackName='" + trackName + '\'' +
                ", trackImageLength=" + (trackImage == null ? 0 : trackImage.length()) +
                ", trackArtist='" + trackArtist + '\'' +
                ", trackDuration=" + trackDuration +
                ", vip=" + vip +
                '}';
    }

    /**
     * Booleans are taken as they are. Numbers count only when their int value is 1, so 1.9
     * truncates to 1 and is true while 2 is false. Anything else is trimmed, lowercased and
     * matched against "1" or "true", so " TRUE " is true. Null yields false.
     */
    private boolean parseVip(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        String text = String.valueOf(value).trim().toLowerCase();
        return "1".equals(text) || "true".equals(text);
    }
}
