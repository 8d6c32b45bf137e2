/*
 * Holds a song-list reply after JSON parsing: a code, a success flag and a list of list entries.
 * Each entry has a creator, an id, a name, a picture link, a listen count and a subscribed flag.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class WyySongListResultBean {
    private int code;
    private List<DataDTO> data;
    /**
     * Gson fills this from a JSON boolean, and it stays false when the key is missing.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private String create_time;
        private String creator_name;
        private String diss_id;
        private String diss_name;
        private String diss_pic;
        /**
         * Kept as text, so callers must parse it before doing arithmetic or sorting by count.
         */
        private String listen_num;
        /**
         * The only boolean in an entry; a missing key reads as false.
         */
        private boolean subed;

        public String getCreate_time() {
            return create_time;
        }

        public String getCreator_name() {
            return creator_name;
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

        public String getListen_num() {
            return listen_num;
        }

        public boolean isSubed() {
            return subed;
        }
    }
}
