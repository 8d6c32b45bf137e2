/*
 * Maps a reply whose data is a list of groups, and each group holds its own list of radio entries,
 * so a screen walks getData, then getRadios on each group. Gson fills the private fields by name,
 * so each field name must match its JSON key exactly.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class KugouRadioListDataResultBean {
    private int code;
    /**
     * Stays null when the reply has no data key, so callers must check it before iterating.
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
        private String group_id;
        private String group_name;
        private List<RadiosDTO> radios;

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public List<RadiosDTO> getRadios() {
            return radios;
        }

        public static class RadiosDTO {
            private String radio_id;
            private String radio_img;
            private String radio_name;

            public String getRadio_id() {
                return radio_id;
            }

            public String getRadio_img() {
                return radio_img;
            }

            public String getRadio_name() {
                return radio_name;
            }
        }
    }
}
