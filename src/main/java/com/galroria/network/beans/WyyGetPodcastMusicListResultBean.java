/*
 * Reads a podcast's music list and a subscribe flag. Each song has a song_id, song_name, a 500x500
 * picture link, a typeName and four play links. The envelope carries a message rather than a
 * success flag, so callers judge the reply by code.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class WyyGetPodcastMusicListResultBean {
    private int code;
    private DataDTO data;
    /**
     * Takes the place of success, as in WeChatRechargeResopneBean.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * False when the key is missing, the same as an explicit false.
         */
        private boolean subscribe;

        public List<ListDTO> getList() {
            return list;
        }

        public boolean isSubscribe() {
            return subscribe;
        }

        public static class ListDTO {
            private String album_pic_500x500;
            private String song_id;
            private String song_name;
            /**
             * Four separate play links. Each is null on its own when its key is absent, so
             * choosing one needs a null check per link.
             */
            private String song_play_url;
            private String song_play_url_hq;
            private String song_play_url_sq;
            private String song_play_url_standard;
            private String typeName;

            public String getAlbum_pic_500x500() {
                return album_pic_500x500;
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

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
