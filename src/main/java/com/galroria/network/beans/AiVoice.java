/*
 * Holds a reply listing voice options: code, message and success flag around a list of DataDTO
 * records carrying price text, image, demo URL, description, id and names. All members are plain
 * accessors, plus a selection flag on each record.
 */
package com.galroria.network.beans;

import java.util.List;

public class AiVoice {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null until set, and returned as the same list object, not a copy.
     */
    private List<DataDTO> data;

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

    public static class DataDTO {

        /**
         * Price is text; parse it before arithmetic and handle null or non-numeric values.
         */
        private String completionTokensUnitPrice;
        private String configImg;
        private String voiceDemoUrl;
        private String voiceDesc;
        /**
         * An int, so a record with no id set reads 0.
         */
        private int voiceId;
        private String voiceName;
        private String voiceNameEn;
        /**
         * Starts false on each new instance; nothing here clears it on other records, so keeping a
         * single selection across a list is the caller's job.
         */
        private boolean isSelected=false;

        public String getCompletionTokensUnitPrice() {
            return completionTokensUnitPrice;
        }

        public String getConfigImg() {
            return configImg;
        }

        public String getVoiceDemoUrl() {
            return voiceDemoUrl;
        }

        public String getVoiceDesc() {
            return voiceDesc;
        }

        public int getVoiceId() {
            return voiceId;
        }

        public String getVoiceName() {
            return voiceName;
        }

        public String getVoiceNameEn() {
            return voiceNameEn;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCompletionTokensUnitPrice(String completionTokensUnitPrice) {
            this.completionTokensUnitPrice = completionTokensUnitPrice;
        }

        public void setConfigImg(String configImg) {
            this.configImg = configImg;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setVoiceDemoUrl(String voiceDemoUrl) {
            this.voiceDemoUrl = voiceDemoUrl;
        }

        public void setVoiceDesc(String voiceDesc) {
            this.voiceDesc = voiceDesc;
        }

        public void setVoiceId(int voiceId) {
            this.voiceId = voiceId;
        }

        public void setVoiceName(String voiceName) {
            this.voiceName = voiceName;
        }

        public void setVoiceNameEn(String voiceNameEn) {
            this.voiceNameEn = voiceNameEn;
        }
    }
}
