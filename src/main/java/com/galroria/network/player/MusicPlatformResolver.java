/*
 * Maps the platform clues carried by a track bean to one of the PLATFORM_* display labels.
 * resolveFromMusic tries the musicType text, then the terraceType code, then the play URL text,
 * then the upload terrace code, and returns the first non-blank answer or an empty string.
 */
package com.galroria.network.player;

import io.flutter.adapter.MusicDataBean;

import java.util.Locale;

public final class MusicPlatformResolver {

    public static final String PLATFORM_QQ = "QQ音乐";
    public static final String PLATFORM_NETEASE = "网易云";
    public static final String PLATFORM_KUGOU = "酷狗";
    public static final String PLATFORM_SPOTIFY = "Spotify";
    public static final String PLATFORM_UNKNOWN = "未知";

    private MusicPlatformResolver() {
    }

    /**
     * A code that arrives as a double has its trailing .0 cut, so 4.0 and 4 both give
     * PLATFORM_KUGOU; codes other than 1, 3 and 4 give an empty string.
     */
    public static String fromTerraceType(Object terraceType) {
        if (terraceType == null) {
            return "";
        }
        String normalized = String.valueOf(terraceType).trim();
        if (normalized.length() == 0 || "null".equalsIgnoreCase(normalized)) {
            return "";
        }
        if (normalized.endsWith(".0")) {
            normalized = normalized.substring(0, normalized.length() - 2);
        }
        switch (normalized) {
            case "1":
                return PLATFORM_QQ;
            case "3":
                return PLATFORM_NETEASE;
            case "4":
                return PLATFORM_KUGOU;
            default:
                return "";
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Families are tested in a fixed order and the first match wins, so text containing both
     * netease and qplay is labelled PLATFORM_NETEASE. Each musicType label written by
     * ExternalCastMediaInfoMapper contains the matching PLATFORM_* text, so those labels normalize
     * to the shorter ones.
     */
    public static String normalize(String rawPlatform) {
        if (isBlank(rawPlatform)) {
            return "";
        }
        String value = rawPlatform.trim();
        String lower = value.toLowerCase(Locale.ROOT);
        if (value.contains(PLATFORM_NETEASE) || lower.contains("netease")
                || lower.contains("jdyyaac/")
                || lower.contains("yyaac/")
                || lower.contains("jdymusic")
                || lower.contains("music.126.net")
                || lower.contains("music.163.com")
                || lower.contains("163.com")) {
            return PLATFORM_NETEASE;
        }
        if (value.contains(PLATFORM_KUGOU) || lower.contains("kugou")
                || lower.contains("dlna.org_op")) {
            return PLATFORM_KUGOU;
        }
        if (value.contains(PLATFORM_QQ)
                || lower.contains("qq音乐")
                || lower.contains("qqmusic")
                || lower.contains("qplay")
                || lower.contains("qq.com")
                || PLATFORM_QQ.equals(value)
                || "qq".equals(lower)
                || "qqmusic".equals(lower)) {
            return PLATFORM_QQ;
        }
        if (value.contains(PLATFORM_SPOTIFY) || lower.contains("spotify")) {
            return PLATFORM_SPOTIFY;
        }
        if (value.contains(PLATFORM_UNKNOWN) || lower.contains("unknown")) {
            return PLATFORM_UNKNOWN;
        }
        return "";
    }

    /**
     * musicType and the play URL are matched as free text through normalize, while both terrace
     * fields go through the numeric code table in fromTerraceType.
     */
    public static String resolveFromMusic(MusicDataBean.DataBean music) {
        if (music == null) {
            return "";
        }
        String platform = normalize(music.getMusicType());
        if (!isBlank(platform)) {
            return platform;
        }
        platform = fromTerraceType(music.getTerraceType());
        if (!isBlank(platform)) {
            return platform;
        }
        platform = normalize(music.getPlayUrl());
        if (!isBlank(platform)) {
            return platform;
        }
        return fromTerraceType(music.getUpload_terrace_type());
    }
}
