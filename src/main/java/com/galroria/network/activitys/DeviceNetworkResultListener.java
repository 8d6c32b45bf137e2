/*
 * Serves DeviceNetworkSettingActivity both as a Wi-Fi list item click listener and as an activity
 * result callback for the password and location screens. Item clicks ignore the tag; results are
 * routed by it.
 */
package com.galroria.network.activitys;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DeviceNetworkResultListener implements BaseQuickAdapter.OnItemClickListener, ActivityResultCallback {
    public final int type;
    public final DeviceNetworkSettingActivity activity;

    public DeviceNetworkResultListener(DeviceNetworkSettingActivity deviceNetworkSettingActivity, int i) {
        this.type = i;
        this.activity = deviceNetworkSettingActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DeviceNetworkSettingActivity.invokeWifiItemClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 1:
                DeviceNetworkSettingActivity.invokePasswordResult(this.activity, (ActivityResult) obj);
                return;
            default:
                DeviceNetworkSettingActivity.invokeLocationResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
