/*
 * Implements both BaseQuickAdapter item-click interfaces in one object bound to a
 * MainVisionAdvanceSettingAdapter and a BaseViewHolder. Each event is forwarded with those two
 * captured values placed ahead of the event's own arguments.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class VisionAdvanceItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
  public final MainVisionAdvanceSettingAdapter adapter;
  /**
   * Fixed when the listener is built, so every event uses this same helper no matter which
   * position was clicked.
   */
  public final BaseViewHolder helper;

  public VisionAdvanceItemListener(MainVisionAdvanceSettingAdapter adapter, BaseViewHolder helper) {
    this.adapter = adapter;
    this.helper = helper;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    MainVisionAdvanceSettingAdapter.handleItemClick(this.adapter, this.helper, adapter, view, position);
  }

  @Override
  public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    // The boolean from handleItemLongClick is returned unchanged, so that method alone decides the
    // long-click result.
    return MainVisionAdvanceSettingAdapter.handleItemLongClick(this.adapter, this.helper, adapter, view, position);
  }
}
