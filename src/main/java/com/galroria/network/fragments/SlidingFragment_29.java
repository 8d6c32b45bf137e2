package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;

class SlidingFragment_29 implements io.flutter.adapter.SWDeviceUtils.BaseCallback {
    final SlidingFragment this$0;

    public SlidingFragment_29(final SlidingFragment this$0) {
        this.this$0 = this$0;
    }

    public void onFailure(final String s) {
    }

    /**
     * The loading dialog is hidden only while an activity is attached. The flag reset runs either
     * way, and onFailure does nothing.
     */
    public void onResponse(final String s) {
        if (this.this$0.getActivity() != null) {
            this.this$0.getActivity().runOnUiThread(() -> ((BaseActivity) this.this$0.getActivity()).hideLoadingDialog());
        }
        DeviceFragment.needRefreshFacilityAi = 0;
    }
}
