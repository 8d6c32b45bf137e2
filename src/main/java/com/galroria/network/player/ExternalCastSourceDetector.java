/*
 * Classifies an externally cast stream by substring tests on its URI and metadata text, with one
 * public predicate per source. Every test lower-cases its input with Locale.US before matching,
 * and most predicates search the URI and metadata together through join. isKuGou first rules out
 * metadata recognized by isHiviAppPlaybackMetadata, so incidental text in that app's payload does
 * not tag the track.
 */
package com.galroria.network.player;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 外部投屏源特征识别。
 */
public final class ExternalCastSourceDetector {

    private ExternalCastSourceDetector() {
    }

    /**
     * Only the value is lower-cased, so each token passed in must already be lower-case or it can
     * never match; a null value never matches.
     */
    private static boolean contains(@Nullable String value, String token) {
        return value != null && value.toLowerCase(java.util.Locale.US).contains(token);
    }

    private static boolean containsAny(@Nullable String value, String... tokens) {
        for (String token : tokens) {
            if (contains(value, token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true on the song-path marker in raw or entity-decoded text, or on the key
     * combination below; null or empty metadata is never recognized.
     */
    private static boolean isHiviAppPlaybackMetadata(@Nullable String metadata) {
        if (metadata == null || metadata.length() == 0) {
            return false;
        }
        String lower = metadata.toLowerCase(java.util.Locale.US);
        if (contains(lower, "www.wiimu.com/song/")) {
            return true;
        }
        // Metadata may arrive XML-escaped, so the decoded text is checked too. For example,
        // &quot;musictype&quot; only matches after decoding.
        String decoded = decodeXmlEntities(metadata).toLowerCase(java.util.Locale.US);
        if (contains(decoded, "www.wiimu.com/song/")) {
            return true;
        }
        // 元数据同时含 musictype、coverurl 以及 playurl 或 id 键
        return containsAny(decoded, "\"musictype\"", "'musictype'")
                && containsAny(decoded, "\"coverurl\"", "'coverurl'")
                && containsAny(decoded, "\"playurl\"", "'playurl'", "\"id\"", "'id'");
    }

    /**
     * &amp; is replaced first, so a double-escaped &amp;lt; ends up as <.
     */
    private static String decodeXmlEntities(String value) {
        return value
                .replace("&amp;", "&")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&#39;", "'");
    }

    /**
     * The newline keeps the end of the URI and the start of the metadata from fusing into a false
     * token; null halves become empty.
     */
    private static String join(@Nullable String uri, @Nullable String metadata) {
        return (uri == null ? "" : uri) + "\n" + (metadata == null ? "" : metadata);
    }

    public static boolean isKuGou(@Nullable String uri, @Nullable String metadata) {
        if (isHiviAppPlaybackMetadata(metadata)) {
            return false;
        }
        return containsAny(join(uri, metadata), "kugou", "kgmusic", "kugoumusic");
    }

    /**
     * Three tiers, first hit wins: a namespace or DLNA marker in the metadata, a listed audio path
     * in the URI, or a URI carrying dlna=1 together with one of the listed hosts or keywords
     * anywhere in URI plus metadata.
     */
    public static boolean isNetEase(@Nullable String uri, @Nullable String metadata) {
        String joined = join(uri, metadata);
        String lowerUri = uri == null ? "" : uri.toLowerCase(java.util.Locale.US);
        String lowerMetadata = metadata == null ? "" : metadata.toLowerCase(java.util.Locale.US);

        if (containsAny(lowerMetadata,
                "netease:musicid",
                "neteasemusicdlna",
                "xmlns:netease",
                "http://music.163.com/dlna/")) {
            return true;
        }
        if (containsAny(lowerUri, "jdyyaac/", "yyaac/")) {
            return true;
        }
        return contains(lowerUri, "dlna=1")
                && containsAny(joined, "music.126.net", "music.163.com", "netease", "jdymusic/", "ymusic/");
    }

    /**
     * Only the qplay: scheme in the URI is checked; the metadata argument is not consulted.
     */
    public static boolean isQQ(@Nullable String uri, @Nullable String metadata) {
        return contains(uri, "qplay:");
    }

    public static boolean isSpotify(@Nullable String uri, @Nullable String metadata) {
        return contains(join(uri, metadata), "spotify");
    }
}
