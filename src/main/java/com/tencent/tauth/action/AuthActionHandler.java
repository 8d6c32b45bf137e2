/*
 * Turns a login result intent into a call on the UI listener registered under request code 11101.
 * handleAction reads the result code. For a success, it checks the returned response JSON with
 * checkAuthJsonDataValid, then forwards the data, tagged as a login action, to UIListenerManager.
 * A cancel becomes onCancel, and every other case becomes onError with code -6.
 */
package com.tencent.tauth.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 登录授权action分发处理器
 */
public class AuthActionHandler implements a_2 {

    private static final String TAG = "AuthActionHandler";

    /**
     * A response is valid when openid and access_token are both non-empty, or when proxy_code is
     * non-empty and proxy_expires_in is nonzero. Example: a response with proxy_code "x" and
     * proxy_expires_in 0 and no openid fails both tests and returns false. A missing or empty
     * key_response, or any parse exception, also returns false.
     */
    private static boolean checkAuthJsonDataValid(Bundle bundle) {
        try {
            String jsonResp = bundle.getString("key_response");
            if (!TextUtils.isEmpty(jsonResp)) {
                JSONObject jsonObject = new JSONObject(jsonResp);
                String openid = jsonObject.optString("openid");
                String token = jsonObject.optString("access_token");
                String proxyCode = jsonObject.optString("proxy_code");
                long proxyExpires = jsonObject.optLong("proxy_expires_in");
                if (openid != null && token != null && !openid.equals("") && !token.equals("")) {
                    SLog.i(TAG,
                            "--checkAuthJsonDataValid--openid and token not empty, setResult ACTIVITY_OK");
                    return true;
                } else if (proxyCode != null && !proxyCode.equals("") && proxyExpires != 0) {
                    SLog.i(TAG, "--checkAuthJsonDataValid--proxy_code and proxy_expires_in are valid");
                    return true;
                } else {
                    SLog.w(TAG,
                            "--checkAuthJsonDataValid--openid or token is empty, setResult ACTIVITY_CANCEL");
                    return false;
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, "--checkAuthJsonDataValid--parse response failed");
            SLog.e(TAG, "--checkAuthJsonDataValid--parse response exception", e);
        }
        return false;
    }

    @Override
    public void handleAction(Intent intent, Bundle extras) {
        IUiListener listener = UIListenerManager.getInstance()
                .getListnerWithRequestCode(11101);
        // With no listener there is nowhere to report, so even error cases are only logged.
        if (listener == null) {
            SLog.e(TAG, "handleActionAuth listener is null");
            return;
        }

        if (intent == null) {
            SLog.e(TAG, "handleActionAuth intent null");
            listener.onError(new UiError(-6, "无法解析回调数据：intent数据为空", "无法解析回调数据：intent数据为空"));
            return;
        }

        // Integer.MIN_VALUE marks a missing extra. It matches neither RESULT_OK nor
        // RESULT_CANCELED, so it falls to the default error branch.
        int resultCode = intent.getIntExtra("key_auth_result_code", Integer.MIN_VALUE);
        SLog.i(TAG, "handleActionAuth resultCode: " + resultCode);

        switch (resultCode) {
            case Activity.RESULT_OK:
                Bundle data = intent.getBundleExtra("key_auth_result_data");
                if (data == null) {
                    SLog.e(TAG, "handleActionAuth resultOk but data is null");
                    listener.onError(new UiError(-6, "无法解析回调数据：data为空", "无法解析回调数据：data为空"));
                    return;
                }

                // 解析返回数据验证是否有效
                if (!checkAuthJsonDataValid(data)) {
                    SLog.e(TAG, "handleActionAuth resultOk but data is invalid");
                    listener.onError(new UiError(-6, "无法解析回调数据：data解析异常", "无法解析回调数据：data解析异常"));
                    return;
                }

                // A fresh intent carries the action_login marker together with every extra from
                // the result bundle, so the listener manager receives both in one intent.
                Intent callbackData = new Intent();
                callbackData.putExtra("key_action", "action_login");
                callbackData.putExtras(data);
                UIListenerManager.getInstance().handleDataToListener(callbackData, listener);
                break;

            case Activity.RESULT_CANCELED:
                listener.onCancel();
                break;

            default:
                listener.onError(
                        new UiError(-6, "无法解析回调数据：resultCode=" + resultCode, "无法解析回调数据：resultCode=" + resultCode));
                break;
        }
    }

}
