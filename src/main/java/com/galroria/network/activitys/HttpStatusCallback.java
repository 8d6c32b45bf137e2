/*
 * Handles one reply of the HTTP status poll that starts after the Wi-Fi settings are written. Both
 * failure and response hop onto the activity's handler and clear the in-flight flag there. A
 * failure always schedules the next poll. A response is dropped if polling has stopped, a terminal
 * result was already handled, or the activity is finishing. Otherwise its netstat is parsed, and
 * the next poll is scheduled unless handleHttpNetstatResult returns true.
 */
package com.galroria.network.activitys;

import com.galroria.network.utils.BleTraceLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpStatusCallback implements Callback {

    HttpStatusCallback(SetNetworkByBluetoothActivity activity) {
        this.activity = activity;
    }

    private final SetNetworkByBluetoothActivity activity;
    @Override
    public void onFailure(Call call, IOException e) {
        activity.handler.post(() -> handleHttpFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String rawBody = null;
        // The body is read on the OkHttp thread. The finally block closes the response even if
        // reading throws, so only the string crosses to the handler.
        try {
            rawBody = response != null && response.body() != null ? response.body().string() : null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
        final String rawBodyFinal = rawBody;
        activity.handler.post(() -> handleHttpResponse(rawBodyFinal));
    }

    private void handleHttpFailure(IOException e) {
        SetNetworkByBluetoothActivity.clearProvisionHttpRequestInFlight(activity);
        BleTraceLogger.log("set-network-http-status-fail", "error=" + BleTraceLogger.safe(e == null ? null : e.getMessage()));
        SetNetworkByBluetoothActivity.scheduleNextHttpPoll(activity);
    }

    private void handleHttpResponse(String rawBody) {
        SetNetworkByBluetoothActivity.clearProvisionHttpRequestInFlight(activity);
        // When this check fails, nothing is rescheduled, so a late reply cannot restart polling
        // that was stopped.
        if (!SetNetworkByBluetoothActivity.isProvisionHttpPollingActive(activity)
                || SetNetworkByBluetoothActivity.isProvisionTerminalHandled(activity) || activity.isFinishing()) {
            BleTraceLogger.log("set-network-http-status-ignore", "reason=stopped-or-terminal");
            return;
        }
        String netstat = SetNetworkByBluetoothActivity.parseNetstatFromStatus(activity, rawBody);
        BleTraceLogger.log("set-network-http-status-response",
                "netstat=" + BleTraceLogger.safe(netstat)
                        + ", body=" + BleTraceLogger.safe(SetNetworkByBluetoothActivity.abbreviateLogText(activity, rawBody)));
        // A true result means the netstat was decisive, and it ends this poll chain.
        if (SetNetworkByBluetoothActivity.handleHttpNetstatResult(activity, netstat)) {
            return;
        }
        SetNetworkByBluetoothActivity.scheduleNextHttpPoll(activity);
    }
}
