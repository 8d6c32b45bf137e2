/*
 * Defers a success callback: run casts the stored ModelListener to
 * UnifiedMusicMethodChannelAdapter$4 for kind 0, or to UnifiedMusicMethodChannelAdapter$7 for any
 * other kind, and passes it with the activity, text and Flutter result to that class's static
 * handleSuccess.
 */
package com.galroria.network.player;

import com.galroria.network.activitys.MainActivity;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.plugin.common.MethodChannel;

public final class MainActivityListenerRunnable implements Runnable {
	public final int kind;
	public final ModelListener listener;
	public final MainActivity activity;
	public final String text;
	public final MethodChannel.Result result;

	public MainActivityListenerRunnable(ModelListener listener, MainActivity activity, String text, MethodChannel.Result result, int kind) {
		this.kind = kind;
		this.listener = listener;
		this.activity = activity;
		this.text = text;
		this.result = result;
	}

	@Override // java.lang.Runnable
	public final void run() {
		// The listener given to the constructor must be an instance of the class that matches
		// kind, otherwise the cast throws ClassCastException.
		switch (this.kind) {
			case 0:
				UnifiedMusicMethodChannelAdapter$4 listener4 = (UnifiedMusicMethodChannelAdapter$4) this.listener;
				UnifiedMusicMethodChannelAdapter$4.handleSuccess(listener4, this.activity, this.text, this.result);
				return;
			default:
				UnifiedMusicMethodChannelAdapter$7 listener7 = (UnifiedMusicMethodChannelAdapter$7) this.listener;
				UnifiedMusicMethodChannelAdapter$7.handleSuccess(listener7, this.activity, this.text, this.result);
				return;
		}
	}
}
