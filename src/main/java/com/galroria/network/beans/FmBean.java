/*
 * Holds one page of stations: the current page number, the page count and that page's entries.
 * Each entry has a city, cover, description, name, type code and URL.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class FmBean {
    /**
     * current and pages read as 0 when their keys are absent.
     */
    private int current;
    private List<ListDTO> list;
    private int pages;

    public int getCurrent() {
        return current;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListDTO {
        private String city;
        private String cover;
        private String description;
        private String name;
        private String typeCode;
        private String url;
        private boolean nullData;

        public ListDTO() {
        }

        /**
         * Builds an entry with only nullData set and every String null. Parsed entries differ,
         * because their nullData stays false unless the reply has that key.
         */
        public ListDTO(boolean nullData) {
            this.nullData = nullData;
        }

        public String getCity() {
            return city;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getUrl() {
            return url;
        }

        public boolean isNullData() {
            return nullData;
        }
    }
}
