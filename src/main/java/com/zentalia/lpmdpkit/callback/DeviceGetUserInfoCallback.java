/*
 * Three outcomes of a user-info request: a success string, a failure exception, or a login string.
 */
package com.zentalia.lpmdpkit.callback;

public interface DeviceGetUserInfoCallback {

    void onSuccess(String userInfo);

    void onFailed(Exception e);

    void gotoLogin(String userInfo);
}
