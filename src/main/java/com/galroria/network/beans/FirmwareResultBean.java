package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class FirmwareResultBean {
    private String data;
    private boolean success;

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
