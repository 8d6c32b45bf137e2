/*
 * Returns true only for an exact, case-sensitive match with one of the five listed event names.
 * Null or any other name gives false.
 */
package com.galroria.network.utils;

public final class RecommendPageRefreshHelper {

    private RecommendPageRefreshHelper() {
    }

    public static boolean shouldNotifyRefresh(String eventName) {
        return "auth_qq_success".equals(eventName)
                || "auth_wyy_success".equals(eventName)
                || "auth_kugou_success".equals(eventName)
                || "refresh_home_datas".equals(eventName)
                || "refreshPlaylistFragmentPos".equals(eventName);
    }
}
