/*
 * Stores a podcast response as nested holders: an envelope with code, message and success, a
 * DataDTO with cover URL, name, playType and a list of ListDTO groups, and per group a list of
 * MusicDTO podcast entries. Each class just keeps and returns values, with no parsing or checks.
 * MusicDTO implements MultiItemEntity so a multi-type list adapter can choose a layout from its
 * item type, and it carries a subscribe flag plus two display flags that callers set.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LastPlayPodcastResponseBean {

    /**
     * If never set, code reads 0 and success false, while data and message stay null.
     */
    private int code;
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData is called; callers should check it before walking down to the
     * entries.
     */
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

        private String coverUrl;
        private List<ListDTO> list;
        private String name;
        /**
         * Payload-level play type; MusicDTO in this response has no playType field of its own.
         */
        private int playType;

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * The stored list itself is returned, so edits through it change this payload; null if
         * never set.
         */
        public List<ListDTO> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        /**
         * A named group of podcast entries; its int terraceType is a different type from the
         * String terraceType on each entry.
         */
        public static class ListDTO {

            private List<MusicDTO> list;
            private String name;
            private int terraceType;

            public List<MusicDTO> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public int getTerraceType() {
                return terraceType;
            }

            public void setList(List<MusicDTO> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTerraceType(int terraceType) {
                this.terraceType = terraceType;
            }

            public static class MusicDTO implements MultiItemEntity {

                /**
                 * Starts at 0, which getItemType reports until setItemType assigns another view
                 * type.
                 */
                private int itemType = 0;

                private String createTime;
                private String desc;
                private String djName;
                private String id;
                /**
                 * This entry-level name is separate from the group and payload names; each is set
                 * and read independently.
                 */
                private String name;
                private String picUrl;
                /**
                 * playCount, programCount and song_num are Strings, so counts arrive as text and
                 * any arithmetic needs parsing first.
                 */
                private String playCount;
                private String programCount;
                private String song_num;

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

                @Override
                public int getItemType() {
                    return itemType;
                }

                public String getName() {
                    return name;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getPlayCount() {
                    return playCount;
                }

                public String getProgramCount() {
                    return programCount;
                }

                /**
                 * Reads song_num although the getter spells sum.
                 */
                public String getSong_sum() {
                    return song_num;
                }

                public String getTerraceType() {
                    return terraceType;
                }

                /**
                 * Declared after the getter that reads it; field order has no effect in Java, so
                 * getTerraceType still returns this value.
                 */
                private String terraceType;

                /**
                 * A primitive, so an entry never given a value reports false rather than unknown.
                 */
                private boolean subscribe;

                public boolean isSubscribe() {
                    return subscribe;
                }
                /**
                 * Display flags with package access, false on creation; only setShowMore,
                 * setLastItem or same-package code changes them.
                 */
                boolean isShowMore = false;
                boolean isLastItem = false;

                public boolean isLastItem() {
                    return isLastItem;
                }

                public boolean isShowMore() {
                    return isShowMore;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setDjName(String djName) {
                    this.djName = djName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLastItem(boolean lastItem) {
                    isLastItem = lastItem;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setPlayCount(String playCount) {
                    this.playCount = playCount;
                }

                public void setProgramCount(String programCount) {
                    this.programCount = programCount;
                }

                public void setShowMore(boolean showMore) {
                    isShowMore = showMore;
                }

                /**
                 * Stores into song_num, the field getSong_sum returns.
                 */
                public void setSong_sum(String song_num) {
                    this.song_num = song_num;
                }

                /**
                 * Overwrites subscribe only; the display flags and other fields are left as they
                 * were.
                 */
                public void setSubscribe(boolean subscribe) {
                    this.subscribe = subscribe;
                }

                public void setTerraceType(String terraceType) {
                    this.terraceType = terraceType;
                }
            }
        }
    }
}
