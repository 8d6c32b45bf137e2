/*
 * Adapter item-click listener that keeps no fragment reference. It forwards the adapter, clicked
 * view and position unchanged to a static handler chosen by kind.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AiChatDevicesItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;

    public AiChatDevicesItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                AiChatFragment.ignoreFastClick(baseQuickAdapter, view, i);
                return;
            // Every kind other than 0 reaches DevicesCompatibleModelsFragment, so this single
            // class serves item clicks for two different fragments.
            default:
                DevicesCompatibleModelsFragment.onItemClick(baseQuickAdapter, view, i);
                return;
        }
    }
}
