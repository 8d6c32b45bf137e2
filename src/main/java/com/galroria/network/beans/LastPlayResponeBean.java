/*
 * Holds a response envelope of code, success flag and message, plus a list of DataDTO groups. Each
 * group has a list of ListDTO entries, and each entry has a list of MusicDTO items, giving a
 * three-level tree of plain mutable holders. No method computes anything: each getter returns its
 * field and each setter replaces it, so no call order is needed. A fresh instance holds 0, false
 * and null until setters run. Lists are kept by reference, so changes made through a returned list
 * show up in the bean.
 */
package com.galroria.network.beans;

import java.util.List;

public class LastPlayResponeBean {

    /**
     * Plain int with a default of 0, so an unset code cannot be told apart from a real 0.
     */
    private int code;
    private boolean success;
    private String message;
    /**
     * Outer level of the tree; it is null until setData runs, so callers must check for null
     * before iterating.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it edits this
     * bean's data.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the given reference as is, including null, with no validation or copying.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested holder, so it can be created without an outer instance; each one names a group
     * and owns a list of ListDTO entries.
     */
    public static class DataDTO {
        /**
         * list : [{"name":"","terraceType":"","list":[{"musicId":"","songName":"String","singerName":"String","photoUrl":"","playable":"true","unplayable_msg":"","musicUrl":"","musicUrl_hq":"","musicUrl_sq":"","musicUrl_standard":"","hot":"","vip":""}]}]
         * name :
         * coverUrl :
         * terraceType :
         * playType :
         */

        private String name;
        private String coverUrl;
        /**
         * Held as a String here, while ListDTO.terraceType is an int, so a value of the same name
         * has different types at the two levels and needs conversion before the two can be
         * compared.
         */
        private String terraceType;
        /**
         * Primitive int, so a value that was never set reads as 0.
         */
        private int playType;
        private List<ListDTO> list;

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getTerraceType() {
            return terraceType;
        }

        public int getPlayType() {
            return playType;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setTerraceType(String terraceType) {
            this.terraceType = terraceType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Middle level of the tree: a named entry holding the MusicDTO list. Its field is also
         * called list, like DataDTO's, but holds a different element type.
         */
        public static class ListDTO {
            private String name;
            private int terraceType;
            private List<MusicDTO> list;

            public String getName() {
                return name;
            }

            public int getTerraceType() {
                return terraceType;
            }

            public List<MusicDTO> getList() {
                return list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTerraceType(int terraceType) {
                this.terraceType = terraceType;
            }

            public void setList(List<MusicDTO> list) {
                this.list = list;
            }

            /**
             * Innermost holder for one track's details; every field is a String, including those
             * whose sample values look boolean or numeric.
             */
            public static class MusicDTO {
                /**
                 * musicId :
                 * songName : String
                 * singerName : String
                 * photoUrl :
                 * playable : true
                 * unplayable_msg :
                 * musicUrl :
                 * musicUrl_hq :
                 * musicUrl_sq :
                 * musicUrl_standard :
                 * hot :
                 * vip :
                 */

                private String musicId;
                private String songName;
                private String singerName;
                private String photoUrl;
                /**
                 * Text rather than boolean: the doc sample shows true, so a check must compare
                 * strings, for example "true".equals(getPlayable()), which also gives false for
                 * null instead of throwing.
                 */
                private String playable;
                private String unplayable_msg;
                /**
                 * musicUrl and its _hq, _sq and _standard variants are four separate fields set
                 * independently; nothing here picks one or falls back to another when one is null.
                 */
                private String musicUrl;
                private String musicUrl_hq;
                private String musicUrl_sq;
                private String musicUrl_standard;
                /**
                 * hot and vip are Strings too, so any flag or count they carry must be parsed by
                 * the caller, allowing for null and empty text.
                 */
                private String hot;
                private String vip;

                public String getMusicId() {
                    return musicId;
                }

                public String getSongName() {
                    return songName;
                }

                public String getSingerName() {
                    return singerName;
                }

                public String getPhotoUrl() {
                    return photoUrl;
                }

                /**
                 * Returns the raw text, or null when it was never set; it never returns a parsed
                 * boolean.
                 */
                public String getPlayable() {
                    return playable;
                }

                public String getUnplayable_msg() {
                    return unplayable_msg;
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

                public String getHot() {
                    return hot;
                }

                public String getVip() {
                    return vip;
                }

                public void setMusicId(String musicId) {
                    this.musicId = musicId;
                }

                public void setSongName(String songName) {
                    this.songName = songName;
                }

                public void setSingerName(String singerName) {
                    this.singerName = singerName;
                }

                public void setPhotoUrl(String photoUrl) {
                    this.photoUrl = photoUrl;
                }

                /**
                 * Accepts any text, so a value other than true or false is stored unchanged.
                 */
                public void setPlayable(String playable) {
                    this.playable = playable;
                }

                public void setUnplayable_msg(String unplayable_msg) {
                    this.unplayable_msg = unplayable_msg;
                }

                /**
                 * Setting the base URL leaves the three variant URL fields untouched.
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

                public void setHot(String hot) {
                    this.hot = hot;
                }

                public void setVip(String vip) {
                    this.vip = vip;
                }
            }
        }
    }

}
