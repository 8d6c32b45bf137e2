/*
 * Callback for a device request made from DeviceFragment: a response posts a DelayedRefreshTask to
 * the UI thread and resets DeviceFragment.needRefreshFacilityAi to 0.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

class SlaveKickOutDialogCallback implements SWDeviceUtils.BaseCallback {
    final DeviceFragment deviceFragment;

    public SlaveKickOutDialogCallback(DeviceFragment fragment) {
        this.deviceFragment = fragment;
    }

    /**
     * Static entry that hides the loading dialog; the fragment's activity must be attached and be
     * a BaseActivity.
     */
    public static void runHideLoadingDialog(SlaveKickOutDialogCallback o) {
        o.hideLoadingDialogTask();
    }

    private void hideLoadingDialogTask() {
        ((BaseActivity) deviceFragment.getActivity()).hideLoadingDialog();
    }

    @Override
    public void onResponse(String response) {
        LogUtils.e("test", "slaveListKicInhideLoadingDialog2");
        if (deviceFragment.getActivity() != null) {
            deviceFragment.getActivity().runOnUiThread(new DelayedRefreshTask(this, 5));
        }
        // Reset happens even when no activity is attached and nothing was posted.
        DeviceFragment.needRefreshFacilityAi = 0;
    }

    @Override
    public void onFailure(String info) {

    }
}
