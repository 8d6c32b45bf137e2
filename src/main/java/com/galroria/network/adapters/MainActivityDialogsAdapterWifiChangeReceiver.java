/*
 * Receives broadcasts and passes each action, or "unknown" for a null intent, to the adapter's
 * ask-connect hotspot check, tagged "broadcast:" plus that action and run later through the
 * activity's handler.
 */
package com.galroria.network.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galroria.network.activitys.BaseActivity;

class MainActivityDialogsAdapterWifiChangeReceiver extends BroadcastReceiver {
    final MainActivityDialogsAdapter adapter;
    
    public MainActivityDialogsAdapterWifiChangeReceiver(final MainActivityDialogsAdapter adapter) {
        this.adapter = adapter;
    }
    
    private void logBroadcastReceived(final String s) {
        this.adapter.verifyAskConnectHotspotStillMatched("broadcast:" + s);
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The check is posted rather than run here, so it happens on the handler's thread after
        // onReceive has returned.
        final String s = intent == null ? "unknown" : intent.getAction();
        ((BaseActivity) adapter.mainActivity).handler.post(() -> logBroadcastReceived(s));
    }
}
