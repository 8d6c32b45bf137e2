/*
 * Reads a list of image options. Each has an id, an img link, an int default marker, picture and
 * video prices as strings, a type, a selectToWhere string and a selected flag. Only id,
 * selectToWhere, type and selected can be changed after parsing.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class VisonAiImageResultBean {
    private int code;
    /**
     * Null, not empty, when the key is absent.
     */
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
        private String img;
        private int isDefault;
        /**
         * Prices are kept as strings, so any arithmetic or comparison needs parsing first, and a
         * missing key gives null rather than zero.
         */
        private String picPrice;
        private String selectToWhere;
        private String type;
        private String videoPrice;
        /**
         * False unless the reply carries the key or setSelected is called. Selecting one option
         * does not clear the others, so enforcing a single choice is the caller's job.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getPicPrice() {
            return picPrice;
        }

        public String getSelectToWhere() {
            return selectToWhere;
        }

        public void setSelectToWhere(String selectToWhere) {
            this.selectToWhere = selectToWhere;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVideoPrice() {
            return videoPrice;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
