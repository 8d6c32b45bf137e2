package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class GetQrCodeResultBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int status;
        private String id;
        private String token;

        public int getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
