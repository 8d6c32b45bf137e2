/*
 * Same behaviour as the player listener, but for a reply through the device's MQTT channel. After
 * the base class handles the response, a reply whose token the fragment still reports as showing
 * sets the adapter's current index to rawIndex. The dialog is then scrolled there on the UI
 * thread.
 */
package com.galroria.network.fragments;

// 刷新播放列表当前索引回调
class PlaylistIndexReplyListener extends io.flutter.adapter.SWDeviceManager.MqttCallBackListener {

	final com.galroria.network.fragments.SlidingFragment fragment;
	final int actionSessionToken;
	final int rawIndex;

	public PlaylistIndexReplyListener(final com.galroria.network.fragments.SlidingFragment fragment, final int actionSessionToken, final int rawIndex) {
		super();
		this.fragment = fragment;
		this.actionSessionToken = actionSessionToken;
		this.rawIndex = rawIndex;
	}

	@Override
	public void onRespone(final String result) {
		super.onRespone(result);
		if (!SlidingFragment.isPlaylistDialogShowingStatic(this.fragment, this.actionSessionToken)) {
			return;
		}
		// 更新适配器当前索引
		this.fragment.playlistAdapter.setCurrentIndex(rawIndex);
		// Without an attached activity the index is set but the dialog is not scrolled.
		if (this.fragment.getActivity() != null) {
			this.fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SlidingFragment.scrollPlaylistDialogToIndex(fragment, rawIndex);
				}
			});
		}
	}
}
