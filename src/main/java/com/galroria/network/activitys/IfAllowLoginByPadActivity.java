/*
 * Asks the user to approve or refuse a login from a pad and reports the answer as a String event
 * on the default EventBus before closing. Approve posts "allowPadLogin", while cancel and the back
 * key post "cancelPadLogin". If nothing is chosen within 30 seconds, the screen finishes by itself
 * without posting either event.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galroria.network.R;
import com.galroria.network.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;

public class IfAllowLoginByPadActivity extends AppCompatActivity {
    /**
     * 30 * 1000 = 30,000 ms, the delay before autoCloseRunnable finishes the activity.
     */
    private static final long AUTO_CLOSE_TIMEOUT_MS = 30 * 1000L;

    private final Handler autoCloseHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoCloseRunnable = this::finish;

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post("cancelPadLogin");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_if_allow_login_by_pad);

        findViewById(R.id.login_btn).setOnClickListener(new IfAllowLoginClickListener(this, 0));
        findViewById(R.id.cancel_button).setOnClickListener(new IfAllowLoginClickListener(this, 1));
        // The timer starts at creation on the main looper, so finish runs on the UI thread.
        autoCloseHandler.postDelayed(autoCloseRunnable, AUTO_CLOSE_TIMEOUT_MS);
    }

    @Override
    public void onDestroy() {
        // Removing the pending callback stops a finish from firing on an activity that is already
        // destroyed, for example after the user answered at 10 seconds.
        autoCloseHandler.removeCallbacks(autoCloseRunnable);
        super.onDestroy();
    }

    /**
     * Allow pad to login
     */
    private void onAllowClicked(View view) {
        // When isFastClick returns true the tap is ignored entirely: no event is posted and the
        // screen stays open.
        if (ClickUtils.isFastClick()) return;
        EventBus.getDefault().post("allowPadLogin");
        finish();
    }

    /**
     * Reject login
     */
    private void onCancelClicked(View view) {
        if (ClickUtils.isFastClick()) return;
        EventBus.getDefault().post("cancelPadLogin");
        finish();
    }

    // Called by the cancel button's click listener
    public static void dispatchCancelClick(IfAllowLoginByPadActivity activity, View view) {
        activity.onCancelClicked(view);
    }

    // Called by the login button's click listener
    public static void dispatchAllowClick(IfAllowLoginByPadActivity activity, View view) {
        activity.onAllowClicked(view);
    }
}
