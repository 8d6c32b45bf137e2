package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchPlaylistsResponeBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null, not empty, until setData runs.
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

    public static class DataDTO {

        private int terraceType;
        private String name;
        /**
         * Public with no accessor, so callers touch the field directly. Each group starts at 1,
         * and the artist bean's counterpart is named numType instead.
         */
        public int numberType = 1;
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
         * One playlist row. Its terraceType is a String while the group's is an int, so a group
         * value of 4 becomes "4" when copied down.
         */
        public static class ListDTO implements MultiItemEntity {

            private String terraceType;
            /**
             * diss_id and dissid, and diss_name and dissname, are separate fields with their own
             * accessors. Setting one of a pair leaves the other unchanged, so a reader must use
             * whichever one the source actually filled.
             */
            private String diss_id;
            private String diss_name;
            private String diss_pic;
            private String nickname;
            private String update_time;
            private String playlistType;
            /**
             * A primitive boolean, so an item whose value was never set reads false rather than
             * unknown.
             */
            private boolean subed;
            private String uin;
            private String logo;
            /**
             * The song count is a string, so callers parse it and must cope with null or
             * non-numeric text.
             */
            private String songnum;
            private String dissid;
            private String dissname;
            private String docid;
            /**
             * Both start at 0. With itemType left at 0, every item reports the same view type.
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
             * Package-private, default false, and changed only through setShowMore and setLastItem
             * further down.
             */
            boolean isShowMore;
            boolean isLastItem;


            /**
             * The adapter library reads this to select a row layout, so a value set through
             * setItemType needs a layout registered for it.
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

            public String getDiss_id() {
                return diss_id;
            }

            public String getDiss_name() {
                return diss_name;
            }

            public String getDiss_pic() {
                return diss_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getPlaylistType() {
                return playlistType;
            }

            public boolean isSubed() {
                return subed;
            }

            public String getUin() {
                return uin;
            }

            public String getLogo() {
                return logo;
            }

            public String getSongnum() {
                return songnum;
            }

            public String getDissid() {
                return dissid;
            }

            public String getDissname() {
                return dissname;
            }

            public String getDocid() {
                return docid;
            }

            public void setTerraceType(String terraceType) {
                this.terraceType = terraceType;
            }

            public void setDiss_id(String diss_id) {
                this.diss_id = diss_id;
            }

            public void setDiss_name(String diss_name) {
                this.diss_name = diss_name;
            }

            public void setDiss_pic(String diss_pic) {
                this.diss_pic = diss_pic;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setPlaylistType(String playlistType) {
                this.playlistType = playlistType;
            }

            public void setSubed(boolean subed) {
                this.subed = subed;
            }

            public void setUin(String uin) {
                this.uin = uin;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setSongnum(String songnum) {
                this.songnum = songnum;
            }

            public void setDissid(String dissid) {
                this.dissid = dissid;
            }

            public void setDissname(String dissname) {
                this.dissname = dissname;
            }

            public void setDocid(String docid) {
                this.docid = docid;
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
