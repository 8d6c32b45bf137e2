package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class MusicDataBean {
    public static class DataBean {

    }
}
