/*
 * Declares the network calls a media-source implementation must supply: user info and logout by
 * access token and user name, commands sent to a device UUID, and a token refresh. Results come
 * back through callbacks, except getDeviceUUID, which returns its value directly.
 */
package com.zentalia.lpmdpkit;

import com.zentalia.lpmdpkit.callback.DeviceCallback;
import com.zentalia.lpmdpkit.callback.DeviceGetUserInfoCallback;
import com.zentalia.lpmdpkit.okhttp.HttpMethod;

/**
 * 联网需要的API
 */
public interface LPMediaSourceProtocol {

    void getUserInfo(String acesstoken, String userName, DeviceCallback callback);

    void logout(String acesstoken, String userName, DeviceCallback callback);

    void sendCommand(String deviceUUID, String command, String params, DeviceCallback callback);

    void sendCommand(String deviceUUID, String command, String params, HttpMethod post, String body, DeviceCallback callback);

    String getDeviceUUID();

    /**
     * 通过客户端的token,去获取第三方的信息
     *
     * @param acesstoken
     * @param callback
     */
    public void refreshTokenFromDevice(String acesstoken, DeviceGetUserInfoCallback callback);
}
