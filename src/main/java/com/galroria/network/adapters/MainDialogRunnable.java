/*
 * Task that, each time it runs, calls one of three static MainActivityDialogsAdapter methods with
 * the adapter captured at construction; the type code picks the method and never changes.
 */
package com.galroria.network.adapters;

/**
 * Runnable that forwards to one of three MainActivityDialogsAdapter handlers, chosen by type.
 */
public final class MainDialogRunnable implements Runnable {

    public final int type;
    public final MainActivityDialogsAdapter adapter;

    public MainDialogRunnable(MainActivityDialogsAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapter.runShowVolumeLoading(this.adapter);
                break;
            case 1:
                MainActivityDialogsAdapter.runNotifyChangeVoiceDialogDatas(this.adapter);
                break;
            // Types other than 0 and 1 go to runShowGuideToSelectAiDialog.
            default:
                MainActivityDialogsAdapter.runShowGuideToSelectAiDialog(this.adapter);
                break;
        }
    }
}
