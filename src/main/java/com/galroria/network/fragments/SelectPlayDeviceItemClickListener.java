/*
 * Passes an item click in the play device picker to a static handler on one of two fragment
 * classes, chosen by type. It holds no fragment: the handler gets the captured device list and
 * picker adapter together with the clicked adapter, view and position.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.SelectPlayDeviceAdapter;

import java.util.ArrayList;

public final class SelectPlayDeviceItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    /**
     * Raw list the handler pairs with the clicked position to find the chosen entry. It is not
     * copied here, so later changes to the list are seen on each click.
     */
    public final ArrayList devices;

    public final SelectPlayDeviceAdapter deviceAdapter;

    public SelectPlayDeviceItemClickListener(ArrayList arrayList, SelectPlayDeviceAdapter selectPlayDeviceAdapter, int type) {
        this.type = type;
        this.devices = arrayList;
        this.deviceAdapter = selectPlayDeviceAdapter;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                QQMusicFragment.onSelectDeviceItemClick(this.devices, this.deviceAdapter, baseQuickAdapter, view, i);
                return;
            default:
                QQVideoClassifyFragment.onDeviceItemClick(this.devices, this.deviceAdapter, baseQuickAdapter, view, i);
                return;
        }
    }
}
