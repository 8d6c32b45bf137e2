/*
 * Holds a list of dialing codes, each with a zhCn name, an enUs name and a phone code.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class GetAreaCodeResultBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String zhCn;
        private String enUs;
        /**
         * phoneCode is a String, so the code is kept exactly as sent, as text.
         */
        private String phoneCode;

        public String getZhCn() {
            return zhCn;
        }

        public String getEnUs() {
            return enUs;
        }

        public String getPhoneCode() {
            return phoneCode;
        }
    }
}
