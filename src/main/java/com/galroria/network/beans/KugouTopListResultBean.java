/*
 * Maps a reply with two levels: data lists groupings, and each grouping has a name, an image link
 * and its own list of chart entries. Callers reach a chart's id through getData, then getList on a
 * grouping, then getTop_id. Gson fills the fields by exact name.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class KugouTopListResultBean {
    private int code;
    private List<DataDTO> data;
    /**
     * Read separately from code; both default to 0 when their keys are absent, so a missing key
     * cannot be told apart from a sent 0.
     */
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
