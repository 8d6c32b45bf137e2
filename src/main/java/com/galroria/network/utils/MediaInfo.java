package com.galroria.network.utils;

import java.util.Map;

/**
 * A renderer's UPnP media info (GetMediaInfo reply): the current URI and its DIDL metadata.
 * Missing values read as empty strings.
 */
public class MediaInfo {
    private final String currentURI;
    private final String currentURIMetaData;

    public MediaInfo(Map<String, ?> args) {
        this(value(args, "CurrentURI"), value(args, "CurrentURIMetaData"));
    }

    public MediaInfo(String currentURI, String currentURIMetaData) {
        this.currentURI = currentURI == null ? "" : currentURI;
        this.currentURIMetaData = currentURIMetaData == null ? "" : currentURIMetaData;
    }

    static String value(Map<String, ?> args, String key) {
        Object v = args == null ? null : args.get(key);
        return v == null ? "" : v.toString();
    }

    public String getCurrentURI() {
        return currentURI;
    }

    public String getCurrentURIMetaData() {
        return currentURIMetaData;
    }
}
