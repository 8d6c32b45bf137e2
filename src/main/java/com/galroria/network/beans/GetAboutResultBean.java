/*
 * Holds about-page details: a success flag, a synopsis, a phone number, a mail address and a site
 * URL, all read-only Strings.
 */
package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class GetAboutResultBean {
    /**
     * data is null when its key is absent, so check it before reading its fields.
     */
    private DataDTO data;
    private boolean success;

    public DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private String synopsis;
        private String tel;
        private String mailbox;
        private String sitesUrl;

        public String getSynopsis() {
            return synopsis;
        }

        public String getTel() {
            return tel;
        }

        public String getMailbox() {
            return mailbox;
        }

        public String getSitesUrl() {
            return sitesUrl;
        }
    }
}
