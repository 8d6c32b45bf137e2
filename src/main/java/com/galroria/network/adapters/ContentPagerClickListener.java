/*
 * Lets one click-listener class serve three click actions by storing a kind code, a receiver and a
 * list position when it is built. Each onClick passes the stored position and the clicked view to
 * a static handler on the receiver's class.
 */
package com.galroria.network.adapters;

import android.view.View;

/** Forwards a click with a position to one of several handlers, chosen by {@code kind}. */
public final class ContentPagerClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final int position;

  public ContentPagerClickListener(Object target, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    // Kinds 0 and 1 both cast target to VisionContentUltraPagerAdapter, and every other value goes
    // to SortAdapter, so the target passed in must match the kind or the cast throws
    // ClassCastException.
    if (i == 0) {
      VisionContentUltraPagerAdapter.onContentPlayClick((VisionContentUltraPagerAdapter) this.target, this.position, view);
    } else if (i == 1) {
      VisionContentUltraPagerAdapter.onContentItemClick((VisionContentUltraPagerAdapter) this.target, this.position, view);
    } else {
      SortAdapter.onSortItemClick((SortAdapter) this.target, this.position, view);
    }
  }
}
