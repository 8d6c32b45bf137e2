/*
 * Handles the result of a location permission request made for a device in SlidingFragment. With
 * nothing denied, the device goes on to invokeAddDeviceAfterSlave. A permanent denial calls the
 * fragment's showNormalDialog. A plain denial shows a dialog whose retry button requests the
 * permission again for the same device.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.galroria.network.R;
import com.hjq.permissions.permission.base.IPermission;

class SlidingLocationPermissionCallback implements com.hjq.permissions.OnPermissionCallback {

	final com.galroria.network.fragments.SlidingFragment fragment;
	final io.flutter.adapter.SWDevice lpDevice;

	public SlidingLocationPermissionCallback(final com.galroria.network.fragments.SlidingFragment fragment, final io.flutter.adapter.SWDevice lpDevice) {
		super();
		this.fragment = fragment;
		this.lpDevice = lpDevice;
	}

	@Override
	public void onResult(@NonNull final java.util.List<IPermission> granted, @NonNull final java.util.List<IPermission> denied) {
		// An empty denied list means every requested permission was granted.
		if (denied.isEmpty()) {
			this.fragment.invokeAddDeviceAfterSlave(lpDevice);
		} else {
			if (com.hjq.permissions.XXPermissions.isDoNotAskAgainPermissions(this.fragment.getActivity(), denied)) {
				this.fragment.showNormalDialog(this.fragment.mainService.mainActivity);
			} else {
				// The dialog is not cancelable, so it closes only through this button, which
				// dismisses it and runs checkLocationPermission again with the same lpDevice.
				new android.app.AlertDialog.Builder(this.fragment.mainService.mainActivity)
						.setTitle(this.fragment.getString(R.string.permission_name_location))
						.setMessage(this.fragment.getString(R.string.permission_location_message))
						.setCancelable(false)
						.setPositiveButton(this.fragment.getString(R.string.retry), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								fragment.checkLocationPermission(lpDevice);
							}
						})
						.show();
			}
		}
		if (!denied.isEmpty()) {
			if (com.hjq.permissions.XXPermissions.isDoNotAskAgainPermissions(this.fragment.getActivity(), denied)) {
				com.galroria.network.activitys.SetNetworkByBluetoothActivity.showNormalDialog(this.fragment.getActivity());
			}
		}
	}
}
