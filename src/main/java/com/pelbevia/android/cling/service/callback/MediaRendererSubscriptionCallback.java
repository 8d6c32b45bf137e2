/*
 * Handles GENA events for a MediaRenderer subscription. It logs each event and, when a Context is
 * present, also logs the LastChange variable; no state is kept.
 */
package com.pelbevia.android.cling.service.callback;

import android.content.Context;
import android.util.Log;

import io.flutter.adapter.Utils;

import java.util.Map;

import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.meta.Service;

/**
 * MediaRenderer Subscription Callback handle
 */

public class MediaRendererSubscriptionCallback extends BaseSubscriptionCallback {
	private static final String TAG = "MediaRendererSubscriptionCallback";

	public MediaRendererSubscriptionCallback(Service service, Context context) {
		super(service, context);
	}

	@Override
	public void eventReceived(GENASubscription subscription) {
		Log.i(TAG, "SubscriptionMediaRenderer:" + subscription.toString());
		// Without the inherited context, handling stops right after the first log line.
		if (Utils.isNull(mContext)) {
			return;
		}

		Map values = subscription.getCurrentValues();
		// Only the LastChange entry is logged; all other state variables are ignored.
		if (values != null && values.containsKey("LastChange")) {
			Log.i(TAG, "LastChange:" + values.get("LastChange").toString());
		}
	}
}
