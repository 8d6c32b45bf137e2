/*
 * Holds a page of chat history: a success flag and a list of entries. Each entry pairs a message
 * with its messageAnswer, plus the role, model, session and provider it belongs to. Only message
 * and messageAnswer have setters, so code can rewrite the text after parsing while every other
 * field keeps its parsed value.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class AiChatHistoryBean {
    private DataDTO data;
    private boolean success;

    public DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * data and its list are null when the reply omits them, so check both before iterating.
     */
    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            /**
             * img is null when its key is absent, as is every other String field here.
             */
            private String img;
            private String message;
            private String messageAnswer;
            private String messagePreId;
            /**
             * modelId and roleId are ints, so an absent key reads as 0, not null.
             */
            private int modelId;
            private String provider;
            private int roleId;
            private String roleName;
            private String roleType;
            private String sessionId;
            private String content;
            private String requestText;

            public String getImg() {
                return img;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getMessageAnswer() {
                return messageAnswer;
            }

            public void setMessageAnswer(String messageAnswer) {
                this.messageAnswer = messageAnswer;
            }

            public String getMessagePreId() {
                return messagePreId;
            }

            public int getModelId() {
                return modelId;
            }

            public String getProvider() {
                return provider;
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

            public String getSessionId() {
                return sessionId;
            }

            public String getContent() {
                return content;
            }

            public String getRequestText() {
                return requestText;
            }
        }
    }
}
