/*
 * Holds the songs of one favorites list: a success flag and a list of entries. Each entry has ids,
 * names, a cover, a creation time, play URLs at several qualities and playability fields. Every
 * entry field is a String and is read-only after parsing.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class FavoriteDetailResponeBean {
    private DataDTO data;
    private boolean success;

    public DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            /**
             * createTime is kept as raw text, and nothing here parses it into a date.
             */
            private String createTime;
            private String musicId;
            private String musicUrl;
            /**
             * These field names contain underscores, and Gson matches JSON keys to field names as
             * written unless a naming policy is set, so they read keys such as musicUrl_hq.
             */
            private String musicUrl_hq;
            private String musicUrl_sq;
            private String musicUrl_standard;
            private String photoUrl;
            /**
             * playable and vip are Strings, not booleans, so callers compare text; absent keys
             * give null.
             */
            private String playable;
            private String singerName;
            private String songName;
            private String type;
            private String typeName;
            private String unplayable_msg;
            private String vip;

            public String getCreateTime() {
                return createTime;
            }

            public String getMusicId() {
                return musicId;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public String getMusicUrl_hq() {
                return musicUrl_hq;
            }

            public String getMusicUrl_sq() {
                return musicUrl_sq;
            }

            public String getMusicUrl_standard() {
                return musicUrl_standard;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getPlayable() {
                return playable;
            }

            public String getSingerName() {
                return singerName;
            }

            public String getSongName() {
                return songName;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUnplayable_msg() {
                return unplayable_msg;
            }

            public String getVip() {
                return vip;
            }
        }
    }
}
