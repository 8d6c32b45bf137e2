// Stand-in for XXPermissions (not served).
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Told which permissions were granted and which denied, as lists of permissions or, in the older
 * form, of names.
 */
public interface OnPermissionCallback {
    default void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
    }

    default void onGranted(List<String> permissions, boolean allGranted) {
    }

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
