/*
 * Turns a device's current-queue XML into an LPPlayMusicList of LPPlayItem tracks with a
 * zero-based current index. The public entry picks one of two pull-parser walks by looking for a
 * Tracks tag. The first handles a flat track list whose descriptive fields come from an escaped
 * Metadata child, parsed in a second pass. The second handles a DIDL-Lite style list with direct
 * child elements and header fields. Both walks first pass the text through
 * escapeUnescapedAmpersands, fill a fresh item between a track's start and end tags, and then set
 * a music-type label and a VIP flag from substring rules. Parse errors are logged and swallowed,
 * so callers get a possibly partial list instead of an exception.
 */
package io.flutter.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static helpers and a constant tag, so all parse state lives in the locals of each
 * call.
 */
public class LPXmlUtil {

    private static final String TAG = "LPXmlUtil";

    /**
     * Same as the two-argument form with deviceIndexZeroBased set to false.
     */
    public static LPPlayMusicList convert2CurrentQueueItem(String data) {
        return convert2CurrentQueueItem(data, false);
    }

    /**
     * Convert current queue XML to LPPlayMusicList.
     */
    public static LPPlayMusicList convert2CurrentQueueItem(String data, boolean deviceIndexZeroBased) {
        // Null or empty input gives null; any other input gives a list object, even when parsing
        // fails.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // A plain substring test on exactly these two spellings, so any other casing of the tag,
        // or no such tag at all, falls through to the DIDL-Lite walk.
        if (data.contains("<Tracks>") || data.contains("<tracks>")) {
            return parsePlayListFormat(data, deviceIndexZeroBased);
        }
        return parseDIDLLiteFormat(data, deviceIndexZeroBased);
    }

    /**
     * Both walks send the raw index and the flag through this one call, so they share the same
     * index policy.
     */
    private static int normalizeDeviceQueueIndexToZeroBased(int rawIndex, boolean deviceIndexZeroBased) {
        return PlayQueueIndexPolicy.normalizeDeviceQueueIndexToZeroBased(rawIndex, deviceIndexZeroBased);
    }

    /**
     * 解析PlayList格式XML（<Tracks>根标签）
     */
    private static LPPlayMusicList parsePlayListFormat(String data, boolean deviceIndexZeroBased) {
        // The result object exists from the start so LastPlayIndex can be stored on it mid-walk,
        // while the collected items are attached only after the loop ends.
        LPPlayMusicList musicList = new LPPlayMusicList();
        ArrayList<LPPlayItem> musicItemList = new ArrayList<>();

        try {
            // 先处理未转义的 & 字符，避免 Entity Reference requires name 错误
            String processedData = escapeUnescapedAmpersands(data);

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespaces off, getName returns the tag as written, prefix included.
            factory.setNamespaceAware(false);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(processedData));

            int eventType = parser.getEventType();

            // currentItem is non-null only between a track's start and end tags; the four strings
            // keep that track's raw child values for the end-tag fallbacks and are cleared with
            // it.
            LPPlayItem currentItem = null;
            String trackId = null;
            String source = null;
            String metadata = null;
            String url = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Any tag whose lowercased name begins with track opens a new item, so
                        // Track1, Track2 and a bare Track all count.
                        if (tagName != null && tagName.toLowerCase().startsWith("track")) {
                            // 开始解析Track元素
                            currentItem = new LPPlayItem();
                            // 尝试从标签名中提取ID（如Track1、Track2等）
                            try {
                                // Every non-digit is stripped, so Track12 gives the id 12; a later
                                // non-empty Id child overwrites it.
                                String idStr = tagName.replaceAll("[^0-9]", "");
                                if (!TextUtils.isEmpty(idStr)) {
                                    currentItem.setTrackId(idStr);
                                }
                            } catch (Exception e) {
                                // 忽略解析错误
                            }
                        } else if (currentItem != null) {
                            if ("URL".equalsIgnoreCase(tagName) || "url".equalsIgnoreCase(tagName)) {
                                // getNextText leaves the parser on this element's end tag, so the
                                // switch never sees that END_TAG event; the end-tag branch reacts
                                // only to track tags, so nothing is lost.
                                url = getNextText(parser);
                                currentItem.setTrackUrl(url);
                            } else if ("Id".equalsIgnoreCase(tagName) || "id".equalsIgnoreCase(tagName)) {
                                trackId = getNextText(parser);
                                if (!TextUtils.isEmpty(trackId)) {
                                    currentItem.setTrackId(trackId);
                                }
                            } else if ("Metadata".equalsIgnoreCase(tagName) || "metadata".equalsIgnoreCase(tagName)) {
                                // Metadata is parsed here, at once; its values fill only fields
                                // still empty at this point, and a URL or Id child that comes
                                // later still overwrites them.
                                metadata = getNextText(parser);
                                // Metadata是HTML编码的，需要先解码再解析
                                parseMetadataToItem(currentItem, metadata);
                            } else if ("Source".equalsIgnoreCase(tagName) || "source".equalsIgnoreCase(tagName)) {
                                // A Source value that matches no rule sets an empty type, which
                                // the end-tag step then tries to fill.
                                source = getNextText(parser);
                                // 根据Source值推断MusicType
                                currentItem.setMusicType(mapMusicType(source));
                            }
                        }

                        // 检查并解析LastPlayIndex
                        if ("LastPlayIndex".equalsIgnoreCase(tagName) || "lastplayindex".equalsIgnoreCase(tagName)) {
                            // This runs outside the currentItem test, so LastPlayIndex is read
                            // wherever it appears, inside a track or not; an empty or non-numeric
                            // value leaves the list's index untouched.
                            try {
                                String indexText = getNextText(parser);
                                if (!TextUtils.isEmpty(indexText)) {
                                    int rawIndex = Integer.parseInt(indexText);
                                    int normalizedIndex = normalizeDeviceQueueIndexToZeroBased(rawIndex, deviceIndexZeroBased);
                                    musicList.setIndex(normalizedIndex);
                                    Log.e(TAG, "CurrentQueue LastPlayIndex normalize, rawIndex=" + rawIndex
                                            + ", normalizedIndex=" + normalizedIndex + ", deviceIndexZeroBased=" + deviceIndexZeroBased);
                                }
                            } catch (Exception e) {
                                // 忽略
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // The type is chosen from Source, then the URL, then the raw Metadata
                        // text; if none matches, the fallback label is used, so no kept item has
                        // an empty type.
                        if (tagName != null && tagName.toLowerCase().startsWith("track") && currentItem != null) {
                            // 确保URL设置
                            if (TextUtils.isEmpty(currentItem.getTrackUrl()) && !TextUtils.isEmpty(url)) {
                                currentItem.setTrackUrl(url);
                            }
                            // 确保ID设置
                            if (TextUtils.isEmpty(currentItem.getTrackId()) && !TextUtils.isEmpty(trackId)) {
                                currentItem.setTrackId(trackId);
                            }
                            // 如果MusicType未设置，根据Source、URL或Metadata推断
                            if (TextUtils.isEmpty(currentItem.getMusicType())) {
                                currentItem.setMusicType(guessMusicType(currentItem.getTrackUrl(), source, metadata));
                            }
                            // An item already flagged while its metadata was parsed stays VIP.
                            // Otherwise the raw Metadata, the image URL and the track URL are
                            // scanned in that order, and the first hit ends the scan.
                            if (!currentItem.isVip()) {
                                boolean isVip = extractVipFromRaw(metadata)
                                        || extractVipFromRaw(currentItem.getTrackImage())
                                        || extractVipFromRaw(currentItem.getTrackUrl());
                                currentItem.setVip(isVip);
                            }
                            // MusicType兜底，避免音源类型为空
                            if (TextUtils.isEmpty(currentItem.getMusicType())) {
                                currentItem.setMusicType("未知");
                            }
                            // trackName 为空的 item 跳过，不加入列表
                            if (TextUtils.isEmpty(currentItem.getTrackName())) {
                                Log.e(TAG, "parsePlayListFormat skip track because trackName empty"
                                        + ", trackTag=" + tagName
                                        + ", trackId=" + currentItem.getTrackId()
                                        + ", trackUrlEmpty=" + TextUtils.isEmpty(currentItem.getTrackUrl())
                                        + ", metadataLength=" + (metadata == null ? 0 : metadata.length()));
                            } else {
                                musicItemList.add(currentItem);
                            }
                            // Clearing all five locals keeps one track's raw values out of the
                            // next track's fallbacks.
                            currentItem = null;
                            url = null;
                            trackId = null;
                            source = null;
                            metadata = null;
                        }
                        break;
                }

                // After a getNextText call, next() steps past the end tag that nextText stopped
                // on.
                eventType = parser.next();
            }

            // Reached only when the walk completes; after an exception, the returned list carries
            // any index already set but none of the collected tracks.
            musicList.setList(musicItemList);
            Log.e(TAG, "解析PlayList格式XML成功，共" + musicItemList.size() + "首歌曲");

        } catch (Exception e) {
            Log.e(TAG, "解析PlayList格式XML失败: " + e.getMessage(), e);
        }

        return musicList;
    }

    /**
     * Each item element becomes one LPPlayItem filled directly from its child elements, while the
     * Index, LoopMode, MediaType and MediaSource elements feed the list index and a shared
     * LPPlayHeader. Unlike the track-list form, every item is kept whatever its name, and items
     * still lacking a type afterwards inherit a label derived from the header.
     */
    private static LPPlayMusicList parseDIDLLiteFormat(String data, boolean deviceIndexZeroBased) {
        LPPlayMusicList musicList = new LPPlayMusicList();
        ArrayList<LPPlayItem> musicItemList = new ArrayList<>();
        try {
            String processedData = escapeUnescapedAmpersands(data);

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace-aware, so getName returns local names such as title or albumArtURI without
            // their prefixes, which is what the comparisons below match.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(processedData));

            int eventType = parser.getEventType();

            // One header per call; each of its fields is set by the last matching element.
            LPPlayHeader header = new LPPlayHeader();
            LPPlayItem currentItem = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("item".equalsIgnoreCase(tagName)) {
                            currentItem = new LPPlayItem();
                        } else if (currentItem != null) {
                            if ("id".equalsIgnoreCase(tagName)) {
                                currentItem.setTrackId(getNextText(parser));
                            } else if ("title".equalsIgnoreCase(tagName)) {
                                currentItem.setTrackName(getNextText(parser));
                            } else if ("artist".equalsIgnoreCase(tagName)
                                    || "creator".equalsIgnoreCase(tagName)) {
                                currentItem.setTrackArtist(getNextText(parser));
                            } else if ("album".equalsIgnoreCase(tagName)
                                    || "upnp:album".equalsIgnoreCase(tagName)) {
                                currentItem.setAlbumName(getNextText(parser));
                            } else if ("duration".equalsIgnoreCase(tagName)) {
                                // Duration text goes through parseDuration, so 0:03:05 is stored
                                // as 3*60000 + 5*1000 = 185,000 ms.
                                currentItem.setTrackDuration(parseDuration(getNextText(parser)));
                            } else if ("url".equalsIgnoreCase(tagName)
                                    || "res".equalsIgnoreCase(tagName)) {
                                // Both url and res write the URL, so whichever appears last inside
                                // the item wins.
                                currentItem.setTrackUrl(getNextText(parser));
                            } else if ("albumArtURI".equalsIgnoreCase(tagName)
                                    || "upnp:albumArtURI".equalsIgnoreCase(tagName)) {
                                currentItem.setTrackImage(getNextText(parser));
                            }
                        }
                        // This chain is separate from the item branch, so these elements are read
                        // at any depth; a non-numeric Index or LoopMode is ignored.
                        if ("Index".equalsIgnoreCase(tagName) || "index".equalsIgnoreCase(tagName)) {
                            try {
                                int rawIndex = Integer.parseInt(getNextText(parser));
                                int normalizedIndex = normalizeDeviceQueueIndexToZeroBased(rawIndex, deviceIndexZeroBased);
                                musicList.setIndex(normalizedIndex);
                                Log.e(TAG, "CurrentQueue Index normalize, rawIndex=" + rawIndex
                                        + ", normalizedIndex=" + normalizedIndex + ", deviceIndexZeroBased=" + deviceIndexZeroBased);
                            } catch (Exception e) {
                                // 忽略
                            }
                        } else if ("LoopMode".equalsIgnoreCase(tagName) || "loopMode".equalsIgnoreCase(tagName)) {
                            try {
                                header.setLoopMode(Integer.parseInt(getNextText(parser)));
                            } catch (Exception e) {
                                // 忽略
                            }
                        } else if ("MediaType".equalsIgnoreCase(tagName) || "mediaType".equalsIgnoreCase(tagName)) {
                            header.setMediaType(getNextText(parser));
                        } else if ("MediaSource".equalsIgnoreCase(tagName) || "mediaSource".equalsIgnoreCase(tagName)) {
                            header.setMediaSource(getNextText(parser));
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // This form has no metadata to scan, so VIP comes only from the image and
                        // the URL, and the type only from the URL.
                        if ("item".equalsIgnoreCase(tagName) && currentItem != null) {
                            if (!currentItem.isVip()) {
                                boolean isVip = extractVipFromRaw(currentItem.getTrackImage())
                                        || extractVipFromRaw(currentItem.getTrackUrl());
                                currentItem.setVip(isVip);
                            }
                            if (TextUtils.isEmpty(currentItem.getMusicType())) {
                                currentItem.setMusicType(guessMusicType(currentItem.getTrackUrl(), null, null));
                            }
                            musicItemList.add(currentItem);
                            currentItem = null;
                        }
                        break;
                }

                eventType = parser.next();
            }

            musicList.setList(musicItemList);
            musicList.setHeader(header);
            // The header label is worked out once, after the walk: MediaSource first, and
            // MediaType only if that gives nothing.
            String headerMusicType = mapMusicType(header.getMediaSource());
            if (TextUtils.isEmpty(headerMusicType)) {
                headerMusicType = mapMusicType(header.getMediaType());
            }
            // Items whose URL gave no type take the header label, and any item still empty gets
            // the fallback label, so every returned item has a type.
            for (LPPlayItem item : musicItemList) {
                if (item == null) {
                    continue;
                }
                if (TextUtils.isEmpty(item.getMusicType()) && !TextUtils.isEmpty(headerMusicType)) {
                    item.setMusicType(headerMusicType);
                }
                if (TextUtils.isEmpty(item.getMusicType())) {
                    item.setMusicType("未知");
                }
            }

            Log.e(TAG, "解析DIDL-Lite格式XML成功: " + new Gson().toJson(musicList));
        } catch (Exception e) {
            // As in the other walk, an exception before setList and setHeader leaves only an index
            // that was already set.
            Log.e(TAG, "解析DIDL-Lite格式XML失败: " + e.getMessage());
        }
        return musicList;
    }

    /**
     * Makes text parseable by turning each bare & into &amp; while leaving references intact. For
     * example, "a&b&amp;c&#38;" becomes "a&amp;b&amp;c&#38;". Any &name; made of letters, digits
     * and underscores is kept as written, and null or empty input is returned unchanged.
     */
    private static String escapeUnescapedAmpersands(String xml) {
        if (TextUtils.isEmpty(xml)) return xml;
        // The input is copied one character at a time; only & is ever rewritten, and every other
        // character is appended as is.
        StringBuilder result = new StringBuilder();
        int i = 0;
        int len = xml.length();
        while (i < len) {
            char c = xml.charAt(i);
            if (c == '&') {
                boolean isValidEntity = false;
                // The i + 4 < len style checks keep substring in bounds, since "&amp;" needs five
                // characters starting at i.
                if (i + 4 < len && xml.substring(i, i + 5).equals("&amp;")) {
                    result.append("&amp;");
                    i += 5;
                    isValidEntity = true;
                } else if (i + 3 < len && xml.substring(i, i + 4).equals("&lt;")) {
                    result.append("&lt;");
                    i += 4;
                    isValidEntity = true;
                } else if (i + 3 < len && xml.substring(i, i + 4).equals("&gt;")) {
                    result.append("&gt;");
                    i += 4;
                    isValidEntity = true;
                } else if (i + 5 < len && xml.substring(i, i + 6).equals("&quot;")) {
                    result.append("&quot;");
                    i += 6;
                    isValidEntity = true;
                } else if (i + 5 < len && xml.substring(i, i + 6).equals("&apos;")) {
                    result.append("&apos;");
                    i += 6;
                    isValidEntity = true;
                } else if (i + 1 < len && xml.charAt(i + 1) == '#') {
                    int j = i + 2;
                    // Only a lowercase x starts the hex form, so "&#X41;" is escaped to
                    // "&amp;#X41;".
                    if (j < len && xml.charAt(j) == 'x') {
                        j++;
                        while (j < len && ((xml.charAt(j) >= '0' && xml.charAt(j) <= '9') ||
                                (xml.charAt(j) >= 'a' && xml.charAt(j) <= 'f') ||
                                (xml.charAt(j) >= 'A' && xml.charAt(j) <= 'F'))) {
                            j++;
                        }
                    } else {
                        while (j < len && Character.isDigit(xml.charAt(j))) {
                            j++;
                        }
                    }
                    // Without a closing semicolon the reference is not kept, so "&#38 " becomes
                    // "&amp;#38 ".
                    if (j < len && xml.charAt(j) == ';') {
                        result.append(xml.substring(i, j + 1));
                        i = j + 1;
                        isValidEntity = true;
                    }
                } else if (i + 1 < len && Character.isLetter(xml.charAt(i + 1))) {
                    // Any other name that starts with a letter is kept only if a semicolon closes
                    // it, so "&copy text" becomes "&amp;copy text".
                    int j = i + 1;
                    while (j < len && (Character.isLetterOrDigit(xml.charAt(j)) || xml.charAt(j) == '_')) {
                        j++;
                    }
                    if (j < len && xml.charAt(j) == ';') {
                        result.append(xml.substring(i, j + 1));
                        i = j + 1;
                        isValidEntity = true;
                    }
                }
                // An & that matched none of the forms above becomes &amp; and only that one
                // character is consumed, so the text after it is scanned normally; an & at the
                // very end also gives &amp;.
                if (!isValidEntity) {
                    result.append("&amp;");
                    i++;
                }
            } else {
                result.append(c);
                i++;
            }
        }
        return result.toString();
    }

    /**
     * nextText reads a start tag's text and leaves the parser on that element's end tag. Any
     * failure, including an element that has child tags, becomes an empty string, so callers need
     * no try block.
     */
    private static String getNextText(XmlPullParser parser) {
        try {
            return parser.nextText();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns milliseconds. "1:02:03" gives 3,723,000, "02:03" gives 123,000, and a bare "185" is
     * read as seconds, giving 185,000. In the three-field form the seconds may carry a fraction, so
     * "0:00:25.500" gives 25,500. Empty input, any other number of fields, or any other part that
     * parseLong rejects gives 0.
     */
    private static long parseDuration(String durationStr) {
        if (TextUtils.isEmpty(durationStr)) return 0;
        try {
            if (durationStr.contains(":")) {
                // split drops trailing empty strings, so "02:03:" still has two fields and gives
                // 123,000.
                String[] parts = durationStr.split(":");
                long totalTime = 0;
                if (parts.length == 3) {
                    totalTime = Long.parseLong(parts[0]) * 3600000 +
                            Long.parseLong(parts[1]) * 60000 + Math.round(Double.parseDouble(parts[2]) * 1000);
                } else if (parts.length == 2) {
                    totalTime = Long.parseLong(parts[0]) * 60000 + Long.parseLong(parts[1]) * 1000;
                }
                return totalTime;
            } else {
                return Long.parseLong(durationStr) * 1000;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Maps free text (a Source value, a URL or raw metadata) to one of four fixed service labels,
     * or to the empty string when nothing matches. The groups are tested in order and the first
     * hit wins. Non-ASCII names are matched against the trimmed original and the rest against its
     * lowercase form, and the two equality tests need the whole trimmed text to match.
     */
    private static String mapMusicType(String source) {
        if (TextUtils.isEmpty(source)) return "";
        String raw = source.trim();
        String lower = raw.toLowerCase();

        if (raw.contains("网易云")
                || lower.contains("netease")
                || lower.contains("music.126.net")
                || lower.contains("music.163.com")
                || lower.contains("jdymusic")
                || lower.contains("jdyyaac/")
                || lower.contains("yyaac/")) {
            return "网易云";
        }

        if (raw.contains("酷狗") || lower.contains("kugou")) {
            return "酷狗";
        }

        if (raw.contains("QQ音乐")
                || lower.contains("qq音乐")
                || lower.contains("qqmusic")
                || lower.contains("qplay")
                || lower.contains("qq.com")
                || "qq".equals(lower)
                || "qqmusic".equals(lower)) {
            return "QQ音乐";
        }

        if (raw.contains("Spotify") || lower.contains("spotify")) {
            return "Spotify";
        }

        return "";
    }

    /**
     * Tries the Source text, then the URL, then the raw metadata, and returns the first non-empty
     * label. A last substring rule on the lowercased metadata gives the second group's label, and
     * an empty result is left for the callers to replace.
     */
    private static String guessMusicType(String trackUrl, String source, String metadata) {
        String musicType = mapMusicType(source);
        if (!TextUtils.isEmpty(musicType)) {
            return musicType;
        }
        musicType = guessMusicTypeFromUrl(trackUrl);
        if (!TextUtils.isEmpty(musicType)) {
            return musicType;
        }
        musicType = mapMusicType(metadata);
        if (!TextUtils.isEmpty(musicType)) {
            return musicType;
        }
        String lower = metadata == null ? "" : metadata.toLowerCase();
        if (lower.contains("dlna.org_op") || lower.contains("kugou")) {
            return "酷狗";
        }
        return "";
    }

    /**
     * A URL-only counterpart of mapMusicType with the same group order. It works only on the
     * lowercased text, needs a colon after qplay and has no whole-text equality cases.
     */
    public static String guessMusicTypeFromUrl(String trackUrl) {
        if (TextUtils.isEmpty(trackUrl)) return "";
        String lower = trackUrl.toLowerCase();
        if (lower.contains("jdyyaac/")
                || lower.contains("yyaac/")
                || lower.contains("netease")
                || lower.contains("music.163.com")
                || lower.contains("music.126.net")
                || lower.contains("jdymusic")) {
            return "网易云";
        }
        if (lower.contains("kugou")) {
            return "酷狗";
        }
        if (lower.contains("qplay:")
                || lower.contains("qqmusic")
                || lower.contains("qq.com")) {
            return "QQ音乐";
        }
        if (lower.contains("spotify")) {
            return "Spotify";
        }
        return "";
    }

    /**
     * Second pass over one track's Metadata text: it decodes one more escape level, re-escapes
     * stray ampersands, then walks the result and copies fields onto currentItem. Each text field
     * is set only while still empty, so the first value found wins, and an id the outer walk took
     * from a Track3 tag is not replaced by a song-prefixed id.
     */
    private static void parseMetadataToItem(LPPlayItem currentItem, String metadata) {
        if (TextUtils.isEmpty(metadata)) return;
        try {
            // Undoes one more level of escaping so that double-escaped metadata also becomes
            // markup. "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
            String decodedMetadata = metadata
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&quot;", "\"")
                    .replace("&apos;", "'")
                    .replace("&amp;", "&");
            String processedMetadata = escapeUnescapedAmpersands(decodedMetadata);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser metadataParser = factory.newPullParser();
            metadataParser.setInput(new StringReader(processedMetadata));
            // The VIP scan runs on the whole decoded text before the walk, so a flag anywhere in
            // the metadata counts, even in parts the walk ignores.
            if (!currentItem.isVip() && extractVipFromRaw(processedMetadata)) {
                currentItem.setVip(true);
            }

            int metadataEventType = metadataParser.getEventType();
            // currentMetadataTag is the innermost open tag and is cleared at every end tag, so
            // text that follows a nested element's end, before its parent closes, is not assigned
            // to any field.
            String currentMetadataTag = null;
            String currentMetadataPrefix = null;
            boolean inMetadataRes = false;

            while (metadataEventType != XmlPullParser.END_DOCUMENT) {
                String metadataTagName = metadataParser.getName();

                switch (metadataEventType) {
                    case XmlPullParser.START_TAG:
                        currentMetadataTag = metadataTagName;
                        // With namespaces on, getName gives the local name and getPrefix the
                        // prefix, which is how the song-prefixed id below is told apart from other
                        // id elements.
                        currentMetadataPrefix = metadataParser.getPrefix();
                        if ("res".equalsIgnoreCase(metadataTagName)) {
                            inMetadataRes = true;
                            // The duration comes from the res element's attribute, not its text;
                            // the text becomes the URL below.
                            String duration = metadataParser.getAttributeValue(null, "duration");
                            if (!TextUtils.isEmpty(duration)) {
                                currentItem.setTrackDuration(parseDuration(duration));
                            }
                        }
                        break;

                    case XmlPullParser.TEXT:
                        if (currentMetadataTag != null) {
                            String text = metadataParser.getText();
                            if ("dc:title".equalsIgnoreCase(currentMetadataTag)
                                    || "title".equalsIgnoreCase(currentMetadataTag)) {
                                if (TextUtils.isEmpty(currentItem.getTrackName())) {
                                    currentItem.setTrackName(text);
                                }
                            } else if ("upnp:artist".equalsIgnoreCase(currentMetadataTag)
                                    || "artist".equalsIgnoreCase(currentMetadataTag)) {
                                if (TextUtils.isEmpty(currentItem.getTrackArtist())) {
                                    currentItem.setTrackArtist(text);
                                }
                            } else if ("upnp:album".equalsIgnoreCase(currentMetadataTag)
                                    || "album".equalsIgnoreCase(currentMetadataTag)) {
                                if (TextUtils.isEmpty(currentItem.getAlbumName())) {
                                    currentItem.setAlbumName(text);
                                }
                            } else if ("upnp:albumArtURI".equalsIgnoreCase(currentMetadataTag)
                                    || "albumArtURI".equalsIgnoreCase(currentMetadataTag)) {
                                if (TextUtils.isEmpty(currentItem.getTrackImage())) {
                                    currentItem.setTrackImage(text);
                                }
                                if (!currentItem.isVip() && extractVipFromRaw(text)) {
                                    currentItem.setVip(true);
                                }
                            } else if (inMetadataRes && "res".equalsIgnoreCase(currentMetadataTag)) {
                                // Only non-empty text sets the URL, and only when the outer walk
                                // has not already set one.
                                if (!TextUtils.isEmpty(text) && TextUtils.isEmpty(currentItem.getTrackUrl())) {
                                    currentItem.setTrackUrl(text);
                                }
                            } else if ("song".equalsIgnoreCase(currentMetadataPrefix)
                                    && "id".equalsIgnoreCase(currentMetadataTag)) {
                                if (TextUtils.isEmpty(currentItem.getTrackId())) {
                                    currentItem.setTrackId(text);
                                }
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if ("res".equalsIgnoreCase(metadataTagName)) {
                            inMetadataRes = false;
                        }
                        currentMetadataTag = null;
                        break;
                }

                metadataEventType = metadataParser.next();
            }
        } catch (Exception e) {
            // A failure keeps whatever fields were set before it, and the caller still finalises
            // the item.
            Log.e(TAG, "解析Metadata失败: " + e.getMessage(), e);
        }
    }

    /**
     * Lowercases the trimmed text and looks for fixed JSON, XML or key=value spellings of a VIP
     * flag set to 1 or true. For example, {"isVip":1} matches but {"isVip": 1}, with a space, does
     * not. It is a substring test only, so the pattern may sit anywhere, even inside a URL.
     */
    private static boolean extractVipFromRaw(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return false;
        }
        String lower = raw.trim().toLowerCase();
        return lower.contains("\"isvip\":1")
                || lower.contains("\"isvip\":\"1\"")
                || lower.contains("\"isvip\":true")
                || lower.contains("\"vip\":1")
                || lower.contains("\"vip\":\"1\"")
                || lower.contains("\"vip\":true")
                || lower.contains("<isvip>1</isvip>")
                || lower.contains("<vip>1</vip>")
                || lower.contains("vip=1")
                || lower.contains("isvip=1");
    }

}
