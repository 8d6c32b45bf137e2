package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchArtistsResponeBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null until setData runs, never an empty list by default.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataDTO> getData() {
        return data;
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

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * terraceType is an int on the group but a String on each item, so passing a group value of 2
     * down to its items means writing "2".
     */
    public static class DataDTO {

        private int terraceType;
        private String name;
        private List<ListDTO> list;

        public int getTerraceType() {
            return terraceType;
        }

        public String getName() {
            return name;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setTerraceType(int terraceType) {
            this.terraceType = terraceType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }
        /**
         * Public and without accessors, so it is read and written directly. Each new group starts
         * with 1 here.
         */
        public int numType = 1;

        public static class ListDTO implements MultiItemEntity {

            private String terraceType;
            private String singer_id;
            private String singer_name;
            private String singer_pic;
            /**
             * Song, album and MV counts are stored as strings. Turning them into numbers is up to
             * callers, who must handle null or non-numeric text.
             */
            private String song_num;
            private String album_num;
            private String mv_num;
            private String singer_mid;
            /**
             * Default 0 gives every item the same view type until setItemType is called, and index
             * likewise stays 0 until set.
             */
            private int itemType = 0;
            private int index = 0;


            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            /**
             * Read by the adapter library to pick the row layout, so a value set here needs a
             * matching layout registered in the adapter.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Package-private and false by default. They change only through setShowMore and
             * setLastItem, and nothing in the bean ties them to the item's position in the list.
             */
            boolean isShowMore;
            boolean isLastItem;

            public String getTerraceType() {
                return terraceType;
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

            public String getSong_num() {
                return song_num;
            }

            public String getAlbum_num() {
                return album_num;
            }

            public String getMv_num() {
                return mv_num;
            }

            public String getSinger_mid() {
                return singer_mid;
            }

            public void setTerraceType(String terraceType) {
                this.terraceType = terraceType;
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

            public void setSong_num(String song_num) {
                this.song_num = song_num;
            }

            public void setAlbum_num(String album_num) {
                this.album_num = album_num;
            }

            public void setMv_num(String mv_num) {
                this.mv_num = mv_num;
            }

            public void setSinger_mid(String singer_mid) {
                this.singer_mid = singer_mid;
            }

            public boolean isLastItem() {
                return isLastItem;
            }

            public void setShowMore(boolean showMore) {
                isShowMore = showMore;
            }

            public void setLastItem(boolean lastItem) {
                isLastItem = lastItem;
            }

            public boolean isShowMore() {
                return isShowMore;
            }
        }
    }
}
