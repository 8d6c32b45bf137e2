/*
 * Maps a reply with a top-level list rather than data, and each list item wraps one data object
 * holding a single song's fields. Reading a title therefore goes getList, an index, getData, then
 * getTitle. Gson binds each private field to the key of the same spelling, and code reads 0 when
 * the key is absent.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class RecommendResultBean {
    private int code;
    /**
     * Named list, not data, so the JSON key must be list for Gson to fill it; otherwise this stays
     * null.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * One object per list item; if an item lacks it, getData returns null for that item only.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String song_id;
            private String singer_name;
            private String album_pic_500x500;
            private String typeName;
            private String vip;
            /**
             * Kept as text, like vip and playable, so callers compare strings.
             */
            private String collected;
            private String try_30s_url;
            private String song_play_url;
            private String playable;
            /**
             * Four play links plus a trial link are stored side by side, and nothing in this type
             * picks between them.
             */
            private String song_play_url_standard;
            private String song_play_url_hq;
            private String song_play_url_sq;
            private String unplayable_msg;
            private String public_time;

            public String getTitle() {
                return title;
            }

            public String getSong_id() {
                return song_id;
            }

            public String getSinger_name() {
                return singer_name;
            }

            public String getAlbum_pic_500x500() {
                return album_pic_500x500;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getVip() {
                return vip;
            }

            public String getCollected() {
                return collected;
            }

            public String getTry_30s_url() {
                return try_30s_url;
            }

            public String getSong_play_url() {
                return song_play_url;
            }

            public String getPlayable() {
                return playable;
            }

            public String getSong_play_url_standard() {
                return song_play_url_standard;
            }

            public String getSong_play_url_hq() {
                return song_play_url_hq;
            }

            public String getSong_play_url_sq() {
                return song_play_url_sq;
            }

            public String getUnplayable_msg() {
                return unplayable_msg;
            }

            public String getPublic_time() {
                return public_time;
            }
        }
    }
}
