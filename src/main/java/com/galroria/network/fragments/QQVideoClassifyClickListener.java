/*
 * Maps a type code to one of seven static QQVideoClassifyFragment click handlers, so a caller can
 * give each view its own instance of this one class. The clicked view is passed through unchanged.
 * Codes 0 to 5 are explicit, and any other code reaches onGuideDialogOkClicked.
 */
package com.galroria.network.fragments;

import android.view.View;

// View click listener that forwards to the QQVideoClassifyFragment handler chosen by type.
public final class QQVideoClassifyClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The fragment passed first to each handler; the handler receives it together with the clicked
     * view.
     */
    public final QQVideoClassifyFragment fragment;

    public QQVideoClassifyClickListener(QQVideoClassifyFragment target, int type) {
        this.type = type;
        fragment = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                QQVideoClassifyFragment.onBackClicked(fragment, v);
                break;
            case 1:
                QQVideoClassifyFragment.onNewTabClicked(fragment, v);
                break;
            case 2:
                QQVideoClassifyFragment.onHotTabClicked(fragment, v);
                break;
            case 3:
                QQVideoClassifyFragment.onProjectionButtonClicked(fragment, v);
                break;
            case 4:
                QQVideoClassifyFragment.onProjectingFloatingClicked(fragment, v);
                break;
            case 5:
                QQVideoClassifyFragment.onStopProjectionClicked(fragment, v);
                break;
            // Also catches codes above 6 or below 0, so a wrong code runs the guide dialog handler
            // rather than raising an error.
            default:
                QQVideoClassifyFragment.onGuideDialogOkClicked(fragment, v);
                break;
        }
    }
}
