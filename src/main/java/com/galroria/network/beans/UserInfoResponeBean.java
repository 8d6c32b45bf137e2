/*
 * Holds a user profile as the reply carries it: a numeric id, name, phone, email, password, avatar
 * link and an id/name pair for each of the wechat, weibo and apple accounts, wrapped in code and
 * success. Every profile string has a setter but id does not, so callers can change the in-memory
 * copy while the id stays as parsed.
 */
package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class UserInfoResponeBean {
    /**
     * Kept apart from success; nothing here derives one from the other, and ResopneBean is where
     * 200 counts as success.
     */
    private int code;
    /**
     * Null when the reply has no data key, so every profile getter must be preceded by this null
     * check.
     */
    private DataDTO data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        /**
         * The only profile field with no setter, so it stays as parsed.
         */
        private int id;
        private String name;
        private String phone;
        private String email;
        private String password;
        private String avatarUrl;
        /**
         * Each linked account is an id and name pair. A missing key leaves that part null, and the
         * two halves are set independently, so one can be null while the other is not.
         */
        private String wechatId;
        private String wechatName;
        private String weiboId;
        private String weiboName;
        private String appleId;
        private String appleName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public String getWeiboId() {
            return weiboId;
        }

        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
        }

        public String getWeiboName() {
            return weiboName;
        }

        public void setWeiboName(String weiboName) {
            this.weiboName = weiboName;
        }

        public String getAppleId() {
            return appleId;
        }

        public void setAppleId(String appleId) {
            this.appleId = appleId;
        }

        public String getAppleName() {
            return appleName;
        }

        public void setAppleName(String appleName) {
            this.appleName = appleName;
        }

        /**
         * Sits after the other members but pairs with getPhone above. Gson reads fields, not
         * setters, so member order here has no effect on parsing.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
