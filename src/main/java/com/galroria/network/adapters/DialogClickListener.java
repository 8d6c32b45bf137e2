/*
 * Routes a view click to one of nine static handlers on
 * MainActivityDialogsAdapter.ChangeVoiceAdapter, passing along the owning adapter, the bound voice
 * bean and the clicked view. The index is fixed when the listener is built, so one class can serve
 * several buttons in a row, each built with its own index.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.galroria.network.beans.ChangeVoiceBean;

/* Forwards a click to one of the owner's handlers, chosen by caseIndex. */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 to 5 go to onBindViewHolderClick5 through onBindViewHolderClick10, 6
     * and 7 go to onBindViewHolderClick0 and onBindViewHolderClick1, and any other value, such as
     * 8 or -1, falls through to onBindViewHolderClick2.
     */
    public final int caseIndex;
    public final ChangeVoiceBean bean;
    /**
     * The handlers are static, so the adapter instance is kept here and passed to them as their
     * first argument.
     */
    public final MainActivityDialogsAdapter.ChangeVoiceAdapter owner;

    public DialogClickListener(MainActivityDialogsAdapter.ChangeVoiceAdapter owner, ChangeVoiceBean changeVoiceBean, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.bean = changeVoiceBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick5(this.owner, this.bean, view);
                return;
            case 1:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick6(this.owner, this.bean, view);
                return;
            case 2:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick7(this.owner, this.bean, view);
                return;
            case 3:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick8(this.owner, this.bean, view);
                return;
            case 4:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick9(this.owner, this.bean, view);
                return;
            case 5:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick10(this.owner, this.bean, view);
                return;
            case 6:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick0(this.owner, this.bean, view);
                return;
            case 7:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick1(this.owner, this.bean, view);
                return;
            default:
                MainActivityDialogsAdapter.ChangeVoiceAdapter.onBindViewHolderClick2(this.owner, this.bean, view);
                return;
        }
    }
}
