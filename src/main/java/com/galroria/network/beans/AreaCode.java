/*
 * Represents one area entry with name, code, pinyin and group letter, and orders entries so the
 * hot group comes first and the rest follow by pinyin. The hot label depends on the language check
 * made each time a constructor or comparison runs.
 */
package com.galroria.network.beans;

import com.galroria.network.UIApplication;
import com.galroria.network.utils.Cn2Spell;
import com.galroria.network.utils.MyToolsUtil;

public class AreaCode implements Comparable<AreaCode> {
    private String name; // 地区名称
    private String code; // 地区编码
    private String pinyin; // 地区全拼
    private String firstLetter; // 首字母

    public AreaCode() {
    }

    public String getCode() {
        return code;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AreaCode(String name) {
        this.name = name;
        pinyin = Cn2Spell.getPinYin(name);
        // Upper-cases the first pinyin character; an empty pinyin makes substring throw, and any
        // start outside A-Z, such as a digit, puts the entry in the hot group.
        firstLetter = pinyin.substring(0, 1).toUpperCase();
        if (!firstLetter.matches("[A-Z]"))
            firstLetter = MyToolsUtil.isZh(UIApplication.instance) ? "热门" : "Hot";
    }

    /**
     * Takes firstLetter as given and leaves code null; only an exact match to the current hot
     * label makes the entry hot.
     */
    public AreaCode(String name, String firstLetter) {
        this.name = name;
        this.pinyin = Cn2Spell.getPinYin(name);
        this.firstLetter = firstLetter;
    }

    @Override
    public int compareTo(AreaCode another) {
        // Hot before non-hot; otherwise pinyin order ignoring case, e.g. "anhui" before "Beijing".
        // The label is rebuilt per call, so entries labelled under the other language count as
        // non-hot; firstLetter and pinyin must be non-null.
        if (this.firstLetter.equals(MyToolsUtil.isZh(UIApplication.instance) ? "热门" : "Hot")
                && !another.getFirstLetter()
                .equals(MyToolsUtil.isZh(UIApplication.instance) ? "热门" : "Hot"))
            return -1;
        else if (!this.firstLetter.equals(MyToolsUtil.isZh(UIApplication.instance) ? "热门" : "Hot")
                && another.getFirstLetter()
                .equals(MyToolsUtil.isZh(UIApplication.instance) ? "热门" : "Hot"))
            return 1;
        else
            return this.pinyin.compareToIgnoreCase(another.getPinyin());

    }

}
