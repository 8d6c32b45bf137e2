/*
 * Lets one cancel-listener class serve two receiver types, where the stored kind decides which
 * static handler receives the target and the canceled DialogInterface.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

/** Forwards a dialog cancel to one of two handlers, chosen by {@code kind}. */
public final class DialogsCancelListener implements DialogInterface.OnCancelListener {
  public final int kind;
  /**
   * Typed as Object because kind 0 needs a MainActivityDialogsAdapter$28 and other kinds need a
   * MainActivityDialogsAdapter, and the cast in onCancel enforces that pairing.
   */
  public final Object target;

  public DialogsCancelListener(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    int i = this.kind;
    if (i == 0) {
      MainActivityDialogsAdapter$28.onCanceled((MainActivityDialogsAdapter$28) this.target, dialogInterface);
    } else {
      MainActivityDialogsAdapter.onDialogCanceled((MainActivityDialogsAdapter) this.target, dialogInterface);
    }
  }
}
