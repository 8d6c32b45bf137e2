/*
 * Media-info response on top of BaseClingResponse typed to String, carrying the current URI, its
 * metadata, the media duration and the track count.
 */
package io.flutter.adapter;

public class ClingMediaResponse extends BaseClingResponse<String> {

    /**
     * All four values, including the duration and the track count, are held as strings, so callers
     * must parse them. Each stays null until its setter is called.
     */
    private String currentURI, currentURIMetaData, mediaDuration, numberOfTracks;

    public String getCurrentURI() {
        return currentURI;
    }

    public String getCurrentURIMetaData() {
        return currentURIMetaData;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }

    public String getNumberOfTracks() {
        return numberOfTracks;
    }

    public void setCurrentURI(String currentURI) {
        this.currentURI = currentURI;
    }

    public void setCurrentURIMetaData(String currentURIMetaData) {
        this.currentURIMetaData = currentURIMetaData;
    }

    public void setMediaDuration(String mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public void setNumberOfTracks(String numberOfTracks) {
        this.numberOfTracks = numberOfTracks;
    }
}
