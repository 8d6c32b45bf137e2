package com.galroria.network.fragments;

import androidx.annotation.NonNull;

class SlidingFragment_20 extends com.galroria.network.player.PlaybackLyricReloadCoordinator.LyricLoadCallback {

	final com.galroria.network.fragments.SlidingFragment this$0;

	public SlidingFragment_20(final com.galroria.network.fragments.SlidingFragment this$0) {
		super();
		this.this$0 = this$0;
	}

	@Override
	public void onRequestFailed(@NonNull final String errorMessage) {
		// Only auth error 50006 is handled. hasTryToAuthQQ allows a single retry of the voice
		// action, delayed by 1 s, and is not reset here.
		if (!errorMessage.startsWith("auth-error:50006")) {
			return;
		}
		if (!this.this$0.hasTryToAuthQQ) {
			this.this$0.hasTryToAuthQQ = true;
			this.this$0.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					this$0.clickVoiceBtn(false);
				}
			}, 1000);
		}
	}
}
