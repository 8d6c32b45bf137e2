/*
 * Turns notification button taps into playback commands. The intent action is compared against the
 * four constants one after another, and each match either calls FlutterPlayControlAdapter with a
 * callback or starts MainService with an "action" extra. Every successful direct command calls
 * updateNotification, which sends MainService the "updateNotification" action so it can refresh.
 * Play/pause in mode 1 posts a sticky EventBus string instead of starting MainService.
 */
package com.galroria.network.customViews;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import io.flutter.adapter.FlutterPlayControlAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles notification button actions on the IntentService worker thread. When deviceModeIndex is
 * 0, commands go straight to the current device through FlutterPlayControlAdapter. When it is 1, they are
 * forwarded to MainService in the "action" extra. Any other mode does nothing except for close.
 */
public class MediaButtonIntentService extends IntentService {
    /**
     * Callers set these as the intent action. PLAY_NEXT, PLAY_PRE and PLAY_CLOSE are also passed
     * on unchanged as the "action" extra to MainService.
     */
    public static final String PLAY_NEXT = "play_next";
    public static final String PLAY_PRE = "play_pre";
    public static final String PLAY_PAUSE = "play_pause";
    public static final String PLAY_CLOSE = "play_close";

    /**
     * Constructor
     */
    public MediaButtonIntentService() {
        super("MediaButtonIntentService");
    }

    public MediaButtonIntentService(String name) {
        super(name);
    }

    /**
     * The intent and its action must be non-null, since equals is called on the action. The checks
     * are separate ifs, but the constants differ, so at most one branch runs per intent.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        intent.getStringExtra("intentAction");

        if (intent.getAction().equals(PLAY_NEXT)) {
            if (UIApplication.deviceModeIndex == 0) {
                // Returning here ends the whole method, so with no current device a direct-mode
                // command is dropped.
                if (UIApplication.getCurrentDevice() == null) return;
                FlutterPlayControlAdapter control = FlutterPlayControlAdapter.getInstance();
                // The callback may arrive after this method returns. Only success refreshes the
                // notification; a failure leaves it unchanged.
                control.next(new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object response) {
                        updateNotification();
                    }

                    @Override
                    public void fail(Object response) {

                    }
                });
            } else if (UIApplication.deviceModeIndex == 1) {
                Intent intentNext = new Intent(MediaButtonIntentService.this, MainService.class);
                intentNext.putExtra("action", PLAY_NEXT);
                startService(intentNext);
            }
        }
        if (intent.getAction().equals(PLAY_PRE)) {
            if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() == null) return;
                FlutterPlayControlAdapter control = FlutterPlayControlAdapter.getInstance();
                control.previous(new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object response) {
                        updateNotification();
                    }

                    @Override
                    public void fail(Object response) {

                    }
                });
            } else if (UIApplication.deviceModeIndex == 1) {
                Intent intentNext = new Intent(MediaButtonIntentService.this, MainService.class);
                intentNext.putExtra("action", PLAY_PRE);
                startService(intentNext);
            }
        }
        if (intent.getAction().equals(PLAY_PAUSE)) {
            if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() == null) return;
                // Toggles from the cached device status: "play" leads to pause, and any other
                // status leads to play. getPlayStatusBean and its status must be non-null.
                if (UIApplication.getCurrentDevice().getPlayStatusBean().getStatus().equals("play")) {
                    FlutterPlayControlAdapter control = FlutterPlayControlAdapter.getInstance();
                    control.pause(new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object response) {
                            updateNotification();
                        }

                        @Override
                        public void fail(Object response) {

                        }
                    });
                } else {
                    if (UIApplication.getCurrentDevice() == null) return;
                    FlutterPlayControlAdapter control = FlutterPlayControlAdapter.getInstance();
                    control.play(new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object response) {
                            updateNotification();
                        }

                        @Override
                        public void fail(Object response) {

                        }
                    });

                }
            } else if (UIApplication.deviceModeIndex == 1) {
                // Posted sticky so that a subscriber registering later still receives this string
                // as the last event of its type.
                EventBus.getDefault().postSticky("performClickPlayOrPause");

            }
        }
        // Close is forwarded to MainService whatever deviceModeIndex is.
        if (intent.getAction().equals(PLAY_CLOSE)) {
            Intent intentClose = new Intent(MediaButtonIntentService.this, MainService.class);
            intentClose.putExtra("action", PLAY_CLOSE);
            startService(intentClose);
        }

    }

    public void updateNotification() {
        Intent intentUpdate = new Intent(MediaButtonIntentService.this, MainService.class);
        intentUpdate.putExtra("action", "updateNotification");
        startService(intentUpdate);
    }


}
