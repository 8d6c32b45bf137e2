package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class GetAreaCodeResultBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
