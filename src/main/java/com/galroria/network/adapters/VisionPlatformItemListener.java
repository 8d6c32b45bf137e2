/*
 * Gives VisionOnePlatformAdvanceSettingAdapter one object that answers both short and long item
 * clicks from a BaseQuickAdapter. Each event is forwarded with the captured adapter and holder
 * first, then the clicking adapter, view and position.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class VisionPlatformItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
  public final VisionOnePlatformAdvanceSettingAdapter adapter;
  /**
   * Captured once, so both kinds of click always receive this holder, not one looked up from the
   * clicked position.
   */
  public final BaseViewHolder helper;

  public VisionPlatformItemListener(VisionOnePlatformAdvanceSettingAdapter adapter, BaseViewHolder helper) {
    this.adapter = adapter;
    this.helper = helper;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    VisionOnePlatformAdvanceSettingAdapter.onPlatformItemClick(this.adapter, this.helper, adapter, view, position);
  }

  @Override
  public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    // Whatever onPlatformItemLongClick returns is passed back unchanged as this listener's
    // long-click result.
    return VisionOnePlatformAdvanceSettingAdapter.onPlatformItemLongClick(this.adapter, this.helper, adapter, view, position);
  }
}
