package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class GetQrCodeResultBean {
    private String data;

    public String getData() {
        return data;
    }
}
