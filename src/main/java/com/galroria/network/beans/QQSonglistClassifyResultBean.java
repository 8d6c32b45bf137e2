/*
 * Maps a category reply: data wraps a list of groups, each with a name and a list of labels that
 * carry an id and a name. Setters on the group name, the label list and the label name let callers
 * rewrite the parsed tree in place.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class QQSonglistClassifyResultBean {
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
        private List<GroupDTO> group;

        public List<GroupDTO> getGroup() {
            return group;
        }

        public static class GroupDTO {
            private String group_name;
            private List<LabelDTO> label;

            public String getGroup_name() {
                return group_name;
            }

            public List<LabelDTO> getLabel() {
                return label;
            }

            /**
             * Replaces the whole list reference, so a caller still holding the list it got from
             * getLabel keeps the old one.
             */
            public void setLabel(List<LabelDTO> label) {
                this.label = label;
            }

            public static class LabelDTO {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Placed after the nested class, which Java allows; member order makes no difference
             * to Gson.
             */
            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }
        }
    }
}
