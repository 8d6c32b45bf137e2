/*
 * Holds a list of devices, each with a code, a logo URL, a terrace type and an isYours marker.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class GetFacilityAiResultBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String facilityCode;
        private String logoUrl;
        private String terraceType;
        private int isYours;

        public String getFacilityCode() {
            return facilityCode;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getTerraceType() {
            return terraceType;
        }

        /**
         * Returns the raw int, not a boolean. An absent key reads as 0, so callers compare it
         * against a number.
         */
        public int isYours() {
            return isYours;
        }
    }
}
