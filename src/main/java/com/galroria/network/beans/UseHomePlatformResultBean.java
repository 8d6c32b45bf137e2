package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class UseHomePlatformResultBean {
    public static class DataDTO {
        private String img;
        private String picUrl;
        private int platformId;
        private String roleName;
        private boolean nullData;

        public String getImg() {
            return img;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getPlatformId() {
            return platformId;
        }

        public String getRoleName() {
            return roleName;
        }

        public boolean isNullData() {
            return nullData;
        }
    }
}
