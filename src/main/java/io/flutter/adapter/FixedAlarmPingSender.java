/*
 * Drives the MQTT client's keep-alive checks with exact AlarmManager alarms that can wake the
 * device. init must run first. It stores the client comms, registers MqttAlarmReceiver for the
 * ping action and builds the single PendingIntent that start, schedule and stop all reuse. start
 * and schedule set an elapsed-realtime wakeup alarm, and when it fires the receiver calls
 * checkForActivity on the comms. destroy cancels the alarm and unregisters the receiver.
 */
package io.flutter.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;

public class FixedAlarmPingSender implements MqttPingSender {
    private static final String TAG = "FixedAlarmPingSender";
    private Context context;
    private ClientComms comms;
    private MqttAlarmReceiver alarmReceiver;
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;

    /**
     * Registered at runtime by init; it ignores broadcasts with any other action, as well as any
     * that arrive before comms is set.
     */
    public static class MqttAlarmReceiver extends BroadcastReceiver {
        private ClientComms comms;
        public final static String PING_WAKELOCK = "org.eclipse.paho.client.mqttv3.MqttPingSender.ping";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PING_WAKELOCK.equals(intent.getAction()) && comms != null) {
                comms.checkForActivity();
                LogUtils.d(TAG, "Ping alarm received, checking for activity");
            }
        }

        public void setComms(ClientComms comms) {
            this.comms = comms;
        }
    }

    public FixedAlarmPingSender(Context context) {
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    }

    public void destroy() {
        stop();
        if (alarmReceiver != null && context != null) {
            try {
                context.unregisterReceiver(alarmReceiver);
                LogUtils.d(TAG, "Unregistered receiver");
            } catch (IllegalArgumentException e) {
                LogUtils.e(TAG, "Failed to unregister receiver: " + e.getMessage());
            }
        }
    }

    @Override
    public void init(ClientComms comms) {
        this.comms = comms;
        this.alarmReceiver = new MqttAlarmReceiver();
        this.alarmReceiver.setComms(comms);

        IntentFilter filter = new IntentFilter(MqttAlarmReceiver.PING_WAKELOCK);
        
        try {
            // On Android 13 and later the receiver is registered as not exported, so broadcasts
            // from other apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(alarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                LogUtils.d(TAG, "Registered receiver with RECEIVER_NOT_EXPORTED for Android 13+");
            } else {
                context.registerReceiver(alarmReceiver, filter);
                LogUtils.d(TAG, "Registered receiver with legacy API for Android 12-");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "Failed to register receiver: " + e.getMessage());
            throw new RuntimeException("Failed to register MQTT ping receiver", e);
        }

        Intent intent = new Intent(MqttAlarmReceiver.PING_WAKELOCK);
        // Setting the package makes the broadcast explicit to this app, and a not-exported
        // receiver still accepts it.
        intent.setPackage(context.getPackageName());
        
        try {
            // Request code 0 with the same intent yields the same PendingIntent each time, so each
            // new alarm replaces the pending one instead of adding another.
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            LogUtils.e(TAG, "Failed to create PendingIntent: " + e.getMessage());
            throw new RuntimeException("Failed to create MQTT ping PendingIntent", e);
        }
    }

    @Override
    public void start() {
        // Keep-alive is in milliseconds. For example, 60000 ms sets the alarm 60000 ms past the current
        // elapsedRealtime, a clock that keeps counting during sleep.
        long nextAlarmInMilliseconds = comms.getKeepAlive() + SystemClock.elapsedRealtime();
        alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                nextAlarmInMilliseconds,
                pendingIntent);
        // Integer division truncates, so a 45500 ms keep-alive is logged as 45 seconds.
        LogUtils.d(TAG, "AlarmManager scheduled for ping in " + (comms.getKeepAlive() / 1000) + " seconds");
    }

    @Override
    public void stop() {
        // Does nothing until init has built the PendingIntent.
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            LogUtils.d(TAG, "AlarmManager cancelled");
        }
    }

    @Override
    public void schedule(long delayInMilliseconds) {
        // The delay is added to elapsedRealtime as in start, so a 30000 ms delay fires 30 seconds
        // after this call even if the device sleeps in between.
        long nextAlarmInMilliseconds = delayInMilliseconds + SystemClock.elapsedRealtime();
        alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                nextAlarmInMilliseconds,
                pendingIntent);
        LogUtils.d(TAG, "AlarmManager rescheduled for ping in " + (delayInMilliseconds / 1000) + " seconds");
    }
}
