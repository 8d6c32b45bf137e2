package com.galroria.network.utils;

import android.icu.text.Transliterator;

/**
 * Chinese characters to their pinyin in plain letters, for sorting and indexing names.
 */
public class Cn2Spell {
    private static Transliterator transliterator;

    public static synchronized String getPinYin(String chinese) {
        if (chinese == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(chinese).replace(" ", "");
    }
}
