/*
 * Holds one album search response: a status made of code, message and success, then a list of
 * DataDTO groups. Each group has an int terraceType, a name and its own list of ListDTO album
 * items. The classes only store and return values, with no validation, copying or derived results,
 * so each list getter returns the stored list itself, and null until its setter runs. ListDTO
 * implements the adapter library's MultiItemEntity, so items can be passed straight to a
 * multi-type list adapter. The caller sets itemType, index and the two display flags after
 * loading.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchAblumsResponeBean {

    /**
     * Stays 0 until set, and nothing here checks it against success, so callers decide which of
     * the two signals a failed search.
     */
    private int code;
    private String message;
    private boolean success;
    /**
     * Null rather than empty when never set, so code that loops over the groups has to guard for
     * that case.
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
     * One group of results. Its terraceType is an int while each item's terraceType is a String,
     * so copying a group value of 3 onto its items means writing "3".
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
         * One album row. Besides the album's own data it carries view state (itemType, index,
         * isShowMore, isLastItem) that nothing here derives from the item's place in the list, so
         * whoever builds the adapter list must set it on each item.
         */
        public static class ListDTO implements MultiItemEntity {

            private String terraceType;
            private String album_id;
            private String album_mid;
            private String album_name;
            /**
             * The picture fields are independent of each other: each getter returns only its own
             * field and never falls back to another size when that field is null.
             */
            private String album_small_url;
            private String album_medium_url;
            private String album_pic;
            private String album_pic_150x150;
            private String album_pic_300x300;
            private String album_pic_500x500;
            /**
             * Kept as an unparsed string, so any conversion and its null handling are left to
             * callers.
             */
            private String public_time;
            private String album_desc;
            private String singer_id;
            private String singer_name;
            private String singer_mid;
            /**
             * Four separate play URLs. No getter falls back to another quality when its own field
             * is null, so picking one, and handling all four being null, is up to the caller.
             */
            private String song_play_url;
            private String song_play_url_hq;
            private String song_play_url_standard;
            private String song_play_url_sq;
            /**
             * Written by setTypeName, whose parameter is called name but which changes only this
             * field and never album_name.
             */
            private String typeName;
            /**
             * Defaults to 0, so every item reports the same view type to the adapter until
             * setItemType gives it another.
             */
            private int itemType = 0;
            /**
             * Starts at 0 and keeps whatever value was last set, even after the item is moved
             * within a list.
             */
            private int index = 0;
            /**
             * Package-private, with public accessors further down. Both flags start false and
             * change only through setShowMore and setLastItem.
             */
            boolean isShowMore = false;
            boolean isLastItem = false;

            public String getTerraceType() {
                return terraceType;
            }

            public String getAlbum_id() {
                return album_id;
            }

            public String getAlbum_mid() {
                return album_mid;
            }

            public String getAlbum_name() {
                return album_name;
            }

            public String getAlbum_small_url() {
                return album_small_url;
            }

            public String getAlbum_medium_url() {
                return album_medium_url;
            }

            public String getAlbum_pic() {
                return album_pic;
            }

            public String getAlbum_pic_150x150() {
                return album_pic_150x150;
            }

            public String getAlbum_pic_300x300() {
                return album_pic_300x300;
            }

            public String getAlbum_pic_500x500() {
                return album_pic_500x500;
            }

            public String getPublic_time() {
                return public_time;
            }

            public String getAlbum_desc() {
                return album_desc;
            }

            public String getSinger_id() {
                return singer_id;
            }

            public String getSinger_name() {
                return singer_name;
            }

            public String getSinger_mid() {
                return singer_mid;
            }

            public String getSong_play_url() {
                return song_play_url;
            }

            public String getSong_play_url_hq() {
                return song_play_url_hq;
            }

            public String getSong_play_url_standard() {
                return song_play_url_standard;
            }

            public String getSong_play_url_sq() {
                return song_play_url_sq;
            }

            public void setTerraceType(String terraceType) {
                this.terraceType = terraceType;
            }

            public void setAlbum_id(String album_id) {
                this.album_id = album_id;
            }

            public void setAlbum_mid(String album_mid) {
                this.album_mid = album_mid;
            }

            public void setAlbum_name(String album_name) {
                this.album_name = album_name;
            }

            public void setAlbum_small_url(String album_small_url) {
                this.album_small_url = album_small_url;
            }

            public void setAlbum_medium_url(String album_medium_url) {
                this.album_medium_url = album_medium_url;
            }

            public void setAlbum_pic(String album_pic) {
                this.album_pic = album_pic;
            }

            public void setAlbum_pic_150x150(String album_pic_150x150) {
                this.album_pic_150x150 = album_pic_150x150;
            }

            public void setAlbum_pic_300x300(String album_pic_300x300) {
                this.album_pic_300x300 = album_pic_300x300;
            }

            public void setAlbum_pic_500x500(String album_pic_500x500) {
                this.album_pic_500x500 = album_pic_500x500;
            }

            public void setPublic_time(String public_time) {
                this.public_time = public_time;
            }

            public void setAlbum_desc(String album_desc) {
                this.album_desc = album_desc;
            }

            public void setSinger_id(String singer_id) {
                this.singer_id = singer_id;
            }

            public void setSinger_name(String singer_name) {
                this.singer_name = singer_name;
            }

            public void setSinger_mid(String singer_mid) {
                this.singer_mid = singer_mid;
            }

            public void setSong_play_url(String song_play_url) {
                this.song_play_url = song_play_url;
            }

            public void setSong_play_url_hq(String song_play_url_hq) {
                this.song_play_url_hq = song_play_url_hq;
            }

            public void setSong_play_url_standard(String song_play_url_standard) {
                this.song_play_url_standard = song_play_url_standard;
            }

            public void setSong_play_url_sq(String song_play_url_sq) {
                this.song_play_url_sq = song_play_url_sq;
            }

            public void setTypeName(String name) {
                this.typeName = name;
            }

            public String getTypeName() {
                return typeName;
            }


            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            /**
             * The adapter library calls this to choose the row layout, so any value set through
             * setItemType needs a layout registered for it in the adapter.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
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
