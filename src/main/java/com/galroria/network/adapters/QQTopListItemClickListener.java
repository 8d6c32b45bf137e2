/*
 * Connects BaseQuickAdapter item clicks to QQTopListDetailAdapter by pairing the detail adapter
 * with one group-list item captured when the listener is built. On each click it forwards that
 * item, along with the clicking adapter, view and position, to one of two static handlers.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.beans.QQTopListResultBean;

public final class QQTopListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final int kind;
  public final QQTopListDetailAdapter adapter;
  public final QQTopListResultBean.DataDTO.GroupListDTO item;

  public QQTopListItemClickListener(QQTopListDetailAdapter adapter, QQTopListResultBean.DataDTO.GroupListDTO item, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.item = item;
  }

  /**
   * The parameter adapter shadows the field, so this.adapter is the detail adapter and adapter is
   * the list that raised the click.
   */
  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Tests kind != 0, so 0 selects the primary handler and every other value selects the
    // secondary one.
    if (this.kind != 0) {
      QQTopListDetailAdapter.onQQSecondaryItemClick(this.adapter, this.item, adapter, view, position);
    } else {
      QQTopListDetailAdapter.onQQPrimaryItemClick(this.adapter, this.item, adapter, view, position);
    }
  }
}
