/*
 * Forwards a view click, with a captured ChangeVoiceBean, to one of nine static handlers on
 * MainActivityDialogsAdapter$8 chosen by a fixed index. The owner, bean and index are set once in
 * the constructor and never change, so this one class can stand in for many separate per-button
 * listeners.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.galroria.network.beans.ChangeVoiceBean;

// Routes a click to the EQ handler selected by index.
public final class ChangeVoiceIndexClickListener implements View.OnClickListener {
    /**
     * Picks the handler. 0 and 1 pick selectPowerEq and selectHeadPhoneEq, 2 to 7 map to
     * selectEqIndex0 to selectEqIndex5 (index minus two), and anything else opens the reset
     * confirmation.
     */
    public final int index;
    public final MainActivityDialogsAdapter$8 owner;
    public final ChangeVoiceBean voiceBean;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MainActivityDialogsAdapter$8.selectPowerEq(owner, voiceBean, view);
                return;
            case 1:
                MainActivityDialogsAdapter$8.selectHeadPhoneEq(owner, voiceBean, view);
                return;
            case 2:
                MainActivityDialogsAdapter$8.selectEqIndex0(owner, voiceBean, view);
                return;
            case 3:
                MainActivityDialogsAdapter$8.selectEqIndex1(owner, voiceBean, view);
                return;
            case 4:
                MainActivityDialogsAdapter$8.selectEqIndex2(owner, voiceBean, view);
                return;
            case 5:
                MainActivityDialogsAdapter$8.selectEqIndex3(owner, voiceBean, view);
                return;
            case 6:
                MainActivityDialogsAdapter$8.selectEqIndex4(owner, voiceBean, view);
                return;
            case 7:
                MainActivityDialogsAdapter$8.selectEqIndex5(owner, voiceBean, view);
                return;
            default:
                // Catches every index outside 0 to 7, so 8 and -1 both end up here.
                MainActivityDialogsAdapter$8.showResetEqConfirm(owner, voiceBean, view);
                return;
        }
    }

    public ChangeVoiceIndexClickListener(MainActivityDialogsAdapter$8 owner, ChangeVoiceBean voiceBean, int i) {
        this.index = i;
        this.owner = owner;
        this.voiceBean = voiceBean;
    }
}
