/*
 * Stores an album-list response as nested plain objects: an outer envelope with a numeric code, a
 * message and a success flag, a DataDTO payload with a cover URL and name, a list of ListDTO
 * groups, and inside each group a list of MusicDTO album entries. Every class only keeps and
 * returns what it is given, with no checks or derived values. MusicDTO implements MultiItemEntity
 * so a multi-type list adapter can ask each entry for its view type, and it adds two display flags
 * that callers set per entry.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LastPlayAblumResponeBean {

    /**
     * As primitives, code and success read 0 and false when never set; data and message stay null
     * instead.
     */
    private int code;
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the held reference, which is null until setData runs, so callers reaching into
     * getList must check it first.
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


        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * Hands back the same list object, not a copy: changes made through it change this
         * payload, and it is null until setList is called.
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
         * A named group of entries; its terraceType is an int, while each MusicDTO keeps its own
         * terraceType as a String, so matching the two needs a conversion.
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

            /**
             * One album entry; album_id, public_time and the other text values are kept as raw
             * strings with no parsing.
             */
            public static class MusicDTO implements MultiItemEntity {

                /**
                 * Defaults to 0, so each entry reports view type 0 to the adapter until
                 * setItemType changes it.
                 */
                private int itemType = 0;

                private String album_id;
                private String album_name;
                private String album_pic;
                private int playType;
                private String public_time;
                private String singer_name;
                private String terraceType;

                public String getAlbum_id() {
                    return album_id;
                }

                public String getAlbum_name() {
                    return album_name;
                }

                public String getAlbum_pic() {
                    return album_pic;
                }

                @Override
                public int getItemType() {
                    return itemType;
                }

                public int getPlayType() {
                    return playType;
                }

                public String getPublic_time() {
                    return public_time;
                }

                public String getSinger_name() {
                    return singer_name;
                }

                public String getTerraceType() {
                    return terraceType;
                }

                /**
                 * Display flags with package access, both false on creation and changed only
                 * through setShowMore and setLastItem or by code in this package.
                 */
                boolean isShowMore = false;
                boolean isLastItem = false;

                public boolean isLastItem() {
                    return isLastItem;
                }

                public boolean isShowMore() {
                    return isShowMore;
                }

                public void setAlbum_id(String album_id) {
                    this.album_id = album_id;
                }

                public void setAlbum_name(String album_name) {
                    this.album_name = album_name;
                }

                public void setAlbum_pic(String album_pic) {
                    this.album_pic = album_pic;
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

                public void setPublic_time(String public_time) {
                    this.public_time = public_time;
                }

                public void setShowMore(boolean showMore) {
                    isShowMore = showMore;
                }

                public void setSinger_name(String singer_name) {
                    this.singer_name = singer_name;
                }

                public void setTerraceType(String terraceType) {
                    this.terraceType = terraceType;
                }
            }
        }
    }
}
