/*
 * Connects BaseQuickAdapter item clicks to WyyTopListDetailAdapter and carries one DataDTO chosen
 * when the listener is built. Each click sends that item, plus the adapter, view and position of
 * the event, to a primary or a secondary static handler.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.beans.WyyTopListResultBean;

public final class WyyTopListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final int kind;
  public final WyyTopListDetailAdapter adapter;
  public final WyyTopListResultBean.DataDTO item;

  public WyyTopListItemClickListener(WyyTopListDetailAdapter adapter, WyyTopListResultBean.DataDTO item, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Only kind 0 reaches onWyyPrimaryItemClick, and every nonzero value, negative or positive,
    // goes to onWyySecondaryItemClick.
    if (this.kind != 0) {
      WyyTopListDetailAdapter.onWyySecondaryItemClick(this.adapter, this.item, adapter, view, position);
    } else {
      WyyTopListDetailAdapter.onWyyPrimaryItemClick(this.adapter, this.item, adapter, view, position);
    }
  }
}
