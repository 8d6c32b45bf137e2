/*
 * Holds a response of outer status fields and a list of DataDTO entries with six String fields
 * each, every accessor reading or writing one private field with no checks or copying.
 */
package com.galroria.network.beans;

import java.util.List;

public class QQRecommendPlaylistResultBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null until setData runs and stored by reference, so the caller's later edits to the list
     * show through getData.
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
     * Unlike the entry in the playlist result bean, this one has introduction and pic_url but no
     * song_num or update_time; the two classes share no type, so one cannot be passed where the
     * other is expected.
     */
    public static class DataDTO {

        private String create_time;
        private String diss_id;
        private String diss_name;
        private String introduction;
        /**
         * A String, so any count arithmetic on it needs parsing by the caller.
         */
        private String listen_num;
        private String pic_url;

        public String getCreate_time() {
            return create_time;
        }

        public String getDiss_id() {
            return diss_id;
        }

        public String getDiss_name() {
            return diss_name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getListen_num() {
            return listen_num;
        }

        public String getPic_url() {
            return pic_url;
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

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setListen_num(String listen_num) {
            this.listen_num = listen_num;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
