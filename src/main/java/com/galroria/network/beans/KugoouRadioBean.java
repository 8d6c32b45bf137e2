package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class KugoouRadioBean {
    private DataBean data;
    private int errcode;
    private int code; // the envelope's code, read by AuthUtils through Gson

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private PlaylistBean playlist;

        public PlaylistBean getPlaylist() {
            return playlist;
        }

        public static class PlaylistBean {
            private List<InfoBean> info;

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {
                private UserInfoResultBean.DataBean songInfo;

                public UserInfoResultBean.DataBean getSongInfo() {
                    return songInfo;
                }
            }
        }
    }
}
