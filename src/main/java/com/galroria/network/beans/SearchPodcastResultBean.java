package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchPodcastResultBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null when never set, so callers must guard before iterating.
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
     * One group of podcast results. Its terraceType is an int, unlike the String field of the same
     * name on each item, so a value of 5 is carried to items as "5".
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
         * One podcast row, holding the item's own data plus view state that the caller assigns
         * after loading.
         */
        public static class ListDTO implements MultiItemEntity {

            private String terraceType;
            private String id;
            private String name;
            private String picUrl;
            private String desc;
            private String djName;
            private String createTime;
            /**
             * Program and play counts are kept as strings, so callers parse them and handle null
             * or non-numeric text themselves.
             */
            private String programCount;
            private String playCount;
            /**
             * A primitive boolean, so an unset value reads false and cannot be told apart from an
             * explicit false.
             */
            private boolean subscribe;

            /**
             * Both default to 0, so every item shares one view type and one index until the
             * setters change them.
             */
            private int itemType = 0;
            private int index = 0;
            /**
             * Set to false explicitly, which is the same as the default. They change only through
             * setShowMore and setLastItem.
             */
            boolean isShowMore = false;
            boolean isLastItem = false;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            /**
             * Called by the adapter library to pick the row layout, so values set through
             * setItemType need a registered layout.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getTerraceType() {
                return terraceType;
            }

            public String getId() {
                return id;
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

            public String getDjName() {
                return djName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }

            public String getProgramCount() {
                return programCount;
            }

            public boolean isSubscribe() {
                return subscribe;
            }

            public void setTerraceType(String terraceType) {
                this.terraceType = terraceType;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setDjName(String djName) {
                this.djName = djName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setProgramCount(String programCount) {
                this.programCount = programCount;
            }

            public void setSubscribe(boolean subscribe) {
                this.subscribe = subscribe;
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

            public boolean isLastItem() {
                return isLastItem;
            }
        }
    }
}
