/*
 * Holds the reply to a role create or edit: a code, a message and a success flag. It also carries
 * the resulting role with its id, image, name, description, type, model, voice and sharing fields,
 * and all of these are read-only after parsing.
 */
package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class CreateOrEditRoleResult {
    private int code;
    /**
     * data is null when its key is absent, so check it before calling getters on it.
     */
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        /**
         * roleId, modelId, shared and voiceId are ints, so an absent key reads as 0.
         */
        private int roleId;
        private String img;
        private String roleName;
        private String roleDesc;
        private String roleType;
        private int modelId;
        private String modelName;
        private String terraceNameEn;
        private String voiceName;
        private String voiceNameEn;
        /**
         * shared is kept as a raw int, and this type gives no meaning to its values.
         */
        private int shared;
        private int voiceId;

        public int getRoleId() {
            return roleId;
        }

        public String getImg() {
            return img;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleDesc() {
            return roleDesc;
        }

        public String getRoleType() {
            return roleType;
        }

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getTerraceNameEn() {
            return terraceNameEn;
        }

        public String getVoiceName() {
            return voiceName;
        }

        public String getVoiceNameEn() {
            return voiceNameEn;
        }

        public int getShared() {
            return shared;
        }

        public int getVoiceId() {
            return voiceId;
        }
    }
}
