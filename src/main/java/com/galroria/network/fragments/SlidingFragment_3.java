package com.galroria.network.fragments;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.galroria.network.R;
import com.hjq.permissions.permission.base.IPermission;

class SlidingFragment_3 implements com.hjq.permissions.OnPermissionCallback {

	final com.galroria.network.fragments.SlidingFragment this$0;
	final io.flutter.adapter.SWDevice val$lpDevice;

	public SlidingFragment_3(final com.galroria.network.fragments.SlidingFragment this$0, final io.flutter.adapter.SWDevice val$lpDevice) {
		super();
		this.this$0 = this$0;
		this.val$lpDevice = val$lpDevice;
	}

	@Override
	public void onResult(@NonNull final java.util.List<IPermission> granted, @NonNull final java.util.List<IPermission> denied) {
		// Adding the device continues only when every requested permission was granted.
		if (denied.isEmpty()) {
			this.this$0.invokeAddDeviceAfterSlave(val$lpDevice);
		} else {
			// A permanently denied permission gets the settings dialog. Otherwise an explanation
			// is shown whose retry button requests the permission again.
			if (com.hjq.permissions.XXPermissions.isDoNotAskAgainPermissions(this.this$0.getActivity(), denied)) {
				this.this$0.showNormalDialog(this.this$0.mainService.mainActivity);
			} else {
				new android.app.AlertDialog.Builder(this.this$0.mainService.mainActivity)
						.setTitle(this.this$0.getString(R.string.permission_name_location))
						.setMessage(this.this$0.getString(R.string.permission_location_message))
						.setCancelable(false)
						.setPositiveButton(this.this$0.getString(R.string.retry), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								this$0.checkLocationPermission(val$lpDevice);
							}
						})
						.show();
			}
		}
		// This runs after the branch above, so a permanently denied permission shows both this
		// dialog and the fragment's.
		if (!denied.isEmpty()) {
			if (com.hjq.permissions.XXPermissions.isDoNotAskAgainPermissions(this.this$0.getActivity(), denied)) {
				com.galroria.network.activitys.SetNetworkByBluetoothActivity.showNormalDialog(this.this$0.getActivity());
			}
		}
	}
}
