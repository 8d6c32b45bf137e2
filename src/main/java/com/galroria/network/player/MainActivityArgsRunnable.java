/*
 * Holds an owner, a string and one extra object so a later run can call one of five static
 * handlers selected by kind. Kinds 0 to 3 go to the handleFailure method of
 * UnifiedMusicMethodChannelAdapter$4 to $7, and any other kind goes to
 * AddDeviceMethodChannelAdapter.handleBleDevice.
 */
package com.galroria.network.player;

import com.clj.fastble.data.BleDevice;
import com.galroria.network.activitys.MainActivity;

import io.flutter.plugin.common.MethodChannel;

public final class MainActivityArgsRunnable implements Runnable {
	public final int kind;
	public final Object owner;
	public final String text;
	public final Object extra;

	public MainActivityArgsRunnable(Object owner, String text, Object extra, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.text = text;
		this.extra = extra;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.kind) {
			case 0:
				UnifiedMusicMethodChannelAdapter$4.handleFailure((MainActivity) this.owner, this.text, (MethodChannel.Result) this.extra);
				return;
			case 1:
				UnifiedMusicMethodChannelAdapter$5.handleFailure((MainActivity) this.owner, this.text, (MethodChannel.Result) this.extra);
				return;
			case 2:
				UnifiedMusicMethodChannelAdapter$6.handleFailure((MainActivity) this.owner, this.text, (MethodChannel.Result) this.extra);
				return;
			case 3:
				UnifiedMusicMethodChannelAdapter$7.handleFailure((MainActivity) this.owner, this.text, (MethodChannel.Result) this.extra);
				return;
			// The default branch reads owner as an AddDeviceMethodChannelAdapter and extra as a
			// BleDevice, so the constructor arguments must match the chosen kind or the casts
			// throw.
			default:
				AddDeviceMethodChannelAdapter.handleBleDevice((AddDeviceMethodChannelAdapter) this.owner, this.text, (BleDevice) this.extra);
				return;
		}
	}
}
