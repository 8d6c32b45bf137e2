/*
 * Process-wide singleton that decides whether BLE work may go ahead and, in ACTIVE mode, asks for
 * location and Bluetooth scan/connect permissions through XXPermissions. ensureInternal checks in
 * a fixed order: already granted, a request in flight, a blocked session, PASSIVE mode, and only
 * then the system request. Three shared flags drive this: requesting, paired with a weak reference
 * to the asking activity; sessionBlocked, set on a do-not-ask-again result; and guideDialogShown,
 * which limits the settings guide to one showing. resetSession, also run just before opening app
 * settings, clears the last two.
 */
package com.galroria.network.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galroria.network.R;
import com.galroria.network.utils.BleNetworkUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import io.flutter.adapter.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * BLE-only permission guard using XXPermissions (hjq).
 *
 * Rules:
 * - Permanently denied path shows the settings guide at most once per session (or until resetSession()).
 * - While {@link #isSessionBlocked()} is true, {@link #ensure} does not open the system dialog again;
 *   PASSIVE returns denied immediately; ACTIVE may show the same recovery UI.
 */
public final class BlePermissionGuard {

    private static final String TAG = "BlePermissionGuard";

    public enum RequestMode {
        /**
         * Silent check: only return current status via callback, never show system dialog.
         */
        PASSIVE,
        /**
         * Active: trigger system permission dialog when missing and invoke callback with final result.
         */
        ACTIVE,
    }

    public interface Callback {
        /**
         * All required permissions are granted.
         */
        void onGranted();

        /**
         * Missing permission(s); {@code sessionBlocked} is true when no new system request could be made.
         */
        void onDenied(boolean sessionBlocked);
    }

    /**
     * One instance per process, so the flags below are shared by every screen that calls ensure.
     */
    private static final BlePermissionGuard INSTANCE = new BlePermissionGuard();

    /**
     * The guide currently built or on screen; it is nulled on dismiss or when its activity is
     * destroyed.
     */
    @Nullable
    private AlertDialog permanentlyDeniedGuideDialog;

    /**
     * Cleared in onResult, when the request throws, or once the requesting screen is gone. Until
     * then, every ensure that is not already granted reports onDenied(true).
     */
    private boolean requesting = false;
    /**
     * Held weakly so a pending request does not keep the activity alive; ensureInternal reads it
     * to drop a request whose activity is gone, which would otherwise turn every later ensure
     * away.
     */
    @Nullable
    private WeakReference<Activity> requestingActivity;
    /**
     * Set only when onResult finds do-not-ask-again among the denied permissions; while true,
     * ensure never starts a system request.
     */
    private boolean sessionBlocked = false;

    private BlePermissionGuard() {
    }

    public static BlePermissionGuard get() {
        return INSTANCE;
    }

    /**
     * Leaves requesting untouched, so a request already in flight still completes normally.
     */
    @MainThread
    public void resetSession() {
        sessionBlocked = false;
        guideDialogShown = false;
    }

    public boolean isSessionBlocked() {
        return sessionBlocked;
    }

    /**
     * Stays true after the dialog is dismissed, unlike the dialog field, so the guide shows once
     * per session rather than once per dismissal.
     */
    private boolean guideDialogShown = false;

    /**
     * Both activity overloads pass no fragment, so XXPermissions is bound to the activity.
     */
    @MainThread
    public void ensure(@NonNull Activity activity, @NonNull RequestMode mode, @NonNull Callback callback) {
        ensureInternal(null, activity, mode, callback);
    }

    @MainThread
    public void ensure(@NonNull FragmentActivity activity, @NonNull RequestMode mode, @NonNull Callback callback) {
        ensureInternal(null, activity, mode, callback);
    }

    /**
     * Requests through the fragment; reports denied when the fragment is not attached.
     */
    @MainThread
    public void ensure(@NonNull Fragment fragment, @NonNull RequestMode mode, @NonNull Callback callback) {
        FragmentActivity activity = fragment.getActivity();
        // hasAllPermissions is not consulted on this path, so even a granted state reports
        // onDenied(true) here.
        if (activity == null || fragment.isDetached() || !fragment.isAdded()) {
            callback.onDenied(true);
            return;
        }
        ensureInternal(fragment, activity, mode, callback);
    }

    private void ensureInternal(@Nullable Fragment fragment, @NonNull Activity activity, @NonNull RequestMode mode, @NonNull Callback callback) {
        // Checked first, so granted permissions yield onGranted even while a request is pending or
        // the session is blocked.
        if (hasAllPermissions(activity)) {
            callback.onGranted();
            return;
        }
        Activity owner = requestingActivity != null ? requestingActivity.get() : null;
        // Releases a stale request: if the asking activity was collected, is finishing or is
        // destroyed, its result is treated as lost and a new request may start.
        if (requesting && (owner == null || owner.isFinishing() || owner.isDestroyed())) {
            requesting = false;
        }
        if (requesting) {
            LogUtils.e(TAG, "ensure() skipped: request already in flight");
            callback.onDenied(true);
            return;
        }
        if (sessionBlocked) {
            if (mode == RequestMode.ACTIVE) {
                showPermanentlyDeniedGuideOnce(activity);
            }
            callback.onDenied(true);
            return;
        }
        // PASSIVE with nothing blocking reports onDenied(false), telling the caller that a later
        // ACTIVE call can still ask the system.
        if (mode == RequestMode.PASSIVE) {
            callback.onDenied(false);
            return;
        }

        // Set before request, so any ensure made while the system dialog is up is turned away with
        // onDenied(true).
        requesting = true;
        requestingActivity = new WeakReference<>(activity);
        try {
            List<IPermission> list = requiredPermissions();
            XXPermissions px;
            if (fragment != null) {
                px = XXPermissions.with(fragment);
            } else {
                px = XXPermissions.with(activity);
            }
            for (IPermission p : list) {
                px.permission(p);
            }
            px.request(new OnPermissionCallback() {
                @Override
                public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                    // Cleared before any callback, so code in onGranted or onDenied may call
                    // ensure again.
                    requesting = false;
                    if (denied.isEmpty()) {
                        callback.onGranted();
                        return;
                    }
                    // If the check throws, the denial counts as ordinary: sessionBlocked stays
                    // unset and the next ACTIVE call asks again.
                    boolean doNotAskAgain = false;
                    try {
                        doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(activity, denied);
                    } catch (Throwable t) {
                        LogUtils.e(TAG, "isDoNotAskAgainPermissions throws: " + t.getMessage());
                    }
                    if (doNotAskAgain) {
                        sessionBlocked = true;
                        showPermanentlyDeniedGuideOnce(activity);
                    }
                    // Reports the shared flag, so a plain denial gives onDenied(false) and a
                    // do-not-ask-again denial gives onDenied(true) after the guide.
                    callback.onDenied(sessionBlocked);
                }
            });
        } catch (Throwable t) {
            // A throw from the callback itself, after onResult cleared the flag, is not a failed
            // request.
            if (!requesting) {
                throw t;
            }
            // A failed request frees the flag and reports onDenied(false), since the session is
            // not blocked and a retry is allowed.
            requesting = false;
            LogUtils.e(TAG, "request throws: " + t.getMessage());
            callback.onDenied(false);
        }
    }

    /**
     * Grant state comes from BleNetworkUtil.checkPermissions; ensureInternal relies on it for its
     * early onGranted.
     */
    public boolean hasAllPermissions(@NonNull Context context) {
        return BleNetworkUtil.checkPermissions(context);
    }

    @NonNull
    private static List<IPermission> requiredPermissions() {
        // A new list on each call, holding fine and coarse location plus Bluetooth connect and
        // scan, added to the request in that order.
        List<IPermission> list = new ArrayList<>();
        list.add(PermissionLists.getAccessFineLocationPermission());
        list.add(PermissionLists.getAccessCoarseLocationPermission());
        list.add(PermissionLists.getBluetoothConnectPermission());
        list.add(PermissionLists.getBluetoothScanPermission());
        return list;
    }

    /**
     * Shows the settings guide at most once until {@link #resetSession()}.
     */
    private void showPermanentlyDeniedGuideOnce(@NonNull Activity activity) {
        if (guideDialogShown) {
            return;
        }
        if (permanentlyDeniedGuideDialog != null && permanentlyDeniedGuideDialog.isShowing()) {
            return;
        }
        // Returns before the once-flag is set, so a finishing or destroyed activity does not use
        // up the session's single showing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        guideDialogShown = true;

        // Cancelable, so back or an outside tap dismisses it like the cancel button; only the jump
        // button opens app settings.
        permanentlyDeniedGuideDialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.bluetooth_unauthorized_alert_title))
                .setMessage(activity.getString(R.string.bluetooth_permission_permanently_denied_tip))
                .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissOnly(dialog, which);
                    }
                })
                .setPositiveButton(activity.getString(R.string.jump), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissAndOpenSettings(activity, dialog, which);
                    }
                })
                .setCancelable(true)
                .create();

        permanentlyDeniedGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only the field is cleared; guideDialogShown stays set until resetSession.
                permanentlyDeniedGuideDialog = null;
            }
        });
        // Captured so the lifecycle callback acts on this dialog even after the field is replaced
        // or nulled.
        final AlertDialog guide = permanentlyDeniedGuideDialog;
        // Registered each time a guide is shown and removed only when this activity is destroyed,
        // where it dismisses the guide so the dialog does not outlive its activity.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (guide.isShowing()) {
                    guide.dismiss();
                }
                // Cleared only if no newer guide has taken the field since.
                if (permanentlyDeniedGuideDialog == guide) {
                    permanentlyDeniedGuideDialog = null;
                }
            }
        });
        permanentlyDeniedGuideDialog.show();
    }

    private static void dismissOnly(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndOpenSettings(@NonNull Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        openAppSettings(activity);
    }

    private void openAppSettings(@NonNull Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            // The reset comes before startActivity, so it holds even if launching settings fails;
            // after returning, ACTIVE calls can ask again and show the guide anew.
            resetSession();
            activity.startActivity(intent);
        } catch (Throwable t) {
            LogUtils.e(TAG, "openAppSettings failed: " + t.getMessage());
        }
    }
}
