/*
 * One listener object serves both a BaseQuickAdapter item click and a PagerSnapHelper page
 * selection for AiRoleCreateOrEditFragment. Item clicks are routed by kind, while page selection
 * ignores it.
 */
package com.galroria.network.fragments;

public final class AiRoleSelectionHandler
implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
com.galroria.network.customViews.PagerSnapHelper.OnSelectedPageListener {
   public final AiRoleCreateOrEditFragment fragment;
   public final int kind;

   public AiRoleSelectionHandler(AiRoleCreateOrEditFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      // Kind 0 selects the first list handler; every other value selects the second.
      switch (kind) {
         case 0:
            AiRoleCreateOrEditFragment.onFirstListItemClick(fragment, adapter, view, position);
            return;
         default:
            AiRoleCreateOrEditFragment.onSecondListItemClick(fragment, adapter, view, position);
      }
   }

   @Override
   public void onSelectedPage(int page) {
      // Called for any kind, so one instance can back both a list and a pager.
      AiRoleCreateOrEditFragment.onPageSelected(fragment, page);
   }
}
