/*
 * Mutable bean describing an audio background entry: a url, a type, a subtype and two string
 * lists, each with a plain getter and setter. url starts as "test" and both ints start at 0. The
 * two lists start null, so callers must null-check them before iterating.
 */
package io.flutter.adapter;

import java.util.List;

public class AudioBackgroundInfo {

    String url = "test";
    int type = 0;
    int subType = 0;
    List<String>subTypeList;
    List<String>terraceTypeList;

    public int getSubType() {
        return subType;
    }

    public List<String> getSubTypeList() {
        return subTypeList;
    }

    public List<String> getTerraceTypeList() {
        return terraceTypeList;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setSubTypeList(List<String> subTypeList) {
        this.subTypeList = subTypeList;
    }

    public void setTerraceTypeList(List<String> terraceTypeList) {
        this.terraceTypeList = terraceTypeList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
