/*
 * Models a parsed response in three nested layers: an envelope with an integer code, a message and
 * a success flag; a data object with artist-level strings; and a list of per-song records inside
 * that data object. Every type is a plain mutable holder with only a default constructor and
 * get/set pairs, so an instance starts empty and is filled one field at a time. Nothing validates,
 * converts or cross-checks values. Each field keeps whatever was last set, and unset fields stay
 * at Java defaults (0, false or null).
 */
package com.galroria.network.beans;

import java.util.List;

/**
 * Top-level envelope. With no argument constructor, a fresh instance has code 0, success false,
 * and null data and message until the setters run.
 */
public class ArtistDetailResultBean {

    /**
     * Stored separately from success, and no method derives one from the other, so a caller that
     * relies on both must check both.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getSonglist() needs a null check
     * at each step.
     */
    private DataDTO data;
    private String message;
    /**
     * A primitive, so an instance that never had setSuccess called reports false rather than an
     * unknown state.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Null until setMessage is called; no default text is supplied.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Uses the is-prefix that JavaBeans allows for boolean getters, so bean introspection sees a
     * property named success paired with setSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declared static, so it holds no reference to an enclosing ArtistDetailResultBean and can be
     * created and passed around on its own.
     */
    public static class DataDTO {

        private String area;
        /**
         * msg and ret are separate from the envelope's message and code; this class never copies
         * or compares them, so the two levels can disagree.
         */
        private String msg;
        private String ret;
        /**
         * Every artist field is a String, including ones that look numeric, so arithmetic needs
         * explicit parsing, and Integer.parseInt throws NumberFormatException on null or non-digit
         * text.
         */
        private String singer_id;
        private String singer_mid;
        private String singer_name;
        private String singer_pic;
        private String singer_translator_name;
        /**
         * Kept as text and never checked against songlist, so a song_sum of "20" alongside a list
         * of 10 entries is accepted as it is.
         */
        private String song_sum;
        private String sub_ret;
        /**
         * Null, not empty, until setSonglist is called, so loops over it must guard against null
         * first.
         */
        private List<SonglistDTO> songlist;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRet() {
            return ret;
        }

        public void setRet(String ret) {
            this.ret = ret;
        }

        /**
         * Accessor names keep the field's underscore, so JavaBeans introspection reports the
         * property as singer_id rather than a camel-case name; the same holds for the other
         * underscore accessors.
         */
        public String getSinger_id() {
            return singer_id;
        }

        public void setSinger_id(String singer_id) {
            this.singer_id = singer_id;
        }

        public String getSinger_mid() {
            return singer_mid;
        }

        public void setSinger_mid(String singer_mid) {
            this.singer_mid = singer_mid;
        }

        public String getSinger_name() {
            return singer_name;
        }

        public void setSinger_name(String singer_name) {
            this.singer_name = singer_name;
        }

        public String getSinger_pic() {
            return singer_pic;
        }

        public void setSinger_pic(String singer_pic) {
            this.singer_pic = singer_pic;
        }

        public String getSinger_translator_name() {
            return singer_translator_name;
        }

        public void setSinger_translator_name(String singer_translator_name) {
            this.singer_translator_name = singer_translator_name;
        }

        public String getSong_sum() {
            return song_sum;
        }

        public void setSong_sum(String song_sum) {
            this.song_sum = song_sum;
        }

        public String getSub_ret() {
            return sub_ret;
        }

        public void setSub_ret(String sub_ret) {
            this.sub_ret = sub_ret;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * object.
         */
        public List<SonglistDTO> getSonglist() {
            return songlist;
        }

        /**
         * Stores the reference passed in without copying it, so later changes the caller makes to
         * that list show up here.
         */
        public void setSonglist(List<SonglistDTO> songlist) {
            this.songlist = songlist;
        }

        /**
         * Static per-song record. It repeats singer fields that DataDTO also has, and nothing here
         * keeps the copies in step, so a song's singer_name may differ from the artist-level one.
         */
        public static class SonglistDTO {

            /**
             * Album fields are independent strings; any one may be null while the others are set.
             */
            private String album_id;
            private String album_mid;
            private String album_name;
            /**
             * album_pic and the three sized variants below are separate values, and none is
             * computed from another, so a missing size has no fallback within this class.
             */
            private String album_pic;
            private String album_pic_150x150;
            private String album_pic_300x300;
            private String album_pic_500x500;
            private String album_title;
            private String copyright;
            private String genre;
            /**
             * These flag-like fields are Strings, not booleans, so tests on them must compare text
             * with equals; == on two equal strings from different sources can be false.
             */
            private String hot;
            private String isdigital_album;
            private String isonly;
            /**
             * k_song_id and k_song_mid are kept beside song_id and song_mid as separate strings,
             * and nothing links their values.
             */
            private String k_song_id;
            private String k_song_mid;
            private String language;
            /**
             * mv_id and mv_vid are independent strings; either can be null or empty without
             * affecting the other.
             */
            private String mv_id;
            private String mv_vid;
            private String playable;
            /**
             * Held as raw text; no date parsing or format check happens here.
             */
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
            /**
             * A String like the rest, so convert it before using it as a number.
             */
            private String song_play_time;
            /**
             * The four play-URL fields are set and read separately. Choosing among them, and
             * falling back when one is null or empty, is left to the caller.
             */
            private String song_play_url;
            private String song_play_url_hq;
            private String song_play_url_sq;
            private String song_play_url_standard;
            /**
             * Each size string is tied to a play URL only by its suffix, and the class does not
             * check that a size exists when its URL does.
             */
            private String song_size;
            private String song_size_hq;
            private String song_size_sq;
            private String song_size_standard;
            private String song_title;
            /**
             * Trial fields are plain text; nothing checks that try_begin comes before try_end or
             * that try_file_size is numeric.
             */
            private String try_30s_url;
            private String try_begin;
            private String try_end;
            private String try_file_size;
            private String try_playable;
            /**
             * The only camel-case field in this record, so its accessors are getTypeName and
             * setTypeName, unlike the underscore-style accessors around it.
             */
            private String typeName;
            /**
             * unplayable_code and unplayable_msg are stored beside playable but are not derived
             * from it.
             */
            private String unplayable_code;
            private String unplayable_msg;
            private String user_own_rule;
            private String vip;

            public String getAlbum_id() {
                return album_id;
            }

            public void setAlbum_id(String album_id) {
                this.album_id = album_id;
            }

            public String getAlbum_mid() {
                return album_mid;
            }

            public void setAlbum_mid(String album_mid) {
                this.album_mid = album_mid;
            }

            public String getAlbum_name() {
                return album_name;
            }

            public void setAlbum_name(String album_name) {
                this.album_name = album_name;
            }

            public String getAlbum_pic() {
                return album_pic;
            }

            public void setAlbum_pic(String album_pic) {
                this.album_pic = album_pic;
            }

            public String getAlbum_pic_150x150() {
                return album_pic_150x150;
            }

            public void setAlbum_pic_150x150(String album_pic_150x150) {
                this.album_pic_150x150 = album_pic_150x150;
            }

            public String getAlbum_pic_300x300() {
                return album_pic_300x300;
            }

            public void setAlbum_pic_300x300(String album_pic_300x300) {
                this.album_pic_300x300 = album_pic_300x300;
            }

            public String getAlbum_pic_500x500() {
                return album_pic_500x500;
            }

            public void setAlbum_pic_500x500(String album_pic_500x500) {
                this.album_pic_500x500 = album_pic_500x500;
            }

            public String getAlbum_title() {
                return album_title;
            }

            public void setAlbum_title(String album_title) {
                this.album_title = album_title;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public String getGenre() {
                return genre;
            }

            public void setGenre(String genre) {
                this.genre = genre;
            }

            public String getHot() {
                return hot;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            /**
             * The is-prefix belongs to the field name, so this is an ordinary String getter, not a
             * boolean is-getter; getIsonly below works the same way.
             */
            public String getIsdigital_album() {
                return isdigital_album;
            }

            public void setIsdigital_album(String isdigital_album) {
                this.isdigital_album = isdigital_album;
            }

            public String getIsonly() {
                return isonly;
            }

            public void setIsonly(String isonly) {
                this.isonly = isonly;
            }

            public String getK_song_id() {
                return k_song_id;
            }

            public void setK_song_id(String k_song_id) {
                this.k_song_id = k_song_id;
            }

            public String getK_song_mid() {
                return k_song_mid;
            }

            public void setK_song_mid(String k_song_mid) {
                this.k_song_mid = k_song_mid;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getMv_id() {
                return mv_id;
            }

            public void setMv_id(String mv_id) {
                this.mv_id = mv_id;
            }

            public String getMv_vid() {
                return mv_vid;
            }

            public void setMv_vid(String mv_vid) {
                this.mv_vid = mv_vid;
            }

            public String getPlayable() {
                return playable;
            }

            public void setPlayable(String playable) {
                this.playable = playable;
            }

            public String getPublic_time() {
                return public_time;
            }

            public void setPublic_time(String public_time) {
                this.public_time = public_time;
            }

            public String getSinger_id() {
                return singer_id;
            }

            public void setSinger_id(String singer_id) {
                this.singer_id = singer_id;
            }

            public String getSinger_mid() {
                return singer_mid;
            }

            public void setSinger_mid(String singer_mid) {
                this.singer_mid = singer_mid;
            }

            public String getSinger_name() {
                return singer_name;
            }

            public void setSinger_name(String singer_name) {
                this.singer_name = singer_name;
            }

            public String getSinger_pic() {
                return singer_pic;
            }

            public void setSinger_pic(String singer_pic) {
                this.singer_pic = singer_pic;
            }

            public String getSinger_pic_150x150() {
                return singer_pic_150x150;
            }

            public void setSinger_pic_150x150(String singer_pic_150x150) {
                this.singer_pic_150x150 = singer_pic_150x150;
            }

            public String getSinger_pic_300x300() {
                return singer_pic_300x300;
            }

            public void setSinger_pic_300x300(String singer_pic_300x300) {
                this.singer_pic_300x300 = singer_pic_300x300;
            }

            public String getSinger_pic_500x500() {
                return singer_pic_500x500;
            }

            public void setSinger_pic_500x500(String singer_pic_500x500) {
                this.singer_pic_500x500 = singer_pic_500x500;
            }

            public String getSinger_title() {
                return singer_title;
            }

            public void setSinger_title(String singer_title) {
                this.singer_title = singer_title;
            }

            public String getSong_h5_url() {
                return song_h5_url;
            }

            public void setSong_h5_url(String song_h5_url) {
                this.song_h5_url = song_h5_url;
            }

            public String getSong_id() {
                return song_id;
            }

            public void setSong_id(String song_id) {
                this.song_id = song_id;
            }

            public String getSong_mid() {
                return song_mid;
            }

            public void setSong_mid(String song_mid) {
                this.song_mid = song_mid;
            }

            public String getSong_name() {
                return song_name;
            }

            public void setSong_name(String song_name) {
                this.song_name = song_name;
            }

            public String getSong_play_time() {
                return song_play_time;
            }

            public void setSong_play_time(String song_play_time) {
                this.song_play_time = song_play_time;
            }

            public String getSong_play_url() {
                return song_play_url;
            }

            public void setSong_play_url(String song_play_url) {
                this.song_play_url = song_play_url;
            }

            public String getSong_play_url_hq() {
                return song_play_url_hq;
            }

            public void setSong_play_url_hq(String song_play_url_hq) {
                this.song_play_url_hq = song_play_url_hq;
            }

            public String getSong_play_url_sq() {
                return song_play_url_sq;
            }

            public void setSong_play_url_sq(String song_play_url_sq) {
                this.song_play_url_sq = song_play_url_sq;
            }

            public String getSong_play_url_standard() {
                return song_play_url_standard;
            }

            public void setSong_play_url_standard(String song_play_url_standard) {
                this.song_play_url_standard = song_play_url_standard;
            }

            public String getSong_size() {
                return song_size;
            }

            public void setSong_size(String song_size) {
                this.song_size = song_size;
            }

            public String getSong_size_hq() {
                return song_size_hq;
            }

            public void setSong_size_hq(String song_size_hq) {
                this.song_size_hq = song_size_hq;
            }

            public String getSong_size_sq() {
                return song_size_sq;
            }

            public void setSong_size_sq(String song_size_sq) {
                this.song_size_sq = song_size_sq;
            }

            public String getSong_size_standard() {
                return song_size_standard;
            }

            public void setSong_size_standard(String song_size_standard) {
                this.song_size_standard = song_size_standard;
            }

            public String getSong_title() {
                return song_title;
            }

            public void setSong_title(String song_title) {
                this.song_title = song_title;
            }

            public String getTry_30s_url() {
                return try_30s_url;
            }

            public void setTry_30s_url(String try_30s_url) {
                this.try_30s_url = try_30s_url;
            }

            public String getTry_begin() {
                return try_begin;
            }

            public void setTry_begin(String try_begin) {
                this.try_begin = try_begin;
            }

            public String getTry_end() {
                return try_end;
            }

            public void setTry_end(String try_end) {
                this.try_end = try_end;
            }

            public String getTry_file_size() {
                return try_file_size;
            }

            public void setTry_file_size(String try_file_size) {
                this.try_file_size = try_file_size;
            }

            public String getTry_playable() {
                return try_playable;
            }

            public void setTry_playable(String try_playable) {
                this.try_playable = try_playable;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getUnplayable_code() {
                return unplayable_code;
            }

            public void setUnplayable_code(String unplayable_code) {
                this.unplayable_code = unplayable_code;
            }

            public String getUnplayable_msg() {
                return unplayable_msg;
            }

            public void setUnplayable_msg(String unplayable_msg) {
                this.unplayable_msg = unplayable_msg;
            }

            public String getUser_own_rule() {
                return user_own_rule;
            }

            public void setUser_own_rule(String user_own_rule) {
                this.user_own_rule = user_own_rule;
            }

            public String getVip() {
                return vip;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }
        }
    }
}
