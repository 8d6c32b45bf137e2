/*
 * Computes trial-playback limits in milliseconds. resolveMaxPlayableMs takes the length stored on
 * the current track, or falls back to a default chosen by music type. clampSeekPositionMs uses
 * that limit to keep seeks a margin short of it. parseLengthFromSongInfoDto derives a length from
 * begin and end strings. A result of 0 means no trial limit applies.
 */
package com.galroria.network.player;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galroria.network.beans.SongInfoResultBean;

import io.flutter.adapter.MusicDataBean;

/**
 * 试听播放边界：区分已解析到 {@link MusicDataBean.DataBean} 的试听时长，
 * 以及仅有 {@link com.galroria.network.beans.SongInfoResultBean} 时的兜底上限。
 */
public final class TrialPlaybackBounds {

    /** 超出试听上限时的容忍毫秒数。 */
    public static final int OVERRUN_GRACE_MS = 400;

    /** seek 时从试听上限再减去的毫秒数。 */
    private static final int SEEK_CAP_MARGIN_MS = 250;

    /** 试听时长的合理上限（1 小时），不低于此值的结果视为无效。 */
    private static final long MAX_SANE_TRIAL_MS = 60L * 60_000L;

    private TrialPlaybackBounds() {
    }

    /**
     * 试听允许播放的绝对时间上限（ms）。非试听当前源返回 0。
     */
    public static int resolveMaxPlayableMs(@Nullable MusicDataBean.DataBean current) {
        if (current == null || !current.isTrialUrl()) {
            return 0;
        }
        // A positive stored length takes priority over every type default.
        int fromMusic = current.getTrialPlayableLengthMs();
        if (fromMusic > 0) {
            return fromMusic;
        }
        String type = current.getMusicType();
        // Only this first type gets 30 s; the next two types and any unrecognized type all get 60
        // s.
        if ("QQ音乐".equals(type)) {
            return 30_000;
        }
        if ("酷狗音乐".equals(type)) {
            return 60_000;
        }
        if ("网易云音乐".equals(type)) {
            return 60_000;
        }
        return 60_000;
    }

    /**
     * 将 seek 绝对位置压到试听内缩上限内；无试听行为限制时仅非负。
     */
    public static int clampSeekPositionMs(int requestedPosMs, @Nullable MusicDataBean.DataBean current) {
        int cap = resolveMaxPlayableMs(current);
        if (cap <= 0) {
            return Math.max(0, requestedPosMs);
        }
        // Example: a 30000 ms cap gives an effective cap of 29750, so a request of 40000 becomes
        // 29750 and -500 becomes 0. A cap below 250 yields an effective cap of 0.
        int effectiveCap = Math.max(0, cap - SEEK_CAP_MARGIN_MS);
        return Math.min(Math.max(0, requestedPosMs), effectiveCap);
    }

    /**
     * 由歌曲详情 {@code try_begin} / {@code try_end} 推算试听时长；无效或非法返回 0。
     */
    public static int parseLengthFromSongInfoDto(@Nullable SongInfoResultBean.DataDTO dto) {
        if (dto == null) {
            return 0;
        }
        try {
            long b = parseLongSafe(dto.getTry_begin());
            long e = parseLongSafe(dto.getTry_end());
            // Example: begin "1000" and end "31000" give 30000. An end that is not after begin, or
            // a span of an hour or more, returns 0.
            long d = e - b;
            if (d > 0 && d < MAX_SANE_TRIAL_MS) {
                return (int) d;
            }
        } catch (NumberFormatException ignored) {
            // 无法解析时按"无试听信息"处理。
        }
        return 0;
    }

    private static long parseLongSafe(@Nullable String s) {
        // Null or empty text counts as 0, so a missing begin makes the length equal to the end
        // value. Non-numeric text throws NumberFormatException, which the caller catches.
        if (TextUtils.isEmpty(s)) {
            return 0L;
        }
        return Long.parseLong(s.trim());
    }
}
