package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class RechargeResultBean {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
