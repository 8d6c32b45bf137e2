/*
 * Routes a click on a device list item to a static handler on one of three fragment classes,
 * picking the handler by the type code set at construction. The five-argument constructor stores
 * an SWDevice for the DeviceFragment or SlidingFragment handler. The four-argument constructor
 * fixes type 0 and stores an ImageView in the same device field for the AiChatFragment handler.
 * Each handler branch casts the stored fields back, so the stored objects must match the type or
 * the cast throws ClassCastException.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.SelectDeviceAdapter;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;
import java.util.List;

// Device list item click listener; type 0 is AiChatFragment, 1 DeviceFragment, others SlidingFragment.
public final class AiChatDeviceClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int type;
    public final BaseFragment fragment;
    public final List list;
    /**
     * Holds an SWDevice or an ImageView, depending on which constructor ran, so it is declared as
     * Object.
     */
    public final Object device;
    public final SelectDeviceAdapter adapter;

    public AiChatDeviceClickListener(BaseFragment target, List list, SelectDeviceAdapter adapter, SWDevice device, int type) {
        this.type = type;
        this.fragment = target;
        this.list = list;
        this.adapter = adapter;
        this.device = device;
    }

    /**
     * Fixes type 0 so that onItemClick takes the AiChatFragment branch, which casts device back to
     * ImageView and list to ArrayList.
     */
    public AiChatDeviceClickListener(AiChatFragment target, ArrayList list, ImageView imageView, SelectDeviceAdapter selectedAdapter) {
        this.type = 0;
        this.fragment = target;
        this.list = list;
        this.device = imageView;
        this.adapter = selectedAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (type) {
            case 0:
                AiChatFragment.onSelectDeviceItemClick((AiChatFragment) fragment, (ArrayList) list, (ImageView) device, adapter, baseQuickAdapter, view, i);
                break;
            case 1:
                DeviceFragment.onMultiroomItemClick((DeviceFragment) fragment, list, adapter, (SWDevice) device, baseQuickAdapter, view, i);
                break;
            default:
                // Any code other than 0 or 1 reaches this branch, so the fragment passed in must
                // be a SlidingFragment.
                SlidingFragment.onMultiroomItemClick((SlidingFragment) fragment, list, adapter, (SWDevice) device, baseQuickAdapter, view, i);
                break;
        }
    }
}
