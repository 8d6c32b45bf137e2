/*
 * Adapter listener for QQPrivateRecommendDetailFragment with no kind. Child-view clicks call
 * openPrivateRecommend and whole-item clicks call openRecommendPlaylist, both instance methods on
 * the stored fragment.
 */
package com.galroria.network.fragments;

public final class QQPrivateRecommendDetailClickHandler
implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener,
com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
   public final QQPrivateRecommendDetailFragment fragment;

   public QQPrivateRecommendDetailClickHandler(QQPrivateRecommendDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      // Child clicks and item clicks are separate adapter events, so one instance can be
      // registered for both and each event reaches its own method.
      fragment.openPrivateRecommend(adapter, view, position);
   }

   @Override
   public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      fragment.openRecommendPlaylist(adapter, view, position);
   }
}
