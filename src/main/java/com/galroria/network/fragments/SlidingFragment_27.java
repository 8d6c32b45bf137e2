package com.galroria.network.fragments;

// 播放控制回调
class SlidingFragment_27 implements io.flutter.adapter.LPDevicePlayerListener {

	final com.galroria.network.fragments.SlidingFragment this$0;
	final int val$actionSessionToken;
	final int val$rawIndex;

	public SlidingFragment_27(final com.galroria.network.fragments.SlidingFragment this$0, final int val$actionSessionToken, final int val$rawIndex) {
		this.this$0 = this$0;
		this.val$actionSessionToken = val$actionSessionToken;
		this.val$rawIndex = val$rawIndex;
	}

	@Override
	public void onSuccess(String result) {
		// The token ties this result to the dialog session that sent it. Late results for a closed
		// or reopened dialog are dropped.
		if (!SlidingFragment.isPlaylistDialogShowingStatic(this.this$0, this.val$actionSessionToken)) {
			return;
		}
		this.this$0.playlistAdapter.setCurrentIndex(val$rawIndex);
		if (this.this$0.getActivity() != null) {
			this.this$0.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SlidingFragment.scrollPlaylistDialogToIndex(this$0, val$rawIndex);
				}
			});
		}
	}

	/**
	 * On failure the highlighted index stays where it was.
	 */
	@Override
	public void onFailure(Exception e) {
	}
}
