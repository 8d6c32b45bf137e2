/*
 * Holds a song search response as a three-level object tree. The top level holds a status code, a
 * message, a success flag and a list of groups. Each group (DataDTO) has a name, an integer
 * terraceType, display flags and its own list of song entries (ListDTO). Every level is plain
 * mutable state with getters and setters and no validation, so whatever fills the bean decides
 * which fields end up null. Song entries implement MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so a list of them can go to that library's multi-type
 * adapters, which read getItemType per row. A few non-string fields start with preset defaults
 * (item type 0, index 0, numType 1, flags false), and nothing in the file derives them from the
 * song data.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * code, message and success are stored independently and nothing here keeps them consistent; for
 * example success can be true while code holds any int, so a caller that trusts one of them gets
 * no check against the others.
 */
public class SearchSongsResponeBean {

    /**
     * An int, so a response that never sets it reads as 0, which cannot be told apart from a real
     * 0 code.
     */
    private int code;
    private String message;
    private boolean success;
    /**
     * Stays null until setData is called. A response with no groups can therefore show up as
     * either null or an empty list, and a caller that iterates the list must handle both.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding, removing or reordering groups
     * through it changes this bean for every holder of the same object.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads a primitive boolean, so an unset flag comes back false rather than null.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference as is; a later change to the caller's list is visible here too,
     * and passing null puts the bean back in its unset state.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One result group, a named block of song entries plus a show-more flag. It is a static nested
     * class, so instances need no enclosing SearchSongsResponeBean and can be built and reused on
     * their own.
     */
    public static class DataDTO {

        private String name;
        /**
         * An int here, while ListDTO.terraceType is a String. Matching a group to its entries by
         * this value needs a conversion, e.g. comparing group value 2 with entry value "2"
         * requires String.valueOf or Integer.parseInt, and parseInt throws on null or non-numeric
         * text.
         */
        private int terraceType;
        /**
         * Public, with no getter or setter, so code reads and writes it directly. Every new group
         * starts at 1, unlike the entry-level index, which starts at 0.
         */
        public int numType=1;
        /**
         * Package-private and paired with isShowMore/setShowMore below; each new group starts with
         * it false until a setter or same-package code changes it.
         */
        boolean isShowMore=false;
        /**
         * Null until setList is called, for the same reason as the top-level data list; getList
         * hands back this same reference, not a copy.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getTerraceType() {
            return terraceType;
        }

        public boolean isShowMore() {
            return isShowMore;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowMore(boolean showMore) {
            isShowMore = showMore;
        }

        public void setTerraceType(int terraceType) {
            this.terraceType = terraceType;
        }

        /**
         * One song hit. Every descriptive field is a String, including ones that look numeric or
         * boolean such as song_size, hot, playable, try_playable and vip, so callers parse them
         * and must deal with null or non-numeric text themselves.
         */
        public static class ListDTO implements MultiItemEntity {
            /**
             * The value getItemType reports to MultiItemEntity. The default 0 puts every entry in
             * the same view type until setItemType assigns another.
             */
            private int itemType=0;
            private String album_id;
            private String album_mid;
            private String album_name;
            private String album_pic;
            /**
             * The picture sizes are stored as separate fields with no fallback between them, so
             * getAlbum_pic_500x500 returns null when only album_pic was set.
             */
            private String album_pic_150x150;
            private String album_pic_300x300;
            private String album_pic_500x500;
            private String album_title;
            private String author;
            private String copyright;
            private String genre;
            private String hot;
            private String isdigital_album;
            private String isonly;
            private String k_song_id;
            private String k_song_mid;
            private String language;
            private String match_lyric;
            private String mv_id;
            private String mv_vid;
            private String origin;
            private String playable;
            private String public_time;
            private String singer_id;
            private String singer_mid;
            private String singer_name;
            private String singer_pic;
            /**
             * Same pattern as the album pictures: each size is its own field, and no getter falls
             * back to singer_pic.
             */
            private String singer_pic_150x150;
            private String singer_pic_300x300;
            private String singer_pic_500x500;
            private String singer_title;
            private String song_h5_url;
            private String song_id;
            private String song_mid;
            private String song_name;
            private String song_play_time;
            /**
             * The four play URL fields are independent; no getter picks or falls back to another
             * quality, so choosing a URL and handling a null one is left to the caller.
             */
            private String song_play_url;
            private String song_play_url_hq;
            private String song_play_url_sq;
            private String song_play_url_standard;
            /**
             * Sizes are strings paired with the play URLs by suffix (hq, sq, standard). Nothing
             * links a size to its URL, so a set size and a null URL can coexist.
             */
            private String song_size;
            private String song_size_hq;
            private String song_size_sq;
            private String song_size_standard;
            private String song_title;
            /**
             * A String, unlike DataDTO.terraceType, which is an int; see the conversion note on
             * that field.
             */
            private String terraceType;
            /**
             * The preview fields hold begin, end and file size as text; this class neither checks
             * that begin comes before end nor converts them to numbers.
             */
            private String try_30s_url;
            private String try_begin;
            private String try_end;
            private String try_file_size;
            private String try_playable;
            private String typeName;
            private String unplayable_code;
            private String unplayable_msg;
            private String user_own_rule;
            private String vip;
            /**
             * Starts at 0 and is only what setIndex last stored. Nothing in this class updates it
             * when the entry's position in DataDTO.list changes, so it need not match the real
             * list position.
             */
            private int index=0;

            /**
             * Package-private display state with a preset false default, kept apart from the song
             * fields; only the accessors below and same-package code change it.
             */
            boolean isShowMore=false;
            /**
             * Starts false for every entry. Nothing here sets it for the final element of a list,
             * so it is true only where some caller explicitly marks an entry.
             */
            boolean isLastItem=false;

            public String getAlbum_id() {
                return album_id;
            }

            public String getAlbum_mid() {
                return album_mid;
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

            public String getAlbum_title() {
                return album_title;
            }

            public String getAuthor() {
                return author;
            }

            public String getCopyright() {
                return copyright;
            }

            public String getGenre() {
                return genre;
            }

            public String getHot() {
                return hot;
            }

            /**
             * Returns the stored int as is; with no setIndex call, every entry reports 0.
             */
            public int getIndex() {
                return index;
            }

            public String getIsdigital_album() {
                return isdigital_album;
            }

            public String getIsonly() {
                return isonly;
            }

            /**
             * The one MultiItemEntity method this class supplies; it returns the stored itemType
             * unchanged, with no link to typeName or terraceType.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getK_song_id() {
                return k_song_id;
            }

            public String getK_song_mid() {
                return k_song_mid;
            }

            public String getLanguage() {
                return language;
            }

            public String getMatch_lyric() {
                return match_lyric;
            }

            public String getMv_id() {
                return mv_id;
            }

            public String getMv_vid() {
                return mv_vid;
            }

            public String getOrigin() {
                return origin;
            }

            public String getPlayable() {
                return playable;
            }

            public String getPublic_time() {
                return public_time;
            }

            public String getSinger_id() {
                return singer_id;
            }

            public String getSinger_mid() {
                return singer_mid;
            }

            public String getSinger_name() {
                return singer_name;
            }

            public String getSinger_pic() {
                return singer_pic;
            }

            public String getSinger_pic_150x150() {
                return singer_pic_150x150;
            }

            public String getSinger_pic_300x300() {
                return singer_pic_300x300;
            }

            public String getSinger_pic_500x500() {
                return singer_pic_500x500;
            }

            public String getSinger_title() {
                return singer_title;
            }

            public String getSong_h5_url() {
                return song_h5_url;
            }

            public String getSong_id() {
                return song_id;
            }

            public String getSong_mid() {
                return song_mid;
            }

            public String getSong_name() {
                return song_name;
            }

            public String getSong_play_time() {
                return song_play_time;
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

            public String getSong_size() {
                return song_size;
            }

            public String getSong_size_hq() {
                return song_size_hq;
            }

            public String getSong_size_sq() {
                return song_size_sq;
            }

            public String getSong_size_standard() {
                return song_size_standard;
            }

            public String getSong_title() {
                return song_title;
            }

            /**
             * Returns the string form; see DataDTO.getTerraceType for the int form used on groups.
             */
            public String getTerraceType() {
                return terraceType;
            }

            public String getTry_30s_url() {
                return try_30s_url;
            }

            public String getTry_begin() {
                return try_begin;
            }

            public String getTry_end() {
                return try_end;
            }

            public String getTry_file_size() {
                return try_file_size;
            }

            public String getTry_playable() {
                return try_playable;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUnplayable_code() {
                return unplayable_code;
            }

            public String getUnplayable_msg() {
                return unplayable_msg;
            }

            public String getUser_own_rule() {
                return user_own_rule;
            }

            public String getVip() {
                return vip;
            }

            /**
             * Boolean getter named for the lastItem property; it reads the isLastItem field
             * directly.
             */
            public boolean isLastItem() {
                return isLastItem;
            }

            /**
             * Entry-level flag, separate from the group's isShowMore, so setting one leaves the
             * other unchanged.
             */
            public boolean isShowMore() {
                return isShowMore;
            }

            public void setAlbum_id(String album_id) {
                this.album_id = album_id;
            }

            public void setAlbum_mid(String album_mid) {
                this.album_mid = album_mid;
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

            public void setAlbum_title(String album_title) {
                this.album_title = album_title;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public void setGenre(String genre) {
                this.genre = genre;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setIsdigital_album(String isdigital_album) {
                this.isdigital_album = isdigital_album;
            }

            public void setIsonly(String isonly) {
                this.isonly = isonly;
            }

            /**
             * No range check: any int, negative values included, is stored and returned unchanged
             * by getItemType.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setK_song_id(String k_song_id) {
                this.k_song_id = k_song_id;
            }

            public void setK_song_mid(String k_song_mid) {
                this.k_song_mid = k_song_mid;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            /**
             * Writes isLastItem; the parameter drops the "is" prefix, following the
             * setLastItem/isLastItem property pair.
             */
            public void setLastItem(boolean lastItem) {
                isLastItem = lastItem;
            }

            public void setMatch_lyric(String match_lyric) {
                this.match_lyric = match_lyric;
            }

            public void setMv_id(String mv_id) {
                this.mv_id = mv_id;
            }

            public void setMv_vid(String mv_vid) {
                this.mv_vid = mv_vid;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setPlayable(String playable) {
                this.playable = playable;
            }

            public void setPublic_time(String public_time) {
                this.public_time = public_time;
            }

            /**
             * Writes only this entry's flag. A group's flag has to be set through
             * DataDTO.setShowMore, so setting both takes two calls.
             */
            public void setShowMore(boolean showMore) {
                isShowMore = showMore;
            }

            public void setSinger_id(String singer_id) {
                this.singer_id = singer_id;
            }

            public void setSinger_mid(String singer_mid) {
                this.singer_mid = singer_mid;
            }

            public void setSinger_name(String singer_name) {
                this.singer_name = singer_name;
            }

            public void setSinger_pic(String singer_pic) {
                this.singer_pic = singer_pic;
            }

            public void setSinger_pic_150x150(String singer_pic_150x150) {
                this.singer_pic_150x150 = singer_pic_150x150;
            }

            public void setSinger_pic_300x300(String singer_pic_300x300) {
                this.singer_pic_300x300 = singer_pic_300x300;
            }

            public void setSinger_pic_500x500(String singer_pic_500x500) {
                this.singer_pic_500x500 = singer_pic_500x500;
            }

            public void setSinger_title(String singer_title) {
                this.singer_title = singer_title;
            }

            public void setSong_h5_url(String song_h5_url) {
                this.song_h5_url = song_h5_url;
            }

            public void setSong_id(String song_id) {
                this.song_id = song_id;
            }

            public void setSong_mid(String song_mid) {
                this.song_mid = song_mid;
            }

            public void setSong_name(String song_name) {
                this.song_name = song_name;
            }

            public void setSong_play_time(String song_play_time) {
                this.song_play_time = song_play_time;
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

            public void setSong_size(String song_size) {
                this.song_size = song_size;
            }

            public void setSong_size_hq(String song_size_hq) {
                this.song_size_hq = song_size_hq;
            }

            public void setSong_size_sq(String song_size_sq) {
                this.song_size_sq = song_size_sq;
            }

            public void setSong_size_standard(String song_size_standard) {
                this.song_size_standard = song_size_standard;
            }

            public void setSong_title(String song_title) {
                this.song_title = song_title;
            }

            public void setTerraceType(String terraceType) {
                this.terraceType = terraceType;
            }

            public void setTry_30s_url(String try_30s_url) {
                this.try_30s_url = try_30s_url;
            }

            public void setTry_begin(String try_begin) {
                this.try_begin = try_begin;
            }

            public void setTry_end(String try_end) {
                this.try_end = try_end;
            }

            public void setTry_file_size(String try_file_size) {
                this.try_file_size = try_file_size;
            }

            public void setTry_playable(String try_playable) {
                this.try_playable = try_playable;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUnplayable_code(String unplayable_code) {
                this.unplayable_code = unplayable_code;
            }

            public void setUnplayable_msg(String unplayable_msg) {
                this.unplayable_msg = unplayable_msg;
            }

            public void setUser_own_rule(String user_own_rule) {
                this.user_own_rule = user_own_rule;
            }

            /**
             * Last setter; like the others it stores the string as is, with no trimming, parsing
             * or null check.
             */
            public void setVip(String vip) {
                this.vip = vip;
            }
        }
    }
}
