/*
 * Deferred task pairing one MainActivityDialogsAdapterEqResetCallback with one ChangeVoiceBean and
 * handing both to the handler picked by type when run. The bean is held by reference, so the
 * handler sees any changes made to it between construction and run.
 */
package com.galroria.network.adapters;

import com.galroria.network.beans.ChangeVoiceBean;

/**
 * Runnable that forwards a captured ChangeVoiceBean to one of two MainActivityDialogsAdapterEqResetCallback callbacks.
 */
public final class DialogVoiceChangeRunnable implements Runnable {

    public final int type;
    public final MainActivityDialogsAdapterEqResetCallback owner;
    public final ChangeVoiceBean bean;

    public DialogVoiceChangeRunnable(MainActivityDialogsAdapterEqResetCallback owner, ChangeVoiceBean bean, int type) {
        this.type = type;
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapterEqResetCallback.updateEqUiAndDelayRefresh(this.owner, this.bean);
                break;
            // Every type except 0 goes to refreshChart.
            default:
                MainActivityDialogsAdapterEqResetCallback.refreshChart(this.owner, this.bean);
                break;
        }
    }
}
