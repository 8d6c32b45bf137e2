/*
 * Item click listener that lets NetEaseMusicFragment use one class for four list adapters. It
 * forwards the adapter, view and position to a static handler selected by kind.
 */
package com.galroria.network.fragments;

public final class NetEaseMusicItemClickHandler
implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
   public final NetEaseMusicFragment fragment;
   public final int kind;

   public NetEaseMusicItemClickHandler(NetEaseMusicFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      // Kinds 0 to 2 pick the first three handlers; 3 and any other value reach
      // onFourthListItemClick.
      switch (kind) {
         case 0:
            NetEaseMusicFragment.onFirstListItemClick(fragment, adapter, view, position);
            return;
         case 1:
            NetEaseMusicFragment.onSecondListItemClick(fragment, adapter, view, position);
            return;
         case 2:
            NetEaseMusicFragment.onThirdListItemClick(fragment, adapter, view, position);
            return;
         default:
            NetEaseMusicFragment.onFourthListItemClick(fragment, adapter, view, position);
      }
   }
}
