package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class FmResultBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
