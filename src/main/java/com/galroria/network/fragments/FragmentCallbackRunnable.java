/*
 * Runnable that bundles a target callback object and one payload value, then in run() casts both
 * and hands them to a static handler chosen by type. Only six type values do anything: any other
 * value falls out of the switch, since there is no default, and run() returns without effect.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.galroria.network.beans.AILLMBean;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.AiVoice;
import com.galroria.network.beans.GetNewSongResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisionDataResultBean;

import io.flutter.adapter.PlayList;
import io.flutter.adapter.SWDevice;

import java.io.IOException;
import java.util.List;

public final class FragmentCallbackRunnable implements Runnable {
    /**
     * Object whose static handler runs; its runtime class must match the type, or the cast in
     * run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Payload for the handler: an AILLMBean, String, AiRole or SWDevice, depending on type.
     */
    public final Object value;
    // Selects which handler run() calls and how target and value are cast.
    public final int type;

    public FragmentCallbackRunnable(Object target, Object value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AiChatLlmListCallback.handleLlmBean((AiChatLlmListCallback) this.target, (AILLMBean) this.value);
                return;
            case 1:
                AiChatAudioUploadCallback.handleMessage((AiChatAudioUploadCallback) this.target, (String) this.value);
                return;
            // Types 13, 22 and 23 take String or AiRole values; a null value passes the cast and
            // reaches the handler as null.
            case 13:
                DeviceBluetoothMessageHandler.runShowToast((DeviceBluetoothMessageHandler) this.target, (String) this.value);
                return;
            case 22:
                PlatformRoleListCallback.handleRole((PlatformRoleListCallback) this.target, (AiRole) this.value);
                return;
            case 23:
                PlatformRoleListCallback.handleMessage((PlatformRoleListCallback) this.target, (String) this.value);
                return;
            case 27:
                SlidingPositionInfoListener.clearMediaUrlForDeviceAfterResponse((SlidingPositionInfoListener) this.target, (SWDevice) this.value);
                return;
        }
    }
}
