/*
 * Holds one reply made of a numeric code, a message, a success flag and a list of video entries.
 * Each entry is a flat record of ids, title, singer, cover picture and play figures, plus a size
 * and an address for each of eight quality tiers. Nothing is computed or checked: values go in
 * through the setters, or a tool that binds fields, and come out unchanged through the getters.
 * The snake_case field names are kept as they stand, and a mapper that binds by field name reads
 * them literally, so renaming one leaves it unset.
 */
package com.galroria.network.beans;

import java.util.List;

public class ChoicenessMvResultBean {

    /**
     * Until set, code is 0, success is false, and message and data are null, so callers must test
     * data for null before iterating it.
     */
    private int code;
    private String message;
    private boolean success;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean; the result is null if nothing ever filled data.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Keeps the caller's list reference, so changes the caller later makes to that list show up
     * here too.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One video entry; all its numbers are int, so sizes, counts and times range from -2147483648
     * to 2147483647, and every field reads 0 or null until set.
     */
    public static class DataDTO {

        private int duration;
        private int file_type;
        private int id;
        /**
         * is_fav and playable are held as int, not boolean, and the bean gives no meaning to their
         * values.
         */
        private int is_fav;
        /**
         * Each quality tier comes as a size and URL pair: 1080 high, 4k dolby, 4k hdr, 4k,
         * BlueRay, HQ, LQ and SQ. The pairs are independent, and nothing ties a nonzero size to a
         * non-null URL, so code that picks a tier must check the URL itself.
         */
        private int mv_1080_high_size;
        private String mv_1080_high_url;
        private int mv_4k_dolby_size;
        private String mv_4k_dolby_url;
        private int mv_4k_hdr_size;
        private String mv_4k_hdr_url;
        private int mv_4k_size;
        private String mv_4k_url;
        private int mv_BlueRay_size;
        private String mv_BlueRay_url;
        private int mv_HQ_size;
        private String mv_HQ_url;
        private int mv_LQ_size;
        private String mv_LQ_url;
        private int mv_SQ_size;
        private String mv_SQ_url;
        /**
         * mv_fileid and mv_vid are strings while mv_id and id are ints; they are four separate
         * values, and none is derived from another here.
         */
        private String mv_fileid;
        private int mv_id;
        private int mv_play_time;
        private String mv_title;
        private String mv_vid;
        /**
         * pic_url is stored as given; the bean neither resolves nor checks it.
         */
        private String pic_url;
        private int play_count;
        private int playable;
        /**
         * public_time is kept as raw text and never parsed, so any date handling happens in the
         * caller.
         */
        private String public_time;
        private int singer_id;
        private String singer_mid;
        private String singer_name;
        private int status;
        private int unplayable_code;
        private String uploader_nick;

        /**
         * Getters return the stored value directly, with no defaulting beyond Java's 0 and null.
         */
        public int getDuration() {
            return duration;
        }

        public int getFile_type() {
            return file_type;
        }

        public int getId() {
            return id;
        }

        public int getIs_fav() {
            return is_fav;
        }

        public int getMv_1080_high_size() {
            return mv_1080_high_size;
        }

        public String getMv_1080_high_url() {
            return mv_1080_high_url;
        }

        public int getMv_4k_dolby_size() {
            return mv_4k_dolby_size;
        }

        public String getMv_4k_dolby_url() {
            return mv_4k_dolby_url;
        }

        public int getMv_4k_hdr_size() {
            return mv_4k_hdr_size;
        }

        public String getMv_4k_hdr_url() {
            return mv_4k_hdr_url;
        }

        public int getMv_4k_size() {
            return mv_4k_size;
        }

        public String getMv_4k_url() {
            return mv_4k_url;
        }

        public int getMv_BlueRay_size() {
            return mv_BlueRay_size;
        }

        public String getMv_BlueRay_url() {
            return mv_BlueRay_url;
        }

        public int getMv_HQ_size() {
            return mv_HQ_size;
        }

        public String getMv_HQ_url() {
            return mv_HQ_url;
        }

        public int getMv_LQ_size() {
            return mv_LQ_size;
        }

        public String getMv_LQ_url() {
            return mv_LQ_url;
        }

        public int getMv_SQ_size() {
            return mv_SQ_size;
        }

        public String getMv_SQ_url() {
            return mv_SQ_url;
        }

        public String getMv_fileid() {
            return mv_fileid;
        }

        public int getMv_id() {
            return mv_id;
        }

        public int getMv_play_time() {
            return mv_play_time;
        }

        public String getMv_title() {
            return mv_title;
        }

        public String getMv_vid() {
            return mv_vid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getPlay_count() {
            return play_count;
        }

        public int getPlayable() {
            return playable;
        }

        public String getPublic_time() {
            return public_time;
        }

        public int getSinger_id() {
            return singer_id;
        }

        public String getSinger_mid() {
            return singer_mid;
        }

        public String getSinger_name() {
            return singer_name;
        }

        public int getStatus() {
            return status;
        }

        public int getUnplayable_code() {
            return unplayable_code;
        }

        public String getUploader_nick() {
            return uploader_nick;
        }

        /**
         * Setters assign the argument unchanged, with no range or null check, so a later call
         * simply overwrites the earlier value.
         */
        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFile_type(int file_type) {
            this.file_type = file_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_fav(int is_fav) {
            this.is_fav = is_fav;
        }

        public void setMv_1080_high_size(int mv_1080_high_size) {
            this.mv_1080_high_size = mv_1080_high_size;
        }

        public void setMv_1080_high_url(String mv_1080_high_url) {
            this.mv_1080_high_url = mv_1080_high_url;
        }

        public void setMv_4k_dolby_size(int mv_4k_dolby_size) {
            this.mv_4k_dolby_size = mv_4k_dolby_size;
        }

        public void setMv_4k_dolby_url(String mv_4k_dolby_url) {
            this.mv_4k_dolby_url = mv_4k_dolby_url;
        }

        public void setMv_4k_hdr_size(int mv_4k_hdr_size) {
            this.mv_4k_hdr_size = mv_4k_hdr_size;
        }

        public void setMv_4k_hdr_url(String mv_4k_hdr_url) {
            this.mv_4k_hdr_url = mv_4k_hdr_url;
        }

        public void setMv_4k_size(int mv_4k_size) {
            this.mv_4k_size = mv_4k_size;
        }

        public void setMv_4k_url(String mv_4k_url) {
            this.mv_4k_url = mv_4k_url;
        }

        public void setMv_BlueRay_size(int mv_BlueRay_size) {
            this.mv_BlueRay_size = mv_BlueRay_size;
        }

        public void setMv_BlueRay_url(String mv_BlueRay_url) {
            this.mv_BlueRay_url = mv_BlueRay_url;
        }

        public void setMv_HQ_size(int mv_HQ_size) {
            this.mv_HQ_size = mv_HQ_size;
        }

        public void setMv_HQ_url(String mv_HQ_url) {
            this.mv_HQ_url = mv_HQ_url;
        }

        public void setMv_LQ_size(int mv_LQ_size) {
            this.mv_LQ_size = mv_LQ_size;
        }

        public void setMv_LQ_url(String mv_LQ_url) {
            this.mv_LQ_url = mv_LQ_url;
        }

        public void setMv_SQ_size(int mv_SQ_size) {
            this.mv_SQ_size = mv_SQ_size;
        }

        public void setMv_SQ_url(String mv_SQ_url) {
            this.mv_SQ_url = mv_SQ_url;
        }

        public void setMv_fileid(String mv_fileid) {
            this.mv_fileid = mv_fileid;
        }

        public void setMv_id(int mv_id) {
            this.mv_id = mv_id;
        }

        public void setMv_play_time(int mv_play_time) {
            this.mv_play_time = mv_play_time;
        }

        public void setMv_title(String mv_title) {
            this.mv_title = mv_title;
        }

        public void setMv_vid(String mv_vid) {
            this.mv_vid = mv_vid;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public void setPlayable(int playable) {
            this.playable = playable;
        }

        public void setPublic_time(String public_time) {
            this.public_time = public_time;
        }

        public void setSinger_id(int singer_id) {
            this.singer_id = singer_id;
        }

        public void setSinger_mid(String singer_mid) {
            this.singer_mid = singer_mid;
        }

        public void setSinger_name(String singer_name) {
            this.singer_name = singer_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUnplayable_code(int unplayable_code) {
            this.unplayable_code = unplayable_code;
        }

        /**
         * uploader_nick, like the other strings, may be null or empty and is passed on as is.
         */
        public void setUploader_nick(String uploader_nick) {
            this.uploader_nick = uploader_nick;
        }
    }
}
