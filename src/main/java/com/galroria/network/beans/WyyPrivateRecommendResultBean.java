/*
 * Reads recommendation groups, each with an int type and a list of songs. Each song carries an
 * album name and picture, singer and song names and four play links. The songs have no id field,
 * so nothing here identifies a song other than its names and links.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class WyyPrivateRecommendResultBean {
    private int code;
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
        /**
         * Null when absent; each group's list must be checked separately.
         */
        private List<ListDTO> list;
        /**
         * 0 when the key is missing, which is indistinguishable from a type of 0.
         */
        private int type;

        public List<ListDTO> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public static class ListDTO {
            private String album_name;
            private String album_pic_500x500;
            private String singer_name;
            private String song_name;
            /**
             * The four play links are separate keys, and each may be null on its own.
             */
            private String song_play_url;
            private String song_play_url_hq;
            private String song_play_url_sq;
            private String song_play_url_standard;

            public String getAlbum_name() {
                return album_name;
            }

            public String getAlbum_pic_500x500() {
                return album_pic_500x500;
            }

            public String getSinger_name() {
                return singer_name;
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
        }
    }
}
