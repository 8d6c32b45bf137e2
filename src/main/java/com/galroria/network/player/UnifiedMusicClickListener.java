/*
 * Forwards a DialogInterface button click to one of two UnifiedMusicMethodChannelAdapter handlers:
 * kind 0 goes to onDeleteCancelClick and any other kind to onUnfavoriteCancelClick. Each receives
 * the stored Flutter result, the dialog and the clicked button index.
 */
package com.galroria.network.player;

import android.content.DialogInterface;

import io.flutter.plugin.common.MethodChannel;

public final class UnifiedMusicClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final MethodChannel.Result result;

	public UnifiedMusicClickListener(MethodChannel.Result result, int kind) {
		this.kind = kind;
		this.result = result;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.kind) {
			case 0:
				UnifiedMusicMethodChannelAdapter.onDeleteCancelClick(this.result, dialogInterface, i);
				return;
			default:
				UnifiedMusicMethodChannelAdapter.onUnfavoriteCancelClick(this.result, dialogInterface, i);
				return;
		}
	}
}
