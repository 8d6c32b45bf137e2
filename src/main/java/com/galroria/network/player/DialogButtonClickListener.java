/*
 * Turns a click on a dialog button view into one of two static UnifiedMusicMethodChannelAdapter
 * handlers, chosen by kind, passing the dialog, the Flutter result and the clicked view.
 */
package com.galroria.network.player;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import io.flutter.plugin.common.MethodChannel;

public final class DialogButtonClickListener implements View.OnClickListener {
	public final int kind;
	public final Dialog dialog;
	public final MethodChannel.Result result;

	public DialogButtonClickListener(Dialog dialog, MethodChannel.Result result, int kind) {
		this.kind = kind;
		this.dialog = dialog;
		this.result = result;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// Kind 0 casts the dialog to the AndroidX AlertDialog and every other kind to the
		// framework AlertDialog, so a dialog of the wrong type throws ClassCastException.
		switch (this.kind) {
			case 0:
				UnifiedMusicMethodChannelAdapter.onRenameCancelClick((AlertDialog) this.dialog, this.result, view);
				return;
			default:
				UnifiedMusicMethodChannelAdapter.onDialogCancelClick((android.app.AlertDialog) this.dialog, this.result, view);
				return;
		}
	}
}
