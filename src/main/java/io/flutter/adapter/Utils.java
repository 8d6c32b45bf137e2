/*
 * Static helpers for null checks, empty-string defaults, converting between milliseconds or
 * seconds and colon-separated time text, and normalizing metadata text through
 * MetadataTextNormalizer. The time helpers treat zero, negative or empty input as "00:00" or 0
 * instead of throwing, and the parsers catch NumberFormatException and return 0.
 */
package io.flutter.adapter;

import android.text.TextUtils;
import android.util.Log;

/**
 * 工具类
 */
public class Utils {
    private static final String TAG = "Utils";

    /**
     * 判断对象是否为 null
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * 判断对象是否不为 null
     */
    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * 安全获取字符串，空字符串返回默认值
     */
    public static String safeString(String value, String defaultValue) {
        // TextUtils.isEmpty is true for both null and "", so either yields defaultValue.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 安全获取字符串，空字符串返回空字符串
     */
    public static String safeString(String value) {
        return safeString(value, "");
    }

    /**
     * 将总毫秒数转换为分:秒格式（如：05:30），超过一小时为时:分:秒
     */
    public static String formatDuration(long totalMS) {
        if (totalMS <= 0) {
            return "00:00";
        }
        // Example: 330000 ms gives 330 s, minute 5, second 30, "05:30"; 3723000 ms gives hour 1,
        // minute 62 % 60 = 2, second 3, "01:02:03".
        long second = totalMS / 1000 % 60;
        long minute = totalMS / 1000 / 60 % 60;
        // Hours are not wrapped, so they can exceed 24 and use more than two digits.
        long hour = totalMS / 1000 / 60 / 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * 将时间字符串（格式为 "mm:ss" 或 "h:mm:ss"）转换为总毫秒数。
     */
    public static long parseDuration(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }

        // 注意：假设传入的字符串是 "mm:ss" 或 "h:mm:ss" 格式
        try {
            String[] parts = timeStr.split(":");
            long totalSeconds = 0;

            // Only two or three parts are parsed; any other count, such as "90" or "1:2:3:4",
            // leaves totalSeconds at 0 and returns 0 without logging.
            if (parts.length == 3) {
                // 格式 h:mm:ss
                long hours = Long.parseLong(parts[0]);
                long minutes = Long.parseLong(parts[1]);
                long seconds = Long.parseLong(parts[2]);

                // Example: "1:02:03" gives 1*3600 + 2*60 + 3 = 3723 s, returned as 3723000 ms.
                // Fields are not range-checked, so "0:75:00" is accepted as 4500 s.
                totalSeconds = (hours * 3600) + (minutes * 60) + seconds;
            } else if (parts.length == 2) {
                // 格式 mm:ss
                long minutes = Long.parseLong(parts[0]);
                long seconds = Long.parseLong(parts[1]);

                totalSeconds = (minutes * 60) + seconds;
            }

            // 将总秒数转换为毫秒
            return totalSeconds * 1000;

        } catch (NumberFormatException e) {
            // 捕获解析错误
            Log.e(TAG, "parseDuration error: " + e.getMessage());
            // Any non-numeric part, such as one with surrounding spaces or the empty first part of
            // ":30", lands here.
            return 0;
        }
    }


    /**
     * 将时间字符串（格式为 "mm:ss" 或 "h:mm:ss"）转换为总秒数。
     */
    public static int getIntTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        try {
            // Same part rules as parseDuration but the result is in int seconds; "05:30" returns
            // 330.
            String[] parts = time.split(":");

            if (parts.length == 3) {
                // 格式 h:mm:ss
                int hours = Integer.parseInt(parts[0]);
                int minutes = Integer.parseInt(parts[1]);
                int seconds = Integer.parseInt(parts[2]);

                // 总时长（秒） = 小时 * 3600 + 分钟 * 60 + 秒
                return (hours * 3600 + minutes * 60 + seconds);

            } else if (parts.length == 2) {
                // 格式 mm:ss
                int minutes = Integer.parseInt(parts[0]);
                int seconds = Integer.parseInt(parts[1]);

                // 总时长（秒） = 分钟 * 60 + 秒
                return (minutes * 60 + seconds);
            }
        } catch (NumberFormatException e) {
            // 捕获解析错误
            Log.e(TAG, "getIntTime error: " + e.getMessage());
        }

        // Reached for part counts other than 2 or 3 and after a parse error.
        return 0;
    }

    public static String getStringTime(long totalMS) {
        if (totalMS <= 0) {
            return "00:00";
        }
        // Minutes are not wrapped into hours: 3723000 ms gives 3723 s, 62 minutes and 3 seconds,
        // "62:03".
        int seconds = (int) (totalMS / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 将秒数转换为分:秒格式
     */
    public static String getStringTime2(int totalSeconds) {
        if (totalSeconds <= 0) {
            return "00:00";
        }
        // Like getStringTime but starting from seconds: 3723 gives "62:03".
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 解码HTML实体字符
     */
    public static String decodeHtmlEntities(String input) {
        // Null or empty input is returned as is instead of being normalized.
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        return MetadataTextNormalizer.normalize(input);
    }

    /**
     * 规范化网易文本（与 decodeHtmlEntities 处理相同）
     */
    public static String encodeNetEaseString(String text) {
        // Empty or null text is returned unchanged, so a null argument gives null.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return MetadataTextNormalizer.normalize(text);
    }
}
