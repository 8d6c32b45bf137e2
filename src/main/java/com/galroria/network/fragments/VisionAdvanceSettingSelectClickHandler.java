/*
 * Listener that pairs the custom VisionAdvanceSettingAdapter long-press callback, which reports a
 * group and an item position, with a BaseQuickAdapter child-click callback. Both forward to static
 * methods on VisionAdvanceSettingSelectFragment without any kind switch.
 */
package com.galroria.network.fragments;

public final class VisionAdvanceSettingSelectClickHandler
implements com.galroria.network.adapters.VisionAdvanceSettingAdapter.OnItemLongClickListener,
com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
   public final VisionAdvanceSettingSelectFragment fragment;

   public VisionAdvanceSettingSelectClickHandler(VisionAdvanceSettingSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void OnItemLongLongClick(int groupPosition, int itemPosition, android.view.View view) {
      // Both indices are passed through as received, so the fragment resolves the group and the
      // item itself.
      VisionAdvanceSettingSelectFragment.showItemMenu(fragment, groupPosition, itemPosition, view);
   }

   @Override
   public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
      VisionAdvanceSettingSelectFragment.onItemChildClick(fragment, adapter, view, position);
   }
}
