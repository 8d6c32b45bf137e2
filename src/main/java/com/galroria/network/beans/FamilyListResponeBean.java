package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class FamilyListResponeBean {
    private List<DataDTO> data;
    private boolean success;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private String createUserId;
        private String creator;
        private String creatorCover;
        private String id;
        private List<FamilyListResponeBean.DataDTO.ListDTO> list;
        private String name;

        public String getCreateUserId() {
            return createUserId;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCreatorCover() {
            return creatorCover;
        }

        public void setCreatorCover(String creatorCover) {
            this.creatorCover = creatorCover;
        }

        public String getId() {
            return id;
        }

        public List<FamilyListResponeBean.DataDTO.ListDTO> getList() {
            return list;
        }

        public void setList(List<FamilyListResponeBean.DataDTO.ListDTO> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public static class ListDTO {
            private String avatarUrl;
            private int isCreateUser;
            private String userId;
            private String userName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getIsCreateUser() {
                return isCreateUser;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
