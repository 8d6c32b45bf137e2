/*
 * Callback for a device request from SlidingFragment: a response hides the loading dialog on the
 * UI thread while the fragment is attached, and always resets DeviceFragment.needRefreshFacilityAi
 * to 0.
 */
package com.galroria.network.fragments;

class SlidingFragment_25 implements io.flutter.adapter.SWDeviceUtils.BaseCallback {

	final com.galroria.network.fragments.SlidingFragment fragment;

	public SlidingFragment_25(final com.galroria.network.fragments.SlidingFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final String result) {
		if (this.fragment.getActivity() != null) {
			this.fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((com.galroria.network.activitys.BaseActivity) fragment.getActivity()).hideLoadingDialog();
				}
			});
		}
		// Set even when the fragment is detached and no dialog task was posted.
		com.galroria.network.fragments.DeviceFragment.needRefreshFacilityAi = 0;
	}

	@Override
	public void onFailure(final String errorMessage) {

	}
}
