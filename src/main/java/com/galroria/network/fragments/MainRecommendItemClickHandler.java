/*
 * Adapter listener for MainRecommendFragmentKt that handles both child-view clicks and whole-item
 * clicks. Child clicks go to onListItemChildClick whatever the kind. Item clicks are spread over
 * eight static handlers by kind, so one listener type serves several lists.
 */
package com.galroria.network.fragments;

public final class MainRecommendItemClickHandler
implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener,
com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
   public final MainRecommendFragmentKt fragment;
   public final int kind;

   public MainRecommendItemClickHandler(MainRecommendFragmentKt fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      // Kind is not consulted here, so every instance routes child clicks the same way.
      MainRecommendFragmentKt.onListItemChildClick(fragment, adapter, view, position);
   }

   @Override
   public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      // Numbering starts at 1: kinds 1 to 7 pick handlers one to seven, and 0, 8 or any other
      // value reach onEighthListItemClick. For example, kind 5 calls onFifthListItemClick.
      switch (kind) {
         case 1:
            MainRecommendFragmentKt.onFirstListItemClick(fragment, adapter, view, position);
            return;
         case 2:
            MainRecommendFragmentKt.onSecondListItemClick(fragment, adapter, view, position);
            return;
         case 3:
            MainRecommendFragmentKt.onThirdListItemClick(fragment, adapter, view, position);
            return;
         case 4:
            MainRecommendFragmentKt.onFourthListItemClick(fragment, adapter, view, position);
            return;
         case 5:
            MainRecommendFragmentKt.onFifthListItemClick(fragment, adapter, view, position);
            return;
         case 6:
            MainRecommendFragmentKt.onSixthListItemClick(fragment, adapter, view, position);
            return;
         case 7:
            MainRecommendFragmentKt.onSeventhListItemClick(fragment, adapter, view, position);
            return;
         default:
            MainRecommendFragmentKt.onEighthListItemClick(fragment, adapter, view, position);
      }
   }
}
