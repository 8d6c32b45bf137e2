/*
 * Holds an area tree two levels deep: a code, then a list of areas, each with its codes, name,
 * center and parent id, plus a child list of entries with the same fields. The child entry type
 * has setters for every field so code can build entries itself, but it has getters only for
 * areaName and cityCode.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class AreaResultBean {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String areaCode;
        private String areaId;
        private String areaName;
        private String center;
        private String cityCode;
        /**
         * setList replaces this reference outright, and it is null when the reply has no children.
         */
        private List<AreaResultBean.DataDTO.ListDTO> list;
        private String parentId;
        /**
         * The field is public and non-transient, so Gson also fills it from an isExpand key if one
         * is present. Otherwise it starts false, and with no setter it changes only through direct
         * writes.
         */
        public boolean isExpand;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCenter() {
            return center;
        }

        public String getCityCode() {
            return cityCode;
        }

        public List<AreaResultBean.DataDTO.ListDTO> getList() {
            return list;
        }

        public void setList(List<AreaResultBean.DataDTO.ListDTO> list) {
            this.list = list;
        }

        public String getParentId() {
            return parentId;
        }

        /**
         * The child type shares its field names with the parent type, so the same JSON shape
         * parses into either.
         */
        public static class ListDTO {
            private String areaName;
            private String cityCode;
            private String areaCode;
            private String areaId;
            private String center;
            private String parentId;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setCenter(String center) {
                this.center = center;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }
    }
}
