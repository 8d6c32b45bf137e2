/*
 * Holds a firmware check reply: a success flag, a version code, an upgrade marker, update notes
 * and a download URL.
 */
package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class FirmwareResultBean {
    private DataDTO data;
    private boolean success;

    public DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private String versionCode;
        /**
         * isUpgrade is a String, not a boolean, so callers compare its text. It is null when the
         * key is absent.
         */
        private String isUpgrade;
        private String updateExplain;
        private String updateUrl;

        public String getVersionCode() {
            return versionCode;
        }

        public String getIsUpgrade() {
            return isUpgrade;
        }

        public String getUpdateExplain() {
            return updateExplain;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }
    }
}
