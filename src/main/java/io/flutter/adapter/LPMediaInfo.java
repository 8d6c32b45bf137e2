/*
 * Holds media details for the current track: title, artist, creator, album, art and play URIs,
 * media type, raw metadata, duration, source and position. parseMetaData fills the text fields
 * from a metadata string through DidlLiteMetadataParser, overwriting a field only when the parsed
 * value is present. fillMissingFrom then copies fields that are still blank or a placeholder from
 * a second instance. Both use MetadataTextNormalizer to clean text and to decide what counts as
 * missing. Duration, position, source and trackMetaData are left alone by the merge.
 */
package io.flutter.adapter;

import android.util.Log;

public class LPMediaInfo {

    private static final String TAG = "LPMediaInfo";

    private String title;
    private String artist;
    private String creator;
    private String album;
    private long duration;
    private String albumArtURI;
    private String playUri;
    private String source;
    private String mediaType;
    private String trackMetaData;

    /**
     * The same test decides whether parsed values are taken and whether fallback values are
     * copied, so both paths agree on what counts as missing.
     */
    private boolean isMissingValue(String value) {
        return MetadataTextNormalizer.isBlankOrPlaceholder(value);
    }

    /**
     * Normalizes the seven text fields in place; source and trackMetaData are not touched.
     */
    private void normalizeCurrentFields() {
        title = normalizeNullable(title);
        artist = normalizeNullable(artist);
        album = normalizeNullable(album);
        creator = normalizeNullable(creator);
        albumArtURI = normalizeNullable(albumArtURI);
        playUri = normalizeNullable(playUri);
        mediaType = normalizeNullable(mediaType);
    }

    /**
     * Null stays null, so normalize only ever receives non-null text.
     */
    private String normalizeNullable(String value) {
        if (value == null) {
            return null;
        }
        return MetadataTextNormalizer.normalize(value);
    }

    /**
     * With a null fallback this instance is still normalized. Otherwise both sides are normalized
     * first, which also changes the fallback. Each of the seven text fields is then copied only
     * where this instance's value is missing, and the copied value is taken even if it is missing
     * too.
     */
    public void fillMissingFrom(LPMediaInfo fallback) {
        if (fallback == null) {
            normalizeCurrentFields();
            return;
        }

        // The missing checks below run on normalized text, so they judge the cleaned values rather
        // than the raw ones.
        normalizeCurrentFields();
        fallback.normalizeCurrentFields();

        if (isMissingValue(this.title)) {
            this.title = fallback.title;
        }
        if (isMissingValue(this.artist)) {
            this.artist = fallback.artist;
        }
        if (isMissingValue(this.album)) {
            this.album = fallback.album;
        }
        if (isMissingValue(this.creator)) {
            this.creator = fallback.creator;
        }
        if (isMissingValue(this.albumArtURI)) {
            this.albumArtURI = fallback.albumArtURI;
        }
        if (isMissingValue(this.playUri)) {
            this.playUri = fallback.playUri;
        }
        if (isMissingValue(this.mediaType)) {
            this.mediaType = fallback.mediaType;
        }
    }

    public void parseMetaData(String metaData) {
        // Blank or placeholder input returns before anything changes, so trackMetaData keeps its
        // earlier value.
        if (isMissingValue(metaData)) {
            return;
        }

        // The raw string is stored before parsing, so it is kept even when parsing throws.
        this.trackMetaData = metaData;
        try {
            DidlLiteMetadataParser.Result parsed = DidlLiteMetadataParser.parse(metaData);

            // A parsed value overwrites only when present, so a result without a title keeps the
            // existing one; mediaType is never set here.
            if (!isMissingValue(parsed.title)) {
                this.title = parsed.title;
            }
            if (!isMissingValue(parsed.artist)) {
                this.artist = parsed.artist;
            }
            if (!isMissingValue(parsed.creator)) {
                this.creator = parsed.creator;
            }
            if (!isMissingValue(parsed.album)) {
                this.album = parsed.album;
            }
            if (!isMissingValue(parsed.albumArtUri)) {
                this.albumArtURI = parsed.albumArtUri;
            }
            if (!isMissingValue(parsed.playUri)) {
                this.playUri = parsed.playUri;
            }
        } catch (Exception e) {
            // Any parse failure is logged at debug level and swallowed; fields assigned before the
            // exception keep their new values.
            Log.d(TAG, "parseMetaData error: " + e.getMessage());
        }
    }


    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getCreator() {
        return creator;
    }

    public String getAlbum() {
        return album;
    }

    public long getDuration(){
        return duration;
    }

    /**
     * Alias of getAlbumArtURI; both read albumArtURI.
     */
    public String getAlbumArt() {
        return albumArtURI;
    }

    public String getAlbumArtURI() {
        return albumArtURI;
    }

    /**
     * Alias of getPlayUri; both read playUri.
     */
    public String getMediaUri() {
        return playUri;
    }

    public String getPlayUri() {
        return playUri;
    }

    public String getSource(){
        return source;
    }
    public String getMediaType(){
        return mediaType;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setDuration(long duration){
        this.duration = duration;
    }

    /**
     * Writes the same field as setAlbumArtURI.
     */
    public void setAlbumArt(String albumArtURI) {
        this.albumArtURI = albumArtURI;
    }

    public void setAlbumArtURI(String albumArtURI) {
        this.albumArtURI = albumArtURI;
    }

    /**
     * Writes the same field as setPlayUri.
     */
    public void setMediaUri(String playUri) {
        this.playUri = playUri;
    }

    public void setPlayUri(String playUri) {
        this.playUri = playUri;
    }

    public void setSource(String source){
        this.source = source;
    }
    public void setMediaType(String mediaType){
        this.mediaType = mediaType;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public void setTrackMetaData(String trackMetaData) {
        this.trackMetaData = trackMetaData;
    }

    /**
     * Position is separate from the metadata and merge methods and changes only through its
     * setter.
     */
    private long position;

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return this.position;
    }

}
