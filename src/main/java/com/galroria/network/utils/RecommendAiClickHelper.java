/*
 * Turns a loosely typed extraInfo map from a recommendation click into either a ready
 * AiRole.DataDTO or a marker telling the caller to fall back to a role picker. Values are read
 * through asString and asInt, which tolerate a null map, missing keys and numbers given as text.
 */
package com.galroria.network.utils;

import android.text.TextUtils;

import com.galroria.network.beans.AiRole;

import java.util.Map;

public final class RecommendAiClickHelper {

    private RecommendAiClickHelper() {
    }

    /**
     * Falls back when roleName is blank after trimming, or when roleId is missing, unparseable or
     * not positive. In a direct result, modelId, shared and voiceId may still be -1 and other
     * strings empty.
     */
    public static ParsedAiClick parse(Map<String, Object> extraInfo) {
        String terraceType = asString(extraInfo, "terraceType");
        int roleId = asInt(extraInfo, "roleId");
        int modelId = asInt(extraInfo, "modelId");
        if (TextUtils.isEmpty(asString(extraInfo, "roleName")) || roleId <= 0) {
            return ParsedAiClick.fallback();
        }

        AiRole.DataDTO aiRole = new AiRole.DataDTO();
        aiRole.setImg(asString(extraInfo, "img"));
        aiRole.setRoleName(asString(extraInfo, "roleName"));
        aiRole.setRoleType(asString(extraInfo, "roleType"));
        aiRole.setModelName(asString(extraInfo, "modelName"));
        aiRole.setModelId(modelId);
        aiRole.setRoleDesc(asString(extraInfo, "roleDesc"));
        aiRole.setRoleId(roleId);
        aiRole.setShared(asInt(extraInfo, "shared"));
        aiRole.setVoiceId(asInt(extraInfo, "voiceId"));
        aiRole.setVoiceName(asString(extraInfo, "voiceName"));
        return ParsedAiClick.direct(terraceType, aiRole);
    }

    /**
     * Boxed numbers are truncated, so a Double 12.7 gives 12. Text is trimmed and parsed, so "  7
     * " gives 7. A null map, missing key or unparseable text gives -1, which fails the roleId
     * check.
     */
    private static int asInt(Map<String, Object> extraInfo, String key) {
        if (extraInfo == null) {
            return -1;
        }
        Object value = extraInfo.get(key);
        if (value == null) {
            return -1;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the value's trimmed string form, or an empty string for a null map or missing key.
     */
    private static String asString(Map<String, Object> extraInfo, String key) {
        if (extraInfo == null) {
            return "";
        }
        Object value = extraInfo.get(key);
        if (value == null) {
            return "";
        }
        return String.valueOf(value).trim();
    }

    /**
     * Immutable result. A fallback has an empty terraceType and a null aiRole, so callers check
     * shouldFallbackToRolePicker before using getAiRole.
     */
    public static final class ParsedAiClick {
        private final boolean fallbackToRolePicker;
        private final String terraceType;
        private final AiRole.DataDTO aiRole;

        private ParsedAiClick(boolean fallbackToRolePicker, String terraceType, AiRole.DataDTO aiRole) {
            this.fallbackToRolePicker = fallbackToRolePicker;
            this.terraceType = terraceType;
            this.aiRole = aiRole;
        }

        public static ParsedAiClick direct(String terraceType, AiRole.DataDTO aiRole) {
            return new ParsedAiClick(false, terraceType, aiRole);
        }

        public static ParsedAiClick fallback() {
            return new ParsedAiClick(true, "", null);
        }

        public boolean shouldFallbackToRolePicker() {
            return fallbackToRolePicker;
        }

        public String getTerraceType() {
            return terraceType;
        }

        public AiRole.DataDTO getAiRole() {
            return aiRole;
        }
    }
}
