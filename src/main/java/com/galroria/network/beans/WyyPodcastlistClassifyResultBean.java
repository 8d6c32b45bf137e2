/*
 * Reads a list of podcast categories, each with an int id and a name.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class WyyPodcastlistClassifyResultBean {
    private int code;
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
         * An int, unlike the string ids of the podcast beans, and 0 when the key is missing.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
