/*
 * Unlike the list-shaped replies, data here is one object and the songs sit one level down, so the
 * path is getData, then getInfo. Gson fills each private field from the key of the same name, and
 * code, errcode and success keep 0, 0 and false when their keys are absent.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply of the Kugou top-song list (kugou/topSong): data holds the songs under info. */
public class KugouTopSongResultBean {
    private int code;
    /**
     * When the reply has no data object this stays null, and getData().getInfo() throws before any
     * song is read.
     */
    private DataBean data;
    private int errcode;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            private String albumImage;
            /**
             * This type has no song id field, so hash is the only per-song key it carries.
             */
            private String hash;
            private String hot;
            private String singername;
            private String songname;
            private String typeName;
            private String unplayable_msg;
            private String vip;

            public String getAlbumImage() {
                return albumImage;
            }

            public String getHash() {
                return hash;
            }

            public String getHot() {
                return hot;
            }

            public String getSingername() {
                return singername;
            }

            public String getSongname() {
                return songname;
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
