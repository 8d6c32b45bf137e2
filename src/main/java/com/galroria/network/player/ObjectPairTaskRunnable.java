/*
 * Carries two untyped objects into a Runnable and, by kind, passes them to one of six static
 * calls: a failure message for a result, a channel send, a sync-state forward in PlayerManager,
 * progress or player-state delivery, or a favorite-change notice.
 */
package com.galroria.network.player;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class ObjectPairTaskRunnable implements Runnable {
	public final int kind;
	public final Object first;
	public final Object second;

	public ObjectPairTaskRunnable(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override // java.lang.Runnable
	public final void run() {
		// Each case casts first and second to the types its handler expects, so callers must pair
		// the arguments with the matching kind. Kinds 3 and 4 end in PlayerMethodChannelAdapter's
		// broadcastProgress and broadcastPlayerState.
		switch (this.kind) {
			case 0:
				UnifiedMusicMethodChannelAdapter$3.showFailureMessage((String) this.first, (MethodChannel.Result) this.second);
				return;
			case 1:
				AddDeviceMethodChannelAdapter.sendToChannel((MethodChannel) this.first, (HashMap) this.second);
				return;
			case 2:
				PlayerManager.forwardSyncStateToFlutter((PlayerManager) this.first, (Map) this.second);
				return;
			case 3:
				PlayerMethodChannelAdapter.deliverProgress((PlayerMethodChannelAdapter) this.first, (HashMap) this.second);
				return;
			case 4:
				PlayerMethodChannelAdapter.deliverPlayerState((PlayerMethodChannelAdapter) this.first, (Map) this.second);
				return;
			default:
				UnifiedMusicMethodChannelAdapter.notifyFavoriteChanged((UnifiedMusicMethodChannelAdapter) this.first, (HashMap) this.second);
				return;
		}
	}
}
