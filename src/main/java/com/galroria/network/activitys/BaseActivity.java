/*
 * Base class for the app's data-binding screens. In onCreate it sets up the status bar, registers
 * with EventBus, and records the instance in a static list so every screen can be finished at
 * once. Screens other than the two login screens also bind MainService and get window enter and
 * exit transitions. Subclasses call setContentLayout to create binding and implement
 * onServiceConnected, which runs once the binder delivers mainService. The class owns one loading
 * dialog, one firmware-update dialog and custom toasts. Their public show, hide and change methods
 * post work to the UI thread, so background callbacks can call them.
 */
package com.galroria.network.activitys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.transition.Fade;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.customViews.CustomDialog;
import com.galroria.network.customViews.SystemBarTintManager;
import com.galroria.network.customViews.UpdateFirmwareDialog;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public B binding;
    public Gson gson = new Gson();
    public CustomDialog customDialog;
    public UpdateFirmwareDialog updateFirmwareDialog;
    public MainService mainService;
    /**
     * Shared registry of live screens: onCreate adds, onDestroy removes, and finishAllActivitys
     * empties it in one go.
     */
    public static List<AppCompatActivity> appCompatActivityList = new ArrayList<>();
    /**
     * The binder is cast to MainService.MyBinder, so this connection only works with MainService;
     * mainService is stored before the subclass hook runs so the hook can use it.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MainService.MyBinder myBinder = (MainService.MyBinder) service;
            mainService = myBinder.getService();
            BaseActivity.this.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * finish() only schedules destruction, so each onDestroy's remove runs after this loop and the
     * clear; those removes then find nothing.
     */
    public static void finishAllActivitys() {
        for (AppCompatActivity appCompatActivity : appCompatActivityList) {
            appCompatActivity.finish();
        }
        appCompatActivityList.clear();
    }

    /**
     * MainActivity instances are finished but stay in the list until their own onDestroy removes
     * them.
     */
    public static void finishMainActivity() {
        Iterator<AppCompatActivity> iterator = appCompatActivityList.iterator();
        while (iterator.hasNext()) {
            AppCompatActivity activity = iterator.next();
            if (activity instanceof MainActivity) {
                activity.finish();
            }
        }
    }

    /**
     * In one transaction, removes every non-null fragment passed in and adds reuseFanment into
     * container id, tagged with its class name. If reuseFanment is null, a new fragmentClass
     * instance is created first. The instance is returned so the caller can keep it and pass it
     * back next time. For example, switching from tab A to B passes B's cached instance (or null)
     * with A in fragments.
     */
    public static <F extends Fragment> F handleTabFragments(AppCompatActivity activity, int id, Class<F> fragmentClass, F reuseFanment, Fragment... fragments) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.remove(fragment);
            }
        }
        if (reuseFanment == null) {
            reuseFanment = (F) Fragment.instantiate(activity, fragmentClass.getName());
        }
        ft.add(id, reuseFanment, reuseFanment.getClass().getName());
        ft.commit();
        return reuseFanment;
    }

    Toast toast, mtoast;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
    }

    public static class DetailsTransition extends TransitionSet {
        /**
         * Constructor to setup a DetailsTransition.
         */
        public DetailsTransition() {
            // Bounds and transform changes run at the same time rather than one after the other.
            setOrdering(ORDERING_TOGETHER);
            addTransition(new ChangeBounds()).addTransition(new ChangeTransform());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Preferences are opened before super.onCreate so they are ready for anything that runs
        // during it.
        sharedPreferences = getSharedPreferences("hivinetwork", Activity.MODE_PRIVATE);
        super.onCreate(savedInstanceState);
        initNocationBar(android.R.color.transparent);
        EventBus.getDefault().register(this);
        if (!(this instanceof LoginActivity) && !(this instanceof LoginByPswActivity)) {
            bindService(new Intent(this, MainService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            LogUtils.e("test", "bindService:" + this.getClass().getName());
            // requestFeature must come before content is set, which holds because subclasses call
            // setContentLayout after super.onCreate returns.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // MainActivity and SelectPlaylistActivity fade in, others slide in from the right, and
            // every bound screen slides out to the right.
            if (this instanceof MainActivity || this instanceof SelectPlaylistActivity) {
                getWindow().setEnterTransition(new Fade());
                getWindow().setExitTransition(new Slide(Gravity.RIGHT));
            } else {
                getWindow().setEnterTransition(new Slide(Gravity.RIGHT));
                getWindow().setExitTransition(new Slide(Gravity.RIGHT));
            }

        }
        SystemBarTintManager.setAndroidNativeLightStatusBar(this, true);
        appCompatActivityList.add(this);
    }

    /**
     * Called from serviceConnection once mainService is set; login screens never bind, so it is
     * not called for them.
     */
    public abstract void onServiceConnected();

    /**
     * Must be called before binding is used; until then binding is null.
     */
    public void setContentLayout(@LayoutRes int layoutResID) {
        binding = DataBindingUtil.setContentView(this, layoutResID);
    }

    /**
     * Nulling the field makes the next showLoadingDialog build a new dialog.
     */
    private void dismissLoadingDialog() {
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }
    }

    public void hideLoadingDialog() {
        runOnUiThread(() -> dismissLoadingDialog());
        // The log runs on the calling thread, possibly before the posted dismissal, so it can
        // still report true.
        Log.e("test", "hideLoadingDialog：" + (customDialog != null));
    }

    /**
     * One dialog is reused: created if null, otherwise retitled and re-shown if hidden. The back
     * key or an outside tap cancels it without nulling customDialog, so the next call shows that
     * same instance again.
     */
    public void showLoadingDialog(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (customDialog == null) {
                    customDialog = new CustomDialog(BaseActivity.this, msg);
                    customDialog.setCanceledOnTouchOutside(true);//在dialog外点击是否消失
                    customDialog.setCancelable(true);//true按回退键消失
                    customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                    customDialog.show();
                } else {
                    if (customDialog.isShowing()) {
                        customDialog.setCoustomTitle(msg);
                    } else {
                        customDialog.setCoustomTitle(msg);
                        customDialog.show();
                    }
                }
            }
        });

    }

    public void changeCustomDialogProgress(String progress) {
        if (customDialog != null && customDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    customDialog.setCoustomProgress(progress);
                }
            });
        } else {
            // Both posts reach the UI thread in order, so the dialog created by showLoadingDialog
            // exists when the progress update runs.
            showLoadingDialog("");
            runOnUiThread(() -> customDialog.setCoustomProgress(progress));
        }
    }

    public void changeCustomDialogTitle(String progress) {
        if (customDialog != null && customDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    customDialog.setCoustomTitle(progress);
                }
            });
        } else {
            showLoadingDialog(progress);
        }
    }

    /**
     * Sets or clears only the translucent-status bit, by OR or AND-NOT on the window flags,
     * leaving other flags as they were.
     */
    private void setTranslucentStatus(boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    /**
     * First tints the status bar with resource id. Every brand except Huawei, and Huawei only at
     * version 104 or above, then drops translucency and draws a transparent status bar.
     */
    public void initNocationBar(int id) {
        setTranslucentStatus(true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(id);

        String fullsystemVersion = Build.VERSION.INCREMENTAL.toLowerCase();

        // The first three characters of the incremental build string are parsed, so "104.0.1"
        // gives 104. If parsing fails, phoneRealVersion stays 0 and a Huawei device keeps the
        // translucent tinted bar.
        String harmonyVersion = fullsystemVersion.substring(0, 3);

        LogUtils.e("systemVersion:" + fullsystemVersion + " harmonyVersion:" + harmonyVersion);
        int phoneRealVersion = 0;
        try {
            phoneRealVersion = Integer.parseInt(harmonyVersion);
        } catch (Exception exception) {
        }

        if (Build.BRAND.equalsIgnoreCase("huawei")) {
            if (phoneRealVersion >= 104) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void setImmersiveStatusBar() {
        Window window = getWindow();
        // Lets the window lay out under the status bar; setNormalStatusBar clears the same two
        // flags to undo it.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public void setNormalStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public void hideSoftInputFromWindow() {
        // peekDecorView returns null before the decor exists, in which case nothing is hidden.
        // Otherwise the hide is posted to run after the current work.
        View view = getWindow().peekDecorView();
        if (view != null) {
            handler.post(() -> hideSoftInput(view));
        }
    }

    private void hideSoftInput(View v) {
        InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManger.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        appCompatActivityList.remove(this);
        // Drops pending handler posts, such as a queued hideSoftInput, so they do not run after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (!(this instanceof LoginActivity) || !(this instanceof LoginByPswActivity)) {
            try {
                // unbindService throws if this screen never bound, so the call is wrapped and any
                // exception ignored.
                unbindService(serviceConnection);
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to every attached fragment, whatever request started them.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Created while the activity is built on the main thread, so posts run on the main looper.
     */
    public Handler handler = new Handler();

    /**
     * duration goes straight to Toast.setDuration and also picks the icon. 1001 shows a warning,
     * 1008 hides the icon, and otherwise success chooses tick or cross; for example (msg, 1000,
     * false) shows a cross.
     */
    public void showCustomToast(String content, int duration, boolean success) {
        runOnUiThread(() -> showToastInternal(duration, success, content));
    }

    private void showToastInternal(int duration, boolean success, String content) {
        if (mtoast != null) {
            // Cancelling the previous toast stops custom toasts from queuing behind each other.
            mtoast.cancel();
            mtoast = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_toast_custom, null);
        TextView msgTv = view.findViewById(R.id.tvcontent);
        ImageView iconImg = view.findViewById(R.id.icon);
        if (duration == 1001) {
            iconImg.setImageResource(R.drawable.ic_warn);
        } else if (success) {
            iconImg.setImageResource(com.galroria.network.R.drawable.icon_circle_right);
        } else {
            iconImg.setImageResource(R.drawable.icon_cicle_wrong);
        }
        if (duration == 1008) {
            iconImg.setVisibility(View.GONE);
        }
        msgTv.setText(content);
        mtoast = new Toast(this);
        mtoast.setGravity(Gravity.CENTER, 0, 20);
        mtoast.setDuration(duration);
        mtoast.setView(view);
        mtoast.show();
    }

    public void showToast(String msg) {
        // Uses its own toast field and layout, so it does not cancel a custom toast and vice
        // versa.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.view_toast, null);
                TextView msgTv = view.findViewById(R.id.tvcontent);
                msgTv.setText(msg);
                toast = new Toast(BaseActivity.this);
                toast.setGravity(Gravity.CENTER, 0, 20);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
            }
        });
    }

    private void onUpdateProgressChanged(String progress, String firmwareName) {
        // Does nothing if the dialog is not there when the posted update runs.
        if (updateFirmwareDialog != null) {
            updateFirmwareDialog.setCoustomProgress(progress);
            updateFirmwareDialog.setCoustomDeviceTitle(firmwareName);
        }
    }

    public void showUpdateFirmwareDialog(String msg, String firmwareName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the loading dialog, this one nulls its field on dismiss, so a dismissed
                // dialog is rebuilt next time rather than re-shown.
                if (updateFirmwareDialog == null) {
                    updateFirmwareDialog = new UpdateFirmwareDialog(BaseActivity.this, msg, firmwareName);
                    updateFirmwareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            updateFirmwareDialog = null;
                        }
                    });
                    updateFirmwareDialog.show();
                } else {
                    if (!updateFirmwareDialog.isShowing()) {
                        updateFirmwareDialog.setCoustomTitle(msg);
                        updateFirmwareDialog.setCoustomDeviceTitle(firmwareName);
                        updateFirmwareDialog.show();
                    } else {
                        updateFirmwareDialog.setCoustomTitle(msg);
                        updateFirmwareDialog.setCoustomDeviceTitle(firmwareName);
                    }
                }
            }
        });

    }

    private void dismissUpdateFirmwareDialog() {
        if (updateFirmwareDialog != null) {
            updateFirmwareDialog.dismiss();
        }
    }

    public void hideUpdateFirmwareDialog() {
        runOnUiThread(() -> dismissUpdateFirmwareDialog());
    }

    public void changeUpdateFirmwareDialogProgress(String progress, String msg, String firmwareName) {
        if (updateFirmwareDialog != null && updateFirmwareDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateFirmwareDialog.setCoustomProgress(progress);
                    updateFirmwareDialog.setCoustomDeviceTitle(firmwareName);
                }
            });
        } else {
            // The show and the progress update are posted in that order, so the progress reaches
            // the dialog just created.
            showUpdateFirmwareDialog(msg, firmwareName);
            runOnUiThread(() -> onUpdateProgressChanged(progress, firmwareName));
        }
    }

    public static void startUseService(Context context, Class serviceClass) {
        Intent service = new Intent(context, serviceClass);
        try {
            // Any exception from startService is swallowed, so the caller gets no sign that the
            // service did not start.
            context.startService(service);
        } catch (Exception e) {
        }
    }

    public void changeUpdateFirmwareDialogTitle(String progress, String name) {
        if (updateFirmwareDialog != null && updateFirmwareDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateFirmwareDialog.setCoustomTitle(progress);
                    updateFirmwareDialog.setCoustomDeviceTitle(name);
                }
            });
        } else {
            showUpdateFirmwareDialog(progress, name);
        }
    }

    // A store link goes to the system; any other link loads in the WebView.
    protected void loadOrOpen(WebView view, String url) {
        // If no app handles the market link, the exception is ignored and nothing is opened or
        // loaded.
        if (url.startsWith("market://")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
        } else {
            view.loadUrl(url);
        }
    }
}
