/*
 * Shares one dismiss-listener class between two receiver types, casting the stored target
 * according to kind before forwarding the dismissed DialogInterface.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

/** Forwards a dialog dismissal to one of two handlers, chosen by {@code kind}. */
public final class DialogsDismissTargetListener implements DialogInterface.OnDismissListener {
  public final int kind;
  public final Object target;

  public DialogsDismissTargetListener(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    int i = this.kind;
    // Kind 0 expects a MainActivityDialogsAdapter$28 target and any other kind expects
    // MainActivityDialogsAdapter$8, so a mismatch throws ClassCastException when the dialog is
    // dismissed.
    if (i == 0) {
      MainActivityDialogsAdapter$28.onDismissed((MainActivityDialogsAdapter$28) this.target, dialogInterface);
    } else {
      MainActivityDialogsAdapter$8.onPopupDismissed((MainActivityDialogsAdapter$8) this.target, dialogInterface);
    }
  }
}
