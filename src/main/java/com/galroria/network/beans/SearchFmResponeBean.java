package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchFmResponeBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null when never set, so a caller must check it before looping over the groups.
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
     * Group terraceType is an int while the item's is a String, so copying a group value of 1 to
     * its items takes writing "1".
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
         * One FM result row. It mixes an int playType with a string playCount, and its view fields
         * are set by the caller rather than derived from the data.
         */
        public static class ListDTO implements MultiItemEntity {

            private String terraceType;
            private String name;
            private String description;
            private String city;
            private String cover;
            /**
             * The only playable address on the item, and nothing substitutes for it when it is
             * null.
             */
            private String url;
            private String createTime;
            private String typeCode;
            private String type;
            /**
             * Kept as text, unlike playType, so any numeric use needs parsing plus a null check.
             */
            private String playCount;
            /**
             * A primitive int, so an item whose playType was never set reads 0 and cannot show the
             * value was missing.
             */
            private int playType;
            private int itemType = 0;

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            /**
             * Starts at 0 and changes only through setIndex, never through the list the item sits
             * in.
             */
            private int index = 0;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            /**
             * The adapter library calls this to choose a layout, and the default of 0 gives all
             * items one layout until setItemType changes it.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Package-private, false by default, and changed only through setShowMore and
             * setLastItem.
             */
            boolean isShowMore;
            boolean isLastItem;

            public String getTerraceType() {
                return terraceType;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getCity() {
                return city;
            }

            public String getCover() {
                return cover;
            }

            public String getUrl() {
                return url;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getType() {
                return type;
            }

            public String getPlayCount() {
                return playCount;
            }

            public void setTerraceType(String terraceType) {
                this.terraceType = terraceType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setPlayCount(String playCount) {
                this.playCount = playCount;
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
