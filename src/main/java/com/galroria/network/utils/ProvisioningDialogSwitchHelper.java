package com.galroria.network.utils;

import android.app.Activity;

import com.galroria.network.activitys.MainActivity;

import io.flutter.adapter.LogUtils;

/**
 * Keeps the two provisioning prompts apart: the Wi-Fi (hotspot) ask-connect prompt is closed
 * before the BLE device prompt opens.
 */
public class ProvisioningDialogSwitchHelper {

    public static void dismissWifiPromptBeforeBlePrompt(Activity activity, String reason) {
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : MainActivity.getInstance();
        if (mainActivity == null || mainActivity.dialogsAdapter == null) {
            return;
        }
        LogUtils.e("provisioning", "dismiss wifi prompt: " + reason);
        mainActivity.dialogsAdapter.dimissAskConnectAlertDialog();
    }
}
