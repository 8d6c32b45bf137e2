/*
 * Forwards a dialog's dismiss event, together with the QQVideoClassifyFragment fixed at
 * construction, to one of two static handlers of that fragment. Selector 0 picks the select-device
 * handler and every other value picks the guide handler.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int selector;
    public final QQVideoClassifyFragment fragment;

    public DialogDismissListener(QQVideoClassifyFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.selector) {
            case 0:
                QQVideoClassifyFragment.onSelectDeviceDialogDismissed(fragment, dialog);
                return;
            default:
                QQVideoClassifyFragment.onGuideDialogDismissed(fragment, dialog);
                return;
        }
    }
}
