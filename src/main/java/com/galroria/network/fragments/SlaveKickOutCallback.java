package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

/**
 * On success, hides the loading dialog and resets needRefreshFacilityAi to 0. A failure hides the
 * dialog and shows the error, and leaves the flag.
 */
class SlaveKickOutCallback implements SWDeviceUtils.BaseCallback {
    final DeviceFragment fragment;

    public SlaveKickOutCallback(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    private void hideLoadingDialogInternal() {
        ((BaseActivity)fragment.getActivity()).hideLoadingDialog();
    }

    @Override
    public void onFailure(String s) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> hideLoadingDialogInternal());
            ((BaseActivity) fragment.getActivity()).showCustomToast(s, 1000, false);
        }
    }

    @Override
    public void onResponse(String s) {
        LogUtils.e("test", "slaveListKicInhideLoadingDialog2");
        // The activity may be gone by the time the reply arrives, so the dialog is hidden only
        // while it is attached.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> hideLoadingDialogInternal());
        }
        DeviceFragment.needRefreshFacilityAi = 0;
    }
}
