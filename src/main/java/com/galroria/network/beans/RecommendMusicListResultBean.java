/*
 * Maps a recommendation reply: data is one object wrapping song_list, and each song has a hash,
 * names, a cover, a play link, a topic link, a collection flag and two trial bounds. Gson fills
 * the private fields by exact key name. Callers reach the songs through getData, then
 * getSong_list.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class RecommendMusicListResultBean {
    private DataDTO data;
    /**
     * Its own int, separate from code below, and 0 when the key is missing.
     */
    private int status;
    private int code; // the envelope's code, read by AuthUtils through Gson

    public DataDTO getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataDTO {
        private List<SongListDTO> song_list;

        public List<SongListDTO> getSong_list() {
            return song_list;
        }

        public static class SongListDTO {
            private String al_auth;
            private String album_cover;
            private String author_name;
            private String hash;
            /**
             * Kept as text, so a caller compares it as a string rather than as a boolean.
             */
            private String is_collected;
            private String song_name;
            private String song_url;
            private String source_type;
            private String topic_url;
            /**
             * The trial start and end arrive as strings, so any arithmetic on them needs parsing
             * first, and either one may be null.
             */
            private String try_begin_time;
            private String try_end_time;

            public String getAl_auth() {
                return al_auth;
            }

            public String getAlbum_cover() {
                return album_cover;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getHash() {
                return hash;
            }

            public String getIs_collected() {
                return is_collected;
            }

            public String getSong_name() {
                return song_name;
            }

            public String getSong_url() {
                return song_url;
            }

            public String getSource_type() {
                return source_type;
            }

            public String getTopic_url() {
                return topic_url;
            }

            public String getTry_begin_time() {
                return try_begin_time;
            }

            public String getTry_end_time() {
                return try_end_time;
            }
        }
    }
}
