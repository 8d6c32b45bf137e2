package com.galroria.network.utils;

import java.util.Map;

/**
 * A renderer's UPnP position info (GetPositionInfo reply): the track's URI, metadata, duration
 * and elapsed time ("H:MM:SS"). Missing values read as empty strings.
 */
public class PositionInfo {
    private final String trackURI;
    private final String trackMetaData;
    private final String trackDuration;
    private final String relTime;

    public PositionInfo(Map<String, ?> args) {
        trackURI = MediaInfo.value(args, "TrackURI");
        trackMetaData = MediaInfo.value(args, "TrackMetaData");
        trackDuration = MediaInfo.value(args, "TrackDuration");
        relTime = MediaInfo.value(args, "RelTime");
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getRelTime() {
        return relTime;
    }
}
