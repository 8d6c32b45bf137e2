// Stand-in for XXPermissions (not served): told when a request's fragment is done.
package com.hjq.permissions.core;

public interface OnPermissionFragmentCallback {
    void onRequestPermissionFinish();
}
