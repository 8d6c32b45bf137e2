/*
 * Unpacks a recharge reply into code, message and a data block whose eight fields are all kept
 * exactly as the strings received.
 */
package com.galroria.network.beans;

import com.google.gson.annotations.SerializedName;

/** Reply bean read by Gson: a WeChat Pay order's request fields, as the recharge screens read them. */
public class WeChatRechargeResopneBean {
    private int code;
    /**
     * Null when the reply has no data key, so getData needs a check before any field is read.
     */
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {
        private String appId;
        private String partnerId;
        private String extData;
        private String prepayId;
        /**
         * package is a Java keyword and cannot name a field, so packageX holds the value and this
         * annotation maps the reply's package key to it. Renaming the field is harmless, but
         * removing the annotation leaves it null.
         */
        @SerializedName("package")
        private String packageX;
        private String nonceStr;
        /**
         * Kept as a string like the other order fields, so nothing here converts or checks it;
         * callers get the text as sent.
         */
        private String timestamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getExtData() {
            return extData;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
