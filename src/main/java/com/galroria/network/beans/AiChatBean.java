/*
 * Holds a chat reply: a success flag and a data object whose list carries entries, each a message
 * text with its sender. Any key missing from the JSON leaves its field at the Java default, so
 * data and list can be null and success false.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class AiChatBean {
    private DataDTO data;
    private boolean success;

    public DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String message;
            private String sender;

            public ListDTO() {
            }

            /**
             * Builds an entry in code from a message and a sender, without parsing a reply.
             */
            public ListDTO(String message, String sender) {
                this.message = message;
                this.sender = sender;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getSender() {
                return sender;
            }
        }
    }
}
