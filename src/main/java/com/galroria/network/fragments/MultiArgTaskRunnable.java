/*
 * Defers a call that needs an owner plus three arguments, storing all four as Object and casting
 * them only inside run(). The action index, which comes first in the constructor, decides both
 * which static method runs and which classes the stored objects must have. Cases 1 and 2 take the
 * same argument types on different listener classes, as do cases 3 and 4. Swapping those indices
 * therefore passes every cast but runs the other handler.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AiChatBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;

public final class MultiArgTaskRunnable implements Runnable {
    public final int actionIndex;
    public final Object first;
    public final Object owner;
    public final Object second;
    public final Object third;

    public MultiArgTaskRunnable(int actionIndex, Object owner, Object first, Object second, Object third) {
        this.actionIndex = actionIndex;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 4 and every value outside 0 to 3 run SlidingFragment.refreshSlidingDevices. A null
        // argument passes its cast and reaches the handler as null.
        switch (this.actionIndex) {
            case 0:
                AiChatMessagesCallback.dispatchChatList((AiChatMessagesCallback) this.owner, (AiChatBean) this.first, (ResopneBean) this.second, (String) this.third);
                return;
            case 1:
                MqttMediaInfoListener.updateCoverAndRefresh((MqttMediaInfoListener) this.owner, (SWDevice) this.first, (MusicDataBean.DataBean) this.second, (UIDeivce) this.third);
                return;
            case 2:
                MqttPositionInfoListener.updateCoverAndRefresh((MqttPositionInfoListener) this.owner, (SWDevice) this.first, (MusicDataBean.DataBean) this.second, (UIDeivce) this.third);
                return;
            case 3:
                DeviceFragment.refreshDeviceList((DeviceFragment) this.owner, (SWDevice) this.first, (ArrayList) this.second, (ArrayList) this.third);
                return;
            default:
                SlidingFragment.refreshSlidingDevices((SlidingFragment) this.owner, (SWDevice) this.first, (ArrayList) this.second, (ArrayList) this.third);
                return;
        }
    }
}
