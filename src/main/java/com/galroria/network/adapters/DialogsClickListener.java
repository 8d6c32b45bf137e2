/*
 * Sends a view click to one of two static handlers on the same MainActivityDialogsAdapter, so one
 * listener class can serve two different click actions.
 */
package com.galroria.network.adapters;

import android.view.View;

/** Forwards a click to one of two dialog handlers, chosen by {@code kind}. */
public final class DialogsClickListener implements View.OnClickListener {
  public final int kind;
  public final MainActivityDialogsAdapter target;

  public DialogsClickListener(MainActivityDialogsAdapter mainActivityDialogsAdapter, int i) {
    this.kind = i;
    this.target = mainActivityDialogsAdapter;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    // Kind 0 selects onDialogButtonClick and any other value selects onDialogCloseClick, so no
    // kind is ever ignored.
    if (i == 0) {
      MainActivityDialogsAdapter.onDialogButtonClick(this.target, view);
    } else {
      MainActivityDialogsAdapter.onDialogCloseClick(this.target, view);
    }
  }
}
