/*
 * Plain track fields set one at a time, then converted by toFlutterPlayItem into the Flutter-side
 * item; trackDuration has a setter and is read only by that conversion.
 */
package io.flutter.adapter;

/** One track of a play queue as the device layer builds it; toFlutterPlayItem hands it to the Flutter side. */
public class LPPlayItem {
    private String albumName;
    private String musicType;
    private String trackArtist;
    private String trackId;
    private String trackImage;
    private String trackName;
    private String trackUrl;
    private boolean vip;
    /**
     * Held as a long here but narrowed to int when handed to Flutter.
     */
    private long trackDuration;

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getMusicType() {
        return musicType;
    }

    public void setMusicType(String musicType) {
        this.musicType = musicType;
    }

    public String getTrackArtist() {
        return trackArtist;
    }

    public void setTrackArtist(String trackArtist) {
        this.trackArtist = trackArtist;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTrackImage() {
        return trackImage;
    }

    public void setTrackImage(String trackImage) {
        this.trackImage = trackImage;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setTrackDuration(long trackDuration) {
        this.trackDuration = trackDuration;
    }

    public FlutterPlayItem toFlutterPlayItem() {
        // FlutterPlayItem takes seven arguments by position, five of them Strings, so swapping two
        // still compiles; the cast keeps the low 32 bits of trackDuration, so 2147483648 wraps to
        // -2147483648.
        FlutterPlayItem item = new FlutterPlayItem(trackId, trackUrl, trackName, trackArtist, trackImage, albumName, (int) trackDuration);
        // vip is not among the constructor arguments, so this separate call copies it.
        item.setVip(vip);
        return item;
    }
}
