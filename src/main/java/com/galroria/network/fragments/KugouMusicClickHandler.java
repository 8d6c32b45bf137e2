/*
 * Click listener that lets one class replace eight view-click listeners of KugouMusicFragment. It
 * stores the fragment and a kind that selects which static handler receives the click.
 */
package com.galroria.network.fragments;

public final class KugouMusicClickHandler
implements android.view.View.OnClickListener {
   public final KugouMusicFragment fragment;
   public final int kind;

   public KugouMusicClickHandler(KugouMusicFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View view) {
      // Kinds 0 to 6 map one-to-one onto the first seven handlers; 7 and any other value go to
      // onEighthViewClick. For example, kind 3 calls onFourthViewClick.
      switch (kind) {
         case 0:
            KugouMusicFragment.onFirstViewClick(fragment, view);
            return;
         case 1:
            KugouMusicFragment.onSecondViewClick(fragment, view);
            return;
         case 2:
            KugouMusicFragment.onThirdViewClick(fragment, view);
            return;
         case 3:
            KugouMusicFragment.onFourthViewClick(fragment, view);
            return;
         case 4:
            KugouMusicFragment.onFifthViewClick(fragment, view);
            return;
         case 5:
            KugouMusicFragment.onSixthViewClick(fragment, view);
            return;
         case 6:
            KugouMusicFragment.onSeventhViewClick(fragment, view);
            return;
         default:
            KugouMusicFragment.onEighthViewClick(fragment, view);
      }
   }
}
