/*
 * Handles GENA events for a PlayQueue subscription by logging at error level through LogUtils.
 * Failures keep the base class handling and add a log line. Received events log the subscription,
 * then log the full current-values map if a Context is present.
 */
package com.pelbevia.android.cling.service.callback;

import android.content.Context;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.Utils;

import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue Subscription Callback handle
 */

public class PlayQueueSubscriptionCallback extends BaseSubscriptionCallback {
	private static final String TAG = "PlayQueueSubscriptionCallback";
	
	public PlayQueueSubscriptionCallback(Service service, Context context){
		super(service, context);
	}
	
	@Override
	public void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {
		// The base handling runs first, then the failure message is logged.
		super.failed(subscription, responseStatus, exception, defaultMsg);
		LogUtils.e(TAG, "SubscriptionPlayQueue:failed"+defaultMsg);

	}
	
	@Override
	public void eventReceived(GENASubscription subscription) {
		// The ":1" and ":2" suffixes tell apart the log lines written before and after the context
		// check.
		LogUtils.e(TAG, "SubscriptionPlayQueue:1" + subscription.toString());
		if (Utils.isNull(mContext)) {
			return;
		}
		// This logs the whole values map, unlike the other callbacks, which log only LastChange.
		LogUtils.e(TAG, "SubscriptionPlayQueue:2" + subscription.getCurrentValues().toString());
	}

}
