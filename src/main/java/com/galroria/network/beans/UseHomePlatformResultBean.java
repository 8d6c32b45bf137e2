/*
 * Reads a success flag and a list of platform rows, each with names, image links and ids for a
 * platform, role and model. A row can also be built locally as a placeholder that carries only
 * nullData.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class UseHomePlatformResultBean {
    private boolean success;
    /**
     * Null, not empty, when the reply has no data key, so callers must check it before iterating.
     */
    private List<DataDTO> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String img;
        private String picUrl;
        /**
         * platformId, roleId and modelId are ints that become 0 when their key is absent, so an id
         * of 0 cannot be told apart from a missing id.
         */
        private int platformId;
        private String roleName;
        /**
         * The boolean constructor sets no other field, so a placeholder row returns null for every
         * string and 0 for every id.
         */
        private boolean nullData;
        private String name;
        private String url;
        private String terraceType;
        private int roleId;
        private int modelId;
        private String modelName;
        private String roleType;

        /**
         * Written out because declaring the boolean constructor removes Java's implicit one. A row
         * made this way, as Gson does when parsing, has nullData false unless the reply sets it.
         */
        public DataDTO() {
        }

        /** A placeholder row (isNullData) shown until the server answers. */
        public DataDTO(boolean nullData) {
            this.nullData = nullData;
        }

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

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getTerraceType() {
            return terraceType;
        }

        public int getRoleId() {
            return roleId;
        }

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getRoleType() {
            return roleType;
        }
    }
}
