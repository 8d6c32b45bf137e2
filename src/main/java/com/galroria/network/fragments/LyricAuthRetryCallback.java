/*
 * Retries once after a lyric load fails with an error message starting auth-error:50006, by
 * calling the fragment's clickVoiceBtn(false) one second later on the fragment's handler.
 */
package com.galroria.network.fragments;

import androidx.annotation.NonNull;

class LyricAuthRetryCallback extends com.galroria.network.player.PlaybackLyricReloadCoordinator.LyricLoadCallback {

	final com.galroria.network.fragments.SlidingFragment fragment;

	public LyricAuthRetryCallback(final com.galroria.network.fragments.SlidingFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRequestFailed(@NonNull final String errorMessage) {
		if (!errorMessage.startsWith("auth-error:50006")) {
			return;
		}
		// hasTryToAuthQQ is set before posting, so later failures of this kind post nothing more.
		if (!this.fragment.hasTryToAuthQQ) {
			this.fragment.hasTryToAuthQQ = true;
			this.fragment.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					fragment.clickVoiceBtn(false);
				}
			}, 1000);
		}
	}
}
