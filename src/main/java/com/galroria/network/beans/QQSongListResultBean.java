/*
 * Holds a response whose data is a single DataDTO rather than a list; that object carries String
 * status fields and a list of DissInfoDTO entries. Reading an entry means getData(), then
 * getDiss_info(), then indexing, and each step can yield null when its setter was never called.
 * All accessors read or write one field directly, without checks or copies.
 */
package com.galroria.network.beans;

import java.util.List;

public class QQSongListResultBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * One object, not a list as in the playlist result beans, so callers index into
     * getData().getDiss_info() instead of getData().
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String msg;
        /**
         * ret and sub_ret are Strings, apart from the outer int code, and nothing here relates the
         * two status levels.
         */
        private String ret;
        private String sub_ret;
        /**
         * Null until setDiss_info is called; the setter keeps the list it receives, so it is
         * shared with the caller.
         */
        private List<DissInfoDTO> diss_info;

        public String getMsg() {
            return msg;
        }

        public String getRet() {
            return ret;
        }

        public String getSub_ret() {
            return sub_ret;
        }

        public List<DissInfoDTO> getDiss_info() {
            return diss_info;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRet(String ret) {
            this.ret = ret;
        }

        public void setSub_ret(String sub_ret) {
            this.sub_ret = sub_ret;
        }

        public void setDiss_info(List<DissInfoDTO> diss_info) {
            this.diss_info = diss_info;
        }

        /**
         * Ten String fields and one boolean; counts and times are Strings, so sorting by fav_num
         * or listen_num as numbers needs parsing first.
         */
        public static class DissInfoDTO {

            private String create_time;
            private String creator_name;
            private String creator_pic;
            private String diss_desc;
            private String diss_id;
            private String diss_name;
            private String diss_pic;
            private String fav_num;
            private String listen_num;
            private String modify_time;
            /**
             * The only primitive in the entry: an unset object reads false here, while every other
             * field reads null.
             */
            private boolean subed;

            public String getCreate_time() {
                return create_time;
            }

            public String getCreator_name() {
                return creator_name;
            }

            public String getCreator_pic() {
                return creator_pic;
            }

            public String getDiss_desc() {
                return diss_desc;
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

            public String getFav_num() {
                return fav_num;
            }

            public String getListen_num() {
                return listen_num;
            }

            public String getModify_time() {
                return modify_time;
            }

            /**
             * The boolean getter uses the is prefix, so code looking for getSubed will not find
             * it.
             */
            public boolean isSubed() {
                return subed;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCreator_name(String creator_name) {
                this.creator_name = creator_name;
            }

            public void setCreator_pic(String creator_pic) {
                this.creator_pic = creator_pic;
            }

            public void setDiss_desc(String diss_desc) {
                this.diss_desc = diss_desc;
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

            public void setFav_num(String fav_num) {
                this.fav_num = fav_num;
            }

            public void setListen_num(String listen_num) {
                this.listen_num = listen_num;
            }

            /**
             * create_time and modify_time are set separately, so the class never checks that one
             * is not earlier than the other.
             */
            public void setModify_time(String modify_time) {
                this.modify_time = modify_time;
            }

            public void setSubed(boolean subed) {
                this.subed = subed;
            }
        }
    }
}
