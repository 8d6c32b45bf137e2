/*
 * Holds a response envelope whose data is a list of sections, each with isOverdue and terraceType
 * strings and its own list of entries. The entries differ from plain beans: their only constructor
 * takes an isNullData flag, and two of their fields are package-private.
 */
package com.galroria.network.beans;

import java.util.List;

public class HomeMusicResultBean {

    private int code;
    private String message;
    private boolean success;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataDTO {

        /**
         * isOverdue is a String, not a boolean, so its getter is getIsOverdue rather than an
         * is-prefixed accessor.
         */
        private String isOverdue;
        private String terraceType;
        /**
         * Null until setList runs; the section keeps the list reference it is given.
         */
        private List<ListDTO> list;

        public String getIsOverdue() {
            return isOverdue;
        }

        public String getTerraceType() {
            return terraceType;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setIsOverdue(String isOverdue) {
            this.isOverdue = isOverdue;
        }

        public void setTerraceType(String terraceType) {
            this.terraceType = terraceType;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * Set through the constructor or setNullData. With the getter named isNullData and the
             * setter setNullData, JavaBeans naming sees the property as nullData.
             */
            private boolean isNullData;
            /**
             * creator_name and subed lack the private modifier, so other classes in
             * com.galroria.network.beans can read and write them directly, bypassing the accessors.
             */
            String creator_name;
            private String diss_id;
            private String diss_name;
            private String diss_pic;
            private String introduction;
            private String listen_num;
            private String pic_url;

            boolean subed;

            /**
             * Declaring this constructor removes Java's implicit no-argument constructor, so every
             * new ListDTO must pass the flag. For example, new ListDTO(true) yields an entry whose
             * other references are null and whose subed is false.
             */
            public ListDTO(boolean isNullData) {
                this.isNullData = isNullData;
            }

            public boolean isNullData() {
                return isNullData;
            }

            public void setNullData(boolean nullData) {
                isNullData = nullData;
            }

            public String getCreator_name() {
                return creator_name;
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

            public String getIntroduction() {
                return introduction;
            }

            public String getListen_num() {
                return listen_num;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setCreator_name(String creator_name) {
                this.creator_name = creator_name;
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

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setListen_num(String listen_num) {
                this.listen_num = listen_num;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            /**
             * subed is reachable both through these accessors and directly from the same package,
             * so a change made either way is seen by the other.
             */
            public boolean isSubed() {
                return subed;
            }

            public void setSubed(boolean subed) {
                this.subed = subed;
            }
        }
    }
}
