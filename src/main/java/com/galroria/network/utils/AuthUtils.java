package com.galroria.network.utils;

import com.galroria.network.activitys.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Checks a music platform's reply bean: true for code 200; any other code goes to the main screen
 * (expired log-in, the platform's binding or authorisation) and gives false.
 */
public class AuthUtils {

    public static boolean qqHandleRespone(Object bean, MainActivity activity, boolean isShowErrorTip) {
        return handleRespone(bean, activity, new Gson(), isShowErrorTip);
    }

    public static boolean wyyHandleRespone(Object bean, MainActivity activity, Gson gson, boolean isShowErrorTip) {
        return handleRespone(bean, activity, gson, isShowErrorTip);
    }

    public static boolean kugouHandleRespone(Object bean, MainActivity activity, boolean isShowErrorTip) {
        return handleRespone(bean, activity, new Gson(), isShowErrorTip);
    }

    private static boolean handleRespone(Object bean, MainActivity activity, Gson gson, boolean isShowErrorTip) {
        if (bean == null) {
            return false;
        }
        JsonElement code = gson.toJsonTree(bean).getAsJsonObject().get("code");
        int value = code == null || code.isJsonNull() ? -1 : code.getAsInt();
        if (value == 200) {
            return true;
        }
        MainActivity.handleNetRequestErro(activity, value, isShowErrorTip);
        return false;
    }
}
