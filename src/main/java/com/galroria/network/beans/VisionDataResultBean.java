/*
 * Reads an int isHost and a list of entries. Each entry has a picUrl, an int type, a visionType, a
 * list of id/image pairs, a list of advanced schemes and a rouseWordList whose items have id,
 * isDefault and rouseWordName. Advanced schemes repeat the fields of a VisionAdvanceListResultBean
 * scheme plus a terraceType, without its default marker. The two nested IdsDTO classes have the
 * same keys in a different order, which Gson ignores, yet they are separate Java types.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class VisionDataResultBean {
    private int code;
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
         * An int read as 0 when missing; nothing here limits it to 0 or 1.
         */
        private int isHost;
        private List<ListDTO> list;

        public int getIsHost() {
            return isHost;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            /**
             * Each of an entry's three lists is null when its key is absent, independently of the
             * other two.
             */
            private List<AdvancedListDTO> advancedList;
            private int id;
            private List<IdsDTO> ids;
            private String picUrl;
            private List<RouseWordListDTO> rouseWordList;
            /**
             * type is an int while visionType is a string. They are separate keys, and nothing
             * here keeps them consistent.
             */
            private int type;
            private String visionType;

            public List<AdvancedListDTO> getAdvancedList() {
                return advancedList;
            }

            public int getId() {
                return id;
            }

            public List<IdsDTO> getIds() {
                return ids;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public List<RouseWordListDTO> getRouseWordList() {
                return rouseWordList;
            }

            public int getType() {
                return type;
            }

            public String getVisionType() {
                return visionType;
            }

            /**
             * Lacks the isDefault of VisionAdvanceListResultBean.DataDTO.ListDTO, so a scheme read
             * here carries no default marker, and only schemeName can be changed after parsing.
             */
            public static class AdvancedListDTO {
                private int id;
                private List<IdsDTO> ids;
                private String schemeName;
                private String terraceType;
                private String visionType;

                public int getId() {
                    return id;
                }

                public List<IdsDTO> getIds() {
                    return ids;
                }

                public String getSchemeName() {
                    return schemeName;
                }

                public void setSchemeName(String schemeName) {
                    this.schemeName = schemeName;
                }

                public String getTerraceType() {
                    return terraceType;
                }

                public String getVisionType() {
                    return visionType;
                }

                /**
                 * Nested under AdvancedListDTO. It declares imgUrl before id but maps the same
                 * keys as ListDTO.IdsDTO below, because Gson matches by name, not by order.
                 */
                public static class IdsDTO {
                    private String imgUrl;
                    private int id;

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public int getId() {
                        return id;
                    }
                }
            }

            /**
             * A distinct type from the one above, so code that handles both needs two paths or a
             * copy.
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

            /**
             * isDefault is read-only here while id and rouseWordName can be overwritten, so a
             * locally edited item keeps its parsed default marker.
             */
            public static class RouseWordListDTO {
                private int id;
                private int isDefault;
                private String rouseWordName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIsDefault() {
                    return isDefault;
                }

                public String getRouseWordName() {
                    return rouseWordName;
                }

                public void setRouseWordName(String rouseWordName) {
                    this.rouseWordName = rouseWordName;
                }
            }
        }
    }
}
