/*
 * Holds a reply listing AI roles: code, message and success flag around a list of DataDTO records,
 * each of which doubles as a row for a multi-type list adapter. Apart from one chaining helper,
 * members are plain accessors, and two boolean fields keep list state (last, selected) beside the
 * role data.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AiRole {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null until set; getData returns this same list object, so edits through it change the bean.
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

    /**
     * Implementing MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter call
     * getItemType on each record to choose its row layout.
     */
    public static class DataDTO implements MultiItemEntity {

        /**
         * Starts at -1 instead of the int default 0, so a record whose id was never set can be
         * told apart from one with id 0.
         */
        private int roleId=-1;
        private String img;
        /**
         * 0 unless setItemType changes it; the adapter uses the layout registered for this value.
         */
        private int itemType=0;
        private int modelId;
        private String modelName;
        private String modelNameEn;
        private String roleDesc;
        private String roleName;
        private String roleType;
        private int shared;
        private int voiceId;
        private String voiceName;
        private String voiceNameEn;
        /**
         * Both flags start false on each new instance; their accessors are isLast/setLast and
         * isSelected/setSelected, the bean form for boolean fields named isX.
         */
        private boolean isLast=false;
        private boolean isSelected=false;
        private int avatarType;

        /**
         * Sets modelName on this same instance and returns it, so it chains rather than creating a
         * record; calling it on a record already in a list changes that record.
         */
        public DataDTO getDefaultAiRole(String modelName) {
            this.modelName=modelName;
            return this;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getModelNameEn() {
            return modelNameEn;
        }

        public String getRoleDesc() {
            return roleDesc;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleType() {
            return roleType;
        }

        public int getShared() {
            return shared;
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

        public boolean isLast() {
            return isLast;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setModelNameEn(String modelNameEn) {
            this.modelNameEn = modelNameEn;
        }

        public void setRoleDesc(String roleDesc) {
            this.roleDesc = roleDesc;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShared(int shared) {
            this.shared = shared;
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

        /**
         * No setter is declared, so this stays 0 unless the field is written directly.
         */
        public int getAvatarType() {
            return avatarType;
        }
    }
}
