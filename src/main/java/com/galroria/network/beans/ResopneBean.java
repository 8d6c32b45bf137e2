package com.galroria.network.beans;

import com.galroria.network.activitys.MainActivity;

/**
 * The server's reply envelope as the shared checks read it: code (200 is success), success and
 * message. The payload is parsed separately into the bean of each request.
 */
public class ResopneBean {
    private int code;
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * True for code 200. Any other code is handed to the main screen (expired log-in, platform
     * binding, ...) and false is returned.
     */
    public boolean showErrorMsg(MainActivity activity, boolean isShowErrorTip) {
        if (code == 200) {
            return true;
        }
        MainActivity.handleNetRequestErro(activity, code, isShowErrorTip);
        return false;
    }
}
