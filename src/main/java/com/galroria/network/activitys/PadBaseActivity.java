/*
 * Base activity for a data-binding screen that sets up a transparent, edge-to-edge status bar,
 * registers with EventBus for its lifetime, and offers shared UI helpers: a loading dialog, a
 * firmware-update dialog, custom toasts and tab fragment swapping. All dialog and toast helpers
 * post their work through runOnUiThread, so they can be called from worker threads. The loading
 * dialog lives in a static field shared by every activity of this type, which is why onDestroy
 * dismisses it only when its context belongs to the activity being destroyed. Subclasses call
 * setContentLayout to create the binding and may override handleEventBus to react to string
 * events.
 */
package com.galroria.network.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.customViews.CustomDialog;
import com.galroria.network.customViews.SystemBarTintManager;
import com.galroria.network.customViews.UpdateFirmwareDialog;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PadBaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Main-thread handler, because it is created during construction on the UI thread; onDestroy
     * clears every pending callback on it.
     */
    public Handler handler = new Handler();
    /**
     * Stays null until a subclass calls setContentLayout.
     */
    public B binding;
    public Gson gson = new Gson();
    /**
     * Static, so one loading dialog is shared across all instances and survives the activity that
     * created it until something clears it.
     */
    public static CustomDialog customDialog;
    SharedPreferences sharedPreferences;
    Toast mtoast;
    Toast toast;
    public UpdateFirmwareDialog updateFirmwareDialog;


    public void setContentLayout(int resourceid) {
        // Inflates the layout, sets it as the content view and keeps the generated binding for
        // subclasses.
        binding = DataBindingUtil.setContentView(this, resourceid);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the preferences field is already set when the framework's
        // creation steps run.
        sharedPreferences = getSharedPreferences("hivinetwork", MODE_PRIVATE);
        super.onCreate(savedInstanceState);
        initNocationBar(android.R.color.transparent);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        SystemBarTintManager.setAndroidNativeLightStatusBar(this, true);
    }

    /**
     * The color argument is used only by the tint manager; on API 21 and above the window status
     * bar itself is always set to transparent.
     */
    public void initNocationBar(int color) {
        //此属性也可在style中定义android:windowTranslucentStatus，android:windowTranslucentNavigation
        setTranslucentStatus(true);

        SystemBarTintManager mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(color);
//设置Android5.0及其以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets content draw behind the status bar while keeping the layout insets stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
//      此flag只能在 api>= 21 的版本开启，可以绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//这里改为透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags as
            // they are.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so delayed work posted to the
        // handler cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // The dialog is static, so it may belong to another instance; it is dismissed and released
        // only when it was built on this activity's context.
        if (customDialog != null && ownsDialogContext(customDialog.getContext())) {
            customDialog.dismiss();
            customDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Walks down the ContextWrapper chain, since a dialog's context may wrap the activity, for
     * example in a theme wrapper. It returns true as soon as a link is this activity, and
     * otherwise compares the innermost non-wrapper context.
     */
    private boolean ownsDialogContext(Context c) {
        while (c instanceof ContextWrapper) {
            if (c == this) {
                return true;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == this;
    }

    public static void startUseService(Context context, Class serviceName) {
        Intent intent = new Intent(context, serviceName);
        try {
            // Any exception from startService is swallowed, so the caller never learns that the
            // start failed.
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Updates the title of the showing dialog; when no dialog is showing, it creates or reshows
     * one with msg as the title.
     */
    public void changeCustomDialogTitle(final String msg) {
        if (customDialog != null && customDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (customDialog != null) {
                        customDialog.setCoustomTitle(msg);
                    }
                }
            });
        } else {
            showLoadingDialog(msg);
        }
    }

    public void changeCustomDialogProgress(final String progress) {
        if (customDialog != null && customDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (customDialog != null) {
                        customDialog.setCoustomProgress(progress);
                    }
                }
            });
        } else {
            // runOnUiThread either runs immediately or queues in order, so the dialog created here
            // exists before the progress update below runs.
            showLoadingDialog("");
            runOnUiThread(() -> {
                if (customDialog != null) {
                    customDialog.setCoustomProgress(progress);
                }
            });
        }
    }

    /**
     * The lock covers only the posting; the dialog itself is created and updated later on the UI
     * thread.
     */
    public synchronized void showLoadingDialog(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // There are three cases: create and show when none exists, retitle and reshow a
                // hidden one, or only retitle one that is already showing.
                if (customDialog == null) {
                    customDialog = new CustomDialog(PadBaseActivity.this, title);
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                    customDialog.show();
                } else if (!customDialog.isShowing()) {
                    customDialog.setCoustomTitle(title);
                    customDialog.show();
                } else {
                    customDialog.setCoustomTitle(title);
                }
            }
        });
    }

    public synchronized void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (customDialog != null) {
                customDialog.dismiss();
                customDialog.cancel();
                customDialog = null;
            }
        });
        // The dismissal is posted, so when this runs off the UI thread it can still log true
        // because the field has not been cleared yet.
        LogUtils.e("test", "hideLoadingDialog：" + (customDialog != null));
    }

    /**
     * newV is used only when the dialog is created; reusing an existing dialog updates its title
     * with oldV alone.
     */
    public void showUpdateFirmwareDialog(final String oldV, final String newV) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (updateFirmwareDialog == null) {
                    updateFirmwareDialog = new UpdateFirmwareDialog(PadBaseActivity.this, oldV, newV);
                    updateFirmwareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the field on every dismiss means the next show call builds
                            // a fresh dialog with the current versions.
                            updateFirmwareDialog = null;
                        }
                    });
                    updateFirmwareDialog.show();
                } else if (!updateFirmwareDialog.isShowing()) {
                    updateFirmwareDialog.setCoustomTitle(oldV);
                    updateFirmwareDialog.show();
                } else {
                    updateFirmwareDialog.setCoustomTitle(oldV);
                }
            }
        });
    }

    public void changeUpdateFirmwareDialogTitle(final String oldV, final String newV) {
        if (updateFirmwareDialog != null && updateFirmwareDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateFirmwareDialog != null) {
                        updateFirmwareDialog.setCoustomTitle(oldV);
                    }
                }
            });
        } else {
            showUpdateFirmwareDialog(oldV, newV);
        }
    }

    /**
     * When the dialog is not showing, it is shown first and the progress is queued after it, so
     * the update finds the dialog.
     */
    public void changeUpdateFirmwareDialogProgress(final String progress, final String oldV, final String newV) {
        if (updateFirmwareDialog != null && updateFirmwareDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateFirmwareDialog != null) {
                        updateFirmwareDialog.setCoustomProgress(progress);
                    }
                }
            });
        } else {
            showUpdateFirmwareDialog(oldV, newV);
            runOnUiThread(() -> {
                if (updateFirmwareDialog != null) {
                    updateFirmwareDialog.setCoustomProgress(progress);
                }
            });
        }
    }

    public void hideUpdateFirmwareDialog() {
        runOnUiThread(() -> {
            if (updateFirmwareDialog != null) {
                // The dismiss listener set in showUpdateFirmwareDialog clears the field
                // afterwards.
                updateFirmwareDialog.dismiss();
            }
        });
    }

    public void showToast(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling the previous toast stops rapid calls from queueing messages behind
                // each other.
                if (toast != null) {
                    toast.cancel();
                }
                @SuppressLint({"ShowToast"}) View toastRoot = LayoutInflater.from(PadBaseActivity.this).inflate(R.layout.view_toast, null);
                TextView toastText = (TextView) toastRoot.findViewById(R.id.tvcontent);
                toastText.setText(s);
                toast = new Toast(PadBaseActivity.this);
                // Centered on screen, 20 px below the center.
                toast.setGravity(Gravity.CENTER, 0, 20);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastRoot);
                toast.show();
            }
        });

    }

    public void showCustomToast(String s, int val, boolean result) {
        runOnUiThread(() -> {
            if (mtoast != null) {
                mtoast.cancel();
                mtoast = null;
            }
            View toastRoot = LayoutInflater.from(PadBaseActivity.this).inflate(R.layout.view_toast_custom, null);
            TextView toastText = toastRoot.findViewById(R.id.tvcontent);
            ImageView toastIcon = toastRoot.findViewById(R.id.icon);
            // A val of 1001 shows the warning icon; any other value shows a right or wrong icon
            // chosen by result, and 1008 hides the icon entirely.
            if (val == 1001) {
                toastIcon.setImageResource(R.drawable.ic_warn);
            } else {
                toastIcon.setImageResource(result ? R.drawable.icon_circle_right : R.drawable.icon_cicle_wrong);
            }
            if (val == 1008) {
                toastIcon.setVisibility(View.GONE);
            }
            toastText.setText(s);
            mtoast = new Toast(PadBaseActivity.this);

            if (mtoast == null) return;

            mtoast.setGravity(Gravity.CENTER, 0, 20);
            // The same val that selects the icon is also passed as the toast duration.
            mtoast.setDuration(val);
            mtoast.setView(toastRoot);
            mtoast.show();
        });

    }

    /**
     * Removes every non-null fragment passed in, then adds oldFragment, or a new instance of
     * fragmentClass when it is null, to the container, tagged with its class name. It commits
     * everything as one transaction and returns the added fragment so the caller can keep it for
     * the next switch.
     */
    public static <F extends Fragment> F handleTabFragments(AppCompatActivity activity, int containerId, Class<F> fragmentClass, F oldFragment, Fragment... fragments) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            if (f != null) {
                ft.remove(f);
            }
        }
        if (oldFragment == null) {
            oldFragment = (F) Fragment.instantiate(activity, fragmentClass.getName());
        }
        ft.add(containerId, oldFragment, oldFragment.getClass().getName());
        ft.commit();
        return oldFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to all attached fragments, whatever request code they used.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fg : getSupportFragmentManager().getFragments()) {
                fg.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
    }


    /**
     * Runs bounds and transform changes at the same time, for example to animate a shared view
     * between fragments.
     */
    public static class DetailsTransition extends TransitionSet {
        public DetailsTransition() {
            setOrdering(ORDERING_TOGETHER);
            addTransition(new ChangeBounds()).addTransition(new ChangeTransform());
        }
    }

}
