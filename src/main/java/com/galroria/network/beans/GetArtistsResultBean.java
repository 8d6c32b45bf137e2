/*
 * Holds the result of an artist-list request as three nested levels of plain data: an envelope
 * with code, message, success and data, a DataDTO with its own msg, ret and sub_ret strings plus
 * singer_list, and one SingerListDTO per artist. Members only store or return fields and nothing
 * validates or links them, so a caller checks success or code itself, then walks data and
 * singer_list, testing each for null.
 */
package com.galroria.network.beans;

import java.util.List;

/**
 * Until a setter runs, code is 0, success is false and data and message are null; nothing sets
 * success from code or the reverse, so the two can disagree.
 */
public class GetArtistsResultBean {
    private int code;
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
     * ret and sub_ret are kept as strings, so any check on them must compare text with equals
     * rather than compare numbers.
     */
    public static class DataDTO {
        private String msg;
        private String ret;
        private String sub_ret;
        private List<SingerListDTO> singer_list;

        public String getMsg() {
            return msg;
        }

        public String getRet() {
            return ret;
        }

        public String getSub_ret() {
            return sub_ret;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * DataDTO; null comes back when no list was set, which differs from an empty list.
         */
        public List<SingerListDTO> getSinger_list() {
            return singer_list;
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

        public void setSinger_list(List<SingerListDTO> singer_list) {
            this.singer_list = singer_list;
        }

        /**
         * singer_id is a string like every other field here, so numeric ordering or arithmetic
         * needs an explicit parse, which throws NumberFormatException on null or non-digit text.
         */
        public static class SingerListDTO {
            private String country;
            private String singer_id;
            private String singer_mid;
            private String singer_name;
            private String singer_pic;
            private String singer_translator_name;

            public String getCountry() {
                return country;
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

            public String getSinger_translator_name() {
                return singer_translator_name;
            }

            public void setCountry(String country) {
                this.country = country;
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

            public void setSinger_translator_name(String singer_translator_name) {
                this.singer_translator_name = singer_translator_name;
            }
        }
    }
}
