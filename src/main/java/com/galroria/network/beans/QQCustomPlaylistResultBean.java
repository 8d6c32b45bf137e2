/*
 * Holds a response envelope of code, success and message plus a list of DataDTO entries. Each
 * entry is a record of eight String fields, such as diss_name, song_num and update_time. Getters
 * return fields as stored and setters replace them, so no call order matters, and unset fields
 * read as 0, false or null.
 */
package com.galroria.network.beans;

import java.util.List;

public class QQCustomPlaylistResultBean {

    /**
     * data : [{"create_time":"","diss_id":"","diss_name":"","diss_pic":"","listen_num":"","song_num":"","update_time":""}]
     * success : false
     * message :
     * code : 200
     */

    private int code;
    /**
     * Defaults to false. The doc sample above pairs false with code 200, so success and code are
     * separate values and neither is derived from the other.
     */
    private boolean success;
    private String message;
    /**
     * Null until setData runs, and the returned list is the stored one, not a copy.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * create_time :
         * creator_name :
         * diss_id :
         * diss_name :
         * diss_pic :
         * listen_num :
         * song_num :
         * update_time :
         */

        private String create_time;
        /**
         * creator_name is not in the class-level data sample above; when never set it reads as
         * null.
         */
        private String creator_name;
        private String diss_id;
        private String diss_name;
        private String diss_pic;
        /**
         * listen_num and song_num are Strings, so numeric sorting needs parsing: as text, "9"
         * sorts after "10".
         */
        private String listen_num;
        private String song_num;
        /**
         * create_time and update_time are raw text with no format enforced here.
         */
        private String update_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getCreator_name() {
            return creator_name;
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

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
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

        /**
         * Like the other setters, it stores its argument unchanged, null included.
         */
        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
