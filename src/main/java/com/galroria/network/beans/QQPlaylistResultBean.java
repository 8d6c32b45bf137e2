/*
 * Holds a response in plain mutable objects: an outer level with an int code, a String message, a
 * boolean success and a list of DataDTO entries, each entry carrying seven String fields. Every
 * accessor reads or writes one private field directly, with no validation, conversion or copying,
 * so callers get back exactly the references they stored.
 */
package com.galroria.network.beans;

import java.util.List;

public class QQPlaylistResultBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null until setData runs, so code that iterates getData() must check for null first; the
     * setter keeps the list it is given, so later changes to that list show through here.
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
     * Each entry stores every value, counts and times included, as a String, so parsing is left to
     * callers.
     */
    public static class DataDTO {

        private String create_time;
        private String diss_id;
        private String diss_name;
        private String diss_pic;
        private String listen_num;
        private String song_num;
        private String update_time;

        public String getCreate_time() {
            return create_time;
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

        public String getListen_num() {
            return listen_num;
        }

        public String getSong_num() {
            return song_num;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public void setListen_num(String listen_num) {
            this.listen_num = listen_num;
        }

        public void setSong_num(String song_num) {
            this.song_num = song_num;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
