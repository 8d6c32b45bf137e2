/*
 * Reads lists of schemes grouped by terraceType. Each group holds schemes with an id, a
 * schemeName, a visionType, an int default marker and a list of id/image pairs. Only isDefault and
 * schemeName have setters, so a screen can relabel or re-mark schemes in memory while ids and
 * images stay as parsed.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class VisionAdvanceListResultBean {
    private int code;
    /**
     * Null when the key is absent, and each group's list can be null in the same way.
     */
    private List<DataDTO> data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * A string key for the group, held as text like UIDeivce's terraceType.
         */
        private String terraceType;

        public List<ListDTO> getList() {
            return list;
        }

        public String getTerraceType() {
            return terraceType;
        }

        public static class ListDTO {
            private int id;
            private List<IdsDTO> ids;
            /**
             * An int, not a boolean, so compare it with a number. It reads 0 when the key is
             * missing, the same as an explicit 0.
             */
            private int isDefault;
            private String schemeName;
            private String visionType;

            public int getId() {
                return id;
            }

            public List<IdsDTO> getIds() {
                return ids;
            }

            public int getIsDefault() {
                return isDefault;
            }

            /**
             * Changing one scheme's value does not touch the others, so keeping a single default
             * within a group is up to the caller.
             */
            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public String getSchemeName() {
                return schemeName;
            }

            public void setSchemeName(String schemeName) {
                this.schemeName = schemeName;
            }

            public String getVisionType() {
                return visionType;
            }

            /**
             * Has the same keys as the IdsDTO types in VisionDataResultBean but is a separate
             * class, so values cannot be passed between them without copying.
             */
            public static class IdsDTO {
                private int id;
                private String imgUrl;

                public int getId() {
                    return id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
