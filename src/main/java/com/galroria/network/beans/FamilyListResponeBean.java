/*
 * Holds a list of families with a success flag. Each family has an id, a name, a creator and a
 * creator cover, plus a list of members with an avatar, an id, a name and a creator marker.
 * creator, creatorCover and the member list have setters, so code can change them after parsing.
 */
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
        private int createUserId;
        private String creator;
        private String creatorCover;
        /**
         * id and createUserId are ints, so an absent key reads as 0.
         */
        private int id;
        /**
         * This list is null when its key is absent, and setList replaces the reference rather than
         * copying it.
         */
        private List<FamilyListResponeBean.DataDTO.ListDTO> list;
        private String name;

        public int getCreateUserId() {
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

        public int getId() {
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
            /**
             * isCreateUser is a raw int, not a boolean, and an absent key reads as 0.
             */
            private int isCreateUser;
            private int userId;
            private String userName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getIsCreateUser() {
                return isCreateUser;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
