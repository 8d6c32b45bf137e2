/*
 * Each check reads the default locale afresh on every call, so a locale change at runtime is seen
 * at once.
 */
package com.zentalia.lpmdpkit.utils;

import java.util.Locale;

/**
 * The device's language, from the default locale.
 */
public class LanguageChecker {
    /**
     * An exact match against the lower-case ISO code that Locale reports, e.g. "zh" for Chinese.
     */
    private static boolean is(String language) {
        return language.equals(Locale.getDefault().getLanguage());
    }

    private static boolean isChinese() {
        return is("zh");
    }

    /**
     * Chinese in a traditional script or region (Hant, Taiwan, Hong Kong, Macau).
     */
    public static boolean isChineseTraditional() {
        Locale l = Locale.getDefault();
        // zh_TW and zh_HK count as traditional, as does zh-Hant-CN through its script, while zh_CN
        // and plain zh do not.
        return isChinese() && ("Hant".equals(l.getScript()) || "TW".equals(l.getCountry())
                || "HK".equals(l.getCountry()) || "MO".equals(l.getCountry()));
    }

    public static boolean isChineseSimplified() {
        // Any Chinese locale not matched as traditional, so plain "zh" with no region or script
        // counts as simplified.
        return isChinese() && !isChineseTraditional();
    }

    public static boolean isGerman() {
        return is("de");
    }

    public static boolean isJapanese() {
        return is("ja");
    }

    public static boolean isKorean() {
        return is("ko");
    }

    public static boolean isItalian() {
        return is("it");
    }

    public static boolean isPortuguese() {
        return is("pt");
    }

    public static boolean isFrench() {
        return is("fr");
    }

    public static boolean isDutch() {
        return is("nl");
    }

    public static boolean isSpanish() {
        return is("es");
    }
}
