/*
 * Wraps one of two static MainActivityDialogsAdapter$8 actions and its ChangeVoiceBean as a
 * Runnable, so the call can be scheduled and run later.
 */
package com.galroria.network.adapters;

import com.galroria.network.beans.ChangeVoiceBean;

// Runs the EQ task selected by type.
public final class ChangeVoiceRunnable implements Runnable {
    public final MainActivityDialogsAdapter$8 owner;
    public final ChangeVoiceBean voiceBean;
    public final int type;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapter$8.runShowWifiDeviceEqDialog(owner, this.voiceBean);
                return;
            default:
                // Any type other than 0, such as 1 or 5, refreshes the EQ chart.
                MainActivityDialogsAdapter$8.runRefreshEqChart(owner, this.voiceBean);
                return;
        }
    }

    public ChangeVoiceRunnable(MainActivityDialogsAdapter$8 owner, ChangeVoiceBean voiceBean, int i) {
        this.type = i;
        this.owner = owner;
        this.voiceBean = voiceBean;
    }
}
