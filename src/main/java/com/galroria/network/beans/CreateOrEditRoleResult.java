package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class CreateOrEditRoleResult {
    private int code;
    private String data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
