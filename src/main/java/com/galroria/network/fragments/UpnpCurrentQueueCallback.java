/*
 * Handles the reply to a SlidingFragment's request for the renderer's current play queue. Each
 * outcome hides the activity's loading dialog, then posts its UI step with runOnUiThread: the
 * playlist dialog for a non-empty list, or else a one-second no-song toast.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;

// 获取播放列表回调
class UpnpCurrentQueueCallback implements io.flutter.adapter.FlutterPlayControlAdapter.GetCurrentPlaylistCallback {

	final com.galroria.network.fragments.SlidingFragment fragment;

	public UpnpCurrentQueueCallback(final com.galroria.network.fragments.SlidingFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(io.flutter.adapter.PlayList playList) {
		io.flutter.adapter.LogUtils.e("playlistDebug", "upnp-current-queue parsedSize=" + playList.trackList.size() + ", parsedIndex=" + playList.LastPlayIndex);
		// A detached fragment has no activity, so nothing is shown. The activity is cast to
		// BaseActivity for its dialog and toast.
		if (this.fragment.getActivity() != null) {
			((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).hideLoadingDialog();
			// An empty list gets the same toast as a failure, not an empty dialog.
			if (playList.trackList.size() != 0) {
				this.fragment.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SlidingFragment.openPlaylistDialog(fragment, playList);
					}
				});
			} else {
				this.fragment.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((com.galroria.network.activitys.BaseActivity) fragment.getActivity())
								.showCustomToast(fragment.getString(R.string.no_song_in_playlist), 1000, false);
					}
				});
			}
		}
	}

	@Override
	public void onFailed(String errorMsg) {
		io.flutter.adapter.LogUtils.e("playlistDebug", "upnp-current-queue failed: " + errorMsg);
		io.flutter.adapter.LogUtils.e("获取播放列表失败: " + errorMsg);
		// Returns early for the same detached-fragment case as onSuccess.
		if (this.fragment.getActivity() == null) return;
		((com.galroria.network.activitys.BaseActivity) this.fragment.getActivity()).hideLoadingDialog();
		this.fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((com.galroria.network.activitys.BaseActivity) fragment.getActivity())
							.showCustomToast(fragment.getString(R.string.no_song_in_playlist), 1000, false);
				}
			});
	}
}
