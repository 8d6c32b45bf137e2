// Stand-in for the QQ Open SDK (not served; the QQ sign-in service is not rebuilt).
package com.tencent.connect.common;

import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No QQ sign-in is started here, so no listener waits for one and the user stays not signed in.
 */
public class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    public IUiListener getListnerWithRequestCode(int requestCode) {
        return null;
    }

    /** Hands the sign-in response carried by the intent to the listener. */
    public void handleDataToListener(Intent data, IUiListener listener) {
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (JSONException | NullPointerException e) {
            listener.onError(new UiError(-4, "response is not json", null));
        }
    }
}
