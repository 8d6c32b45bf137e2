// Stand-in for XXPermissions (not served): how a permission is requested.
package com.hjq.permissions.permission;

public enum PermissionChannel {
}
