/*
 * One listener type covering three callbacks for MainVisionFragment: item clicks routed by kind,
 * item long clicks, and music-platform preview taps. The long-click and preview callbacks ignore
 * kind.
 */
package com.galroria.network.fragments;

public final class MainVisionClickHandler
implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener,
com.galroria.network.adapters.VisionMusicUltraPagerAdapter.OnMusicPlatformPreviewTapListener {
   public final MainVisionFragment fragment;
   public final int kind;

   public MainVisionClickHandler(MainVisionFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      // Kind 0 goes to onListItemClick; all other kinds go to onDeviceItemClick.
      switch (kind) {
         case 0:
            MainVisionFragment.onListItemClick(fragment, adapter, view, position);
            return;
         default:
            MainVisionFragment.onDeviceItemClick(fragment, adapter, view, position);
      }
   }

   @Override
   public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      // The returned boolean is passed back to the adapter as the result of the long click, so it
      // decides whether the event counts as handled.
      return MainVisionFragment.onAdvanceItemLongClick(fragment, adapter, view, position);
   }

   @Override
   public void onMusicPlatformPreviewTapped() {
      MainVisionFragment.showPresetHint(fragment);
   }
}
