/*
 * One listener class serves two roles that share fields: a list item click listener for device
 * selection in DeviceParamsSettingActivity, and a permission-request finish callback that hands
 * the stored activity, fragment, list and callback to XXPermissions. The constructor used decides
 * what each shared field holds, so an instance must receive only the callback that matches how it
 * was built.
 */
package com.galroria.network.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.core.OnPermissionFragmentCallback;
import io.flutter.adapter.SWDevice;

import java.util.List;

public final class DeviceSelectListener implements BaseQuickAdapter.OnItemClickListener, OnPermissionFragmentCallback {
    public final int which;
    public final Activity activity;
    // A fragment for permission callbacks, or the device adapter for item clicks.
    public final Object fragmentOrAdapter;
    /**
     * Holds the permission list in the permission role, or the device list passed to the
     * item-click handler.
     */
    public final List list;
    // A permission callback, or the selected device for item clicks.
    public final Object callbackOrDevice;

    public DeviceSelectListener(Activity activity, Object obj, List list, OnPermissionCallback onPermissionCallback, int i) {
        this.which = i;
        this.activity = activity;
        this.fragmentOrAdapter = obj;
        this.list = list;
        this.callbackOrDevice = onPermissionCallback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The casts assume this instance came from the four-argument constructor; one built for
        // permissions would throw ClassCastException here.
        DeviceParamsSettingActivity.onDeviceItemClick((DeviceParamsSettingActivity) this.activity, this.list, (SelectDeviceAdapter) this.fragmentOrAdapter, (SWDevice) this.callbackOrDevice, baseQuickAdapter, view, i);
    }

    @Override
    public void onRequestPermissionFinish() {
        int i = this.which;
        // Code 1 casts the fragment to the platform android.app.Fragment and any other code to the
        // AndroidX Fragment, so the code must match the fragment type passed in.
        if (i != 1) {
            XXPermissions.a(this.activity, (androidx.fragment.app.Fragment) this.fragmentOrAdapter, this.list, (OnPermissionCallback) this.callbackOrDevice);
        } else {
            XXPermissions.b(this.activity, (Fragment) this.fragmentOrAdapter, this.list, (OnPermissionCallback) this.callbackOrDevice);
        }
    }

    public DeviceSelectListener(DeviceParamsSettingActivity activity, List list, SelectDeviceAdapter adapter, SWDevice device) {
        // Sets which to 0, although the item-click path never reads it.
        this.which = 0;
        this.activity = activity;
        this.list = list;
        this.fragmentOrAdapter = adapter;
        this.callbackOrDevice = device;
    }
}
