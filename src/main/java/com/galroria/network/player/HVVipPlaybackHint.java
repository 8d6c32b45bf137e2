/*
 * Decides which VIP playback hint, if any, applies to a track and turns it into a localized line.
 * hintKindForMusic resolves the track's terrace type, looks up the user's VIP level for that
 * terrace in MusicTerraceListCache and passes both, with the song's VIP flag, to
 * hintKindForSongVip. The remaining public methods build on that kind or normalize raw terrace and
 * level values.
 */
package com.galroria.network.player;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galroria.network.R;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

/**
 * VIP 歌曲播放提示：
 * <ul>
 *   <li>{@link #KIND_TRIAL_ONLY}：歌曲 VIP，且用户在本音源无会员等级（≤0）</li>
 *   <li>{@link #KIND_KUGOU_SUPER_OR_SPEAKER}：歌曲 VIP + 酷狗，用户有会员等级但不是 4 或 11</li>
 * </ul>
 * 酷狗（terraceType 4）且本音源已是「超级VIP(4)」或「豪华VIP(11)」时不提示；
 * 其它音源会员等级 ≥1 时不提示。
 */
public final class HVVipPlaybackHint {

    public static final int KIND_NONE = 0;
    public static final int KIND_TRIAL_ONLY = 1;
    public static final int KIND_KUGOU_SUPER_OR_SPEAKER = 2;

    private HVVipPlaybackHint() {
    }

    public static int hintKindForMusic(@Nullable MusicDataBean.DataBean music) {
        if (music == null) {
            return KIND_NONE;
        }
        String terrace = resolvedTerraceTypeFromMusic(music);
        int userLevel = MusicTerraceListCache.getInstance().userVipLevelForTerraceType(terrace);
        return hintKindForSongVip(music.isVip(), terrace, userLevel);
    }

    /**
     * A non-VIP song or an empty terrace type gives KIND_NONE. Worked cases: terrace 4 with level
     * 2 gives KIND_KUGOU_SUPER_OR_SPEAKER, terrace 4 with level 0 gives KIND_TRIAL_ONLY, terrace 1
     * with level 3 gives KIND_NONE. Each call is logged through LogUtils.e whatever the result.
     */
    public static int hintKindForSongVip(boolean songIsVip, @Nullable String terraceType, int userVipLevel) {
        int result = KIND_NONE;
        if (songIsVip) {
            String tt = normalizeTerraceType(terraceType);
            if (!TextUtils.isEmpty(tt)) {
                if ("4".equals(tt)) {
                    if (userVipLevel == 4 || userVipLevel == 11) {
                        result = KIND_NONE;
                    } else if (userVipLevel > 0) {
                        result = KIND_KUGOU_SUPER_OR_SPEAKER;
                    } else {
                        result = KIND_TRIAL_ONLY;
                    }
                } else if (userVipLevel > 0) {
                    result = KIND_NONE;
                } else {
                    result = KIND_TRIAL_ONLY;
                }
            }
        }
        LogUtils.e("vip_hint", "HVVipPlaybackHint.hintKindForSongVip songIsVip=" + songIsVip
                + " terraceType=" + normalizeTerraceType(terraceType)
                + " userVipLevel=" + userVipLevel
                + " result=" + result);
        return result;
    }

    /**
     * Both hint kinds count as trial-limited, including KIND_KUGOU_SUPER_OR_SPEAKER for users who
     * do hold a lower level.
     */
    public static boolean isTrialLimitedForMusic(@Nullable MusicDataBean.DataBean music) {
        int kind = hintKindForMusic(music);
        return kind == KIND_TRIAL_ONLY || kind == KIND_KUGOU_SUPER_OR_SPEAKER;
    }

    @Nullable
    public static String localizedHintLineForMusic(@Nullable MusicDataBean.DataBean music, @Nullable Context context) {
        if (context == null || music == null) {
            return null;
        }
        return localizedMessage(context, hintKindForMusic(music));
    }

    @Nullable
    public static String localizedMessage(@Nullable Context context, int kind) {
        if (context == null) {
            return null;
        }
        if (kind == KIND_TRIAL_ONLY) {
            return context.getString(R.string.hv_vip_hint_trial_only);
        }
        if (kind == KIND_KUGOU_SUPER_OR_SPEAKER) {
            return context.getString(R.string.hv_vip_hint_kugou_super_speaker);
        }
        // KIND_NONE and any unknown code give null, meaning no hint line is shown.
        return null;
    }

    /**
     * Accepts any object through String.valueOf, trimming it and mapping null, blank and the text
     * null to an empty string, so callers can test the result with TextUtils.isEmpty.
     */
    public static String normalizeTerraceType(@Nullable Object value) {
        if (value == null) {
            return "";
        }
        String s = String.valueOf(value).trim();
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) {
            return "";
        }
        return s;
    }

    @Nullable
    public static String resolvedTerraceTypeFromMusic(@Nullable MusicDataBean.DataBean music) {
        if (music == null) {
            return null;
        }
        String tt = normalizeTerraceType(music.getTerraceType());
        if (!TextUtils.isEmpty(tt)) {
            return tt;
        }
        String upload = normalizeTerraceType(music.getUpload_terrace_type());
        if (!TextUtils.isEmpty(upload)) {
            return upload;
        }
        return resolvedTerraceTypeWithMusicTypeFallback(music.getMusicType());
    }

    @Nullable
    public static String resolvedTerraceTypeWithMusicTypeFallback(@Nullable String musicType) {
        if (musicType == null) {
            return null;
        }
        if ("QQ音乐".equals(musicType)) {
            return "1";
        }
        if ("网易云音乐".equals(musicType)) {
            return "3";
        }
        if ("酷狗音乐".equals(musicType)) {
            return "4";
        }
        return null;
    }

    /**
     * Parsed as a double and then truncated, so 11.0 gives 11 and 4.9 gives 4; null, blank or
     * unparsable text gives 0.
     */
    public static int vipLevelToInt(@Nullable Object value) {
        if (value == null) {
            return 0;
        }
        String t = String.valueOf(value).trim();
        if (t.isEmpty()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
