/*
 * Wraps a MainActivityDialogsAdapter and a kind code into a Runnable whose run passes the adapter
 * to one of three static methods.
 */
package com.galroria.network.adapters;

/** Runs one of several dialog adapter tasks, chosen by {@code kind}. */
public final class DialogsAdapterRunnable implements Runnable {
  public final int kind;
  public final MainActivityDialogsAdapter target;

  public DialogsAdapterRunnable(MainActivityDialogsAdapter mainActivityDialogsAdapter, int i) {
    this.kind = i;
    this.target = mainActivityDialogsAdapter;
  }

  @Override
  public final void run() {
    int i = this.kind;
    // Only 0 and 1 are checked, so every other kind, negative ones included, runs
    // resetDialogViews.
    if (i == 0) {
      MainActivityDialogsAdapter.refreshDialogState(this.target);
    } else if (i == 1) {
      MainActivityDialogsAdapter.updateDialogViews(this.target);
    } else {
      MainActivityDialogsAdapter.resetDialogViews(this.target);
    }
  }
}
