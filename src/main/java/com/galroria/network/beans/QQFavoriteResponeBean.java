/*
 * Maps a reply where data is a list of groups, each holding a list of playlist entries with a
 * cover, an id, a name and a second playlist id. Gson fills the fields by exact name.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class QQFavoriteResponeBean {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String coverUrl;
            private String id;
            private String name;
            private String wyyPlayListId;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getWyyPlayListId() {
                return wyyPlayListId;
            }

            /**
             * Lets a caller replace the parsed name after the reply is read; the other entry
             * fields have no setters.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
