/*
 * Defers a two-string success callback: kind 0 goes to
 * UnifiedMusicMethodChannelAdapter$5.handleSuccess and any other kind to
 * UnifiedMusicMethodChannelAdapter$6.handleSuccess. Each receives the cast listener, the activity,
 * both strings and the Flutter result.
 */
package com.galroria.network.player;

import com.galroria.network.activitys.MainActivity;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.plugin.common.MethodChannel;

public final class MainActivityTwoStringRunnable implements Runnable {
	public final int kind;
	public final ModelListener listener;
	public final MainActivity activity;
	public final String firstText;
	public final String secondText;
	public final MethodChannel.Result result;

	public MainActivityTwoStringRunnable(ModelListener listener, MainActivity activity, String firstText, String secondText, MethodChannel.Result result, int kind) {
		this.kind = kind;
		this.listener = listener;
		this.activity = activity;
		this.firstText = firstText;
		this.secondText = secondText;
		this.result = result;
	}

	@Override // java.lang.Runnable
	public final void run() {
		// firstText and secondText are passed by position, so swapping them at construction swaps
		// them in the handler. The listener must be the class that matches kind, or the cast
		// fails.
		switch (this.kind) {
			case 0:
				UnifiedMusicMethodChannelAdapter$5 listener5 = (UnifiedMusicMethodChannelAdapter$5) this.listener;
				UnifiedMusicMethodChannelAdapter$5.handleSuccess(listener5, this.activity, this.firstText, this.secondText, this.result);
				return;
			default:
				UnifiedMusicMethodChannelAdapter$6 listener6 = (UnifiedMusicMethodChannelAdapter$6) this.listener;
				UnifiedMusicMethodChannelAdapter$6.handleSuccess(listener6, this.activity, this.firstText, this.secondText, this.result);
				return;
		}
	}
}
