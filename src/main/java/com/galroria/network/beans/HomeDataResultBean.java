/*
 * Holds a nested, passive record of a response: an outer envelope carrying a numeric code, a
 * message, a success flag and a DataDTO payload, which in turn holds an InfoDTO of eight typed
 * lists plus two text fields. Data enters only through setters and leaves through getters that
 * return the stored value or reference unchanged, with no conversion, copying, validation or
 * defaulting anywhere. Callers read it top-down, outer bean to DataDTO to InfoDTO to a list to an
 * item, and any level may be null if it was never set. Several item types have no no-argument
 * constructor and must be built with an explicit boolean flag, while FeatureDTO and TodayDTO use
 * Java's implicit default constructor. Four item types repeat one identical set of track fields as
 * separate, unrelated classes, so values move between them only by copying field by field.
 */
package com.galroria.network.beans;

import java.util.List;

/**
 * Envelope type and root of the tree. Because it declares no constructor, Java gives it a public
 * no-argument one, so a fresh instance starts with code 0, success false, and message and data
 * both null until the setters run.
 */
public class HomeDataResultBean {

    /**
     * Primitive int, so an instance whose code was never set reads 0 and cannot be told apart from
     * one explicitly set to 0.
     */
    private int code;
    /**
     * Root of the payload tree. It stays null until setData is called, so a chain such as
     * getData().getInfo() throws NullPointerException at the first level that was never filled.
     */
    private DataDTO data;
    /**
     * Free text with no format imposed; null when unset.
     */
    private String message;
    /**
     * Kept independently of code; nothing here derives one from the other, so success true with
     * any code value, or false with any code value, is stored exactly as given.
     */
    private boolean success;

    /**
     * Returns the stored int unchanged; 0 if never set.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataDTO object that was stored, not a copy, so edits made through the
     * returned object are visible to every holder of this bean.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Returns the stored text reference; null if never set.
     */
    public String getMessage() {
        return message;
    }

    /**
     * The boolean getter uses the "is" prefix, so JavaBeans introspection reports the property as
     * "success", matching setSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Each setter in this class assigns its argument directly, so null, empty text and negative
     * codes are all accepted and overwrite whatever value was there before.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the whole payload reference; a DataDTO previously returned by getData stays usable
     * by whoever holds it but is no longer reachable from this bean.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload node between the envelope and the lists. Being a static nested class, it can be
     * created as new HomeDataResultBean.DataDTO() with no outer instance, and its implicit
     * no-argument constructor leaves all three fields null.
     */
    public static class DataDTO {

        /**
         * Holds the eight item lists; null until setInfo, so getInfo() must be checked before any
         * list getter is reached through it.
         */
        private InfoDTO info;
        /**
         * Kept as text rather than boolean, so any yes/no test on it is a string comparison done
         * by the caller; the bean stores whatever text arrives, including null or empty.
         */
        private String isOverdue;
        /**
         * Text field on the payload itself. Same-named fields on the item types are separate
         * storage, and setting this one changes none of them.
         */
        private String terraceType;

        public InfoDTO getInfo() {
            return info;
        }

        /**
         * Because the name starts with getIs, JavaBeans introspection sees a property called
         * "isOverdue", not "overdue", which lines up with setIsOverdue.
         */
        public String getIsOverdue() {
            return isOverdue;
        }

        public String getTerraceType() {
            return terraceType;
        }

        /**
         * Stores the reference as given; passing null detaches every list at once.
         */
        public void setInfo(InfoDTO info) {
            this.info = info;
        }

        public void setIsOverdue(String isOverdue) {
            this.isOverdue = isOverdue;
        }

        /**
         * Overwrites only this payload-level value; item-level copies are left untouched.
         */
        public void setTerraceType(String terraceType) {
            this.terraceType = terraceType;
        }

        /**
         * Container for the eight lists, each typed to its own nested item class. The implicit
         * no-argument constructor leaves every list null, so an unset list and an absent one read
         * the same, and an empty list is a distinct third state that only a setter can produce.
         */
        public static class InfoDTO {
            /**
             * The element type needs a boolean at construction, so code that fills this list must
             * create each item with new ChoicenessDTO(flag).
             */
            private List<ChoicenessDTO> choiceness;
            private List<ElaboratelyDTO> elaborately;
            /**
             * Only list whose element type, FeatureDTO, has the implicit no-argument constructor
             * besides today.
             */
            private List<FeatureDTO> feature;
            /**
             * Elements are flat track records with the same text fields as the track types inside
             * song and today, plus a construction flag.
             */
            private List<HotSongDTO> hotSong;
            /**
             * Elements hold int-typed numeric fields, unlike the text-only track records.
             */
            private List<MyFavoriteDTO> myFavorite;
            private List<SingerDTO> singer;
            /**
             * Adds one nesting level: each SongDTO carries its own inner songlist of tracks plus a
             * name and picture text.
             */
            private List<SongDTO> song;
            /**
             * Adds one nesting level: each TodayDTO wraps a single song_list of tracks and nothing
             * else.
             */
            private List<TodayDTO> today;

            /**
             * Returns the stored list itself, so adding, removing or replacing elements through
             * the result changes this InfoDTO directly.
             */
            public List<ChoicenessDTO> getChoiceness() {
                return choiceness;
            }

            public List<ElaboratelyDTO> getElaborately() {
                return elaborately;
            }

            /**
             * Returns the stored list or null; the bean never substitutes an empty list.
             */
            public List<FeatureDTO> getFeature() {
                return feature;
            }

            public List<HotSongDTO> getHotSong() {
                return hotSong;
            }

            /**
             * Same reference semantics as the other list getters; null when unset.
             */
            public List<MyFavoriteDTO> getMyFavorite() {
                return myFavorite;
            }

            public List<SingerDTO> getSinger() {
                return singer;
            }

            /**
             * Reaching a track takes two list lookups, getSong().get(i).getSonglist().get(j), and
             * either list may be null even when the outer one is present.
             */
            public List<SongDTO> getSong() {
                return song;
            }

            /**
             * Reaching a track takes getToday().get(i).getSong_list().get(j); for example, a today
             * list holding one TodayDTO whose song_list was never set throws NullPointerException
             * at the second get.
             */
            public List<TodayDTO> getToday() {
                return today;
            }

            /**
             * Stores the caller's list without copying, so later changes the caller makes to that
             * same list also appear here.
             */
            public void setChoiceness(List<ChoicenessDTO> choiceness) {
                this.choiceness = choiceness;
            }

            public void setElaborately(List<ElaboratelyDTO> elaborately) {
                this.elaborately = elaborately;
            }

            public void setFeature(List<FeatureDTO> feature) {
                this.feature = feature;
            }

            public void setHotSong(List<HotSongDTO> hotSong) {
                this.hotSong = hotSong;
            }

            /**
             * Replaces the list reference; null is accepted and makes getMyFavorite return null.
             */
            public void setMyFavorite(List<MyFavoriteDTO> myFavorite) {
                this.myFavorite = myFavorite;
            }

            public void setSinger(List<SingerDTO> singer) {
                this.singer = singer;
            }

            /**
             * Stores the outer list only; each SongDTO's inner songlist has to be set separately
             * on that item.
             */
            public void setSong(List<SongDTO> song) {
                this.song = song;
            }

            /**
             * Keeps the given list as is; no element is inspected or checked.
             */
            public void setToday(List<TodayDTO> today) {
                this.today = today;
            }

            /**
             * Groups a list of tracks under topName and topPic text. Its only constructor takes
             * the flag, so Java supplies no no-argument constructor and every instance is created
             * as new SongDTO(true) or new SongDTO(false).
             */
            public static class SongDTO {
                /**
                 * Inner track list, null until setSonglist; it belongs to this SongDTO alone and
                 * is not shared with the other track lists in InfoDTO.
                 */
                private List<SonglistDTO> songlist;
                /**
                 * Plain heading text paired with topPic; the two are set and read independently.
                 */
                private String topName;
                private String topPic;

                /**
                 * The flag is the only thing set here; songlist, topName and topPic stay null
                 * until their setters run.
                 */
                public SongDTO(boolean isNullData) {
                    this.isNullData = isNullData;
                }

                /**
                 * Returns the stored list reference, not a copy.
                 */
                public List<SonglistDTO> getSonglist() {
                    return songlist;
                }

                public String getTopName() {
                    return topName;
                }

                /**
                 * Returns the stored text as set; no URL or path check is made.
                 */
                public String getTopPic() {
                    return topPic;
                }
                /**
                 * The declaration sits among the methods, but placement does not matter in Java:
                 * the field starts false and the constructor body then assigns the passed value.
                 */
                private boolean isNullData;
                /**
                 * Getter named isNullData over a setter named setNullData, so JavaBeans
                 * introspection reports the property as "nullData" even though the field is
                 * isNullData.
                 */
                public boolean isNullData() {
                    return isNullData;
                }

                /**
                 * Lets the flag change after construction; no other member of this class consults
                 * it.
                 */
                public void setNullData(boolean nullData) {
                    isNullData = nullData;
                }

                /**
                 * Stores the list as given, so a caller that keeps the passed list and edits it
                 * also edits this SongDTO's tracks.
                 */
                public void setSonglist(List<SonglistDTO> songlist) {
                    this.songlist = songlist;
                }

                public void setTopName(String topName) {
                    this.topName = topName;
                }

                public void setTopPic(String topPic) {
                    this.topPic = topPic;
                }

                /**
                 * Track record used inside SongDTO, with text-only fields and an implicit
                 * no-argument constructor, unlike HotSongDTO and ChoicenessDTO, which carry the
                 * same field names plus a constructor flag. It is a distinct type from
                 * TodayDTO.SongListDTO, whose name differs only in letter case, so one cannot be
                 * assigned to the other.
                 */
                public static class SonglistDTO {
                    /**
                     * Two album identifiers kept side by side; the bean does not derive either
                     * from the other or check that they refer to the same album.
                     */
                    private String album_id;
                    private String album_mid;
                    /**
                     * album_name and album_title are independent fields; if only one is set, the
                     * other reads null.
                     */
                    private String album_name;
                    /**
                     * The unsized picture and its three sized variants are four separate strings.
                     * A getter for one size returns null when that size was not set, even if
                     * another size was.
                     */
                    private String album_pic;
                    private String album_pic_150x150;
                    private String album_pic_300x300;
                    private String album_pic_500x500;
                    private String album_title;
                    /**
                     * Stored as text like every field in this record; any numeric or flag meaning
                     * is left to the reader.
                     */
                    private String copyright;
                    private String genre;
                    /**
                     * Numeric-looking values arrive as text, so a caller that needs a number
                     * parses it, for example Integer.parseInt("12") gives 12, while non-numeric or
                     * empty text throws NumberFormatException at the caller, not here.
                     */
                    private String hot;
                    /**
                     * Flag-like values held as strings; the bean does not normalise case or map
                     * them to booleans.
                     */
                    private String isdigital_album;
                    private String isonly;
                    /**
                     * A second pair of identifiers in id/mid form, stored independently of the
                     * song and album pairs.
                     */
                    private String k_song_id;
                    private String k_song_mid;
                    /**
                     * Free text; no locale parsing.
                     */
                    private String language;
                    /**
                     * Id/mid pair kept as two separate strings.
                     */
                    private String mv_id;
                    private String mv_vid;
                    /**
                     * Text flag; nothing in this class checks it before the play URL getters
                     * return their values.
                     */
                    private String playable;
                    /**
                     * Kept as text, so any date or time handling is the caller's job.
                     */
                    private String public_time;
                    /**
                     * Singer data is flattened onto each track: one id, mid, name and title per
                     * record, with no list of singers.
                     */
                    private String singer_id;
                    private String singer_mid;
                    private String singer_name;
                    /**
                     * Same four-way picture split as the album fields, unsized plus three sizes,
                     * each read and written on its own.
                     */
                    private String singer_pic;
                    private String singer_pic_150x150;
                    private String singer_pic_300x300;
                    private String singer_pic_500x500;
                    private String singer_title;
                    /**
                     * One of several URL-like texts on the record; stored verbatim.
                     */
                    private String song_h5_url;
                    /**
                     * The track's own id/mid pair, separate from the album and singer pairs.
                     */
                    private String song_id;
                    private String song_mid;
                    /**
                     * song_name and song_title are independent, like the album pair.
                     */
                    private String song_name;
                    /**
                     * Text duration value; any arithmetic on it needs parsing by the caller first.
                     */
                    private String song_play_time;
                    /**
                     * Four playback URL fields, base plus three quality-named variants. No getter
                     * falls back to another when its own field is null, so choosing among them is
                     * done by the caller.
                     */
                    private String song_play_url;
                    private String song_play_url_hq;
                    private String song_play_url_sq;
                    private String song_play_url_standard;
                    /**
                     * Four size fields whose suffixes mirror the URL fields, but the bean does not
                     * link a size to its URL; setting one leaves the other unchanged.
                     */
                    private String song_size;
                    private String song_size_hq;
                    private String song_size_sq;
                    private String song_size_standard;
                    private String song_title;
                    /**
                     * Per-track copy of a name also found on DataDTO and the other item types;
                     * each copy is separate storage.
                     */
                    private String terraceType;
                    /**
                     * Trial-related texts: a URL, begin and end markers, a file size and a
                     * playable flag, all stored as text and none derived from another.
                     */
                    private String try_30s_url;
                    private String try_begin;
                    private String try_end;
                    private String try_file_size;
                    private String try_playable;
                    /**
                     * Free text label stored per track.
                     */
                    private String typeName;
                    /**
                     * Code and message kept as two separate strings; a code can be present with a
                     * null message or the reverse.
                     */
                    private String unplayable_code;
                    private String unplayable_msg;
                    /**
                     * Remaining per-track texts; stored and returned unchanged.
                     */
                    private String user_own_rule;
                    private String vip;

                    /**
                     * Each getter in this record returns its field directly, null when the
                     * matching setter was never called.
                     */
                    public String getAlbum_id() {
                        return album_id;
                    }

                    public String getAlbum_mid() {
                        return album_mid;
                    }

                    public String getAlbum_name() {
                        return album_name;
                    }

                    public String getAlbum_pic() {
                        return album_pic;
                    }

                    public String getAlbum_pic_150x150() {
                        return album_pic_150x150;
                    }

                    public String getAlbum_pic_300x300() {
                        return album_pic_300x300;
                    }

                    public String getAlbum_pic_500x500() {
                        return album_pic_500x500;
                    }

                    public String getAlbum_title() {
                        return album_title;
                    }

                    public String getCopyright() {
                        return copyright;
                    }

                    public String getGenre() {
                        return genre;
                    }

                    public String getHot() {
                        return hot;
                    }

                    public String getIsdigital_album() {
                        return isdigital_album;
                    }

                    public String getIsonly() {
                        return isonly;
                    }

                    public String getK_song_id() {
                        return k_song_id;
                    }

                    public String getK_song_mid() {
                        return k_song_mid;
                    }

                    public String getLanguage() {
                        return language;
                    }

                    public String getMv_id() {
                        return mv_id;
                    }

                    /**
                     * Returns the stored text only; nothing is looked up from mv_id.
                     */
                    public String getMv_vid() {
                        return mv_vid;
                    }

                    public String getPlayable() {
                        return playable;
                    }

                    public String getPublic_time() {
                        return public_time;
                    }

                    public String getSinger_id() {
                        return singer_id;
                    }

                    public String getSinger_mid() {
                        return singer_mid;
                    }

                    public String getSinger_name() {
                        return singer_name;
                    }

                    public String getSinger_pic() {
                        return singer_pic;
                    }

                    public String getSinger_pic_150x150() {
                        return singer_pic_150x150;
                    }

                    public String getSinger_pic_300x300() {
                        return singer_pic_300x300;
                    }

                    public String getSinger_pic_500x500() {
                        return singer_pic_500x500;
                    }

                    public String getSinger_title() {
                        return singer_title;
                    }

                    public String getSong_h5_url() {
                        return song_h5_url;
                    }

                    public String getSong_id() {
                        return song_id;
                    }

                    public String getSong_mid() {
                        return song_mid;
                    }

                    public String getSong_name() {
                        return song_name;
                    }

                    public String getSong_play_time() {
                        return song_play_time;
                    }

                    /**
                     * Returns this field alone; a null result says nothing about whether the hq,
                     * sq or standard variants are set.
                     */
                    public String getSong_play_url() {
                        return song_play_url;
                    }

                    public String getSong_play_url_hq() {
                        return song_play_url_hq;
                    }

                    public String getSong_play_url_sq() {
                        return song_play_url_sq;
                    }

                    public String getSong_play_url_standard() {
                        return song_play_url_standard;
                    }

                    public String getSong_size() {
                        return song_size;
                    }

                    public String getSong_size_hq() {
                        return song_size_hq;
                    }

                    public String getSong_size_sq() {
                        return song_size_sq;
                    }

                    public String getSong_size_standard() {
                        return song_size_standard;
                    }

                    public String getSong_title() {
                        return song_title;
                    }

                    public String getTerraceType() {
                        return terraceType;
                    }

                    public String getTry_30s_url() {
                        return try_30s_url;
                    }

                    public String getTry_begin() {
                        return try_begin;
                    }

                    public String getTry_end() {
                        return try_end;
                    }

                    public String getTry_file_size() {
                        return try_file_size;
                    }

                    public String getTry_playable() {
                        return try_playable;
                    }

                    public String getTypeName() {
                        return typeName;
                    }

                    public String getUnplayable_code() {
                        return unplayable_code;
                    }

                    public String getUnplayable_msg() {
                        return unplayable_msg;
                    }

                    public String getUser_own_rule() {
                        return user_own_rule;
                    }

                    public String getVip() {
                        return vip;
                    }

                    /**
                     * Each setter in this record overwrites one field with the argument as given,
                     * accepting null or empty text with no check.
                     */
                    public void setAlbum_id(String album_id) {
                        this.album_id = album_id;
                    }

                    public void setAlbum_mid(String album_mid) {
                        this.album_mid = album_mid;
                    }

                    public void setAlbum_name(String album_name) {
                        this.album_name = album_name;
                    }

                    public void setAlbum_pic(String album_pic) {
                        this.album_pic = album_pic;
                    }

                    public void setAlbum_pic_150x150(String album_pic_150x150) {
                        this.album_pic_150x150 = album_pic_150x150;
                    }

                    public void setAlbum_pic_300x300(String album_pic_300x300) {
                        this.album_pic_300x300 = album_pic_300x300;
                    }

                    public void setAlbum_pic_500x500(String album_pic_500x500) {
                        this.album_pic_500x500 = album_pic_500x500;
                    }

                    public void setAlbum_title(String album_title) {
                        this.album_title = album_title;
                    }

                    public void setCopyright(String copyright) {
                        this.copyright = copyright;
                    }

                    public void setGenre(String genre) {
                        this.genre = genre;
                    }

                    public void setHot(String hot) {
                        this.hot = hot;
                    }

                    public void setIsdigital_album(String isdigital_album) {
                        this.isdigital_album = isdigital_album;
                    }

                    public void setIsonly(String isonly) {
                        this.isonly = isonly;
                    }

                    public void setK_song_id(String k_song_id) {
                        this.k_song_id = k_song_id;
                    }

                    public void setK_song_mid(String k_song_mid) {
                        this.k_song_mid = k_song_mid;
                    }

                    public void setLanguage(String language) {
                        this.language = language;
                    }

                    public void setMv_id(String mv_id) {
                        this.mv_id = mv_id;
                    }

                    public void setMv_vid(String mv_vid) {
                        this.mv_vid = mv_vid;
                    }

                    public void setPlayable(String playable) {
                        this.playable = playable;
                    }

                    public void setPublic_time(String public_time) {
                        this.public_time = public_time;
                    }

                    public void setSinger_id(String singer_id) {
                        this.singer_id = singer_id;
                    }

                    public void setSinger_mid(String singer_mid) {
                        this.singer_mid = singer_mid;
                    }

                    public void setSinger_name(String singer_name) {
                        this.singer_name = singer_name;
                    }

                    public void setSinger_pic(String singer_pic) {
                        this.singer_pic = singer_pic;
                    }

                    public void setSinger_pic_150x150(String singer_pic_150x150) {
                        this.singer_pic_150x150 = singer_pic_150x150;
                    }

                    public void setSinger_pic_300x300(String singer_pic_300x300) {
                        this.singer_pic_300x300 = singer_pic_300x300;
                    }

                    public void setSinger_pic_500x500(String singer_pic_500x500) {
                        this.singer_pic_500x500 = singer_pic_500x500;
                    }

                    public void setSinger_title(String singer_title) {
                        this.singer_title = singer_title;
                    }

                    public void setSong_h5_url(String song_h5_url) {
                        this.song_h5_url = song_h5_url;
                    }

                    public void setSong_id(String song_id) {
                        this.song_id = song_id;
                    }

                    public void setSong_mid(String song_mid) {
                        this.song_mid = song_mid;
                    }

                    public void setSong_name(String song_name) {
                        this.song_name = song_name;
                    }

                    public void setSong_play_time(String song_play_time) {
                        this.song_play_time = song_play_time;
                    }

                    /**
                     * Changing the base URL leaves song_size and the quality-named URLs as they
                     * were.
                     */
                    public void setSong_play_url(String song_play_url) {
                        this.song_play_url = song_play_url;
                    }

                    public void setSong_play_url_hq(String song_play_url_hq) {
                        this.song_play_url_hq = song_play_url_hq;
                    }

                    public void setSong_play_url_sq(String song_play_url_sq) {
                        this.song_play_url_sq = song_play_url_sq;
                    }

                    public void setSong_play_url_standard(String song_play_url_standard) {
                        this.song_play_url_standard = song_play_url_standard;
                    }

                    public void setSong_size(String song_size) {
                        this.song_size = song_size;
                    }

                    public void setSong_size_hq(String song_size_hq) {
                        this.song_size_hq = song_size_hq;
                    }

                    public void setSong_size_sq(String song_size_sq) {
                        this.song_size_sq = song_size_sq;
                    }

                    public void setSong_size_standard(String song_size_standard) {
                        this.song_size_standard = song_size_standard;
                    }

                    public void setSong_title(String song_title) {
                        this.song_title = song_title;
                    }

                    public void setTerraceType(String terraceType) {
                        this.terraceType = terraceType;
                    }

                    /**
                     * Trial fields are written one at a time; the bean does not check that begin
                     * and end, or URL and file size, agree.
                     */
                    public void setTry_30s_url(String try_30s_url) {
                        this.try_30s_url = try_30s_url;
                    }

                    public void setTry_begin(String try_begin) {
                        this.try_begin = try_begin;
                    }

                    public void setTry_end(String try_end) {
                        this.try_end = try_end;
                    }

                    public void setTry_file_size(String try_file_size) {
                        this.try_file_size = try_file_size;
                    }

                    public void setTry_playable(String try_playable) {
                        this.try_playable = try_playable;
                    }

                    public void setTypeName(String typeName) {
                        this.typeName = typeName;
                    }

                    public void setUnplayable_code(String unplayable_code) {
                        this.unplayable_code = unplayable_code;
                    }

                    public void setUnplayable_msg(String unplayable_msg) {
                        this.unplayable_msg = unplayable_msg;
                    }

                    public void setUser_own_rule(String user_own_rule) {
                        this.user_own_rule = user_own_rule;
                    }

                    /**
                     * Last field of the record; once all are set, the instance holds only what was
                     * written, with nothing computed.
                     */
                    public void setVip(String vip) {
                        this.vip = vip;
                    }
                }
            }

            /**
             * Artist entry: id, name, picture and terraceType as text plus a construction flag. It
             * has a single picture field, with none of the sized variants found on track records.
             */
            public static class SingerDTO {

                /**
                 * Text id, unlike the int ids on MyFavoriteDTO, so matching across the two types
                 * needs conversion by the caller.
                 */
                private String singer_id;
                private String singer_name;
                private String singer_pic;
                private String terraceType;

                /**
                 * Only constructor, so instances are created as new SingerDTO(flag); the four text
                 * fields start null.
                 */
                public SingerDTO(boolean isNullData) {
                    this.isNullData = isNullData;
                }

                public String getSinger_id() {
                    return singer_id;
                }

                public String getSinger_name() {
                    return singer_name;
                }

                public String getSinger_pic() {
                    return singer_pic;
                }

                public String getTerraceType() {
                    return terraceType;
                }

                /**
                 * Starts false by default and then takes the constructor's value; its position
                 * after the getters has no effect.
                 */
                private boolean isNullData;

                /**
                 * Reported to JavaBeans introspection as property "nullData", paired with
                 * setNullData.
                 */
                public boolean isNullData() {
                    return isNullData;
                }

                /**
                 * Updates the flag in place; no other member of this class reads it.
                 */
                public void setNullData(boolean nullData) {
                    isNullData = nullData;
                }

                /**
                 * Plain assignment; null and duplicate ids are accepted, since the bean knows
                 * nothing about other instances.
                 */
                public void setSinger_id(String singer_id) {
                    this.singer_id = singer_id;
                }

                public void setSinger_name(String singer_name) {
                    this.singer_name = singer_name;
                }

                public void setSinger_pic(String singer_pic) {
                    this.singer_pic = singer_pic;
                }

                public void setTerraceType(String terraceType) {
                    this.terraceType = terraceType;
                }
            }

            /**
             * Three-field text record keyed by the diss_ names, plus a construction flag, with no
             * terraceType field unlike most other item types.
             */
            public static class ElaboratelyDTO {

                /**
                 * Id, name and picture text are set and read independently.
                 */
                private String diss_id;
                private String diss_name;
                private String diss_pic;

                /**
                 * Only constructor; instances need an explicit flag, and all three text fields
                 * start null.
                 */
                public ElaboratelyDTO(boolean isNullData) {
                    this.isNullData = isNullData;
                }

                public String getDiss_id() {
                    return diss_id;
                }

                public String getDiss_name() {
                    return diss_name;
                }

                public String getDiss_pic() {
                    return diss_pic;
                }

                /**
                 * Same flag pattern as the other flagged item types: default false, then assigned
                 * by the constructor, and changeable through setNullData.
                 */
                private boolean isNullData;

                public boolean isNullData() {
                    return isNullData;
                }

                public void setDiss_id(String diss_id) {
                    this.diss_id = diss_id;
                }

                public void setDiss_name(String diss_name) {
                    this.diss_name = diss_name;
                }

                public void setDiss_pic(String diss_pic) {
                    this.diss_pic = diss_pic;
                }

                /**
                 * Setter order in the class is irrelevant; the flag can be changed at any time
                 * after construction.
                 */
                public void setNullData(boolean nullData) {
                    isNullData = nullData;
                }
            }

            /**
             * Programme-style entry with no explicit constructor, so Java provides a public
             * no-argument one and no flag exists on this type. Every field is text except
             * subscribe.
             */
            public static class FeatureDTO {

                private String createTime;
                private String desc;
                private String djName;
                /**
                 * Text id, so comparing it with MyFavoriteDTO's int id needs String.valueOf or
                 * parsing by the caller.
                 */
                private String id;
                private String name;
                private String picUrl;
                /**
                 * Counts kept as text; for example "1200" must be parsed before it can be added or
                 * compared numerically, and unparseable text fails at the caller's parse call.
                 */
                private String playCount;
                private String programCount;
                /**
                 * Primitive boolean, so an instance never set reads false, indistinguishable from
                 * an explicit false.
                 */
                private boolean subscribe;

                public String getCreateTime() {
                    return createTime;
                }

                public String getDesc() {
                    return desc;
                }

                public String getDjName() {
                    return djName;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getPlayCount() {
                    return playCount;
                }

                public String getProgramCount() {
                    return programCount;
                }

                /**
                 * The is prefix makes the JavaBeans property name "subscribe", matching
                 * setSubscribe.
                 */
                public boolean isSubscribe() {
                    return subscribe;
                }

                /**
                 * Stored as text; no timestamp format is enforced.
                 */
                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setDjName(String djName) {
                    this.djName = djName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setPlayCount(String playCount) {
                    this.playCount = playCount;
                }

                public void setProgramCount(String programCount) {
                    this.programCount = programCount;
                }

                /**
                 * Overwrites the flag; there is no separate unset state for a primitive.
                 */
                public void setSubscribe(boolean subscribe) {
                    this.subscribe = subscribe;
                }
            }

            /**
             * Thin wrapper whose only content is song_list. It has the implicit no-argument
             * constructor and no flag, so new TodayDTO() yields an instance whose list is null.
             */
            public static class TodayDTO {
                /**
                 * Null until set; an empty list and a null list are different states that callers
                 * must handle separately.
                 */
                private List<SongListDTO> song_list;

                /**
                 * Returns the stored list reference, so edits through it change this TodayDTO.
                 */
                public List<SongListDTO> getSong_list() {
                    return song_list;
                }

                /**
                 * Stores the given list without copying.
                 */
                public void setSong_list(List<SongListDTO> song_list) {
                    this.song_list = song_list;
                }

                /**
                 * Track record with the same field names as SongDTO.SonglistDTO but a separate
                 * type, so a SongListDTO cannot be passed where a SonglistDTO is expected; moving
                 * data between them means calling each getter and setter pair.
                 */
                public static class SongListDTO {
                    /**
                     * Field set identical to the other track records: album, singer and song
                     * pairs, sized pictures, quality-named URLs and sizes, trial fields, and
                     * unplayable code and message, all text.
                     */
                    private String album_id;
                    private String album_mid;
                    private String album_name;
                    private String album_pic;
                    private String album_pic_150x150;
                    private String album_pic_300x300;
                    private String album_pic_500x500;
                    private String album_title;
                    private String copyright;
                    private String genre;
                    private String hot;
                    private String isdigital_album;
                    private String isonly;
                    private String k_song_id;
                    private String k_song_mid;
                    private String language;
                    private String mv_id;
                    private String mv_vid;
                    private String playable;
                    private String public_time;
                    private String singer_id;
                    private String singer_mid;
                    private String singer_name;
                    private String singer_pic;
                    private String singer_pic_150x150;
                    private String singer_pic_300x300;
                    private String singer_pic_500x500;
                    private String singer_title;
                    private String song_h5_url;
                    private String song_id;
                    private String song_mid;
                    private String song_name;
                    private String song_play_time;
                    private String song_play_url;
                    private String song_play_url_hq;
                    private String song_play_url_sq;
                    private String song_play_url_standard;
                    private String song_size;
                    private String song_size_hq;
                    private String song_size_sq;
                    private String song_size_standard;
                    private String song_title;
                    private String terraceType;
                    private String try_30s_url;
                    private String try_begin;
                    private String try_end;
                    private String try_file_size;
                    private String try_playable;
                    private String typeName;
                    private String unplayable_code;
                    private String unplayable_msg;
                    private String user_own_rule;
                    private String vip;

                    /**
                     * Getters return the raw stored text; no value is derived from another field.
                     */
                    public String getAlbum_id() {
                        return album_id;
                    }

                    public String getAlbum_mid() {
                        return album_mid;
                    }

                    public String getAlbum_name() {
                        return album_name;
                    }

                    public String getAlbum_pic() {
                        return album_pic;
                    }

                    public String getAlbum_pic_150x150() {
                        return album_pic_150x150;
                    }

                    public String getAlbum_pic_300x300() {
                        return album_pic_300x300;
                    }

                    public String getAlbum_pic_500x500() {
                        return album_pic_500x500;
                    }

                    public String getAlbum_title() {
                        return album_title;
                    }

                    public String getCopyright() {
                        return copyright;
                    }

                    public String getGenre() {
                        return genre;
                    }

                    public String getHot() {
                        return hot;
                    }

                    public String getIsdigital_album() {
                        return isdigital_album;
                    }

                    public String getIsonly() {
                        return isonly;
                    }

                    public String getK_song_id() {
                        return k_song_id;
                    }

                    public String getK_song_mid() {
                        return k_song_mid;
                    }

                    public String getLanguage() {
                        return language;
                    }

                    public String getMv_id() {
                        return mv_id;
                    }

                    public String getMv_vid() {
                        return mv_vid;
                    }

                    public String getPlayable() {
                        return playable;
                    }

                    public String getPublic_time() {
                        return public_time;
                    }

                    public String getSinger_id() {
                        return singer_id;
                    }

                    public String getSinger_mid() {
                        return singer_mid;
                    }

                    public String getSinger_name() {
                        return singer_name;
                    }

                    public String getSinger_pic() {
                        return singer_pic;
                    }

                    public String getSinger_pic_150x150() {
                        return singer_pic_150x150;
                    }

                    public String getSinger_pic_300x300() {
                        return singer_pic_300x300;
                    }

                    public String getSinger_pic_500x500() {
                        return singer_pic_500x500;
                    }

                    public String getSinger_title() {
                        return singer_title;
                    }

                    public String getSong_h5_url() {
                        return song_h5_url;
                    }

                    public String getSong_id() {
                        return song_id;
                    }

                    public String getSong_mid() {
                        return song_mid;
                    }

                    public String getSong_name() {
                        return song_name;
                    }

                    public String getSong_play_time() {
                        return song_play_time;
                    }

                    /**
                     * No fallback between the base and quality-named URLs; each getter reports
                     * only its own field.
                     */
                    public String getSong_play_url() {
                        return song_play_url;
                    }

                    public String getSong_play_url_hq() {
                        return song_play_url_hq;
                    }

                    public String getSong_play_url_sq() {
                        return song_play_url_sq;
                    }

                    public String getSong_play_url_standard() {
                        return song_play_url_standard;
                    }

                    public String getSong_size() {
                        return song_size;
                    }

                    public String getSong_size_hq() {
                        return song_size_hq;
                    }

                    public String getSong_size_sq() {
                        return song_size_sq;
                    }

                    public String getSong_size_standard() {
                        return song_size_standard;
                    }

                    public String getSong_title() {
                        return song_title;
                    }

                    public String getTerraceType() {
                        return terraceType;
                    }

                    public String getTry_30s_url() {
                        return try_30s_url;
                    }

                    public String getTry_begin() {
                        return try_begin;
                    }

                    public String getTry_end() {
                        return try_end;
                    }

                    public String getTry_file_size() {
                        return try_file_size;
                    }

                    public String getTry_playable() {
                        return try_playable;
                    }

                    public String getTypeName() {
                        return typeName;
                    }

                    public String getUnplayable_code() {
                        return unplayable_code;
                    }

                    public String getUnplayable_msg() {
                        return unplayable_msg;
                    }

                    public String getUser_own_rule() {
                        return user_own_rule;
                    }

                    public String getVip() {
                        return vip;
                    }

                    /**
                     * Setters assign directly; null and empty text are accepted.
                     */
                    public void setAlbum_id(String album_id) {
                        this.album_id = album_id;
                    }

                    public void setAlbum_mid(String album_mid) {
                        this.album_mid = album_mid;
                    }

                    public void setAlbum_name(String album_name) {
                        this.album_name = album_name;
                    }

                    public void setAlbum_pic(String album_pic) {
                        this.album_pic = album_pic;
                    }

                    public void setAlbum_pic_150x150(String album_pic_150x150) {
                        this.album_pic_150x150 = album_pic_150x150;
                    }

                    public void setAlbum_pic_300x300(String album_pic_300x300) {
                        this.album_pic_300x300 = album_pic_300x300;
                    }

                    public void setAlbum_pic_500x500(String album_pic_500x500) {
                        this.album_pic_500x500 = album_pic_500x500;
                    }

                    public void setAlbum_title(String album_title) {
                        this.album_title = album_title;
                    }

                    public void setCopyright(String copyright) {
                        this.copyright = copyright;
                    }

                    public void setGenre(String genre) {
                        this.genre = genre;
                    }

                    public void setHot(String hot) {
                        this.hot = hot;
                    }

                    public void setIsdigital_album(String isdigital_album) {
                        this.isdigital_album = isdigital_album;
                    }

                    public void setIsonly(String isonly) {
                        this.isonly = isonly;
                    }

                    public void setK_song_id(String k_song_id) {
                        this.k_song_id = k_song_id;
                    }

                    public void setK_song_mid(String k_song_mid) {
                        this.k_song_mid = k_song_mid;
                    }

                    public void setLanguage(String language) {
                        this.language = language;
                    }

                    public void setMv_id(String mv_id) {
                        this.mv_id = mv_id;
                    }

                    public void setMv_vid(String mv_vid) {
                        this.mv_vid = mv_vid;
                    }

                    public void setPlayable(String playable) {
                        this.playable = playable;
                    }

                    public void setPublic_time(String public_time) {
                        this.public_time = public_time;
                    }

                    public void setSinger_id(String singer_id) {
                        this.singer_id = singer_id;
                    }

                    public void setSinger_mid(String singer_mid) {
                        this.singer_mid = singer_mid;
                    }

                    public void setSinger_name(String singer_name) {
                        this.singer_name = singer_name;
                    }

                    public void setSinger_pic(String singer_pic) {
                        this.singer_pic = singer_pic;
                    }

                    public void setSinger_pic_150x150(String singer_pic_150x150) {
                        this.singer_pic_150x150 = singer_pic_150x150;
                    }

                    public void setSinger_pic_300x300(String singer_pic_300x300) {
                        this.singer_pic_300x300 = singer_pic_300x300;
                    }

                    public void setSinger_pic_500x500(String singer_pic_500x500) {
                        this.singer_pic_500x500 = singer_pic_500x500;
                    }

                    public void setSinger_title(String singer_title) {
                        this.singer_title = singer_title;
                    }

                    public void setSong_h5_url(String song_h5_url) {
                        this.song_h5_url = song_h5_url;
                    }

                    public void setSong_id(String song_id) {
                        this.song_id = song_id;
                    }

                    public void setSong_mid(String song_mid) {
                        this.song_mid = song_mid;
                    }

                    public void setSong_name(String song_name) {
                        this.song_name = song_name;
                    }

                    public void setSong_play_time(String song_play_time) {
                        this.song_play_time = song_play_time;
                    }

                    /**
                     * Setting one URL variant does not touch the matching size field or the other
                     * variants.
                     */
                    public void setSong_play_url(String song_play_url) {
                        this.song_play_url = song_play_url;
                    }

                    public void setSong_play_url_hq(String song_play_url_hq) {
                        this.song_play_url_hq = song_play_url_hq;
                    }

                    public void setSong_play_url_sq(String song_play_url_sq) {
                        this.song_play_url_sq = song_play_url_sq;
                    }

                    public void setSong_play_url_standard(String song_play_url_standard) {
                        this.song_play_url_standard = song_play_url_standard;
                    }

                    public void setSong_size(String song_size) {
                        this.song_size = song_size;
                    }

                    public void setSong_size_hq(String song_size_hq) {
                        this.song_size_hq = song_size_hq;
                    }

                    public void setSong_size_sq(String song_size_sq) {
                        this.song_size_sq = song_size_sq;
                    }

                    public void setSong_size_standard(String song_size_standard) {
                        this.song_size_standard = song_size_standard;
                    }

                    public void setSong_title(String song_title) {
                        this.song_title = song_title;
                    }

                    public void setTerraceType(String terraceType) {
                        this.terraceType = terraceType;
                    }

                    public void setTry_30s_url(String try_30s_url) {
                        this.try_30s_url = try_30s_url;
                    }

                    public void setTry_begin(String try_begin) {
                        this.try_begin = try_begin;
                    }

                    public void setTry_end(String try_end) {
                        this.try_end = try_end;
                    }

                    public void setTry_file_size(String try_file_size) {
                        this.try_file_size = try_file_size;
                    }

                    public void setTry_playable(String try_playable) {
                        this.try_playable = try_playable;
                    }

                    public void setTypeName(String typeName) {
                        this.typeName = typeName;
                    }

                    public void setUnplayable_code(String unplayable_code) {
                        this.unplayable_code = unplayable_code;
                    }

                    public void setUnplayable_msg(String unplayable_msg) {
                        this.unplayable_msg = unplayable_msg;
                    }

                    public void setUser_own_rule(String user_own_rule) {
                        this.user_own_rule = user_own_rule;
                    }

                    /**
                     * Final setter of this record; its instances have no construction flag.
                     */
                    public void setVip(String vip) {
                        this.vip = vip;
                    }
                }
            }

            /**
             * Flat track record used directly as an InfoDTO list element, with no wrapper around
             * it, and the only such record with a constructor flag apart from ChoicenessDTO. Its
             * text fields are the same as the other track records', but the types are unrelated
             * and not interchangeable.
             */
            public static class HotSongDTO {

                /**
                 * Text-only track fields, each null until its setter runs; identical in name to
                 * the fields of SonglistDTO, SongListDTO and ChoicenessDTO.
                 */
                private String album_id;
                private String album_mid;
                private String album_name;
                private String album_pic;
                private String album_pic_150x150;
                private String album_pic_300x300;
                private String album_pic_500x500;
                private String album_title;
                private String copyright;
                private String genre;
                private String hot;
                private String isdigital_album;
                private String isonly;
                private String k_song_id;
                private String k_song_mid;
                private String language;
                private String mv_id;
                private String mv_vid;
                private String playable;
                private String public_time;
                private String singer_id;
                private String singer_mid;
                private String singer_name;
                private String singer_pic;
                private String singer_pic_150x150;
                private String singer_pic_300x300;
                private String singer_pic_500x500;
                private String singer_title;
                private String song_h5_url;
                private String song_id;
                private String song_mid;
                private String song_name;
                private String song_play_time;
                private String song_play_url;
                private String song_play_url_hq;
                private String song_play_url_sq;
                private String song_play_url_standard;
                private String song_size;
                private String song_size_hq;
                private String song_size_sq;
                private String song_size_standard;
                private String song_title;
                private String terraceType;
                private String try_30s_url;
                private String try_begin;
                private String try_end;
                private String try_file_size;
                private String try_playable;
                private String typeName;
                private String unplayable_code;
                private String unplayable_msg;
                private String user_own_rule;
                private String vip;

                /**
                 * Only constructor, so no no-argument constructor exists and code building these
                 * must pass the flag, e.g. new HotSongDTO(false) leaves every text field null and
                 * the flag false.
                 */
                public HotSongDTO(boolean isNullData) {
                    this.isNullData = isNullData;
                }

                public String getAlbum_id() {
                    return album_id;
                }

                public String getAlbum_mid() {
                    return album_mid;
                }

                public String getAlbum_name() {
                    return album_name;
                }

                public String getAlbum_pic() {
                    return album_pic;
                }

                public String getAlbum_pic_150x150() {
                    return album_pic_150x150;
                }

                public String getAlbum_pic_300x300() {
                    return album_pic_300x300;
                }

                public String getAlbum_pic_500x500() {
                    return album_pic_500x500;
                }

                public String getAlbum_title() {
                    return album_title;
                }

                public String getCopyright() {
                    return copyright;
                }

                public String getGenre() {
                    return genre;
                }

                /**
                 * Text value; numeric ordering needs parsing, since comparing strings would sort
                 * "9" after "10".
                 */
                public String getHot() {
                    return hot;
                }

                public String getIsdigital_album() {
                    return isdigital_album;
                }

                public String getIsonly() {
                    return isonly;
                }

                public String getK_song_id() {
                    return k_song_id;
                }

                public String getK_song_mid() {
                    return k_song_mid;
                }

                public String getLanguage() {
                    return language;
                }

                public String getMv_id() {
                    return mv_id;
                }

                public String getMv_vid() {
                    return mv_vid;
                }

                public String getPlayable() {
                    return playable;
                }

                public String getPublic_time() {
                    return public_time;
                }

                public String getSinger_id() {
                    return singer_id;
                }

                public String getSinger_mid() {
                    return singer_mid;
                }

                public String getSinger_name() {
                    return singer_name;
                }

                public String getSinger_pic() {
                    return singer_pic;
                }

                public String getSinger_pic_150x150() {
                    return singer_pic_150x150;
                }

                public String getSinger_pic_300x300() {
                    return singer_pic_300x300;
                }

                public String getSinger_pic_500x500() {
                    return singer_pic_500x500;
                }

                public String getSinger_title() {
                    return singer_title;
                }

                public String getSong_h5_url() {
                    return song_h5_url;
                }

                public String getSong_id() {
                    return song_id;
                }

                public String getSong_mid() {
                    return song_mid;
                }

                public String getSong_name() {
                    return song_name;
                }

                public String getSong_play_time() {
                    return song_play_time;
                }

                /**
                 * Returns only the base URL field; the hq, sq and standard variants have their own
                 * getters and are not consulted.
                 */
                public String getSong_play_url() {
                    return song_play_url;
                }

                public String getSong_play_url_hq() {
                    return song_play_url_hq;
                }

                public String getSong_play_url_sq() {
                    return song_play_url_sq;
                }

                public String getSong_play_url_standard() {
                    return song_play_url_standard;
                }

                public String getSong_size() {
                    return song_size;
                }

                public String getSong_size_hq() {
                    return song_size_hq;
                }

                public String getSong_size_sq() {
                    return song_size_sq;
                }

                public String getSong_size_standard() {
                    return song_size_standard;
                }

                public String getSong_title() {
                    return song_title;
                }

                public String getTerraceType() {
                    return terraceType;
                }

                public String getTry_30s_url() {
                    return try_30s_url;
                }

                public String getTry_begin() {
                    return try_begin;
                }

                public String getTry_end() {
                    return try_end;
                }

                public String getTry_file_size() {
                    return try_file_size;
                }

                public String getTry_playable() {
                    return try_playable;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getUnplayable_code() {
                    return unplayable_code;
                }

                public String getUnplayable_msg() {
                    return unplayable_msg;
                }

                public String getUser_own_rule() {
                    return user_own_rule;
                }

                public String getVip() {
                    return vip;
                }
                /**
                 * Declared between getters and setters; Java gives it false first and the
                 * constructor then assigns the passed value.
                 */
                private boolean isNullData;
                /**
                 * Exposed to JavaBeans introspection as "nullData", paired with setNullData.
                 */
                public boolean isNullData() {
                    return isNullData;
                }

                /**
                 * Setters here store their argument unchanged, with no validation or trimming.
                 */
                public void setAlbum_id(String album_id) {
                    this.album_id = album_id;
                }

                public void setAlbum_mid(String album_mid) {
                    this.album_mid = album_mid;
                }

                public void setAlbum_name(String album_name) {
                    this.album_name = album_name;
                }

                public void setAlbum_pic(String album_pic) {
                    this.album_pic = album_pic;
                }

                public void setAlbum_pic_150x150(String album_pic_150x150) {
                    this.album_pic_150x150 = album_pic_150x150;
                }

                public void setAlbum_pic_300x300(String album_pic_300x300) {
                    this.album_pic_300x300 = album_pic_300x300;
                }

                public void setAlbum_pic_500x500(String album_pic_500x500) {
                    this.album_pic_500x500 = album_pic_500x500;
                }

                public void setAlbum_title(String album_title) {
                    this.album_title = album_title;
                }

                public void setCopyright(String copyright) {
                    this.copyright = copyright;
                }

                public void setGenre(String genre) {
                    this.genre = genre;
                }

                public void setHot(String hot) {
                    this.hot = hot;
                }

                public void setIsdigital_album(String isdigital_album) {
                    this.isdigital_album = isdigital_album;
                }

                public void setIsonly(String isonly) {
                    this.isonly = isonly;
                }

                public void setK_song_id(String k_song_id) {
                    this.k_song_id = k_song_id;
                }

                public void setK_song_mid(String k_song_mid) {
                    this.k_song_mid = k_song_mid;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public void setMv_id(String mv_id) {
                    this.mv_id = mv_id;
                }

                public void setMv_vid(String mv_vid) {
                    this.mv_vid = mv_vid;
                }

                /**
                 * Placed among the setters in name order; lets the construction flag be changed
                 * later.
                 */
                public void setNullData(boolean nullData) {
                    isNullData = nullData;
                }

                public void setPlayable(String playable) {
                    this.playable = playable;
                }

                public void setPublic_time(String public_time) {
                    this.public_time = public_time;
                }

                public void setSinger_id(String singer_id) {
                    this.singer_id = singer_id;
                }

                public void setSinger_mid(String singer_mid) {
                    this.singer_mid = singer_mid;
                }

                public void setSinger_name(String singer_name) {
                    this.singer_name = singer_name;
                }

                public void setSinger_pic(String singer_pic) {
                    this.singer_pic = singer_pic;
                }

                public void setSinger_pic_150x150(String singer_pic_150x150) {
                    this.singer_pic_150x150 = singer_pic_150x150;
                }

                public void setSinger_pic_300x300(String singer_pic_300x300) {
                    this.singer_pic_300x300 = singer_pic_300x300;
                }

                public void setSinger_pic_500x500(String singer_pic_500x500) {
                    this.singer_pic_500x500 = singer_pic_500x500;
                }

                public void setSinger_title(String singer_title) {
                    this.singer_title = singer_title;
                }

                public void setSong_h5_url(String song_h5_url) {
                    this.song_h5_url = song_h5_url;
                }

                public void setSong_id(String song_id) {
                    this.song_id = song_id;
                }

                public void setSong_mid(String song_mid) {
                    this.song_mid = song_mid;
                }

                public void setSong_name(String song_name) {
                    this.song_name = song_name;
                }

                public void setSong_play_time(String song_play_time) {
                    this.song_play_time = song_play_time;
                }

                /**
                 * Replaces the base URL only; the other quality-named URL fields keep their
                 * values.
                 */
                public void setSong_play_url(String song_play_url) {
                    this.song_play_url = song_play_url;
                }

                public void setSong_play_url_hq(String song_play_url_hq) {
                    this.song_play_url_hq = song_play_url_hq;
                }

                public void setSong_play_url_sq(String song_play_url_sq) {
                    this.song_play_url_sq = song_play_url_sq;
                }

                public void setSong_play_url_standard(String song_play_url_standard) {
                    this.song_play_url_standard = song_play_url_standard;
                }

                public void setSong_size(String song_size) {
                    this.song_size = song_size;
                }

                public void setSong_size_hq(String song_size_hq) {
                    this.song_size_hq = song_size_hq;
                }

                public void setSong_size_sq(String song_size_sq) {
                    this.song_size_sq = song_size_sq;
                }

                public void setSong_size_standard(String song_size_standard) {
                    this.song_size_standard = song_size_standard;
                }

                public void setSong_title(String song_title) {
                    this.song_title = song_title;
                }

                public void setTerraceType(String terraceType) {
                    this.terraceType = terraceType;
                }

                public void setTry_30s_url(String try_30s_url) {
                    this.try_30s_url = try_30s_url;
                }

                public void setTry_begin(String try_begin) {
                    this.try_begin = try_begin;
                }

                public void setTry_end(String try_end) {
                    this.try_end = try_end;
                }

                public void setTry_file_size(String try_file_size) {
                    this.try_file_size = try_file_size;
                }

                public void setTry_playable(String try_playable) {
                    this.try_playable = try_playable;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setUnplayable_code(String unplayable_code) {
                    this.unplayable_code = unplayable_code;
                }

                public void setUnplayable_msg(String unplayable_msg) {
                    this.unplayable_msg = unplayable_msg;
                }

                public void setUser_own_rule(String user_own_rule) {
                    this.user_own_rule = user_own_rule;
                }

                public void setVip(String vip) {
                    // Last assignment in this record; nothing is recomputed after any setter.
                    this.vip = vip;
                }
            }

            /**
             * Another flat, flagged track record with the same text fields as HotSongDTO. The two
             * types share no supertype, so code that handles both must treat them separately or
             * copy between them field by field.
             */
            public static class ChoicenessDTO {

                /**
                 * Every track field is text and starts null; the bean has no required field and
                 * accepts an instance with all fields unset.
                 */
                private String album_id;
                private String album_mid;
                private String album_name;
                private String album_pic;
                private String album_pic_150x150;
                private String album_pic_300x300;
                private String album_pic_500x500;
                private String album_title;
                private String copyright;
                private String genre;
                private String hot;
                private String isdigital_album;
                private String isonly;
                private String k_song_id;
                private String k_song_mid;
                private String language;
                private String mv_id;
                private String mv_vid;
                private String playable;
                private String public_time;
                private String singer_id;
                private String singer_mid;
                private String singer_name;
                private String singer_pic;
                private String singer_pic_150x150;
                private String singer_pic_300x300;
                private String singer_pic_500x500;
                private String singer_title;
                private String song_h5_url;
                private String song_id;
                private String song_mid;
                private String song_name;
                private String song_play_time;
                private String song_play_url;
                private String song_play_url_hq;
                private String song_play_url_sq;
                private String song_play_url_standard;
                private String song_size;
                private String song_size_hq;
                private String song_size_sq;
                private String song_size_standard;
                private String song_title;
                private String terraceType;
                private String try_30s_url;
                private String try_begin;
                private String try_end;
                private String try_file_size;
                private String try_playable;
                private String typeName;
                private String unplayable_code;
                private String unplayable_msg;
                private String user_own_rule;
                private String vip;

                /**
                 * Only constructor; the flag must be passed, and the text fields stay null until
                 * set.
                 */
                public ChoicenessDTO(boolean isNullData) {
                    this.isNullData = isNullData;
                }

                public String getAlbum_id() {
                    return album_id;
                }

                public String getAlbum_mid() {
                    return album_mid;
                }

                public String getAlbum_name() {
                    return album_name;
                }

                public String getAlbum_pic() {
                    return album_pic;
                }

                public String getAlbum_pic_150x150() {
                    return album_pic_150x150;
                }

                public String getAlbum_pic_300x300() {
                    return album_pic_300x300;
                }

                public String getAlbum_pic_500x500() {
                    return album_pic_500x500;
                }

                public String getAlbum_title() {
                    return album_title;
                }

                public String getCopyright() {
                    return copyright;
                }

                public String getGenre() {
                    return genre;
                }

                /**
                 * Same text-held numeric value as in the other track records; parsing is the
                 * caller's job and fails on empty or non-numeric text.
                 */
                public String getHot() {
                    return hot;
                }

                public String getIsdigital_album() {
                    return isdigital_album;
                }

                public String getIsonly() {
                    return isonly;
                }

                public String getK_song_id() {
                    return k_song_id;
                }

                public String getK_song_mid() {
                    return k_song_mid;
                }

                public String getLanguage() {
                    return language;
                }

                public String getMv_id() {
                    return mv_id;
                }

                public String getMv_vid() {
                    return mv_vid;
                }

                public String getPlayable() {
                    return playable;
                }

                public String getPublic_time() {
                    return public_time;
                }

                public String getSinger_id() {
                    return singer_id;
                }

                public String getSinger_mid() {
                    return singer_mid;
                }

                public String getSinger_name() {
                    return singer_name;
                }

                public String getSinger_pic() {
                    return singer_pic;
                }

                public String getSinger_pic_150x150() {
                    return singer_pic_150x150;
                }

                public String getSinger_pic_300x300() {
                    return singer_pic_300x300;
                }

                public String getSinger_pic_500x500() {
                    return singer_pic_500x500;
                }

                public String getSinger_title() {
                    return singer_title;
                }

                public String getSong_h5_url() {
                    return song_h5_url;
                }

                public String getSong_id() {
                    return song_id;
                }

                public String getSong_mid() {
                    return song_mid;
                }

                public String getSong_name() {
                    return song_name;
                }

                public String getSong_play_time() {
                    return song_play_time;
                }

                /**
                 * Independent of the quality-named URL fields; null here does not mean the others
                 * are null.
                 */
                public String getSong_play_url() {
                    return song_play_url;
                }

                public String getSong_play_url_hq() {
                    return song_play_url_hq;
                }

                public String getSong_play_url_sq() {
                    return song_play_url_sq;
                }

                public String getSong_play_url_standard() {
                    return song_play_url_standard;
                }

                public String getSong_size() {
                    return song_size;
                }

                public String getSong_size_hq() {
                    return song_size_hq;
                }

                public String getSong_size_sq() {
                    return song_size_sq;
                }

                public String getSong_size_standard() {
                    return song_size_standard;
                }

                public String getSong_title() {
                    return song_title;
                }

                public String getTerraceType() {
                    return terraceType;
                }

                public String getTry_30s_url() {
                    return try_30s_url;
                }

                public String getTry_begin() {
                    return try_begin;
                }

                public String getTry_end() {
                    return try_end;
                }

                public String getTry_file_size() {
                    return try_file_size;
                }

                public String getTry_playable() {
                    return try_playable;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getUnplayable_code() {
                    return unplayable_code;
                }

                public String getUnplayable_msg() {
                    return unplayable_msg;
                }

                public String getUser_own_rule() {
                    return user_own_rule;
                }

                public String getVip() {
                    return vip;
                }

                /**
                 * Same flag pattern as the other flagged types: default false, assigned in the
                 * constructor.
                 */
                private boolean isNullData;
                /**
                 * Boolean getter seen by JavaBeans introspection as property "nullData".
                 */
                public boolean isNullData() {
                    return isNullData;
                }
                /**
                 * Each setter overwrites one field as given, accepting null.
                 */
                public void setAlbum_id(String album_id) {
                    this.album_id = album_id;
                }

                public void setAlbum_mid(String album_mid) {
                    this.album_mid = album_mid;
                }

                public void setAlbum_name(String album_name) {
                    this.album_name = album_name;
                }

                public void setAlbum_pic(String album_pic) {
                    this.album_pic = album_pic;
                }

                public void setAlbum_pic_150x150(String album_pic_150x150) {
                    this.album_pic_150x150 = album_pic_150x150;
                }

                public void setAlbum_pic_300x300(String album_pic_300x300) {
                    this.album_pic_300x300 = album_pic_300x300;
                }

                public void setAlbum_pic_500x500(String album_pic_500x500) {
                    this.album_pic_500x500 = album_pic_500x500;
                }

                public void setAlbum_title(String album_title) {
                    this.album_title = album_title;
                }

                public void setCopyright(String copyright) {
                    this.copyright = copyright;
                }

                public void setGenre(String genre) {
                    this.genre = genre;
                }

                public void setHot(String hot) {
                    this.hot = hot;
                }

                public void setIsdigital_album(String isdigital_album) {
                    this.isdigital_album = isdigital_album;
                }

                public void setIsonly(String isonly) {
                    this.isonly = isonly;
                }

                public void setK_song_id(String k_song_id) {
                    this.k_song_id = k_song_id;
                }

                public void setK_song_mid(String k_song_mid) {
                    this.k_song_mid = k_song_mid;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public void setMv_id(String mv_id) {
                    this.mv_id = mv_id;
                }

                public void setMv_vid(String mv_vid) {
                    this.mv_vid = mv_vid;
                }

                /**
                 * Changes the flag after construction without affecting any other field.
                 */
                public void setNullData(boolean nullData) {
                    isNullData = nullData;
                }

                public void setPlayable(String playable) {
                    this.playable = playable;
                }

                public void setPublic_time(String public_time) {
                    this.public_time = public_time;
                }

                public void setSinger_id(String singer_id) {
                    this.singer_id = singer_id;
                }

                public void setSinger_mid(String singer_mid) {
                    this.singer_mid = singer_mid;
                }

                public void setSinger_name(String singer_name) {
                    this.singer_name = singer_name;
                }

                public void setSinger_pic(String singer_pic) {
                    this.singer_pic = singer_pic;
                }

                public void setSinger_pic_150x150(String singer_pic_150x150) {
                    this.singer_pic_150x150 = singer_pic_150x150;
                }

                public void setSinger_pic_300x300(String singer_pic_300x300) {
                    this.singer_pic_300x300 = singer_pic_300x300;
                }

                public void setSinger_pic_500x500(String singer_pic_500x500) {
                    this.singer_pic_500x500 = singer_pic_500x500;
                }

                public void setSinger_title(String singer_title) {
                    this.singer_title = singer_title;
                }

                public void setSong_h5_url(String song_h5_url) {
                    this.song_h5_url = song_h5_url;
                }

                public void setSong_id(String song_id) {
                    this.song_id = song_id;
                }

                public void setSong_mid(String song_mid) {
                    this.song_mid = song_mid;
                }

                public void setSong_name(String song_name) {
                    this.song_name = song_name;
                }

                public void setSong_play_time(String song_play_time) {
                    this.song_play_time = song_play_time;
                }

                /**
                 * Writes only the base URL; sizes and other URL variants are untouched.
                 */
                public void setSong_play_url(String song_play_url) {
                    this.song_play_url = song_play_url;
                }

                public void setSong_play_url_hq(String song_play_url_hq) {
                    this.song_play_url_hq = song_play_url_hq;
                }

                public void setSong_play_url_sq(String song_play_url_sq) {
                    this.song_play_url_sq = song_play_url_sq;
                }

                public void setSong_play_url_standard(String song_play_url_standard) {
                    this.song_play_url_standard = song_play_url_standard;
                }

                public void setSong_size(String song_size) {
                    this.song_size = song_size;
                }

                public void setSong_size_hq(String song_size_hq) {
                    this.song_size_hq = song_size_hq;
                }

                public void setSong_size_sq(String song_size_sq) {
                    this.song_size_sq = song_size_sq;
                }

                public void setSong_size_standard(String song_size_standard) {
                    this.song_size_standard = song_size_standard;
                }

                public void setSong_title(String song_title) {
                    this.song_title = song_title;
                }

                public void setTerraceType(String terraceType) {
                    this.terraceType = terraceType;
                }

                public void setTry_30s_url(String try_30s_url) {
                    this.try_30s_url = try_30s_url;
                }

                public void setTry_begin(String try_begin) {
                    this.try_begin = try_begin;
                }

                public void setTry_end(String try_end) {
                    this.try_end = try_end;
                }

                public void setTry_file_size(String try_file_size) {
                    this.try_file_size = try_file_size;
                }

                public void setTry_playable(String try_playable) {
                    this.try_playable = try_playable;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setUnplayable_code(String unplayable_code) {
                    this.unplayable_code = unplayable_code;
                }

                public void setUnplayable_msg(String unplayable_msg) {
                    this.unplayable_msg = unplayable_msg;
                }

                public void setUser_own_rule(String user_own_rule) {
                    this.user_own_rule = user_own_rule;
                }

                public void setVip(String vip) {
                    // Final setter of the record; the instance then holds exactly the values
                    // written.
                    this.vip = vip;
                }
            }

            /**
             * Collection-style entry mixing text and int fields, with a construction flag. Its
             * ints start at 0, so fields that were never set cannot be told apart from fields set
             * to 0.
             */
            public static class MyFavoriteDTO {

                /**
                 * Text picture reference and text creation time; no format is checked.
                 */
                private String coverUrl;
                private String createTime;
                /**
                 * Int id, unlike the text ids on the other item types; converting between them is
                 * up to the caller.
                 */
                private int id;
                /**
                 * Both are plain ints, not booleans, so any int value is stored as is, and a
                 * yes/no reading is the caller's comparison.
                 */
                private int isDefault;
                private int isFamily;
                /**
                 * Stored count, not derived from any list in this bean; it can disagree with any
                 * other count without the bean noticing.
                 */
                private int musicSum;
                private String name;
                /**
                 * Int owner id; reads 0 when unset.
                 */
                private int userId;

                /**
                 * Only constructor; new MyFavoriteDTO(flag) sets the flag and leaves ints at 0 and
                 * text fields null.
                 */
                public MyFavoriteDTO(boolean isNullData) {
                    this.isNullData = isNullData;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                /**
                 * Returns the raw int; callers decide how values other than 0 and 1 are treated.
                 */
                public int getIsDefault() {
                    return isDefault;
                }

                public int getIsFamily() {
                    return isFamily;
                }

                /**
                 * Returns the stored int exactly as set; negative values are not rejected.
                 */
                public int getMusicSum() {
                    return musicSum;
                }

                public String getName() {
                    return name;
                }

                public int getUserId() {
                    return userId;
                }

                /**
                 * Starts false, then receives the constructor's argument; changeable through
                 * setNullData.
                 */
                private boolean isNullData;

                /**
                 * JavaBeans introspection reports the property as "nullData".
                 */
                public boolean isNullData() {
                    return isNullData;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Plain assignment of the int; duplicates across instances are not detected.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setIsDefault(int isDefault) {
                    this.isDefault = isDefault;
                }

                public void setIsFamily(int isFamily) {
                    this.isFamily = isFamily;
                }

                /**
                 * Accepts any int, including negatives, and does not change any list.
                 */
                public void setMusicSum(int musicSum) {
                    this.musicSum = musicSum;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Updates the construction flag; nothing else in the class reacts.
                 */
                public void setNullData(boolean nullData) {
                    isNullData = nullData;
                }

                /**
                 * Last setter; after it the record holds only the values written, with unset ints
                 * still 0.
                 */
                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
