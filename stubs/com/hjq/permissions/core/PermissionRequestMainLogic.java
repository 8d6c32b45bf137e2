// Stand-in for XXPermissions (not served): the request's main logic.
package com.hjq.permissions.core;

public class PermissionRequestMainLogic {
}
