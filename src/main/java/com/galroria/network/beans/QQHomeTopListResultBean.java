/*
 * Maps a chart reply three levels deep: data wraps group_top_list, and each chart in it has header
 * fields and its own song_list. A screen reads a song through getData, getGroup_top_list, an
 * index, getSong_list and another index. Gson fills every private field from the key with the same
 * spelling, so the snake_case names must stay as they are. code and success keep 0 and false when
 * their keys are missing.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class QQHomeTopListResultBean {
    private int code;
    /**
     * One object, not a list; when it is absent getData returns null and the chain of calls that
     * reaches a song throws.
     */
    private DataDTO data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private List<GroupTopListDTO> group_top_list;

        public List<GroupTopListDTO> getGroup_top_list() {
            return group_top_list;
        }

        public static class GroupTopListDTO {
            private String show_time;
            /**
             * Null when a chart arrives without a song_list key; an empty array gives an empty
             * list instead.
             */
            private List<SongListDTO> song_list;
            private String top_header_pic;
            private String top_id;
            private String top_name;
            /**
             * Held as a string, so the caller must parse this count before doing any arithmetic
             * with it.
             */
            private String total_num;

            public String getShow_time() {
                return show_time;
            }

            public List<SongListDTO> getSong_list() {
                return song_list;
            }

            public String getTop_header_pic() {
                return top_header_pic;
            }

            public String getTop_id() {
                return top_id;
            }

            public String getTop_name() {
                return top_name;
            }

            public String getTotal_num() {
                return total_num;
            }

            /**
             * Static, so Gson can create songs without first building an enclosing chart instance.
             */
            public static class SongListDTO {
                private String album_pic_500x500;
                /**
                 * Every song value, counts and flags included, is a String; Gson also accepts a
                 * JSON number here and stores its text.
                 */
                private String hot;
                private String playable;
                private String singer_name;
                private String song_id;
                private String song_name;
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

                public String getPlayable() {
                    return playable;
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
        }
    }
}
