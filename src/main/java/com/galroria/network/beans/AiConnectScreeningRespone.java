package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class AiConnectScreeningRespone {
    private int code;
    private List<AiConnectBean> rows;

    public int getCode() {
        return code;
    }

    public List<AiConnectBean> getRows() {
        return rows;
    }
}
