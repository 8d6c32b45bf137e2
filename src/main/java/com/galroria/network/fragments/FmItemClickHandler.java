/*
 * Item click listener for FmFragment's adapters. It sends the adapter, view and position to either
 * the type-list handler or the FM-list handler, depending on kind.
 */
package com.galroria.network.fragments;

public final class FmItemClickHandler implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
   public final FmFragment fragment;
   public final int kind;

   public FmItemClickHandler(FmFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      // Only kind 0 reaches onTypeItemClick; all others reach onFmItemClick.
      switch (kind) {
         case 0:
            FmFragment.onTypeItemClick(fragment, adapter, view, position);
            return;
         default:
            FmFragment.onFmItemClick(fragment, adapter, view, position);
      }
   }
}
