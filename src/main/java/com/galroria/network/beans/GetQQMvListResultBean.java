/*
 * Holds a response envelope of an int code, a message and a success flag, together with a list of
 * per-video records, each a flat set of scalar fields with getters and setters. No values are
 * validated, copied or derived: each setter stores its argument and each getter returns the stored
 * field. Whatever fills the object decides its contents, and callers read them back unchanged.
 */
package com.galroria.network.beans;

import java.util.List;

public class GetQQMvListResultBean {

    /**
     * Unset int fields stay 0 and unset references stay null. A code of 0 read here therefore
     * cannot by itself tell a received zero from a field that was never set.
     */
    private int code;
    private String message;
    /**
     * Defaults to false until setSuccess is called; code, message and success are independent
     * fields and nothing keeps them consistent with one another.
     */
    private boolean success;
    /**
     * Null until setData runs, so readers should expect null as well as an empty list.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getData.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One record per list entry; every field is a primitive int or a String, with no nested
     * objects.
     */
    public static class DataDTO {

        private int duration;
        private int file_type;
        private int id;
        private int is_fav;
        /**
         * Each quality tier is held as a pair: an int size followed by a String url, e.g.
         * mv_1080_high_size with mv_1080_high_url. A null url or a zero size is also what a tier
         * reads as when it was never set.
         */
        private int mv_1080_high_size;
        private String mv_1080_high_url;
        private int mv_4k_dolby_size;
        private String mv_4k_dolby_url;
        private int mv_4k_hdr_size;
        private String mv_4k_hdr_url;
        /**
         * Sizes are int, so each ranges from -2147483648 to 2147483647 and cannot hold a larger
         * count.
         */
        private int mv_4k_size;
        private String mv_4k_url;
        /**
         * The mixed-case BlueRay spelling appears in the field and in both its accessors. Renaming
         * one without the others breaks the getter/setter name pairing that name-based bean tools
         * match on.
         */
        private int mv_BlueRay_size;
        private String mv_BlueRay_url;
        private int mv_HQ_size;
        private String mv_HQ_url;
        private int mv_LQ_size;
        private String mv_LQ_url;
        private int mv_SQ_size;
        private String mv_SQ_url;
        /**
         * mv_fileid and mv_vid are Strings while mv_id is an int, so the identifiers of one record
         * come in two different types.
         */
        private String mv_fileid;
        private int mv_id;
        private int mv_play_time;
        private String mv_title;
        private String mv_vid;
        private String pic_url;
        private int play_count;
        /**
         * playable and unplayable_code are plain ints; nothing in this class ties them together or
         * interprets their values.
         */
        private int playable;
        /**
         * public_time is kept as raw text with no date parsing, so any date handling is left to
         * the caller.
         */
        private String public_time;
        private int singer_id;
        private String singer_mid;
        private String singer_name;
        private int status;
        private int unplayable_code;
        private String uploader_nick;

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
         * Setters below assign their argument directly with no range or null checks, so negative
         * sizes or null urls are stored as given.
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
         * Last accessor of the record; each of its fields has exactly one getter and one setter
         * and the class has no other methods.
         */
        public void setUploader_nick(String uploader_nick) {
            this.uploader_nick = uploader_nick;
        }
    }
}
