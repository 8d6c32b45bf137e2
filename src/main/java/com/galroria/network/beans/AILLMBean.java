/*
 * Holds one response-style result: an integer code, a success flag, a message and a list of
 * DataDTO entries, each a set of configuration values. Both classes are plain mutable holders.
 * Their setters store arguments unchanged and their getters return the stored references. They do
 * no validation, and unset fields keep Java's defaults of 0, false and null.
 */
package com.galroria.network.beans;

import java.util.List;

public class AILLMBean {

    private int code;
    /**
     * Null until setData is called; getData returns this same list, so changes made through the
     * returned list alter the bean.
     */
    private List<DataDTO> data;
    private String message;
    /**
     * False until set; nothing in the class ties it to code or message, so a reader must check
     * each one on its own.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One entry of data; it stores values without checks, so configId and userId read 0 and every
     * reference field reads null until set.
     */
    public static class DataDTO {

        /**
         * Declared as Object, like appId and configDesc, so a caller must check the runtime type
         * before using the value.
         */
        private Object ak;
        private String apiUrl;
        private Object appId;
        /**
         * Prices are kept as text, together with unitSymbol, so arithmetic needs parsing first,
         * and Double.parseDouble throws on null or malformed values.
         */
        private String completionTokensUnitPrice;
        private Object configDesc;
        private int configId;
        private String configName;
        private String configType;
        /**
         * A String rather than a boolean, so any test on it compares text.
         */
        private String isDefault;
        private String modelType;
        private String promptTokensUnitPrice;
        private String provider;
        private String unitSymbol;
        private int userId;

        public Object getAk() {
            return ak;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public Object getAppId() {
            return appId;
        }

        public String getCompletionTokensUnitPrice() {
            return completionTokensUnitPrice;
        }

        public Object getConfigDesc() {
            return configDesc;
        }

        public int getConfigId() {
            return configId;
        }

        public String getConfigName() {
            return configName;
        }

        public String getConfigType() {
            return configType;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getModelType() {
            return modelType;
        }

        public String getPromptTokensUnitPrice() {
            return promptTokensUnitPrice;
        }

        public String getProvider() {
            return provider;
        }

        public String getUnitSymbol() {
            return unitSymbol;
        }

        public int getUserId() {
            return userId;
        }

        public void setAk(Object ak) {
            this.ak = ak;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public void setAppId(Object appId) {
            this.appId = appId;
        }

        public void setCompletionTokensUnitPrice(String completionTokensUnitPrice) {
            this.completionTokensUnitPrice = completionTokensUnitPrice;
        }

        public void setConfigDesc(Object configDesc) {
            this.configDesc = configDesc;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setConfigType(String configType) {
            this.configType = configType;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public void setPromptTokensUnitPrice(String promptTokensUnitPrice) {
            this.promptTokensUnitPrice = promptTokensUnitPrice;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public void setUnitSymbol(String unitSymbol) {
            this.unitSymbol = unitSymbol;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
