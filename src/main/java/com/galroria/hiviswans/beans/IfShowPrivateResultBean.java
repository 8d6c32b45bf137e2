package com.galroria.hiviswans.beans;

/**
 * Reply of ApiService.getIfShowPrivacy: data.status 1 means the privacy dialog is to be shown.
 */
public class IfShowPrivateResultBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        int status;

        public int getStatus() {
            return status;
        }
    }
}
