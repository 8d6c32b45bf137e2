/*
 * Task pairing one MainActivityDialogsAdapter$6 with one ChangeVoiceBean; every run hands both to
 * showWifiDeviceEqDialog or refreshChartData, chosen by type.
 */
package com.galroria.network.adapters;

import com.galroria.network.beans.ChangeVoiceBean;

/**
 * Runnable that forwards a captured ChangeVoiceBean to one of two MainActivityDialogsAdapter$6 callbacks.
 */
public final class VoiceChangeRunnable implements Runnable {

    public final int type;
    public final MainActivityDialogsAdapter$6 owner;
    public final ChangeVoiceBean bean;

    public VoiceChangeRunnable(MainActivityDialogsAdapter$6 owner, ChangeVoiceBean bean, int type) {
        this.type = type;
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapter$6.showWifiDeviceEqDialog(this.owner, this.bean);
                break;
            // Every type except 0 selects refreshChartData. The bean is held by reference, so
            // changes made to it before the run are visible here.
            default:
                MainActivityDialogsAdapter$6.refreshChartData(this.owner, this.bean);
                break;
        }
    }
}
