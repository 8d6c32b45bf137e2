/*
 * The nested DataBean carries one song's fields: albumImage, album_permission, hash, public_time,
 * singername, songname, sourcetype, the links song_link, song_play_url, try_30s_url and topic_url,
 * an unplayable_msg and a collected flag. The outer class declares no fields of its own, so
 * parsing a reply into it keeps nothing; DataBean is the type that holds data.
 */
package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class UserInfoResultBean {
    public static class DataBean {
        /**
         * Field names must match the reply's keys exactly, which is why camelCase albumImage sits
         * beside snake_case keys such as album_permission. Renaming a field stops it from being
         * filled.
         */
        private String albumImage;
        private String album_permission;
        private String hash;
        private String public_time;
        private String singername;
        private String song_link;
        private String song_play_url;
        private String songname;
        private String sourcetype;
        private String topic_url;
        private String try_30s_url;
        private String unplayable_msg;
        /**
         * The only non-string field; it is false when the key is absent.
         */
        private boolean collected;

        public String getAlbumImage() {
            return albumImage;
        }

        public String getAlbum_permission() {
            return album_permission;
        }

        public String getHash() {
            return hash;
        }

        public String getPublic_time() {
            return public_time;
        }

        public String getSingername() {
            return singername;
        }

        public String getSong_link() {
            return song_link;
        }

        public String getSong_play_url() {
            return song_play_url;
        }

        public String getSongname() {
            return songname;
        }

        public String getSourcetype() {
            return sourcetype;
        }

        public String getTopic_url() {
            return topic_url;
        }

        public String getTry_30s_url() {
            return try_30s_url;
        }

        public String getUnplayable_msg() {
            return unplayable_msg;
        }

        public boolean isCollected() {
            return collected;
        }
    }
}
