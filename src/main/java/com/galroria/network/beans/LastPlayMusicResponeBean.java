/*
 * Stores a song-list response as nested holders: an envelope with code, message and success, a
 * DataDTO with cover URL, name, a payload-level playType and a list of ListDTO groups, and per
 * group a list of MusicDTO song entries. MusicDTO is the widest class, keeping album, singer and
 * song identifiers plus several play URLs in standard, hq and sq variants, all as strings. No
 * method converts, validates or links values; each getter returns exactly what its setter last
 * stored. MusicDTO implements MultiItemEntity so a multi-type list adapter can read getItemType,
 * and callers add position and display state through index, itemType and the two flags.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LastPlayMusicResponeBean {

    /**
     * When a value is never assigned, code reads 0 and success reads false, while data and message
     * remain null.
     */
    private int code;
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Null until setData is called; check it before following getList down to the song entries.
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

    public static class DataDTO {

        private String coverUrl;
        private List<ListDTO> list;
        private String name;
        /**
         * An int at payload level; MusicDTO has no playType of its own in this response, so this
         * is the only play type stored here.
         */
        private int playType;

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * Returns the stored list itself, so callers that add or remove groups change this
         * payload; null if never set.
         */
        public List<ListDTO> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        /**
         * A named group of songs; its int terraceType differs in type from the String terraceType
         * on each song entry.
         */
        public static class ListDTO {

            private List<MusicDTO> list;
            private String name;
            private int terraceType;

            public List<MusicDTO> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public int getTerraceType() {
                return terraceType;
            }

            public void setList(List<MusicDTO> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTerraceType(int terraceType) {
                this.terraceType = terraceType;
            }

            public static class MusicDTO implements MultiItemEntity {

                /**
                 * A caller-supplied position, 0 by default; nothing in this class assigns it from
                 * the song data.
                 */
                private int index = 0;
                /**
                 * Defaults to 0, which is what getItemType reports to the adapter until
                 * setItemType is called.
                 */
                private int itemType = 0;

                private String album_id;
                private String album_name;
                private String album_pic;
                /**
                 * hot, playable and vip are Strings, not numbers or booleans, so callers compare
                 * text rather than test a flag.
                 */
                private String hot;
                /**
                 * musicId with musicUrl and its hq, sq and standard variants are stored apart from
                 * song_id and the song_play_url set; no method copies one group into the other, so
                 * each getter returns only what its own setter stored.
                 */
                private String musicId;
                private String musicUrl;
                private String musicUrl_hq;
                private String musicUrl_sq;
                private String musicUrl_standard;
                private String photoUrl;
                private String playable;
                /**
                 * singerName and singer_name, like songName and song_name, are separate fields
                 * with separate accessors; setting one leaves its counterpart unchanged.
                 */
                private String singerName;
                private String singer_id;
                private String singer_name;
                private String songName;
                private String song_id;
                private String song_name;
                /**
                 * Four play URL strings, a base one plus standard, hq and sq variants; nothing
                 * here picks one or falls back to another when a value is null.
                 */
                private String song_play_url;
                private String song_play_url_hq;
                private String song_play_url_sq;
                private String song_play_url_standard;

                /**
                 * terraceType, typeName and unplayable_msg are plain strings with no default, so
                 * they are null until set.
                 */
                private String terraceType;
                private String typeName;
                private String unplayable_msg;
                private String vip;


                public String getAlbum_id() {
                    return album_id;
                }

                public String getAlbum_name() {
                    return album_name;
                }

                public String getAlbum_pic() {
                    return album_pic;
                }

                public String getHot() {
                    return hot;
                }

                /**
                 * Returns the caller-set position, not a position computed from the enclosing
                 * list.
                 */
                public int getIndex() {
                    return index;
                }

                /**
                 * Read by the multi-type adapter to pick a row layout; every entry returns 0
                 * unless setItemType was called.
                 */
                @Override
                public int getItemType() {
                    return itemType;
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

                /**
                 * Returns the raw playable string; no conversion to a boolean happens here.
                 */
                public String getPlayable() {
                    return playable;
                }

                public String getSingerName() {
                    return singerName;
                }

                public String getSinger_id() {
                    return singer_id;
                }

                public String getSinger_name() {
                    return singer_name;
                }

                public String getSongName() {
                    return songName;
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

                public String getUnplayable_msg() {
                    return unplayable_msg;
                }

                public String getVip() {
                    return vip;
                }

                /**
                 * View state with package access, both false at creation; only setShowMore,
                 * setLastItem or code in this package changes them, never the data setters.
                 */
                boolean isShowMore = false;
                boolean isLastItem = false;

                public boolean isLastItem() {
                    return isLastItem;
                }

                public boolean isShowMore() {
                    return isShowMore;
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

                public void setHot(String hot) {
                    this.hot = hot;
                }

                /**
                 * Overwrites the position with no range check, so negative or duplicate values are
                 * stored as given.
                 */
                public void setIndex(int index) {
                    this.index = index;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLastItem(boolean lastItem) {
                    isLastItem = lastItem;
                }

                public void setMusicId(String musicId) {
                    this.musicId = musicId;
                }

                /**
                 * Sets only musicUrl; song_play_url and the variant URLs keep their earlier
                 * values.
                 */
                public void setMusicUrl(String musicUrl) {
                    this.musicUrl = musicUrl;
                }

                public void setMusicUrl_hq(String musicUrl_hq) {
                    this.musicUrl_hq = musicUrl_hq;
                }

                public void setMusicUrl_sq(String musicUrl_sq) {
                    this.musicUrl_sq = musicUrl_sq;
                }

                public void setMusicUrl_standard(String musicUrl_standard) {
                    this.musicUrl_standard = musicUrl_standard;
                }

                public void setPhotoUrl(String photoUrl) {
                    this.photoUrl = photoUrl;
                }

                /**
                 * Stores the value as given; an empty or null string is kept, not replaced by a
                 * default.
                 */
                public void setPlayable(String playable) {
                    this.playable = playable;
                }

                public void setShowMore(boolean showMore) {
                    isShowMore = showMore;
                }

                public void setSingerName(String singerName) {
                    this.singerName = singerName;
                }

                public void setSinger_id(String singer_id) {
                    this.singer_id = singer_id;
                }

                public void setSinger_name(String singer_name) {
                    this.singer_name = singer_name;
                }

                public void setSongName(String songName) {
                    this.songName = songName;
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

                public void setUnplayable_msg(String unplayable_msg) {
                    this.unplayable_msg = unplayable_msg;
                }

                public void setVip(String vip) {
                    this.vip = vip;
                }
            }
        }
    }
}
