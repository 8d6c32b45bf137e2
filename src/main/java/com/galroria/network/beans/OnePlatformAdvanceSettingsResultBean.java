/*
 * Maps a reply listing schemes, each with an id, a default marker, a name, a vision type and a
 * list of id and image pairs. Gson fills the fields by exact name, and setIsDefault and
 * setSchemeName let callers change a scheme after parsing.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class OnePlatformAdvanceSettingsResultBean {
    private int code;
    private List<DataDTO> data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private int id;
        private List<IdsDTO> ids;
        /**
         * Kept as an int rather than a boolean, and Gson leaves it at 0 when the key is missing.
         */
        private int isDefault;
        private String schemeName;
        private String visionType;

        public int getId() {
            return id;
        }

        public List<IdsDTO> getIds() {
            return ids;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public String getVisionType() {
            return visionType;
        }

        public static class IdsDTO {
            private String imgUrl;
            /**
             * Each pair holds an image link and an int id; a missing id reads as 0.
             */
            private int id;

            public String getImgUrl() {
                return imgUrl;
            }

            public int getId() {
                return id;
            }
        }
    }
}
