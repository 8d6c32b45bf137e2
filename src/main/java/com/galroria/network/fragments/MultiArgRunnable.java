/*
 * Packs a static call with four arguments into a Runnable, so the call can be passed wherever a
 * Runnable is taken. The four fields are untyped and cast per selector. In every case owner is the
 * callback or fragment whose static method runs, device is the second argument, and data and extra
 * are the third and fourth.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AiChatBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;

public final class MultiArgRunnable implements Runnable {
    public final int selector;
    /**
     * Each field must hold the type that the selector's case casts it to, or run throws
     * ClassCastException when that case executes.
     */
    public final Object owner;
    public final Object device;
    public final Object data;
    public final Object extra;

    public MultiArgRunnable(int selector, Object owner, Object device, Object data, Object extra) {
        this.selector = selector;
        this.owner = owner;
        this.device = device;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // 0 applies a chat list, 1 and 2 update a cover URL from two device listeners, and 3 runs
        // a multiroom action on DeviceFragment. Any other value runs the SlidingFragment multiroom
        // action with two ArrayLists.
        switch (selector) {
            case 0:
                AiChatMessagesCallback.applyChatList((AiChatMessagesCallback) owner, (AiChatBean) device, (ResopneBean) data, (String) extra);
                break;
            case 1:
                DeviceMediaInfoListener.setCoverUrl((DeviceMediaInfoListener) owner, (SWDevice) device, (MusicDataBean.DataBean) data, (UIDeivce) extra);
                break;
            case 2:
                DevicePositionInfoListener.updateCoverUrl((DevicePositionInfoListener) owner, (SWDevice) device, (MusicDataBean.DataBean) data, (UIDeivce) extra);
                break;
            case 3:
                DeviceFragment.doMultiroomAction((DeviceFragment) owner, (SWDevice) device, (ArrayList) data, (ArrayList) extra);
                break;
            default:
                SlidingFragment.doMultiroomActionStatic((SlidingFragment) owner, (SWDevice) device, (ArrayList) data, (ArrayList) extra);
                break;
        }
    }
}
