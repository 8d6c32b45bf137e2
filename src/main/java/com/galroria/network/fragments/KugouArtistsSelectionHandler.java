/*
 * Implements two unrelated item-click interfaces. The AutoFlowLayout callback is routed by kind,
 * while the BaseQuickAdapter callback calls onListItemClick regardless of kind.
 */
package com.galroria.network.fragments;

public final class KugouArtistsSelectionHandler
implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
com.example.library.AutoFlowLayout.OnItemClickListener {
   public final int kind;
   public final KugouArtistsFragment fragment;

   public KugouArtistsSelectionHandler(KugouArtistsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(int position, android.view.View view) {
      // Only kind 1 reaches the first flow handler; 0 and all other values go to the second, so a
      // kind of 0 routes to onSecondFlowItemClick.
      switch (kind) {
         case 1:
            KugouArtistsFragment.onFirstFlowItemClick(fragment, position, view);
            return;
         default:
            KugouArtistsFragment.onSecondFlowItemClick(fragment, position, view);
      }
   }

   @Override
   public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      KugouArtistsFragment.onListItemClick(fragment, adapter, view, position);
   }
}
