/*
 * Holds a second list of stations in the same shape as Fm80Bean, each with a cover, id, name, tags
 * and URL. Each entry can serve as a row in the library's multi-type list adapter.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class Fm90Bean {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements MultiItemEntity {
        private String cover;
        private String id;
        /**
         * getItemType satisfies MultiItemEntity so the adapter can pick a row layout. It is 0
         * until setItemType runs or the reply carries an itemType key.
         */
        private int itemType;
        private String name;
        private String tags;
        private String url;
        private boolean nullData;

        public DataDTO() {
        }

        /**
         * Sets only nullData and leaves every String null, giving an entry with no station data.
         */
        public DataDTO(boolean nullData) {
            this.nullData = nullData;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getName() {
            return name;
        }

        public String getTags() {
            return tags;
        }

        public String getUrl() {
            return url;
        }

        public boolean isNullData() {
            return nullData;
        }
    }
}
