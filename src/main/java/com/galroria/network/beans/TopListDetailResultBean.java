package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class TopListDetailResultBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<SonglistDTO> songlist;

        public List<SonglistDTO> getSonglist() {
            return songlist;
        }

        /** A top list's song has the fields of a playlist's song. */
        public static class SonglistDTO extends PlaylistResponeBean.DataBean.ListBean {
        }
    }
}
