/*
 * Sends clicks on the SbcDataActivity screen to its static handlers, passing the stored activity;
 * the handler is selected by kind.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class SbcDataClickListener implements View.OnClickListener {

    public final int kind;
    public final SbcDataActivity target;

    public SbcDataClickListener(SbcDataActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // 0 connects and 1 runs onScoClick. Any other value, negative included, stops.
        switch (kind) {
            case 0:
                SbcDataActivity.onConnectClick(this.target, v);
                break;
            case 1:
                SbcDataActivity.onScoClick(this.target, v);
                break;
            default:
                SbcDataActivity.onStopClick(this.target, v);
                break;
        }
    }
}
