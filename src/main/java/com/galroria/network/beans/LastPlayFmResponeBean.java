/*
 * Maps a reply where data is a single object wrapping a list, so entries are reached through
 * getData, then getList. Each entry describes a station with a city, cover, description, name, two
 * type strings and a url. Gson fills the fields by their exact names.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class LastPlayFmResponeBean {
    private int code;
    /**
     * Null if the key is missing, which makes getData().getList() throw.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String city;
            private String cover;
            private String description;
            private String name;
            /**
             * Both type values stay as raw strings, and nothing here parses them.
             */
            private String terraceType;
            private String typeCode;
            private String url;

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

            public String getTerraceType() {
                return terraceType;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
