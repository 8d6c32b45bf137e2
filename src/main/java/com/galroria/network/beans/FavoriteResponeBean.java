/*
 * Holds favorites lists: a code, then data items that each wrap a list of playlists. Each playlist
 * has an id, name, cover, song count, owner, creation time and default and family markers. Only
 * name is settable, so code can rename an entry after parsing.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class FavoriteResponeBean {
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
            private String createTime;
            private String id;
            /**
             * isDefault and isFamily are raw ints, so an absent key reads as 0.
             */
            private int isDefault;
            private int isFamily;
            /**
             * musicSum is a String, so the count must be parsed before any arithmetic.
             */
            private String musicSum;
            private String name;
            private int userId;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getIsFamily() {
                return isFamily;
            }

            public String getMusicSum() {
                return musicSum;
            }

            public String getName() {
                return name;
            }

            public int getUserId() {
                return userId;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
