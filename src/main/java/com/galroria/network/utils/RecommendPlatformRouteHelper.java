/*
 * Builds the event string that switches to a platform, and finds a platform's model name in an
 * authentication group list.
 */
package com.galroria.network.utils;

import com.galroria.network.beans.GetAuthenticationResultBean;

import java.util.List;

public final class RecommendPlatformRouteHelper {

    public static final int MUSIC_PLATFORM_ID = 1;

    private RecommendPlatformRouteHelper() {
    }

    /**
     * Null parts become empty, e.g. ("abc", null, 1) gives "goPlatformByTerraceType:abc-=1".
     */
    public static String buildGoPlatformEvent(String platformType, String oldTypeCode, int platformId) {
        return "goPlatformByTerraceType:"
                + safeValue(platformType)
                + "-"
                + safeValue(oldTypeCode)
                + "="
                + platformId;
    }

    /**
     * Returns the modelName of the first non-null entry whose terraceType equals platformType. It
     * returns an empty string for a null list, a null or empty type, no match or a null modelName.
     */
    public static String findModelNameByTerraceType(List<GetAuthenticationResultBean.DataDTO.ListDTO> groupList, String platformType) {
        if (groupList == null || platformType == null || platformType.isEmpty()) {
            return "";
        }
        for (GetAuthenticationResultBean.DataDTO.ListDTO item : groupList) {
            if (item == null) {
                continue;
            }
            if (platformType.equals(item.getTerraceType())) {
                return item.getModelName() == null ? "" : item.getModelName();
            }
        }
        return "";
    }

    private static String safeValue(String value) {
        return value == null ? "" : value;
    }
}
