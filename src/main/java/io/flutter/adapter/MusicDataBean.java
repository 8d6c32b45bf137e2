/*
 * MusicDataBean itself holds no state; all data lives in the static nested DataBean, a plain field
 * bag read and written through getters and setters. Gson maps reply keys to field names exactly,
 * so renaming a field, the snake_case ones included, changes which key fills it. The no-arg
 * constructor lets the three field initializers take effect on parsed items, and the other
 * constructors each set one field on top of them.
 */
package io.flutter.adapter;

/**
 * A playable item (song, radio, podcast, video or a user's playlist) as the screens, the player and
 * the Flutter side pass it around; the server's music lists are parsed into DataBean by Gson.
 */
public class MusicDataBean {
    /**
     * Static, so it can be built on its own as new MusicDataBean.DataBean() without an outer
     * instance, which Gson also needs in order to create it.
     */
    public static class DataBean {
        /**
         * The boolean flags start false and stay false when a reply lacks their key.
         */
        private boolean wyyPrivateRomaing;
        /**
         * The field name makes the JSON key "isDefault", while the accessors are isDefault() and
         * setDefault, so a JavaBean tool would see the property as "default" instead.
         */
        private boolean isDefault;
        private boolean family;
        private boolean selected;
        private boolean collected;
        private boolean vip;
        private boolean trialUrl;
        private boolean podcast;
        /**
         * Set by the boolean constructor, by setNullData or by a reply key of the same name; false
         * otherwise.
         */
        private boolean nullData;
        private String alg;
        /**
         * Kept as text; no date parsing is done here.
         */
        private String createTime;
        private String coverUrl;
        private String name;
        private String playUrl;
        private String artist;
        private String creator;
        private String album;
        private String dataType = "music"; // a song unless the list says otherwise (podcast, ...)
        /**
         * Unlike dataType it has no initializer, so it is null on a new item or a parsed one
         * without the key; guard before calling equals on it.
         */
        private String mediaType;
        /**
         * Text, not a number, so ids must be compared with equals rather than ==.
         */
        private String id;
        private String mvId;
        private String musicType = ""; // unnamed until a list names the platform (the song rows read it with equals)
        /**
         * type has a setter but no getter in this class; Gson still reads and writes it by field
         * name.
         */
        private String type;
        private String fmTypeCode;
        private String fmDescription;
        private String uploadType = ""; // as musicType: rows read it with equals before any list sets it
        /**
         * The upload_ fields keep the reply's snake_case keys as written, and their accessors copy
         * the underscores.
         */
        private String upload_id;
        private String upload_pic;
        private String upload_name;
        private String upload_song_num;
        private String upload_create_time;
        private String upload_create_name;
        private String city;
        /**
         * upload_terrace_type and unload_terrace_type are two separate keys and fields with their
         * own accessors; setting one leaves the other as it was.
         */
        private String upload_terrace_type;
        private String unload_terrace_type;
        /**
         * terraceType is a third field, filled from the camelCase key terraceType or its setter.
         */
        private String terraceType;
        private String unplayable_msg;
        private String authorization;
        private String bitrate;
        private String snCode;
        private String song_extra_id;
        /**
         * A long, so Gson accepts whole numbers beyond int range here; 0 when absent.
         */
        private long urlPlayTime;
        /**
         * An int: a reply value above 2147483647 makes Gson throw JsonSyntaxException instead of
         * wrapping.
         */
        private int trialPlayableLengthMs;
        private String hash;
        private String topicUrl;
        private int itemType;

        /**
         * Gson calls this no-arg constructor when it exists, so parsed items get dataType "music"
         * and "" for musicType and uploadType; without it Gson would build items without running
         * the initializers, leaving those three null.
         */
        public DataBean() {
        }

        /** An item of the given kind ("music", ...), its other fields unset. */
        public DataBean(String dataType) {
            // Field initializers run before this body, so musicType and uploadType are still "";
            // passing null makes dataType null.
            this.dataType = dataType;
        }

        /** A placeholder row (isNullData) shown until the server answers. */
        public DataBean(boolean nullData) {
            // dataType stays "music" from its initializer, so a placeholder row still reads as a
            // song to any check on dataType.
            this.nullData = nullData;
        }

        /** The kind of a recently played entry, as the server's playType gives it. */
        public int getItemType() {
            // 0 until set.
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isWyyPrivateRomaing() {
            return wyyPrivateRomaing;
        }

        public void setWyyPrivateRomaing(boolean wyyPrivateRomaing) {
            this.wyyPrivateRomaing = wyyPrivateRomaing;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isFamily() {
            return family;
        }

        public void setFamily(boolean family) {
            this.family = family;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isTrialUrl() {
            return trialUrl;
        }

        public void setTrialUrl(boolean trialUrl) {
            this.trialUrl = trialUrl;
        }

        public boolean isPodcast() {
            return podcast;
        }

        public void setPodcast(boolean podcast) {
            this.podcast = podcast;
        }

        public boolean isNullData() {
            return nullData;
        }

        public void setNullData(boolean nullData) {
            this.nullData = nullData;
        }

        public String getAlg() {
            return alg;
        }

        public void setAlg(String alg) {
            this.alg = alg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        /**
         * "music" unless a constructor, the setter or a reply key replaced it; a reply with
         * "dataType": null sets it to null, since Gson writes explicit nulls into object fields.
         */
        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMvId() {
            return mvId;
        }

        public void setMvId(String mvId) {
            this.mvId = mvId;
        }

        /**
         * "" by default, so calling equals on the result does not throw for new and parsed items,
         * unless the setter or an explicit null in a reply replaced it.
         */
        public String getMusicType() {
            return musicType;
        }

        public void setMusicType(String musicType) {
            this.musicType = musicType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFmTypeCode() {
            return fmTypeCode;
        }

        public void setFmTypeCode(String fmTypeCode) {
            this.fmTypeCode = fmTypeCode;
        }

        public String getFmDescription() {
            return fmDescription;
        }

        public void setFmDescription(String fmDescription) {
            this.fmDescription = fmDescription;
        }

        /**
         * Same default and null rule as getMusicType.
         */
        public String getUploadType() {
            return uploadType;
        }

        public void setUploadType(String uploadType) {
            this.uploadType = uploadType;
        }

        public String getUpload_id() {
            return upload_id;
        }

        public void setUpload_id(String upload_id) {
            this.upload_id = upload_id;
        }

        public String getUpload_pic() {
            return upload_pic;
        }

        public void setUpload_pic(String upload_pic) {
            this.upload_pic = upload_pic;
        }

        public String getUpload_name() {
            return upload_name;
        }

        public void setUpload_name(String upload_name) {
            this.upload_name = upload_name;
        }

        public String getUpload_song_num() {
            return upload_song_num;
        }

        public void setUpload_song_num(String upload_song_num) {
            this.upload_song_num = upload_song_num;
        }

        public String getUpload_create_time() {
            return upload_create_time;
        }

        public void setUpload_create_time(String upload_create_time) {
            this.upload_create_time = upload_create_time;
        }

        public String getUpload_create_name() {
            return upload_create_name;
        }

        public void setUpload_create_name(String upload_create_name) {
            this.upload_create_name = upload_create_name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getUpload_terrace_type() {
            return upload_terrace_type;
        }

        public void setUpload_terrace_type(String upload_terrace_type) {
            this.upload_terrace_type = upload_terrace_type;
        }

        public String getUnload_terrace_type() {
            return unload_terrace_type;
        }

        public void setUnload_terrace_type(String unload_terrace_type) {
            this.unload_terrace_type = unload_terrace_type;
        }

        public String getTerraceType() {
            return terraceType;
        }

        public void setTerraceType(String terraceType) {
            this.terraceType = terraceType;
        }

        public String getUnplayable_msg() {
            return unplayable_msg;
        }

        public void setUnplayable_msg(String unplayable_msg) {
            this.unplayable_msg = unplayable_msg;
        }

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public String getBitrate() {
            return bitrate;
        }

        public void setBitrate(String bitrate) {
            this.bitrate = bitrate;
        }

        public String getSnCode() {
            return snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public String getSong_extra_id() {
            return song_extra_id;
        }

        public void setSong_extra_id(String song_extra_id) {
            this.song_extra_id = song_extra_id;
        }

        /**
         * 0 when never set; the value is returned as stored, with no unit conversion here.
         */
        public long getUrlPlayTime() {
            return urlPlayTime;
        }

        public void setUrlPlayTime(long urlPlayTime) {
            this.urlPlayTime = urlPlayTime;
        }

        /**
         * 0 when the reply lacks the key.
         */
        public int getTrialPlayableLengthMs() {
            return trialPlayableLengthMs;
        }

        public void setTrialPlayableLengthMs(int trialPlayableLengthMs) {
            this.trialPlayableLengthMs = trialPlayableLengthMs;
        }

        /**
         * hash and topicUrl have setters but no getters in this class; Gson serialization still
         * includes them by field name.
         */
        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setTopicUrl(String topicUrl) {
            this.topicUrl = topicUrl;
        }
    }
}
