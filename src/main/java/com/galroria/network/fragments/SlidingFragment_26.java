package com.galroria.network.fragments;

// 刷新播放列表当前索引回调
class SlidingFragment_26 extends io.flutter.adapter.SWDeviceManager.MqttCallBackListener {

	final com.galroria.network.fragments.SlidingFragment this$0;
	final int val$actionSessionToken;
	final int val$rawIndex;

	public SlidingFragment_26(final com.galroria.network.fragments.SlidingFragment this$0, final int val$actionSessionToken, final int val$rawIndex) {
		super();
		this.this$0 = this$0;
		this.val$actionSessionToken = val$actionSessionToken;
		this.val$rawIndex = val$rawIndex;
	}

	@Override
	public void onRespone(final String result) {
		super.onRespone(result);
		// The token ties this reply to the dialog session that sent it. Late replies for a closed
		// or reopened dialog are dropped.
		if (!SlidingFragment.isPlaylistDialogShowingStatic(this.this$0, this.val$actionSessionToken)) {
			return;
		}
		// 更新适配器当前索引
		this.this$0.playlistAdapter.setCurrentIndex(val$rawIndex);
		// Only the scroll is posted to the UI thread, and only while an activity is attached.
		if (this.this$0.getActivity() != null) {
			this.this$0.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SlidingFragment.scrollPlaylistDialogToIndex(this$0, val$rawIndex);
				}
			});
		}
	}
}
