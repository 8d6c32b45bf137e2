/*
 * Holds a four-level response: outer status fields, one DataDTO, its list of GroupListDTO groups,
 * each group's list of GroupTopListDTO charts and each chart's list of SongListDTO songs. Reaching
 * a song means calling getData, getGroup_list, getGroup_top_list and getSong_list in turn, and any
 * of those can return null when its setter was never called. Getters and setters sit in pairs in
 * the nested classes but all work the same way, as direct reads and writes of one private field.
 */
package com.galroria.network.beans;

import java.util.List;

public class QQTopListResultBean {

    private int code;
    /**
     * Declared before message and success here, unlike the other result beans, but field order has
     * no effect on the accessors.
     */
    private DataDTO data;
    private String message;
    /**
     * Primitive, so it reads false until setSuccess(true) is called, and code reads 0 likewise
     * until setCode runs.
     */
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

    public static class DataDTO {

        /**
         * Null until setGroup_list runs; the setter stores the caller's list reference, so both
         * see the same changes.
         */
        private List<GroupListDTO> group_list;
        private String msg;
        /**
         * A second String status pair inside data, kept apart from the outer int code and not
         * checked against it.
         */
        private String ret;
        private String sub_ret;

        public List<GroupListDTO> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListDTO> group_list) {
            this.group_list = group_list;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRet() {
            return ret;
        }

        public void setRet(String ret) {
            this.ret = ret;
        }

        public String getSub_ret() {
            return sub_ret;
        }

        public void setSub_ret(String sub_ret) {
            this.sub_ret = sub_ret;
        }

        /**
         * One group of charts; group_id and group_type are Strings, so comparing them with numbers
         * needs parsing.
         */
        public static class GroupListDTO {

            private String group_id;
            private String group_name;
            /**
             * Third level of nesting; null until setGroup_top_list is called, so loops over groups
             * must check each group's list before iterating it.
             */
            private List<GroupTopListDTO> group_top_list;
            private String group_type;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public List<GroupTopListDTO> getGroup_top_list() {
                return group_top_list;
            }

            public void setGroup_top_list(List<GroupTopListDTO> group_top_list) {
                this.group_top_list = group_top_list;
            }

            public String getGroup_type() {
                return group_type;
            }

            public void setGroup_type(String group_type) {
                this.group_type = group_type;
            }

            /**
             * One chart: apart from song_list its fields are Strings, so listen_num and total_num
             * need parsing before arithmetic.
             */
            public static class GroupTopListDTO {

                private String listen_num;
                private String show_time;
                private String top_banner_pic;
                private String top_header_pic;
                private String top_id;
                private String top_name;
                private String top_type;
                /**
                 * Nothing ties total_num to the size of song_list; the two are set separately and
                 * can differ, so code that needs the count of songs held should use the list's
                 * size.
                 */
                private String total_num;
                /**
                 * Deepest list; null until setSong_list runs, and stored by reference like the
                 * lists above it.
                 */
                private List<SongListDTO> song_list;

                public String getListen_num() {
                    return listen_num;
                }

                public void setListen_num(String listen_num) {
                    this.listen_num = listen_num;
                }

                public String getShow_time() {
                    return show_time;
                }

                public void setShow_time(String show_time) {
                    this.show_time = show_time;
                }

                public String getTop_banner_pic() {
                    return top_banner_pic;
                }

                public void setTop_banner_pic(String top_banner_pic) {
                    this.top_banner_pic = top_banner_pic;
                }

                public String getTop_header_pic() {
                    return top_header_pic;
                }

                public void setTop_header_pic(String top_header_pic) {
                    this.top_header_pic = top_header_pic;
                }

                public String getTop_id() {
                    return top_id;
                }

                public void setTop_id(String top_id) {
                    this.top_id = top_id;
                }

                public String getTop_name() {
                    return top_name;
                }

                public void setTop_name(String top_name) {
                    this.top_name = top_name;
                }

                public String getTop_type() {
                    return top_type;
                }

                public void setTop_type(String top_type) {
                    this.top_type = top_type;
                }

                public String getTotal_num() {
                    return total_num;
                }

                public void setTotal_num(String total_num) {
                    this.total_num = total_num;
                }

                public List<SongListDTO> getSong_list() {
                    return song_list;
                }

                /**
                 * Writes only the list; total_num is not updated to match.
                 */
                public void setSong_list(List<SongListDTO> song_list) {
                    this.song_list = song_list;
                }

                /**
                 * Leaf of the tree: six String fields naming a song and its singer, each with a
                 * plain getter and setter and no further nesting.
                 */
                public static class SongListDTO {

                    private String singer_id;
                    private String singer_mid;
                    private String singer_name;
                    /**
                     * song_id and song_mid are separate strings; setting one leaves the other as
                     * it was.
                     */
                    private String song_id;
                    private String song_mid;
                    private String song_name;

                    public String getSinger_id() {
                        return singer_id;
                    }

                    public void setSinger_id(String singer_id) {
                        this.singer_id = singer_id;
                    }

                    public String getSinger_mid() {
                        return singer_mid;
                    }

                    public void setSinger_mid(String singer_mid) {
                        this.singer_mid = singer_mid;
                    }

                    public String getSinger_name() {
                        return singer_name;
                    }

                    public void setSinger_name(String singer_name) {
                        this.singer_name = singer_name;
                    }

                    public String getSong_id() {
                        return song_id;
                    }

                    public void setSong_id(String song_id) {
                        this.song_id = song_id;
                    }

                    public String getSong_mid() {
                        return song_mid;
                    }

                    public void setSong_mid(String song_mid) {
                        this.song_mid = song_mid;
                    }

                    public String getSong_name() {
                        return song_name;
                    }

                    /**
                     * Last setter of the tree; like the rest it only assigns, so an empty name is
                     * stored as given rather than rejected.
                     */
                    public void setSong_name(String song_name) {
                        this.song_name = song_name;
                    }
                }
            }
        }
    }
}
