/*
 * Models a three-level response: an envelope with int code, message and success, then a single
 * data object with msg, ret and sub_ret strings and a list of groups. Each group in turn holds a
 * list of radio entries. Reading a radio entry goes getData, getGroup_list, a group,
 * getRadio_list, then an entry, so each level along that path may be null and needs checking
 * first. Accessors store and return references unchanged.
 */
package com.galroria.network.beans;

import java.util.List;

public class GetRardarListResultBean {

    /**
     * Null until setData runs; each list beneath it is likewise null until its own setter is
     * called.
     */
    private DataDTO data;
    private int code;
    private String message;
    private boolean success;

    public DataDTO getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataDTO data) {
        this.data = data;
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

    public static class DataDTO {

        private String msg;
        private String ret;
        private String sub_ret;
        private List<GroupListDTO> group_list;

        public String getMsg() {
            return msg;
        }

        public String getRet() {
            return ret;
        }

        public String getSub_ret() {
            return sub_ret;
        }

        public List<GroupListDTO> getGroup_list() {
            return group_list;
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

        public void setGroup_list(List<GroupListDTO> group_list) {
            this.group_list = group_list;
        }

        /**
         * A group carries a name and a type id, both Strings, plus its own radio list.
         */
        public static class GroupListDTO {

            private String group_name;
            private String group_type_id;
            private List<RadioListDTO> radio_list;

            public String getGroup_name() {
                return group_name;
            }

            public String getGroup_type_id() {
                return group_type_id;
            }

            public List<RadioListDTO> getRadio_list() {
                return radio_list;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public void setGroup_type_id(String group_type_id) {
                this.group_type_id = group_type_id;
            }

            public void setRadio_list(List<RadioListDTO> radio_list) {
                this.radio_list = radio_list;
            }

            /**
             * A radio entry holds four String fields and no reference back to the group that
             * contains it.
             */
            public static class RadioListDTO {

                /**
                 * listen_num is kept as a String, so ordering entries by it needs numeric parsing.
                 * Comparing the raw text would sort "9" after "10".
                 */
                private String listen_num;
                private String radio_id;
                private String radio_name;
                private String radio_pic;

                public String getListen_num() {
                    return listen_num;
                }

                public String getRadio_id() {
                    return radio_id;
                }

                public String getRadio_name() {
                    return radio_name;
                }

                public String getRadio_pic() {
                    return radio_pic;
                }

                public void setListen_num(String listen_num) {
                    this.listen_num = listen_num;
                }

                public void setRadio_id(String radio_id) {
                    this.radio_id = radio_id;
                }

                public void setRadio_name(String radio_name) {
                    this.radio_name = radio_name;
                }

                public void setRadio_pic(String radio_pic) {
                    this.radio_pic = radio_pic;
                }
            }
        }
    }
}
