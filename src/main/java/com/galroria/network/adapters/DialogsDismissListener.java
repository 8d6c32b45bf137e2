/*
 * Sends a dialog dismissal to one of three static handlers on a single MainActivityDialogsAdapter,
 * passing along the DialogInterface that was dismissed.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

/** Forwards a dialog dismissal to one of several handlers, chosen by {@code kind}. */
public final class DialogsDismissListener implements DialogInterface.OnDismissListener {
  public final int kind;
  public final MainActivityDialogsAdapter target;

  public DialogsDismissListener(MainActivityDialogsAdapter mainActivityDialogsAdapter, int i) {
    this.kind = i;
    this.target = mainActivityDialogsAdapter;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    int i = this.kind;
    // Kinds are checked in the order 0 then 1, and every remaining value, out-of-range ones
    // included, falls through to onDialogHidden instead of being dropped.
    if (i == 0) {
      MainActivityDialogsAdapter.onDialogDismissed(this.target, dialogInterface);
    } else if (i == 1) {
      MainActivityDialogsAdapter.onDialogClosed(this.target, dialogInterface);
    } else {
      MainActivityDialogsAdapter.onDialogHidden(this.target, dialogInterface);
    }
  }
}
