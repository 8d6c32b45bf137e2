package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

/**
 * On success, hides the loading dialog and resets needRefreshFacilityAi to 0. A failure hides the
 * dialog and shows the error, and leaves the flag.
 */
class SlaveKickInCallback implements SWDeviceUtils.BaseCallback {
    final DeviceFragment fragment;

    public SlaveKickInCallback(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    private void hideLoadingDialogInternal() {
        ((BaseActivity)this.fragment.getActivity()).hideLoadingDialog();
    }

    @Override
    public void onFailure(final String s) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> hideLoadingDialogInternal());
            ((BaseActivity) fragment.getActivity()).showCustomToast(s, 1000, false);
        }
    }

    @Override
    public void onResponse(final String s) {
        LogUtils.e("test", "slaveListKicInhideLoadingDialog1");
        // The dialog is hidden on the UI thread, and only while the fragment still has an
        // activity.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> hideLoadingDialogInternal());
        }
        DeviceFragment.needRefreshFacilityAi = 0;
    }
}
