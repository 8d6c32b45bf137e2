/*
 * Wraps one target object as a Runnable. Kinds 0 to 2 run one of three
 * AddDeviceMethodChannelAdapter tasks, and any other kind runs ProgressSyncThrottler's trailing
 * flush, which is the Runnable that throttler posts for its delayed report.
 */
package com.galroria.network.player;

public final class MultiTaskRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public MultiTaskRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.kind) {
			case 0:
				AddDeviceMethodChannelAdapter.runDeferredTask((AddDeviceMethodChannelAdapter) this.target);
				return;
			case 1:
				AddDeviceMethodChannelAdapter.runFlutterUiDisplayedTask((AddDeviceMethodChannelAdapter) this.target);
				return;
			case 2:
				AddDeviceMethodChannelAdapter.runDelayedTask((AddDeviceMethodChannelAdapter) this.target);
				return;
			default:
				ProgressSyncThrottler.runTrailingFlush((ProgressSyncThrottler) this.target);
				return;
		}
	}
}
