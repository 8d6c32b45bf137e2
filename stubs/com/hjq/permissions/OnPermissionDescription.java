// Stand-in for XXPermissions (not served): explains a permission before it is requested.
package com.hjq.permissions;

public interface OnPermissionDescription {
}
