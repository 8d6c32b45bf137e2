/*
 * Deferred task that calls one of four static handlers. Those handlers belong to different classes
 * and each takes its own argument types. The owner and four arguments are stored as Object and
 * cast only when run executes, so the kind chosen at construction decides what every slot must
 * hold. A mismatch appears as a ClassCastException inside run, not at construction.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;
import android.widget.TextView;

import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.flutter.adapter.SWDevice;
import com.pelbevia.android.cling.entity.SWDeviceStatus;

public final class DeviceUpdateTask implements Runnable {
    public final int kind;
    /**
     * Untyped on purpose: depending on kind, this is DeviceFragment$16$1, DeviceFragment$17,
     * AiChatHistoryLoadMoreCallback or SlidingFragment.
     */
    public final Object owner;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final Object argument4;

    public DeviceUpdateTask(Object owner, Object argument1, Object argument2, Object argument3, Object argument4, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.argument4 = argument4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Example: kind 2 requires argument1 to be a UIDeivce, argument2 a SeekBar, argument3 a
        // TextView and argument4 an Integer. Null values pass the casts and are handed to the
        // handler as null.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 take the same argument types in the same order and differ only in
                // the owner class whose appendHistoryMessages runs.
                DeviceFragment$16$1.appendHistoryMessages((DeviceFragment$16$1) this.owner, (AiChatHistoryBean) this.argument1, (ResopneBean) this.argument2, (HistoryAiChatAdapter) this.argument3, (SmartRefreshLayout) this.argument4);
                return;
            case 1:
                DeviceFragment$17.appendHistoryMessages((DeviceFragment$17) this.owner, (AiChatHistoryBean) this.argument1, (ResopneBean) this.argument2, (HistoryAiChatAdapter) this.argument3, (SmartRefreshLayout) this.argument4);
                return;
            case 2:
                AiChatHistoryLoadMoreCallback.applyVolume((AiChatHistoryLoadMoreCallback) this.owner, (UIDeivce) this.argument1, (SeekBar) this.argument2, (TextView) this.argument3, (Integer) this.argument4);
                return;
            default:
                // Kind 3 and any unlisted value are treated as SlidingFragment provisioning.
                // argument2 and argument3 must then be Strings or null, and argument4 an SWDevice.
                SlidingFragment.handleWifiProvisioningStatus((SlidingFragment) this.owner, (SWDeviceStatus) this.argument1, (String) this.argument2, (String) this.argument3, (SWDevice) this.argument4);
                return;
        }
    }
}
