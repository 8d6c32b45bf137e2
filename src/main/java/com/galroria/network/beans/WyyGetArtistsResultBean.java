/*
 * Reads a list of artists, each with a string singer_id, singer_name and singer_pic link, wrapped
 * in code and success.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class WyyGetArtistsResultBean {
    private int code;
    /**
     * Null, not empty, when the key is missing.
     */
    private List<DataDTO> data;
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
        /**
         * Names follow the reply's snake_case keys, so renaming a field stops Gson from filling
         * it.
         */
        private String singer_id;
        private String singer_name;
        private String singer_pic;

        public String getSinger_id() {
            return singer_id;
        }

        public String getSinger_name() {
            return singer_name;
        }

        public String getSinger_pic() {
            return singer_pic;
        }
    }
}
