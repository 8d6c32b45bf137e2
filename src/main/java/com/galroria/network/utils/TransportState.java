/*
 * Enumerates playback states, each carrying a string value equal to its name, and maps incoming
 * text back to a constant.
 */
package com.galroria.network.utils;

/**
 * 播放状态枚举
 */
public enum TransportState {
    STOPPED("STOPPED"),
    PLAYING("PLAYING"),
    PAUSED_PLAYBACK("PAUSED_PLAYBACK"),
    PAUSED_RECORDING("PAUSED_RECORDING"),
    RECORDING("RECORDING"),
    TRANSITIONING("TRANSITIONING"),
    NO_MEDIA_PRESENT("NO_MEDIA_PRESENT");

    private final String value;

    TransportState(String value) {
        this.value = value;
    }

    /**
     * 根据字符串值获取枚举
     */
    public static TransportState fromString(String value) {
        // Matching is exact and case-sensitive. Null or any unmatched text, such as "playing",
        // falls back to STOPPED instead of throwing the way valueOf does.
        if (value == null) {
            return STOPPED;
        }
        for (TransportState state : values()) {
            if (state.value.equals(value) || state.name().equals(value)) {
                return state;
            }
        }
        return STOPPED; // 默认返回 STOPPED
    }

    public String getValue() {
        return value;
    }
}
