/*
 * Handles GENA events for a ConnectionManager subscription. The event is always logged; the
 * LastChange state variable is logged only when a Context is present. Nothing else is read or
 * stored.
 */
package com.pelbevia.android.cling.service.callback;

import android.content.Context;
import android.util.Log;

import io.flutter.adapter.Utils;

import java.util.Map;

import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.meta.Service;

/**
 * ConnectionManager Subscription Callback handle
 */

public class ConnectionManagerSubscriptionCallback extends BaseSubscriptionCallback {
    private static final String TAG = "ConnectionManagerSubscriptionCallback";

    public ConnectionManagerSubscriptionCallback(Service service, Context context) {
        super(service, context);
    }

    @Override
    public void eventReceived(GENASubscription subscription) {
        Log.i(TAG, "SubscriptionConnectionManager:" + subscription.toString());
        // mContext is inherited from BaseSubscriptionCallback; without it the event values are
        // skipped.
        if (Utils.isNull(mContext)) {
            return;
        }

        Map values = subscription.getCurrentValues();
        // Events that have no value map, or no LastChange entry, are ignored without any log.
        if (values != null && values.containsKey("LastChange")) {
            Log.i(TAG, "LastChange:" + values.get("LastChange").toString());
        }
    }
}
