/*
 * Callback for a SlidingFragment device request: a response hides the loading dialog on the UI
 * thread if the fragment is attached, then resets DeviceFragment.needRefreshFacilityAi to 0 in
 * every case.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;

class SlidingFragment_29 implements io.flutter.adapter.SWDeviceUtils.BaseCallback {
    final SlidingFragment fragment;

    public SlidingFragment_29(final SlidingFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailure(final String s) {
    }

    public void onResponse(final String s) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(() -> ((BaseActivity) this.fragment.getActivity()).hideLoadingDialog());
        }
        DeviceFragment.needRefreshFacilityAi = 0;
    }
}
