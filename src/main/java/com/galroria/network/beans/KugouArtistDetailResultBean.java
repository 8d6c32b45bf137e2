/*
 * Holds an artist-detail result in the same envelope shape as the album result: code, message and
 * success at the top, one DataDTO with the artist's fields, and a songlist of SonglistDTO entries.
 * All members are plain fields reached by direct getters and setters with no checks or
 * conversions. The nested song type is its own class rather than one shared with the other
 * results, so a change to one result's song shape does not reach the others.
 */
package com.galroria.network.beans;

import java.util.List;

/**
 * Before any setter runs, the defaults are code 0, success false, and message and data null.
 */
public class KugouArtistDetailResultBean {

    private int code;
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Null until setData is called with a value, so callers reaching the songs or song_sum through
     * it need a null check first.
     */
    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested holder for one artist. The song count and the song list are stored separately
     * and are not reconciled with each other.
     */
    public static class DataDTO {

        private String singer_id;
        private String singer_name;
        private String singer_pic;
        /**
         * song_sum is a String, so a value like "42" needs Integer.parseInt before arithmetic, and
         * that call throws NumberFormatException on null or non-numeric text. It is not derived
         * from songlist.size(), so the two can differ: a count of "42" can sit beside a list of 20
         * songs.
         */
        private String song_sum;
        private List<SonglistDTO> songlist;

        public String getSinger_id() {
            return singer_id;
        }

        public String getSinger_name() {
            return singer_name;
        }

        public String getSinger_pic() {
            return singer_pic;
        }

        public String getSong_sum() {
            return song_sum;
        }

        /**
         * Returns the stored list reference with no copy, or null if it was never set.
         */
        public List<SonglistDTO> getSonglist() {
            return songlist;
        }

        public void setSinger_id(String singer_id) {
            this.singer_id = singer_id;
        }

        public void setSinger_name(String singer_name) {
            this.singer_name = singer_name;
        }

        public void setSinger_pic(String singer_pic) {
            this.singer_pic = singer_pic;
        }

        public void setSong_sum(String song_sum) {
            this.song_sum = song_sum;
        }

        /**
         * Stores the given reference as is, so changes the caller makes afterwards are visible
         * through the getter.
         */
        public void setSonglist(List<SonglistDTO> songlist) {
            this.songlist = songlist;
        }

        /**
         * Song entry for the artist result. It carries album fields and play URLs like the album
         * song type, but it has no unplayable_msg field.
         */
        public static class SonglistDTO {

            private String album_id;
            private String album_name;
            private String album_pic;
            private String album_pic_150x150;
            private String album_pic_300x300;
            private String album_pic_500x500;
            /**
             * playable and vip are kept as Strings, and this class does not turn them into
             * booleans.
             */
            private String playable;
            private String singer_id;
            private String singer_name;
            private String song_id;
            private String song_name;
            /**
             * The plain, hq, sq and standard URLs are separate values. Picking one, or falling
             * back when one is missing, is left to the caller.
             */
            private String song_play_url;
            private String song_play_url_hq;
            private String song_play_url_sq;
            private String song_play_url_standard;
            private String terraceType;
            private String typeName;
            private String vip;
            /**
             * try_30s_url is declared after vip, unlike in the other song types. Field order does
             * not affect the getters here.
             */
            private String try_30s_url;

            public String getAlbum_id() {
                return album_id;
            }

            public String getAlbum_name() {
                return album_name;
            }

            public String getAlbum_pic() {
                return album_pic;
            }

            public String getAlbum_pic_150x150() {
                return album_pic_150x150;
            }

            public String getAlbum_pic_300x300() {
                return album_pic_300x300;
            }

            public String getAlbum_pic_500x500() {
                return album_pic_500x500;
            }

            public String getPlayable() {
                return playable;
            }

            public String getSinger_id() {
                return singer_id;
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

            public String getTerraceType() {
                return terraceType;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getVip() {
                return vip;
            }

            public void setAlbum_id(String album_id) {
                this.album_id = album_id;
            }

            public void setAlbum_name(String album_name) {
                this.album_name = album_name;
            }

            public void setAlbum_pic(String album_pic) {
                this.album_pic = album_pic;
            }

            public void setAlbum_pic_150x150(String album_pic_150x150) {
                this.album_pic_150x150 = album_pic_150x150;
            }

            public void setAlbum_pic_300x300(String album_pic_300x300) {
                this.album_pic_300x300 = album_pic_300x300;
            }

            public void setAlbum_pic_500x500(String album_pic_500x500) {
                this.album_pic_500x500 = album_pic_500x500;
            }

            public void setPlayable(String playable) {
                this.playable = playable;
            }

            public void setSinger_id(String singer_id) {
                this.singer_id = singer_id;
            }

            public void setSinger_name(String singer_name) {
                this.singer_name = singer_name;
            }

            public void setSong_id(String song_id) {
                this.song_id = song_id;
            }

            public void setSong_name(String song_name) {
                this.song_name = song_name;
            }

            public void setSong_play_url(String song_play_url) {
                this.song_play_url = song_play_url;
            }

            public void setSong_play_url_hq(String song_play_url_hq) {
                this.song_play_url_hq = song_play_url_hq;
            }

            public void setSong_play_url_sq(String song_play_url_sq) {
                this.song_play_url_sq = song_play_url_sq;
            }

            public void setSong_play_url_standard(String song_play_url_standard) {
                this.song_play_url_standard = song_play_url_standard;
            }

            public void setTerraceType(String terraceType) {
                this.terraceType = terraceType;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }

            /**
             * Sits after the setters but behaves like the other getters, returning the field
             * exactly as stored.
             */
            public String getTry_30s_url() {
                return try_30s_url;
            }
        }
    }
}
