/*
 * Maps a playlist reply: data holds one info object with the creation time and two cover links,
 * next to a list of songs. Callers reach the songs through getData, then getList, and the covers
 * through getData, then getInfo. Gson binds each private field to the JSON key with the same
 * spelling, and the order in which the nested classes are declared has no effect on parsing.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class PlaylistResponeBean {
    private int code;
    /**
     * If the reply lacks data, this is null and any getList or getInfo call made through it
     * throws.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single object, not a list, so a reply that sends an array under info fails to parse.
         */
        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String album_pic_500x500;
            private String hot;
            /**
             * Kept as a string like every other song field; a missing value is null, not empty.
             */
            private String mv_id;
            private String playable;
            private String public_time;
            private String singer_name;
            private String song_id;
            private String song_name;
            /**
             * Each song carries four separate play links plus a 30-second trial link, and each
             * getter returns only its own field; nothing here chooses between them.
             */
            private String song_play_url;
            private String song_play_url_hq;
            private String song_play_url_sq;
            private String song_play_url_standard;
            private String try_30s_url;
            private String typeName;
            private String unplayable_msg;
            private String vip;

            public String getAlbum_pic_500x500() {
                return album_pic_500x500;
            }

            public String getHot() {
                return hot;
            }

            public String getMv_id() {
                return mv_id;
            }

            public String getPlayable() {
                return playable;
            }

            public String getPublic_time() {
                return public_time;
            }

            public String getSinger_name() {
                return singer_name;
            }

            public String getSong_id() {
                return song_id;
            }

            public String getSong_name() {
                return song_name;
            }

            public String getSong_play_url() {
                return song_play_url;
            }

            public String getSong_play_url_hq() {
                return song_play_url_hq;
            }

            public String getSong_play_url_sq() {
                return song_play_url_sq;
            }

            public String getSong_play_url_standard() {
                return song_play_url_standard;
            }

            public String getTry_30s_url() {
                return try_30s_url;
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

        public static class InfoBean {
            private String create_time;
            /**
             * Two cover sizes are stored separately, and callers pick one.
             */
            private String cover_url_max;
            private String cover_url_medium;

            public String getCreate_time() {
                return create_time;
            }

            public String getCover_url_max() {
                return cover_url_max;
            }

            public String getCover_url_medium() {
                return cover_url_medium;
            }
        }
    }
}
