/*
 * Binds a click to a static handler that needs three captured objects besides the clicked view.
 * Selectors 0 and 1 give DeviceFragment two text views, a RecyclerView and a FrameLayout. Any
 * other selector gives AiChatFragment its fragment, an image view, a list and a
 * SelectDeviceAdapter.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.adapters.SelectDeviceAdapter;

import java.util.ArrayList;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int selector;
    public final Object owner;
    /**
     * The onClick parameter shadows this field, so the calls use this.view for the captured view
     * and view for the clicked one.
     */
    public final View view;
    public final Object list;
    public final Object adapter;

    public MultiTargetClickListener(Object owner, View view, Object list, Object adapter, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.view = view;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                DeviceFragment.onDeviceAiDatasPanelClick((TextView) owner, (TextView) this.view, (RecyclerView) list, (FrameLayout) adapter, view);
                break;
            case 1:
                DeviceFragment.onDeviceAiDatasTabClick((TextView) owner, (TextView) this.view, (RecyclerView) list, (FrameLayout) adapter, view);
                break;
            default:
                AiChatFragment.onDeviceSelectClick((AiChatFragment) owner, (ImageView) this.view, (ArrayList) list, (SelectDeviceAdapter) adapter, view);
                break;
        }
    }
}
