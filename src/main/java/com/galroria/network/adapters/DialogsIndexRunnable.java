/*
 * Captures an adapter and an int position so a position-based task can run later, and run hands
 * both to one of three static methods picked by kind.
 */
package com.galroria.network.adapters;

/** Runs one of several position-based dialog tasks, chosen by {@code kind}. */
public final class DialogsIndexRunnable implements Runnable {
  public final int kind;
  public final MainActivityDialogsAdapter target;
  /**
   * No bounds check happens here, and the position is forwarded exactly as it was given.
   */
  public final int position;

  public DialogsIndexRunnable(MainActivityDialogsAdapter mainActivityDialogsAdapter, int position, int kind) {
    this.kind = kind;
    this.target = mainActivityDialogsAdapter;
    this.position = position;
  }

  @Override
  public final void run() {
    int i = this.kind;
    if (i == 0) {
      MainActivityDialogsAdapter.applyPosition(this.target, this.position);
    } else if (i == 1) {
      MainActivityDialogsAdapter.selectPosition(this.target, this.position);
    } else {
      MainActivityDialogsAdapter.refreshPosition(this.target, this.position);
    }
  }
}
