/*
 * Holds a playlist result whose data is a list of playlist entries. Each entry has a diss_id,
 * name, picture, introduction and update_time, all as Strings, and the envelope has code, message
 * and success. The getters and setters only read and assign fields, with no checks.
 */
package com.galroria.network.beans;

import java.util.List;

public class KugouPlaylistAwesomeResultBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * The list of playlists is held by reference, and its entries carry no song list.
     */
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

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested entry for one playlist. Its five fields are independent and none is computed
     * from another.
     */
    public static class DataDTO {

        private String diss_id;
        private String diss_name;
        private String diss_pic;
        private String introduction;
        /**
         * update_time is a String, so ordering by it or doing date arithmetic needs parsing by the
         * caller first.
         */
        private String update_time;

        public String getDiss_id() {
            return diss_id;
        }

        public String getDiss_name() {
            return diss_name;
        }

        public String getDiss_pic() {
            return diss_pic;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getUpdate_time() {
            return update_time;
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

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
