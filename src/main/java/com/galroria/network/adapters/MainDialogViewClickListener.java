/*
 * Click listener bound to one MainActivityDialogsAdapter; each click passes that adapter and the
 * clicked view to the handler the type code chose at construction.
 */
package com.galroria.network.adapters;

import android.view.View;

/**
 * OnClickListener that forwards to one of two MainActivityDialogsAdapter handlers, chosen by type.
 */
public final class MainDialogViewClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivityDialogsAdapter adapter;

    public MainDialogViewClickListener(MainActivityDialogsAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapter.runDismissGuideToSelectAiDialog(this.adapter, v);
                break;
            // Any type other than 0 goes to runCloseChangeVoiceDialog.
            default:
                MainActivityDialogsAdapter.runCloseChangeVoiceDialog(this.adapter, v);
                break;
        }
    }
}
