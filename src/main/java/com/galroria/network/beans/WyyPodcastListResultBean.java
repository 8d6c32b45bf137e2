/*
 * Reads a list of podcast entries and also lets code build one by hand through the full
 * constructor. Gson fills entries through the no-arg constructor, while the other constructor sets
 * all nine fields at once. Setters let id, name and picUrl be changed afterwards.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class WyyPodcastListResultBean {
    private int code;
    private DataDTO data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String createTime;
            private String desc;
            private String djName;
            private String id;
            private String name;
            private String picUrl;
            /**
             * A string, so it needs parsing before any arithmetic.
             */
            private String playCount;
            /**
             * The only non-string field; it is false when the key is absent.
             */
            private boolean subscribe;
            private String programCount;

            /**
             * Kept beside the full constructor because declaring that one removes Java's implicit
             * no-argument constructor.
             */
            public ListDTO() {
            }

            /**
             * Arguments run id, name, picUrl, playCount, programCount, createTime, subscribe,
             * desc, djName, which is not field order. Every one except subscribe is a String, so
             * swapping two, for example desc and djName, still compiles and stores them in the
             * wrong fields.
             */
            public ListDTO(String id, String name, String picUrl, String playCount, String programCount, String createTime, boolean subscribe, String desc, String djName) {
                this.id = id;
                this.name = name;
                this.picUrl = picUrl;
                this.playCount = playCount;
                this.programCount = programCount;
                this.createTime = createTime;
                this.subscribe = subscribe;
                this.desc = desc;
                this.djName = djName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }

            public String getDjName() {
                return djName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getPlayCount() {
                return playCount;
            }

            public boolean isSubscribe() {
                return subscribe;
            }
        }
    }
}
