/*
 * Routes clicks from MainActivityDialogsAdapter's dialogs and from VisionMusicUltraPagerAdapter
 * through a single listener class. Kinds 0 and 1 go to the dialogs adapter; any other kind goes to
 * the pager adapter.
 */
package com.galroria.network.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Forwards a click to one of several handlers, chosen by {@code kind}. */
public final class DialogPagerClickDispatcher implements View.OnClickListener {
  public final int kind;
  /**
   * Cast in onClick to the type its kind expects; a mismatch throws ClassCastException only when
   * the view is clicked.
   */
  public final Object target;

  public DialogPagerClickDispatcher(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    if (i == 0) {
      MainActivityDialogsAdapter$8.onViewClick((MainActivityDialogsAdapter$8) this.target, view);
    } else if (i == 1) {
      MainActivityDialogsAdapter.onAlertDialogClick((AlertDialog) this.target, view);
    } else {
      // Any kind other than 0 or 1, for example 2, ends here.
      VisionMusicUltraPagerAdapter.onItemViewClick((VisionMusicUltraPagerAdapter) this.target, view);
    }
  }
}
