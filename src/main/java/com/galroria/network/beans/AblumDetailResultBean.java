/*
 * Holds an album lookup result as nested mutable holders: an outer envelope with code, success
 * flag and message, a DataDTO with album details and a song list, and a SonglistDTO per song.
 * Every album and song value is kept as a String, so numbers, flags and times must be parsed or
 * compared as text by whoever reads them. Setters store what they are given and getters return the
 * stored reference, so the songlist a caller gets back is the bean's own list.
 */
package com.galroria.network.beans;

import java.util.List;

public class AblumDetailResultBean {

    /**
     * Defaults to 0 when never set; the class does not tie it to success or message, so each must
     * be read on its own.
     */
    private int code;
    /**
     * Null until setData runs, so readers should check it before reaching any album field.
     */
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
     * Album-level values. Every field is a String, including ids, counts and times, and each
     * starts as null.
     */
    public static class DataDTO {

        private String album_desc;
        private String album_id;
        private String album_mid;
        private String album_name;
        /**
         * album_pic and its three sized variants are stored independently; nothing falls back from
         * one to another, so any of them may be null while the others are set.
         */
        private String album_pic;
        private String album_pic_150x150;
        private String album_pic_300x300;
        private String album_pic_500x500;
        private String album_trans_name;
        private String company_id;
        private String company_name;
        /**
         * msg, ret and sub_ret are kept apart from the outer message and code, and nothing here
         * reconciles the two levels.
         */
        private String msg;
        /**
         * Raw text; any date handling needs parsing by the caller.
         */
        private String public_time;
        private String ret;
        /**
         * Stored by reference: getSonglist returns this same list and setSonglist replaces it
         * without copying, so changes made through either side show in the bean.
         */
        private List<SonglistDTO> songlist;
        private String sub_ret;
        /**
         * Text that is not checked against songlist.size(); the two may differ, so indexing should
         * rely on the list itself.
         */
        private String total_num;

        public String getAlbum_desc() {
            return album_desc;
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

        public String getAlbum_trans_name() {
            return album_trans_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getMsg() {
            return msg;
        }

        public String getPublic_time() {
            return public_time;
        }

        public String getRet() {
            return ret;
        }

        /**
         * Returns null when setSonglist was never called, so code that iterates should check
         * first.
         */
        public List<SonglistDTO> getSonglist() {
            return songlist;
        }

        public String getSub_ret() {
            return sub_ret;
        }

        /**
         * Example: a value of "12" needs Integer.parseInt before arithmetic, and parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        public String getTotal_num() {
            return total_num;
        }

        public void setAlbum_desc(String album_desc) {
            this.album_desc = album_desc;
        }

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

        public void setAlbum_trans_name(String album_trans_name) {
            this.album_trans_name = album_trans_name;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPublic_time(String public_time) {
            this.public_time = public_time;
        }

        public void setRet(String ret) {
            this.ret = ret;
        }

        /**
         * Accepts null, after which getSonglist also returns null.
         */
        public void setSonglist(List<SonglistDTO> songlist) {
            this.songlist = songlist;
        }

        public void setSub_ret(String sub_ret) {
            this.sub_ret = sub_ret;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        /**
         * One song. It repeats album_id, album_name and the album pictures of the enclosing
         * DataDTO, but as a static nested class it holds no link to that DataDTO, so the copies
         * are not kept in step.
         */
        public static class SonglistDTO {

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
            /**
             * Numeric-looking but text: sorting it as a String puts "9" after "10", because '1'
             * compares below '9', so parse before comparing.
             */
            private String hot;
            /**
             * isdigital_album, isonly, playable, try_playable and vip hold flag-like values as
             * text, so tests on them compare strings, not booleans.
             */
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
            /**
             * Text; a duration needs parsing before use.
             */
            private String song_play_time;
            /**
             * Four play URLs are stored, each paired with a size field below. The class picks none
             * of them, so the caller chooses one and must handle a null or empty value.
             */
            private String song_play_url;
            private String song_play_url_hq;
            private String song_play_url_sq;
            private String song_play_url_standard;
            /**
             * The song_size fields match the URL variants by suffix only; nothing enforces that a
             * size is present when its URL is.
             */
            private String song_size;
            private String song_size_hq;
            private String song_size_sq;
            private String song_size_standard;
            private String song_title;
            /**
             * The try_ fields form a set separate from the full play URLs; try_begin and try_end
             * are text and must be parsed before they can form a range.
             */
            private String try_30s_url;
            private String try_begin;
            private String try_end;
            private String try_file_size;
            private String try_playable;
            private String typeName;
            /**
             * unplayable_code and unplayable_msg are stored apart from playable, and nothing here
             * keeps the three consistent.
             */
            private String unplayable_code;
            private String unplayable_msg;
            private String user_own_rule;
            private String vip;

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

            /**
             * Returns the text as received; for a value like "4096000", Long.parseLong also
             * accepts values above Integer.MAX_VALUE, which Integer.parseInt would reject.
             */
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

            public String getTry_30s_url() {
                return try_30s_url;
            }

            /**
             * Example: with try_begin "0" and try_end "30", parsing each with Integer.parseInt and
             * subtracting gives a span of 30 in the values' own unit.
             */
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
             * Overwrites only this song's copy; the album_id field of the enclosing DataDTO is
             * separate and stays as it was.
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
             * Setting one URL variant leaves the other variants and the matching size field
             * unchanged.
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

            /**
             * Stores the text as given, so a later check compares strings, and "1" and "true"
             * count as different values.
             */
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
             * Like every setter here, stores the argument as given, null included, without
             * validation.
             */
            public void setVip(String vip) {
                this.vip = vip;
            }
        }
    }
}
