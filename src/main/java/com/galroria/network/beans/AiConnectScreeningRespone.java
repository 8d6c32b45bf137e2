package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class AiConnectScreeningRespone {
    private int code;
    private String rows;

    public int getCode() {
        return code;
    }

    public String getRows() {
        return rows;
    }
}
