/*
 * Formats a millisecond time by flooring it to whole seconds after clamping negatives to 0.
 */
package com.galroria.network.player;

/** 工具方法代理，统一对外提供格式化能力。 */
public class UtilsWrapper {

    public static String formatSeekTime(int timeMs) {
        // 时间展示保持 00:mm:ss。
        int safeTimeMs = Math.max(timeMs, 0);
        int totalSeconds = safeTimeMs / 1000;
        int minute = totalSeconds / 60;
        int second = totalSeconds % 60;
        // Minutes are not wrapped into hours, so 3725000 ms gives 00:62:05, since 3725 seconds is
        // 62 minutes and 5 seconds.
        return String.format("00:%02d:%02d", minute, second);
    }
}
