/*
 * Bridges a media-source protocol to speaker devices by turning each request into a device call
 * and reporting the outcome through a DeviceCallback, as a string on success or as an error
 * message on failure. User info and logout look up a DLNA renderer by UUID and invoke an action
 * through h.c(). Both sendCommand overloads resolve an LPDevice from LPDeviceManager and issue an
 * HTTP request to that device's address. An unknown device is reported before any request is sent,
 * and every callback use is null-checked, so a null DeviceCallback simply drops the result.
 */
package com.zentalia.core.device;

import android.text.TextUtils;

import com.android.wiimu.e.b;
import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.b.h;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPDlnaPlayerData;
import com.zentalia.lpmdpkit.LPMediaSourceProtocol;
import com.zentalia.lpmdpkit.callback.DeviceCallback;
import com.zentalia.lpmdpkit.callback.DeviceGetUserInfoCallback;
import com.zentalia.lpmdpkit.okhttp.HttpMethod;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.OkHttpResponseItem;
import com.zentalia.request.RequestItem;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.teleal.cling.model.meta.Device;

/**
 * Holds no fields; each call resolves its device afresh, so nothing carries over between requests.
 */
public class LPMediaSourceProtocolImpl implements LPMediaSourceProtocol {
    @Override
    public String getDeviceUUID() {
        return "";
    }

    @Override
    public void refreshTokenFromDevice(String iotDeviceId, DeviceGetUserInfoCallback getUserInfoCallback) {
    }

    @Override
    public void getUserInfo(String deviceUUId, String token, DeviceCallback deviceCallback) {

        // A null or empty UUID, or a null result from the renderer lookup, ends here with onError
        // and starts no action.
        Device device = getDevice(deviceUUId);
        if (device == null) {
            if (deviceCallback != null) {
                deviceCallback.onError("null device exception");
            }
            return;
        }
        try {
            h.c().getUserInfo(device, token, new IWiimuActionCallback() {
                @Override
                public void success(Map map) {

                    // A reply map without a Result key is routed into this callback's own failure,
                    // so the caller sees "get user info failed: get user info result error" rather
                    // than a success.
                    if (map != null && map.containsKey("Result")) {
                        // The Result value reaches the caller through toString, so a non-string
                        // value arrives in its string form.
                        String userResult = map.get("Result").toString();
                        if (deviceCallback != null) {
                            deviceCallback.onSuccess(userResult);
                        }
                    } else {
                        failure(new Exception("get user info result error"));
                    }
                }

                @Override
                public void failure(Exception e) {
                    // A null exception yields only the prefix, "get user info failed: ".
                    String error = "get user info failed: " + (e != null ? e.getLocalizedMessage() : "");
                    if (deviceCallback != null) {
                        deviceCallback.onError(error);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown by the call itself get the same prefix as those passed to failure,
            // so callers see one message format either way.
            e.printStackTrace();
            String error = "get user info failed: " + e.getLocalizedMessage();
            if (deviceCallback != null) {
                deviceCallback.onError(error);
            }
        }
    }

    @Override
    public void logout(String deviceUuid, String token, DeviceCallback deviceCallback) {

        // Same lookup and error contract as getUserInfo, but it runs the logout call and builds
        // its messages with the "get user logout" prefix.
        Device device = getDevice(deviceUuid);
        if (device == null) {
            if (deviceCallback != null) {
                deviceCallback.onError("null device exception");
            }
            return;
        }
        try {
            h.c().getUserLogout(device, token, new IWiimuActionCallback() {
                @Override
                public void success(Map map) {

                    if (map != null && map.containsKey("Result")) {
                        String userResult = map.get("Result").toString();
                        if (deviceCallback != null) {
                            deviceCallback.onSuccess(userResult);
                        }
                    } else {
                        failure(new Exception("get user logout result error"));
                    }
                }

                @Override
                public void failure(Exception e) {
                    String error = "get user logout failed: " + (e != null ? e.getLocalizedMessage() : "");
                    if (deviceCallback != null) {
                        deviceCallback.onError(error);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            String error = "get user logout failed: " + e.getLocalizedMessage();
            if (deviceCallback != null) {
                deviceCallback.onError(error);
            }
        }
    }

    @Override
    public void sendCommand(String deviceId, String iotDeviceId, String url, DeviceCallback deviceCallback) {
        // Unlike getUserInfo and logout, this resolves the managed LPDevice by ID, because the
        // HTTP request needs that device's IP and security setting.
        LPDevice device = LPDeviceManager.getInstance().deviceForID(deviceId);
        if (device == null) {
            // An unknown deviceId returns at once and is reported through onError.
            if (deviceCallback != null) {
                deviceCallback.onError("null device exception");
            }
            return;
        }

        // The device's IP and security setting choose both the URL prefix and the HttpRequestUtils
        // instance, so url must be a relative path; for example, url "cmd" is sent as prefix +
        // "cmd".
        RequestItem requestItem = new RequestItem.Builder()
                .ip(device.getDeviceStatus().getIP())
                .security(device.getDeviceStatus().getSecurity())
                .build();
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        url = prefix + url;
        HttpRequestUtils.getRequestUtils(requestItem).get(url, new HttpRequestUtils.ResultCallback() {

            @Override
            public void onSuccess(OkHttpResponseItem response) {
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String result = new String(response.bytes);
                if (deviceCallback != null) {
                    deviceCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // This overload's errors carry the "get user command failed" prefix, while the
                // overload that takes an HttpMethod uses "send command failed".
                String error = "get user command failed: " + (e != null ? e.getLocalizedMessage() : "");
                if (deviceCallback != null) {
                    deviceCallback.onError(error);
                }
            }
        });

    }

    @Override
    public void sendCommand(String deviceId, String iotDeviceId, String url, HttpMethod httpMethod, String params, DeviceCallback deviceCallback) {
        // Same device check as the plain overload, but here the caller also picks the HTTP method
        // and supplies parameters.
        LPDevice device = LPDeviceManager.getInstance().deviceForID(deviceId);
        if (device == null) {
            if (deviceCallback != null) {
                deviceCallback.onError("null device exception");
            }
            return;
        }
        // params is converted by b.a with Param as the element type, and the resulting list is
        // sent with the request for both GET and POST.
        List<HttpRequestUtils.Param> paramList = b.a(params, (Type) HttpRequestUtils.Param.class);
        RequestItem requestItem = new RequestItem.Builder()
                .ip(device.getDeviceStatus().getIP())
                .security(device.getDeviceStatus().getSecurity())
                .build();
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        url = prefix + url;

        HttpRequestUtils httpRequestUtils = HttpRequestUtils.getRequestUtils(requestItem);

        // Only GET and POST send a request; any other HttpMethod returns without calling either
        // callback method.
        if (httpMethod == HttpMethod.GET) {
            httpRequestUtils.get(paramList, url, new HttpRequestUtils.ResultCallback() {
                @Override
                public void onFailure(Exception e) {
                    String error = "send command failed: " + (e != null ? e.getLocalizedMessage() : "");
                    if (deviceCallback != null) {
                        deviceCallback.onError(error);
                    }
                }

                @Override
                public void onSuccess(OkHttpResponseItem response) {
                    String result = new String(response.bytes);
                    if (deviceCallback != null) {
                        deviceCallback.onSuccess(result);
                    }
                }
            });
        } else if (httpMethod == HttpMethod.POST) {
            // post takes the callback before the parameter list, the reverse of the argument order
            // get uses.
            httpRequestUtils.post(url, new HttpRequestUtils.ResultCallback() {
                @Override
                public void onFailure(Exception e) {
                    String error = "send command failed: " + (e != null ? e.getLocalizedMessage() : "");
                    if (deviceCallback != null) {
                        deviceCallback.onError(error);
                    }
                }

                @Override
                public void onSuccess(OkHttpResponseItem response) {
                    String result = new String(response.bytes);
                    if (deviceCallback != null) {
                        deviceCallback.onSuccess(result);
                    }
                }
            }, paramList);
        }


    }

    /**
     * Returns null for a null or empty UUID without consulting the DLNA player data; callers turn
     * any null result into the "null device exception" error.
     */
    private Device getDevice(String deviceUuid) {
        if (TextUtils.isEmpty(deviceUuid)) {
            return null;
        }
        Device device = LPDlnaPlayerData.me().getMediaRenderByuuid(deviceUuid);
        return device;
    }
}
