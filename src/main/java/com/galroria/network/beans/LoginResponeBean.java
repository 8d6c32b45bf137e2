/*
 * Maps a login reply: a token nested under data, plus code, message and success. Callers may also
 * overwrite message and success through their setters after parsing.
 */
package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class LoginResponeBean {
    private int code;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * getToken needs this object to be present; a reply without data makes getData return null.
     */
    public static class DataDTO {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
