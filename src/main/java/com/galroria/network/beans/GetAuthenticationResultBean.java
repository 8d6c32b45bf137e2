/*
 * Holds a response whose data is a list of DataDTO groups, each with a name and a list of ListDTO
 * entries, and adds client-side state to each entry. ListDTO implements the adapter library's
 * MultiItemEntity, so a list adapter can read getItemType to pick a view per entry. isSelected,
 * isOtherSelected, selectedModelId and aillmBeanList carry on-screen choices next to the received
 * fields. No member reacts to another, so marking one entry selected never clears the others
 * unless a caller does so.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * code starts at 0, success at false and message and data at null; no member keeps success and
 * code consistent with each other.
 */
public class GetAuthenticationResultBean {
    private int code;
    private String message;
    private boolean success;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * terraceType, vipLevel and isOverdue have getters but no setters in this class, so callers
     * using the accessors can read these three but cannot assign them.
     */
    public static class DataDTO {
        private int id;
        private String name;
        private List<ListDTO> list;
        private String terraceType;
        private String vipLevel;
        private String isOverdue;

        public String getTerraceType() {
            return terraceType;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public String getIsOverdue() {
            return isOverdue;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Each entry has its own isOverdue, terraceType and vipLevel, separate from the same-named
         * fields of its group; nothing keeps the two copies equal.
         */
        public static class ListDTO implements MultiItemEntity {
            private String aiRoleLogo;
            private String backdropUrl;
            private String isOverdue;
            /**
             * isShow, platformId, prefsAi and updateTime are ints defaulting to 0, while isVip and
             * isOverdue are strings defaulting to null, so flag checks differ by type: == for the
             * ints, equals for the strings.
             */
            private int isShow;
            private String isVip;
            private String logoUrl;
            private String modelName;
            private String nickName;
            private int platformId;
            private int prefsAi;
            private String terraceName;
            private String terraceType;
            private int updateTime;
            private String vipLevel;

            //是否被选中
            private boolean isSelected = false;
            /**
             * Both selection flags start false and follow bean naming as the properties selected
             * and otherSelected, through isSelected/setSelected and
             * isOtherSelected/setOtherSelected.
             */
            private boolean isOtherSelected = false;
            /**
             * Starts as an empty ArrayList rather than null, one per entry, so getAillmBeanList
             * returns a non-null list until setAillmBeanList(null) is called; it has package
             * access, so classes in this package can also replace it directly.
             */
            List<AILLMBean.DataDTO> aillmBeanList = new ArrayList<>();

            //默认模型的id
            int selectedModelId = -1;

            /**
             * Defaults to 0, the value getItemType reports until setItemType changes it; like
             * selectedModelId, which stays -1 until setSelectedModelId runs, it has package access
             * rather than private.
             */
            int itemType = 0;
            public String getAiRoleLogo() {
                return aiRoleLogo;
            }

            public List<AILLMBean.DataDTO> getAillmBeanList() {
                return aillmBeanList;
            }

            public String getBackdropUrl() {
                return backdropUrl;
            }

            public String getIsOverdue() {
                return isOverdue;
            }

            public int getIsShow() {
                return isShow;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getVipLevel() {
                return vipLevel;
            }

            /**
             * Returns the stored itemType unchanged, so an entry meant to render with a different
             * view type needs setItemType called before the adapter reads it.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getModelName() {
                return modelName;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPlatformId() {
                return platformId;
            }

            public int getPrefsAi() {
                return prefsAi;
            }

            public int getSelectedModelId() {
                return selectedModelId;
            }

            public String getTerraceName() {
                return terraceName;
            }

            public String getTerraceType() {
                return terraceType;
            }

            public int getUpdateTime() {
                return updateTime;
            }

            public boolean isOtherSelected() {
                return isOtherSelected;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setAiRoleLogo(String aiRoleLogo) {
                this.aiRoleLogo = aiRoleLogo;
            }

            /**
             * Stores the passed list itself, so later edits by the caller show through this entry;
             * passing null replaces the initial empty list.
             */
            public void setAillmBeanList(List<AILLMBean.DataDTO> aillmBeanList) {
                this.aillmBeanList = aillmBeanList;
            }

            public void setBackdropUrl(String backdropUrl) {
                this.backdropUrl = backdropUrl;
            }

            public void setIsOverdue(String isOverdue) {
                this.isOverdue = isOverdue;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOtherSelected(boolean otherSelected) {
                isOtherSelected = otherSelected;
            }

            public void setPlatformId(int platformId) {
                this.platformId = platformId;
            }

            public void setPrefsAi(int prefsAi) {
                this.prefsAi = prefsAi;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setSelectedModelId(int selectedModelId) {
                this.selectedModelId = selectedModelId;
            }

            public void setTerraceName(String terraceName) {
                this.terraceName = terraceName;
            }

            public void setTerraceType(String terraceType) {
                this.terraceType = terraceType;
            }

            public void setUpdateTime(int updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
