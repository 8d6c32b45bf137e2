/*
 * Marks a track as current in the playlist dialog once the player accepts a play request. On
 * success, and only while the fragment reports the dialog showing for the captured session token,
 * it sets the adapter's current index to rawIndex. It then scrolls the dialog to that index on the
 * UI thread; failures change nothing.
 */
package com.galroria.network.fragments;

// 播放控制回调
class PlaylistIndexPlayerListener implements io.flutter.adapter.LPDevicePlayerListener {

	final com.galroria.network.fragments.SlidingFragment fragment;
	final int actionSessionToken;
	final int rawIndex;

	public PlaylistIndexPlayerListener(final com.galroria.network.fragments.SlidingFragment fragment, final int actionSessionToken, final int rawIndex) {
		this.fragment = fragment;
		this.actionSessionToken = actionSessionToken;
		this.rawIndex = rawIndex;
	}

	@Override
	public void onSuccess(String result) {
		if (!SlidingFragment.isPlaylistDialogShowingStatic(this.fragment, this.actionSessionToken)) {
			return;
		}
		this.fragment.playlistAdapter.setCurrentIndex(rawIndex);
		// Without an attached activity the index is set but no scroll happens.
		if (this.fragment.getActivity() != null) {
			this.fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SlidingFragment.scrollPlaylistDialogToIndex(fragment, rawIndex);
				}
			});
		}
	}

	@Override
	public void onFailure(Exception e) {
	}
}
