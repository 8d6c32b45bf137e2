// Stand-in for XXPermissions (not served): makes the fragment a request runs in.
package com.hjq.permissions.fragment.factory;

public class PermissionFragmentFactory {
}
