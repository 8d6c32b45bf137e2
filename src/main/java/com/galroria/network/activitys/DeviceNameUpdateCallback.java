/*
 * Handles the result of a device-name update for an edit activity: on success it copies the
 * nickname field into the editing device's stored status, shows a toast and posts follow-up work
 * to the UI thread; on failure it logs and shows a failure toast.
 */
package com.galroria.network.activitys;
import io.flutter.adapter.LogUtils;

import com.galroria.network.R;
import io.flutter.adapter.SWDeviceUtils;

class DeviceNameUpdateCallback implements SWDeviceUtils.BaseCallback {
    public DeviceNameUpdateCallback(EditDeviceNameActivity editDeviceNameActivity) {
        owner = editDeviceNameActivity;
    }

    final EditDeviceNameActivity owner;

    @Override
    public void onResponse(String controlStatus) {
        // The text is read when the response arrives, not when the request was sent.
        owner.mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().setDeviceName(owner.binding.nicknameEdt.getText().toString());
        owner.showCustomToast(owner.getString(R.string.success_modified), 1000, true);
        owner.runOnUiThread(new HandleEventRunnable(this, 6));
    }

    @Override
    public void onFailure(String errMsg) {
        LogUtils.e("test", "editingdevicenamef:" + errMsg);
        // The stored device name is left unchanged on failure.
        owner.showCustomToast(owner.getString(R.string.fail_to_modified), 1000, false);
    }

    /**
     * Static entry point that finishes the owning activity with its exit transition.
     */
    public static void onUpdateFinished(DeviceNameUpdateCallback callback) {
        callback.closeAfterUpdate();
    }
    private void closeAfterUpdate(){
        owner.finishAfterTransition();
    }
}
