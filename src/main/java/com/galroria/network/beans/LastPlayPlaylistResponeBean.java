/*
 * Stores a playlist response as nested holders: an envelope with code, message and success, a
 * DataDTO with cover URL, name, playType and a list of ListDTO groups, and per group a list of
 * MusicDTO playlist entries. The holders only keep values; nothing is parsed, checked or derived.
 * Two MusicDTO accessor pairs are named differently from the fields they touch, and MusicDTO
 * implements MultiItemEntity so a multi-type list adapter can read its item type.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LastPlayPlaylistResponeBean {

    /**
     * Unset primitives read 0 and false; unset data and message read null.
     */
    private int code;
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Null until setData runs, so callers must check before reaching the playlist entries.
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
         * Unlike the other fields this one is public, so code can change it directly without
         * setPlayType, and both paths write the same value.
         */
        public int playType;



        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * Gives out the stored list, not a copy; null until setList is called.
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
         * A named group of playlist entries whose int terraceType differs in type from the String
         * one on each entry.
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
                 * 0 by default, so each entry reports view type 0 until setItemType changes it.
                 */
                private int itemType = 0;

                private String create_name;
                private String create_time;
                private String diss_id;
                private String diss_name;
                private String diss_pic;
                /**
                 * Each entry keeps its own int playType, separate from the payload-level playType
                 * in DataDTO; nothing keeps the two equal.
                 */
                private int playType;
                /**
                 * song_num is a String, so any count it carries is text that callers must parse
                 * themselves.
                 */
                private String song_num;
                private String terraceType;

                public String getCreate_time() {
                    return create_time;
                }

                /**
                 * getCreator returns the field create_name, so the accessor name and field name do
                 * not match.
                 */
                public String getCreator() {
                    return create_name;
                }

                public String getDiss_id() {
                    return diss_id;
                }

                public String getDiss_name() {
                    return diss_name;
                }

                public String getDiss_pic() {
                    return diss_pic;
                }

                @Override
                public int getItemType() {
                    return itemType;
                }

                public int getPlayType() {
                    return playType;
                }

                /**
                 * getSong_sum reads song_num; the getter spells sum where the field spells num.
                 */
                public String getSong_sum() {
                    return song_num;
                }

                public String getTerraceType() {
                    return terraceType;
                }


                /**
                 * Display flags with package access, false when created and changed only by
                 * setShowMore, setLastItem or same-package code.
                 */
                boolean isShowMore = false;
                boolean isLastItem = false;

                public boolean isLastItem() {
                    return isLastItem;
                }

                public boolean isShowMore() {
                    return isShowMore;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                /**
                 * Writes create_name, the same field getCreator reads.
                 */
                public void setCreator(String create_name) {
                    this.create_name = create_name;
                }

                public void setDiss_id(String diss_id) {
                    this.diss_id = diss_id;
                }

                public void setDiss_name(String diss_name) {
                    this.diss_name = diss_name;
                }

                public void setDiss_pic(String diss_pic) {
                    this.diss_pic = diss_pic;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLastItem(boolean lastItem) {
                    isLastItem = lastItem;
                }

                public void setPlayType(int playType) {
                    this.playType = playType;
                }

                public void setShowMore(boolean showMore) {
                    isShowMore = showMore;
                }

                /**
                 * Writes song_num, the field getSong_sum returns.
                 */
                public void setSong_sum(String song_num) {
                    this.song_num = song_num;
                }

                public void setTerraceType(String terraceType) {
                    this.terraceType = terraceType;
                }
            }
        }
    }
}
