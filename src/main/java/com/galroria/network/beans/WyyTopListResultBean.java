/*
 * Holds a chart reply as a two-level tree. The top-level data is a list of named groups, and each
 * group holds a list of charts with a cover link, a creation time, an id, a name and a play count,
 * all as strings.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class WyyTopListResultBean {
    private int code;
    private List<DataDTO> data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private String groupingName;
        /**
         * Null when the group lacks a list key; callers walking the tree must check each level.
         */
        private List<ListDTO> list;

        public String getGroupingName() {
            return groupingName;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String coverImgUrl;
            private String createTime;
            private String id;
            private String name;
            /**
             * Text, not a number, so any numeric display or sort needs parsing first.
             */
            private String playCount;

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPlayCount() {
                return playCount;
            }
        }
    }
}
