/*
 * Connects clicks in a HowToConnectActivity to one of two static dispatch methods, using a code
 * fixed when the listener is made.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class HowToConnectClickListener implements View.OnClickListener {
    public final int n;
    public final HowToConnectActivity activity;

    @Override
    public final void onClick(View view) {
        // Code 0 goes to dispatchBackClick; every other code falls through to
        // dispatchConnectClick.
        switch (n) {
            case 0 : {
                HowToConnectActivity.dispatchBackClick(activity, view);
                return;
            }
            default: {
                HowToConnectActivity.dispatchConnectClick(activity, view);
            }
        }
    }

    public HowToConnectClickListener(HowToConnectActivity howToConnectActivity, int i) {
        n = i;
        activity = howToConnectActivity;
    }
}
