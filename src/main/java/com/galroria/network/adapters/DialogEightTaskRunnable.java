package com.galroria.network.adapters;

/** Runs one of two tasks on the dialog callback, chosen by {@code kind}. */
public final class DialogEightTaskRunnable implements Runnable {
  public final int kind;
  public final MainActivityDialogsAdapter$8 target;

  public DialogEightTaskRunnable(MainActivityDialogsAdapter$8 mainActivityDialogsAdapter$8, int i) {
    this.kind = i;
    this.target = mainActivityDialogsAdapter$8;
  }

  @Override
  public final void run() {
    // Kind 0 refreshes and every other value updates. Both branches use the target fixed at
    // construction.
    int i = this.kind;
    if (i == 0) {
      MainActivityDialogsAdapter$8.refreshState(this.target);
    } else {
      MainActivityDialogsAdapter$8.updateState(this.target);
    }
  }
}
