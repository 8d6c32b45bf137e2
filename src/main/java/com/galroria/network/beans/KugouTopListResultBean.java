package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class KugouTopListResultBean {
    private int code;
    private List<DataDTO> data;
    private int errcode;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        public static class InfoBean {
            private String albumImage;
            private String hash;
            private String hot;
            private String singername;
            private String songname;
            private String typeName;
            private String unplayable_msg;
            private String vip;

            public String getAlbumImage() {
                return albumImage;
            }

            public String getHash() {
                return hash;
            }

            public String getHot() {
                return hot;
            }

            public String getSingername() {
                return singername;
            }

            public String getSongname() {
                return songname;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUnplayable_msg() {
                return unplayable_msg;
            }

            public String getVip() {
                return vip;
            }
        }
    }

    public static class DataDTO {
        private String groupingName;
        private String imgUrl;
        private List<ListDTO> list;

        public String getGroupingName() {
            return groupingName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String header_url;
            private String top_id;
            private String top_name;
            private String update_time;

            public String getHeader_url() {
                return header_url;
            }

            public String getTop_id() {
                return top_id;
            }

            public String getTop_name() {
                return top_name;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
