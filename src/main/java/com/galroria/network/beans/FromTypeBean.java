package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class FromTypeBean {
    public String fromType;
    public String title;

    public FromTypeBean() {
    }

    public FromTypeBean(String title, String fromType) {
        this.fromType = fromType;
        this.title = title;
    }

    public String getFromType() {
        return fromType;
    }

    public String getTitle() {
        return title;
    }
}
