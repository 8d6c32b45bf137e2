/*
 * Header of a play queue: media source, media type and loop mode; Gson fills them by field name,
 * and an absent loopMode stays 0.
 */
package io.flutter.adapter;

/** Reply bean read by Gson; fields as the screens read them. */
public class LPPlayHeader {
    private String mediaSource;
    private String mediaType;
    private int loopMode;

    public String getMediaSource() {
        return mediaSource;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }
}
