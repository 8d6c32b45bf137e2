package com.galroria.network.utils;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import io.flutter.adapter.MusicDataBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Track Image 压缩工具
 *
 * 将 JSON 压缩为 GZ:Base64 格式，或将其还原。
 *
 * 规范：
 * 1. 压缩格式: 标识头"GZ:" + Base64(GZIP(原始JSON))
 * 2. 接收后检测"GZ:"前缀，自动解压后使用
 * 3. 无"GZ:"前缀时原样返回
 */
public final class TrackImageCompressor {

    private static final String TAG = "TrackImageCompressor";

    /**
     * 压缩标识头
     */
    private static final String PREFIX = "GZ:";

    /**
     * 内存缓存：trackId/containerId -> 原始 JSON，不设上限
     */
    private static final ConcurrentHashMap<String, String> sTrackDataCache =
            new ConcurrentHashMap<>();

    private TrackImageCompressor() {
    }

    /**
     * 缓存 track 原始 JSON 数据（trackId/containerId -> originalJson）
     *
     * @param track_id 歌曲 ID
     * @param album_id 专辑 ID
     * @param jsonData 未压缩的原始 JSON
     */
    public static void cacheTrackData(String track_id, String album_id, String jsonData) {
        // ConcurrentHashMap rejects null values, so null JSON is dropped instead of throwing.
        if (jsonData == null) return;
        // Empty ids are skipped so that "" never becomes a cache key.
        if (track_id != null && !track_id.isEmpty()) {
            sTrackDataCache.put(track_id, jsonData);
        }
        if (album_id != null && !album_id.isEmpty()) {
            sTrackDataCache.put(album_id, jsonData);
        }
    }

    /**
     * 从缓存获取 track 原始 JSON 数据
     *
     * @param id trackId 或 containerId
     * @return 缓存的原始 JSON，未命中返回 null
     */
    public static String getCachedTrackData(String id) {
        // ConcurrentHashMap.get throws on a null key, so null is answered here as a miss.
        if (id == null) return null;
        return sTrackDataCache.get(id);
    }

    /**
     * 清空缓存
     */
    public static void clearCache() {
        sTrackDataCache.clear();
    }

    /**
     * 压缩 JSON 字符串。
     *
     * 流程：UTF-8 编码 → GZIP 压缩 → Base64 编码 → 添加前缀 "GZ:"
     *
     * @param originalJson 原始 JSON 字符串
     * @return 压缩后的字符串（GZ:...），压缩失败时返回原始字符串
     */
    public static String compress(String originalJson) {
        // Null and empty input come back unprefixed, so decompress passes them through unchanged.
        if (originalJson == null || originalJson.isEmpty()) {
            return originalJson;
        }
        try {
            byte[] jsonBytes = originalJson.getBytes("UTF-8");

            ByteArrayOutputStream baos = new ByteArrayOutputStream(jsonBytes.length);
            OutputStream gzipOut = new GZIPOutputStream(baos);
            gzipOut.write(jsonBytes);
            // close() must run before toByteArray(). It flushes the deflater and writes the GZIP
            // trailer, and reading earlier yields truncated data.
            gzipOut.close();

            // NO_WRAP keeps the output on one line with no newlines. decompress decodes with the
            // same flag.
            String base64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            return PREFIX + base64;
        } catch (Exception e) {
            Log.e(TAG, "compress failed, fallback to raw json", e);
            return originalJson;
        }
    }

    /**
     * 解压缩带"GZ:"前缀的字符串。
     *
     * @param data 带GZ:前缀的压缩数据 或 原始 JSON 字符串
     * @return 原始 JSON 字符串，解压失败时返回原始字符串
     */
    public static String decompress(String data) {
        if (!isCompressed(data)) {
            return data;
        }
        try {
            // Drops the three-character "GZ:" marker before Base64 decoding.
            String base64 = data.substring(PREFIX.length());
            byte[] compressedBytes = Base64.decode(base64, Base64.NO_WRAP);

            ByteArrayInputStream bais = new ByteArrayInputStream(compressedBytes);
            GZIPInputStream gzipIn = new GZIPInputStream(bais);
            // Twice the compressed size is only a starting capacity, and the buffer grows as
            // needed.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(compressedBytes.length * 2);

            byte[] buffer = new byte[1024];
            int len;
            while ((len = gzipIn.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            gzipIn.close();

            return baos.toString("UTF-8");
        } catch (Exception e) {
            // Bad Base64 or corrupt GZIP returns the input with "GZ:" still attached, so callers
            // may still see a prefixed string.
            Log.e(TAG, "decompress failed, returning raw data", e);
            return data;
        }
    }

    /**
     * 判断字符串是否为压缩格式（是否携带 GZ: 前缀）
     *
     * @param data 待检测字符串
     * @return true = 压缩格式，需要解压；false = 原始 JSON，直接使用
     */
    public static boolean isCompressed(String data) {
        return data != null && data.startsWith(PREFIX);
    }

    /**
     * 解码 album_art_uri 字段。
     *
     * 该字段可能为两种形式之一：
     * 1. GZ:Base64(...) — 压缩格式，需解压
     * 2. URI 编码字符串 — 需 URLDecoder 解码还原为 JSON
     *
     * @param rawField album_art_uri 字段的原始字符串
     * @return 解码后的原始 JSON，解码失败时返回原始字符串
     */
    public static String decodeAlbumArtUriToJson(String rawField) {
        if (rawField == null || rawField.isEmpty()) {
            return rawField;
        }
        // GZ: 前缀 + GZIP + Base64
        if (isCompressed(rawField)) {
            return decompress(rawField);
        }
        // URI 编码：先将 &quot; 还原为双引号再解码
        try {
            // &quot; is restored first. URLDecoder also turns '+' into a space, so
            // "%7B&quot;a&quot;%3A1%7D" becomes {"a":1}.
            String unescaped = rawField.replace("&quot;", "\"");
            return URLDecoder.decode(unescaped, "UTF-8");
        } catch (Exception e) {
            return rawField;
        }
    }

    /**
     * 从 album_art_uri 字段中提取 coverUrl。
     *
     * @param rawField  album_art_uri 字段的原始字符串
     * @return 提取到的 coverUrl，未找到时返回空字符串""
     */
    public static String extractCoverUrl(String rawField) {
        if (rawField == null || rawField.isEmpty()) {
            return "";
        }
        // A failed decompress returns prefixed text that Gson cannot parse. That failure is caught
        // here and the method returns "".
        if (isCompressed(rawField)) {
            // 解压 → 解析 JSON → 取 coverUrl 字段
            try {
                String json = decompress(rawField);
                MusicDataBean.DataBean bean =
                        new Gson().fromJson(json, MusicDataBean.DataBean.class);
                if (bean != null && bean.getCoverUrl() != null && !bean.getCoverUrl().isEmpty()) {
                    return bean.getCoverUrl();
                }
            } catch (Exception e) {
                Log.e(TAG, "extractCoverUrl from GZ failed", e);
            }
            return "";
        }
        // 未压缩时整个 rawField 就是 coverUrl
        return rawField;
    }
}
