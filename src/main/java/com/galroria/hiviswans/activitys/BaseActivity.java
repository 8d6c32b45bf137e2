/*
 * Gives subclasses a binding set through setContentLayout, a preferences handle opened in onCreate
 * and a Handler whose pending work onDestroy drops. onCreate registers with the default EventBus
 * and onDestroy unregisters, so overrides must call through to super. The UI helpers post their
 * work with runOnUiThread, so they may be called from any thread, and each keeps at most one live
 * dialog or toast of its kind.
 */
package com.galroria.hiviswans.activitys;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;
import com.galroria.network.customViews.CustomDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the subwoofer screens: data binding, EventBus registration, the shared preferences
 * ("hivinetwork", the same file as the app), toasts and the loading dialog. Modelled on the app's
 * own BaseActivity, without its MainService binding.
 */
public class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    /**
     * Null until setContentLayout runs.
     */
    public B binding;
    public Gson gson = new Gson();
    /**
     * Bound to the Looper of the thread that constructs the activity.
     */
    public Handler handler = new Handler();
    CustomDialog customDialog;
    /**
     * One field per toast kind, so each helper cancels only its own previous toast.
     */
    Toast toast, mtoast;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set for anything that runs during it.
        sharedPreferences = getSharedPreferences("hivinetwork", Activity.MODE_PRIVATE);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public void setContentLayout(@LayoutRes int layoutResID) {
        binding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    public void onDestroy() {
        // Null drops every pending callback and message, so nothing posted runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Creates the dialog once, then reuses it with the new title.
     */
    public void showLoadingDialog(String msg) {
        runOnUiThread(() -> {
            if (customDialog == null) {
                customDialog = new CustomDialog(BaseActivity.this, msg);
                customDialog.setCanceledOnTouchOutside(true);
                customDialog.setCancelable(true);
            } else {
                customDialog.setCoustomTitle(msg);
            }
            // show runs on the reused dialog as well, so a dismissed one comes back.
            customDialog.show();
        });
    }

    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (customDialog != null) {
                customDialog.dismiss();
                // Cleared so the next showLoadingDialog builds a new dialog.
                customDialog = null;
            }
        });
    }

    /**
     * Duration 1001 shows the warning icon; otherwise success picks the tick or the cross.
     */
    public void showCustomToast(String content, int duration, boolean success) {
        runOnUiThread(() -> {
            if (mtoast != null) {
                mtoast.cancel();
            }
            View view = LayoutInflater.from(this).inflate(R.layout.view_toast_custom, null);
            ((TextView) view.findViewById(R.id.tvcontent)).setText(content);
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(duration == 1001 ? R.drawable.ic_warn
                    : success ? R.drawable.icon_circle_right : R.drawable.icon_cicle_wrong);
            mtoast = new Toast(this);
            mtoast.setGravity(Gravity.CENTER, 0, 20);
            // The raw duration value is passed on unchanged, 1001 included.
            mtoast.setDuration(duration);
            mtoast.setView(view);
            mtoast.show();
        });
    }

    public void showToast(String msg) {
        runOnUiThread(() -> {
            if (toast != null) {
                toast.cancel();
            }
            View view = LayoutInflater.from(this).inflate(R.layout.view_toast, null);
            ((TextView) view.findViewById(R.id.tvcontent)).setText(msg);
            // A new toast each time, after the old one is cancelled, so messages do not queue.
            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        });
    }
}
