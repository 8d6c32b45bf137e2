/*
 * Turns the device language reported by LanguageChecker into an Accept-Language value, testing
 * languages in a fixed order and falling back to English.
 */
package com.zentalia.lpmdpkit.okhttp;

import com.zentalia.lpmdpkit.utils.LanguageChecker;

public class HttpHeaderUtil {
    public static String makeAcceptLanguage() {
        // The first check that returns true wins, so Simplified Chinese is tested before
        // Traditional and the order matters if two checks could both be true.
        if (LanguageChecker.isChineseSimplified()) {
            return "zh-cn";
        } else if (LanguageChecker.isChineseTraditional()) {
            return "zh-tw";
        } else if (LanguageChecker.isGerman()) {
            return "de-de";
        } else if (LanguageChecker.isJapanese()) {
            return "ja-jp";
        } else if (LanguageChecker.isKorean()) {
            return "ko-kr";
        } else if (LanguageChecker.isItalian()) {
            return "it-it";
        } else if (LanguageChecker.isPortuguese()) {
            return "pt-pt";
        } else if (LanguageChecker.isFrench()) {
            return "fr-fr";
        } else if (LanguageChecker.isDutch()) {
            return "nl-nl";
        } else if (LanguageChecker.isSpanish()) {
            return "es-es";
        } else {
            // Any language not listed above gets en-us.
            return "en-us";
        }
    }
}
