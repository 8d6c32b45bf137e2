/*
 * Mirrors the album response shape for artist entries: an envelope with code, message and success,
 * a DataDTO holding a cover URL, name and a list of ListDTO groups, and per group a list of
 * MusicDTO artist items. The classes are plain holders; getters return stored values unchanged and
 * setters overwrite them. MusicDTO implements MultiItemEntity, so its itemType lets a multi-type
 * list adapter choose a layout, and its show-more and last-item flags are set by callers for
 * display.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LastPlayArtistResponeBean {

    /**
     * code defaults to 0 and success to false when unset, so a missing value cannot be told apart
     * from an explicit 0 or false.
     */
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

    public static class DataDTO {

        private String coverUrl;
        private List<ListDTO> list;
        private String name;


        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * The returned list is the stored instance; it may be null, and edits to it act on this
         * object directly.
         */
        public List<ListDTO> getList() {
            return list;
        }

        public String getName() {
            return name;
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


        /**
         * Groups artist items under a name; terraceType is an int at this level but a String
         * inside each MusicDTO.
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
                 * Starts at 0 and is returned as is by getItemType, so all items share one view
                 * type unless a caller sets another.
                 */
                private int itemType = 0;
                /**
                 * playType is stored per artist item; this response keeps no playType at the
                 * DataDTO level.
                 */
                private int playType;
                private String singer_id;
                private String singer_name;
                private String singer_pic;
                private String terraceType;

                @Override
                public int getItemType() {
                    return itemType;
                }

                public int getPlayType() {
                    return playType;
                }

                public String getSinger_id() {
                    return singer_id;
                }

                public String getSinger_name() {
                    return singer_name;
                }

                public String getSinger_pic() {
                    return singer_pic;
                }

                public String getTerraceType() {
                    return terraceType;
                }

                /**
                 * Both flags start false and are not part of the singer fields; only setShowMore,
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

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLastItem(boolean lastItem) {
                    isLastItem = lastItem;
                }

                public void setPlayType(int playType) {
                    this.playType = playType;
                }

                public void setShowMore(boolean showMore) {
                    isShowMore = showMore;
                }

                public void setSinger_id(String singer_id) {
                    this.singer_id = singer_id;
                }

                public void setSinger_name(String singer_name) {
                    this.singer_name = singer_name;
                }

                public void setSinger_pic(String singer_pic) {
                    this.singer_pic = singer_pic;
                }

                public void setTerraceType(String terraceType) {
                    this.terraceType = terraceType;
                }
            }
        }
    }
}
