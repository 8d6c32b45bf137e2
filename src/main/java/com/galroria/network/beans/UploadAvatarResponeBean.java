package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class UploadAvatarResponeBean {
    private int code;
    private String data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
