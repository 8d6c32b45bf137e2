// Stand-in for XXPermissions (not served): one Android permission, by its manifest name.
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();
}
