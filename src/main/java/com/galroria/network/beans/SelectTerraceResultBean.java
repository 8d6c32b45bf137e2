package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class SelectTerraceResultBean {
    public static class DataDTO {
        private int isShow;
        private int terraceType;

        public int getIsShow() {
            return isShow;
        }

        public int getTerraceType() {
            return terraceType;
        }
    }
}
