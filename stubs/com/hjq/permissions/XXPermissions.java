// Stand-in for XXPermissions (not served).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * A request answers at once from the permissions the app holds; no system dialog is shown.
 */
public class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String... names) {
        for (String name : names) permissions.add(() -> name);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            (isGrantedPermission(context, permission) ? granted : denied).add(permission);
        }
        callback.onResult(granted, denied);
        if (!granted.isEmpty()) callback.onGranted(names(granted), denied.isEmpty());
        if (!denied.isEmpty()) {
            // Because no request dialog has been shown, a permission that was never asked for also
            // gives no rationale and so counts here as do-not-ask-again.
            callback.onDenied(names(denied), context instanceof Activity && isDoNotAskAgainPermissions((Activity) context, denied));
        }
    }

    private static List<String> names(List<IPermission> permissions) {
        List<String> names = new ArrayList<>();
        for (IPermission permission : permissions) names.add(permission.getPermissionName());
        return names;
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return ContextCompat.checkSelfPermission(context, permission.getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedPermissions(Context context, IPermission... permissions) {
        for (IPermission permission : permissions) {
            if (!isGrantedPermission(context, permission)) return false;
        }
        return true;
    }

    /** True when a denied permission may no longer be asked for, so only Settings can grant it. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!isGrantedPermission(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getPermissionName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the app's page in the system settings, where permissions are granted by hand. */
    public static void startPermissionActivity(Activity activity, List<?> permissions) {
        // The permission list is ignored and the app details page always opens, where
        // XXPermissions opens a page suited to the permissions when it can.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
