/*
 * Provisions one device onto a Wi-Fi network through its setup hotspot. connectToWiFi sends the
 * SSID and password through UpnpFlutterChannel. Once the device acknowledges, checkRunnable polls
 * the device's info about once a second on the supplied Handler until success, a confirmed
 * password error or the timeout reaches the listener. Each asynchronous reply carries the attempt
 * id captured when its request was made, and it is discarded if a newer attempt has started or
 * cancel has run. The runnable and the replies share the countdown, the elapsed-second counter and
 * the password-error counters. getApList scans access points through the same hotspot address.
 */
package io.flutter.adapter;

import com.pelbevia.android.cling.entity.SWDeviceStatus;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.galroria.network.utils.WifiProvisioningPromptPolicy;

import io.flutter.UpnpFlutterChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SWWiFiSetupManager {
    private static final String TAG = "SWWiFiSetupManager";
    /**
     * Number of one-second ticks before timing out. The first tick runs immediately and each one
     * reposts after 1000 ms, so time reaches 0 on the 20th run and failure code "1" is reported on
     * the 21st, about 20 seconds after polling began.
     */
    private static final int SETUP_TIMEOUT_SECONDS = 20;
    /**
     * Status requests begin once elapsedSeconds reaches 2, which is the third run, about two
     * seconds after the command was acknowledged.
     */
    private static final int STATUS_POLL_START_AFTER_SECONDS = 2;
    /**
     * A password error is reported only when the second it was requested at is at least 5 and at
     * least 2 PASSWORD_ERROR results have arrived with no SUCCESS or WAITING in between.
     */
    private static final int PASSWORD_ERROR_CONFIRMATION_START_AFTER_SECONDS = 5;
    private static final int PASSWORD_ERROR_CONFIRMATION_REQUIRED_COUNT = 2;
    /**
     * Status address used when the cached device status has no ra0 address.
     */
    private static final String DEFAULT_HOTSPOT_IP = "10.10.10.254";
    
    private SWDevice swDevice;
    /**
     * Only cancel sets this, and nothing here clears it. After cancel, connectToWiFi, getApList,
     * checkRunnable and every pending callback return at their first check.
     */
    private volatile boolean cancelled = false;
    /**
     * Incremented by each connectToWiFi call. Callbacks compare their captured id against it, so
     * replies from an earlier attempt cannot change the current attempt's state or reach its
     * listener.
     */
    private int activeAttemptId = 0;
    
    private Handler setupHandler;
    private Context setupContext;
    private SWWiFiSetupListener setupListener;
    private LPApItem targetApItem;
    /**
     * Second of the first password error in the current unbroken run of errors, or -1 when there
     * is none; it is read only for log output.
     */
    private int firstPasswordErrorObservedAtSecond = -1;
    /**
     * Number of PASSWORD_ERROR results since the last SUCCESS, WAITING or reset.
     */
    private int consecutivePasswordErrorCount = 0;
    public enum WiFiSetupStatus {
        WAITING,
        SUCCESS,
        PASSWORD_ERROR
    }

    /**
     * Receives the outcome of connectToWiFi. SWWiFiSetupFailed gets "1002" for a missing device or
     * AP or a rejected connect command, "1" on timeout and "3" on a confirmed password error.
     */
    public interface SWWiFiSetupListener {
        void SWWiFiSetupSuccess(SWDevice swDevice);
        void SWWiFiSetupFailed(String errorCode);
    }

    public SWWiFiSetupManager(SWDevice swDevice) {
        this.swDevice = swDevice;
    }
    
    /**
     * 取消配置操作，停止所有相关的定时任务
     */
    public void cancel() {
        // The flag is set first, so callbacks that arrive after this point stop at their first
        // check even though their requests are still outstanding.
        cancelled = true;
        if (setupHandler != null) {
            setupHandler.removeCallbacks(checkRunnable);
        }
        resetPasswordErrorObservation();
        // 清理引用
        setupListener = null;
        setupContext = null;
        setupDeviceIp = null;
    }

    /**
     * Remaining ticks of the current attempt. It counts down from SETUP_TIMEOUT_SECONDS, 0
     * triggers the timeout report, and -1 means the attempt already ended, so the runnable stops
     * and no further outcome is sent.
     */
    private int time = SETUP_TIMEOUT_SECONDS;
    /**
     * Seconds since polling started, increased together with time. It decides when status polling
     * and password-error confirmation may begin.
     */
    private int elapsedSeconds = 0;
    /**
     * Address the connect command was sent to. It is fixed at the start of each attempt, reused
     * for status polling and cleared by cancel.
     */
    private String setupDeviceIp;

    private String getDeviceIp() {
        if (swDevice == null) return null;

        if (swDevice.getIp() != null && !swDevice.getIp().isEmpty()) {
            return swDevice.getIp();
        }

        if (swDevice.getSwDeviceInfo() != null) {
            SWDeviceStatus status = swDevice.getSwDeviceInfo().getSWDeviceStatus();
            if (status != null) {
                if (status.getApcli0() != null && !status.getApcli0().equals("0.0.0.0")) {
                    return status.getApcli0();
                }
                if (status.getRa0() != null && !status.getRa0().isEmpty()) {
                    return status.getRa0();
                }
            }
        }

        return null;
    }

    /**
     * Reads the ra0 address from the cached device status. It falls back to DEFAULT_HOTSPOT_IP
     * when the device, its info, its status or ra0 is missing or empty, so it never returns null.
     */
    private String getHotspotDeviceIp() {
        if (swDevice != null
                && swDevice.getSwDeviceInfo() != null) {
            SWDeviceStatus status = swDevice.getSwDeviceInfo().getSWDeviceStatus();
            if (status != null) {
                if (status.getRa0() != null
                        && !status.getRa0().isEmpty()) {
                    return status.getRa0();
                }
            }
        }

        return DEFAULT_HOTSPOT_IP;
    }

    /**
     * Missing keys and null values become an empty string, and other values go through toString,
     * so a numeric 3 in the map becomes "3".
     */
    private String getStringValue(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * Maps the trimmed netstat and internet fields to a setup status. netstat "3" is checked
     * first, so " 3 " with internet "1" still yields PASSWORD_ERROR.
     */
    private WiFiSetupStatus resolveWiFiSetupStatus(String netstat, String internet) {
        String normalizedNetstat = normalizeStatusValue(netstat);
        String normalizedInternet = normalizeStatusValue(internet);
        if ("3".equals(normalizedNetstat)) {
            return WiFiSetupStatus.PASSWORD_ERROR;
        }
        if ("2".equals(normalizedNetstat)) {
            return WiFiSetupStatus.SUCCESS;
        }
        // internet "1" counts as success only when netstat is blank. With netstat "1" and internet
        // "1" the result stays WAITING.
        if ("1".equals(normalizedInternet)
                && (normalizedNetstat == null || normalizedNetstat.isEmpty())) {
            return WiFiSetupStatus.SUCCESS;
        }
        return WiFiSetupStatus.WAITING;
    }

    private boolean isAttemptActive(int attemptId) {
        return attemptId == activeAttemptId;
    }

    /**
     * Records one more PASSWORD_ERROR sample and decides whether the error is confirmed. Example:
     * errors at seconds 2, 3 and 4 raise the count to 3 but return false because the window opens
     * at 5; a fourth error at second 5 returns true.
     */
    private boolean isPasswordErrorReadyToFinalize(int currentElapsedSeconds) {
        if (firstPasswordErrorObservedAtSecond < 0) {
            firstPasswordErrorObservedAtSecond = currentElapsedSeconds;
        }
        consecutivePasswordErrorCount++;

        boolean waitedLongEnough = currentElapsedSeconds >= PASSWORD_ERROR_CONFIRMATION_START_AFTER_SECONDS;
        boolean hasEnoughSamples =
                consecutivePasswordErrorCount >= PASSWORD_ERROR_CONFIRMATION_REQUIRED_COUNT;
        LogUtils.e(TAG,
                "password error observed, second=" + currentElapsedSeconds
                        + ", firstObservedSecond=" + firstPasswordErrorObservedAtSecond
                        + ", consecutiveCount=" + consecutivePasswordErrorCount
                        + ", windowReady=" + waitedLongEnough
                        + ", enoughConsecutive=" + hasEnoughSamples);
        return waitedLongEnough && hasEnoughSamples;
    }

    /**
     * Called on every SUCCESS or WAITING reply and on cancel; connectToWiFi does the same reset
     * inline.
     */
    private void resetPasswordErrorObservation() {
        firstPasswordErrorObservedAtSecond = -1;
        consecutivePasswordErrorCount = 0;
    }

    /**
     * Never returns null, so callers only need to test for the empty string.
     */
    private String normalizeStatusValue(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * One tick of the status loop, posted on setupHandler. While time is positive it may fire an
     * asynchronous status request and then reposts itself after 1000 ms. When time reaches 0 it
     * reports the timeout.
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // Captured now so that replies to this tick's request can be recognised as stale if
            // connectToWiFi starts another attempt before they return.
            final int attemptId = activeAttemptId;

            if (time > 0) {
                if (swDevice != null
                        && elapsedSeconds >= STATUS_POLL_START_AFTER_SECONDS) {
                    // When no address is stored, the hotspot address is resolved again.
                    String checkDeviceIp = setupDeviceIp;
                    if (checkDeviceIp == null || checkDeviceIp.isEmpty()) {
                        checkDeviceIp = getHotspotDeviceIp();
                    }
                    // Captured so the reply is judged by the second it was requested at, not by
                    // how far the counter has moved when it arrives.
                    final int statusObservedAtSecond = elapsedSeconds;

                    UpnpFlutterChannel.getInstance().httpGetDeviceInfo(checkDeviceIp,
                            new UpnpFlutterChannel.DeviceInfoCallback() {
                        @Override
                        public void onDeviceInfo(Map<String, Object> data) {
                            if (cancelled) {
                                return;
                            }
                            if (!isAttemptActive(attemptId)) {
                                LogUtils.e(TAG,
                                        "ignore stale deviceInfo callback, attemptId=" + attemptId
                                                + ", activeAttemptId=" + activeAttemptId);
                                return;
                            }
                            // A null map is ignored and neither advances nor resets the
                            // password-error counters.
                            if (data != null) {
                                String netstat = getStringValue(data, "netstat");
                                String internet = getStringValue(data, "internet");
                                LogUtils.e(TAG, "getDeviceInfo attemptId=" + attemptId
                                        + ", second=" + statusObservedAtSecond
                                        + ", netstat=" + netstat
                                        + ", internet=" + internet);

                                WiFiSetupStatus status = resolveWiFiSetupStatus(netstat, internet);
                                LogUtils.e(TAG, "resolved WiFi setup status: " + status
                                        + ", attemptId=" + attemptId
                                        + ", second=" + statusObservedAtSecond
                                        + ", netstat=" + netstat
                                        + ", internet=" + internet);

                                if (status == WiFiSetupStatus.SUCCESS) {
                                    resetPasswordErrorObservation();
                                    // Updates the cached status to connected so later readers of
                                    // netstat and internet, such as isZentaliaHotspot, see the
                                    // result.
                                    if (swDevice.getSwDeviceInfo() != null
                                            && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().setNetstat("2");
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().setInternet("1");
                                    }
                                    // time != -1 stops a second success report, and stops a
                                    // success report after a password error or timeout has already
                                    // ended the attempt.
                                    if (setupListener != null && time != -1) {
                                        LogUtils.e(TAG, "notify connect success, attemptId=" + attemptId
                                                + ", second=" + statusObservedAtSecond);
                                        setupListener.SWWiFiSetupSuccess(swDevice);
                                        time = -1;
                                    }
                                } else if (status == WiFiSetupStatus.PASSWORD_ERROR) {
                                    // The sample is counted before the listener and time checks.
                                    // Errors arriving after the attempt ended still raise the
                                    // counters but notify no one.
                                    if (isPasswordErrorReadyToFinalize(statusObservedAtSecond)
                                            && setupListener != null && time != -1) {
                                        LogUtils.e(TAG, "notify password error, attemptId=" + attemptId
                                                + ", second=" + statusObservedAtSecond
                                                + ", firstObservedSecond=" + firstPasswordErrorObservedAtSecond
                                                + ", consecutiveCount=" + consecutivePasswordErrorCount);
                                        setupListener.SWWiFiSetupFailed("3");
                                        time = -1;
                                    }
                                } else {
                                    // A WAITING reply breaks the run of password errors, so
                                    // confirmation starts again from zero.
                                    resetPasswordErrorObservation();
                                }
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            if (cancelled) {
                                return;
                            }
                            if (!isAttemptActive(attemptId)) {
                                LogUtils.e(TAG,
                                        "ignore stale getDeviceInfo error, attemptId=" + attemptId
                                                + ", activeAttemptId=" + activeAttemptId
                                                + ", error=" + errorMessage);
                                return;
                            }
                            // A failed status request is only logged. The countdown continues and
                            // the next tick sends another request.
                            LogUtils.e(TAG, "getDeviceInfo failed, attemptId=" + attemptId
                                    + ", second=" + statusObservedAtSecond
                                    + ", errorCode=" + errorCode
                                    + ", error=" + errorMessage);
                        }
                    });
                }

                // Rescheduling stops once a reply has set time to -1 or a newer attempt has taken
                // over; a newer attempt posts its own runnable.
                if (time != -1 && isAttemptActive(attemptId)) {
                    time--;
                    elapsedSeconds++;
                    if (setupHandler != null) {
                        setupHandler.postDelayed(checkRunnable, 1000);
                    }
                }
            } else if (time == 0) {
                LogUtils.e(TAG, "connectToWiFi timeout");
                time = -1;
                if (setupListener != null) {
                    setupListener.SWWiFiSetupFailed("1");
                }
            }
        }
    };

    /**
     * Starts a new provisioning attempt: it validates the inputs, resets the shared state and
     * sends the connect command to the hotspot address, and polling begins only after the device
     * acknowledges. Polling needs a non-null handler; without one, only a command failure reaches
     * the listener.
     */
    public void connectToWiFi(Handler handler, Context context, LPApItem wifiInfo, String password, SWWiFiSetupListener listener) {
        if (cancelled) {
            return;
        }
        if (swDevice == null || wifiInfo == null) {
            if (listener != null) {
                listener.SWWiFiSetupFailed("1002");
            }
            return;
        }
        
        // 保存参数供 checkRunnable 使用
        this.setupHandler = handler;
        this.setupContext = context;
        this.setupListener = listener;
        this.targetApItem = wifiInfo;
        this.time = SETUP_TIMEOUT_SECONDS;
        this.elapsedSeconds = 0;
        firstPasswordErrorObservedAtSecond = -1;
        consecutivePasswordErrorCount = 0;
        setupDeviceIp = getHotspotDeviceIp();
        if (setupHandler != null) {
            // Drops a tick still queued on this handler from an earlier attempt, so the old loop
            // does not keep ticking alongside the new one.
            setupHandler.removeCallbacks(checkRunnable);
        }
        // The id is bumped after the reset, so any reply still outstanding from the previous
        // attempt fails isAttemptActive and is discarded.
        final int attemptId = ++activeAttemptId;
        LogUtils.e(TAG, "connectToWiFi start attemptId=" + attemptId
                + ", setupDeviceIp=" + setupDeviceIp
                + ", targetSsid=" + wifiInfo.SSID);

        // The command carries the SSID, channel, auth and encry values of the scanned LPApItem
        // together with the password.
        UpnpFlutterChannel.getInstance().httpWlanConnectApEx(setupDeviceIp,
                wifiInfo.SSID,
                wifiInfo.channel,
                wifiInfo.auth,
                wifiInfo.encry,
                password,
                new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (cancelled) {
                    return;
                }
                if (!isAttemptActive(attemptId)) {
                    LogUtils.e(TAG,
                            "connectToWiFi command error ignored for stale attemptId=" + attemptId
                                    + ", activeAttemptId=" + activeAttemptId
                                    + ", error=" + errorMessage);
                    return;
                }
                LogUtils.e(TAG, "connectToWiFi failed, attemptId=" + attemptId
                        + ", errorCode=" + errorCode
                        + ", error=" + errorMessage);
                // A rejected connect command ends the attempt with "1002", and no polling is
                // started.
                if (setupListener != null) {
                    setupListener.SWWiFiSetupFailed("1002");
                }
            }

            @Override
            public void onSuccess(Map<String, Object> data) {
                if (cancelled) {
                    return;
                }
                if (!isAttemptActive(attemptId)) {
                    LogUtils.e(TAG,
                            "connectToWiFi command success ignored for stale attemptId=" + attemptId
                                    + ", activeAttemptId=" + activeAttemptId);
                    return;
                }
                LogUtils.e(TAG, "connectToWiFi command sent success, attemptId=" + attemptId
                        + ", setupDeviceIp=" + setupDeviceIp);
                if (setupHandler != null) {
                    // The countdown is reset again here so the timeout is measured from the
                    // device's acknowledgement, not from when the command was sent; post runs the
                    // first tick without delay.
                    time = SETUP_TIMEOUT_SECONDS;
                    elapsedSeconds = 0;
                    setupHandler.post(checkRunnable);
                }
            }
        });
    }


    /**
     * Fetches the access points the device can see through its hotspot address and turns each
     * returned map into an LPApItem for the listener. With no device, the listener gets an empty
     * list at once.
     */
    public void getApList(LPApListListener listener) {
        if (cancelled) return;
        LogUtils.e("wlanGetApListExgetApList:");
        if (swDevice != null) {
            LogUtils.e("wlanGetApListExgetApList1："+swDevice.getIp());
            String hotspotDeviceIp = getHotspotDeviceIp();
            LogUtils.e("wlanGetApListEx2:" + hotspotDeviceIp + " swDevice:" + swDevice.getIp());
            UpnpFlutterChannel.getInstance().httpGetWlanApListEx(hotspotDeviceIp, 
                new UpnpFlutterChannel.WifiApListCallback() {
                @Override
                public void onApList(List<Map<String, Object>> data) {
                    if (cancelled) {
                        return;
                    }
                    ArrayList<LPApItem> result = new ArrayList<>();
                    if (data != null) {
                        for (Map<String, Object> item : data) {
                            try {
                                LPApItem apItem = new LPApItem();
                                apItem.SSID = (String) item.get("ssid");
                                apItem.BSSID = (String) item.get("bssid");

                                Object signalObj = item.get("signal");
                                // signal and channel may arrive as an Integer or a numeric String;
                                // any other type leaves the field unset.
                                if (signalObj instanceof Integer) {
                                    apItem.signal = (Integer) signalObj;
                                } else if (signalObj instanceof String) {
                                    apItem.signal = Integer.parseInt((String) signalObj);
                                }

                                apItem.auth = (String) item.get("auth");
                                apItem.encry = (String) item.get("encry");

                                Object channelObj = item.get("channel");
                                if (channelObj instanceof Integer) {
                                    apItem.channel = (Integer) channelObj;
                                } else if (channelObj instanceof String) {
                                    apItem.channel = Integer.parseInt((String) channelObj);
                                }

                                result.add(apItem);
                            } catch (Exception e) {
                                LogUtils.e(TAG, "Parsing AP item failed: " + e.getMessage());
                            }
                        }
                    }
                    if (listener != null) {
                        listener.LPApList(result);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (cancelled) {
                        return;
                    }
                    LogUtils.e(TAG, "getApList failed: code=" + errorCode + ", message=" + errorMessage);
                    if (listener != null) {
                        listener.onError(errorCode, errorMessage);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.LPApList(new ArrayList<>());
            }
        }
    }

    /**
     * Returns the judgement of WifiProvisioningPromptPolicy, which compares the phone's current
     * SSID with the cached device ssid, essid, netstat and internet values. It returns false when
     * device info, WifiManager or connection info is missing.
     */
    public boolean isZentaliaHotspot(Context context) {
        if (swDevice == null || swDevice.getSwDeviceInfo() == null) return false;

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                SWDeviceStatus status = swDevice.getSwDeviceInfo().getSWDeviceStatus();
                return WifiProvisioningPromptPolicy.isConnectedToDeviceHotspotForSetup(
                        ssid,
                        status == null ? null : status.getSsid(),
                        swDevice.getSwDeviceInfo().getSsid(),
                        status == null ? null : status.getEssid(),
                        status == null ? null : status.getNetstat(),
                        status == null ? null : status.getInternet()
                );
            }
        }
        return false;
    }
}
