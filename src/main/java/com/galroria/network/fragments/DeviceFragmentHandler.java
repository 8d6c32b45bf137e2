/*
 * Processes chat-service messages for DeviceFragment and dispatches on msg.what. A read of 4 bytes
 * refreshes the EQ state and posts BluetoothMessageTaskRunnable(this, 0) to the UI thread. A read
 * of 8 bytes redraws the setting radio buttons from settingsData. A device-name message writes the
 * CheckConnection packet and posts BluetoothMessageTaskRunnable(this, 1) one second later. Toast
 * messages close the matching dialog or show their text. The static methods at the end let the
 * posted runnables reach the private run methods.
 */
package com.galroria.network.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.galroria.network.R;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.utils.SafeHandler;

import io.flutter.adapter.LogUtils;

class DeviceFragmentHandler extends SafeHandler {
    final DeviceFragment deviceFragment;

    public DeviceFragmentHandler(DeviceFragment deviceFragment, Activity activity) {
        super(activity);
        this.deviceFragment = deviceFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case DeviceFragment.MESSAGE_READ: // data read from the device
                byte[] writeBuf = (byte[]) msg.obj;
                // arg1 carries the byte count of the read. Only 4 and 8 are acted on; any other
                // length is just logged.
                int bytes = msg.arg1;
                LogUtils.e("test", "handlermsgread:" + DeviceFragment.bytes2HexString(writeBuf));
                if (bytes == 4) {
                    // The blacklist nodes read earlier are dropped before the EQ mode is read
                    // again.
                    DeviceFragment.getChatService(deviceFragment).readBacklistNodes.clear();
                    // An eqIndex of 6 is stored as 5 before readEqMode, so 6 becomes
                    // readEqMode(5); other values pass through unchanged.
                    if (DeviceFragment.getChatService(deviceFragment).eqIndex == 6) {
                        DeviceFragment.getChatService(deviceFragment).eqIndex = 5;
                    }

                    deviceFragment.readEqMode(DeviceFragment.getChatService(deviceFragment).eqIndex);
                    deviceFragment.getActivity().runOnUiThread(new BluetoothMessageTaskRunnable(this, 0));
                } else if (bytes == 8) {
                    String type = "";
                    // The loop keeps the name of the last entry of Bluetooth type that has a
                    // device. If there is none, type stays empty and the three-button branch is
                    // used.
                    for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                        if (uiDeivce.getTypeName().equals(deviceFragment.getString(R.string.bluetooth))) {
                            if (uiDeivce.getBluetoothDevice() != null) {
                                // From API 30 (R) upward the user-set alias is read; below it, the
                                // device name.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    type = uiDeivce.getBluetoothDevice().getAlias();
                                } else {
                                    type = uiDeivce.getBluetoothDevice().getName();
                                }
                            }
                        }
                    }
                    // A name containing "AW-86" drives two buttons; all other names drive three.
                    if (type.contains("AW-86")) {
                        if (deviceFragment.radio1 != null) {
                            // alwaysOn is inverted: true gives radio_df. lightSensor and touch
                            // give radio_hl when true.
                            deviceFragment.radio1.setBackgroundResource(DeviceFragment.getChatService(deviceFragment).settingsData.alwaysOn ? R.drawable.radio_df : R.drawable.radio_hl);
                            deviceFragment.radio2.setBackgroundResource(DeviceFragment.getChatService(deviceFragment).settingsData.lightSensor ? R.drawable.radio_hl : R.drawable.radio_df);
                        }
                    } else {
                        // Only radio1 is null-checked, so radio2 and radio3 are assumed to exist
                        // whenever radio1 does.
                        if (deviceFragment.radio1 != null) {
                            deviceFragment.radio1.setBackgroundResource(DeviceFragment.getChatService(deviceFragment).settingsData.lightSensor ? R.drawable.radio_hl : R.drawable.radio_df);
                            deviceFragment.radio2.setBackgroundResource(DeviceFragment.getChatService(deviceFragment).settingsData.touch ? R.drawable.radio_hl : R.drawable.radio_df);
                            deviceFragment.radio3.setBackgroundResource(DeviceFragment.getChatService(deviceFragment).settingsData.alwaysOn ? R.drawable.radio_df : R.drawable.radio_hl);
                        }
                    }
                }


                break;
            case DeviceFragment.MESSAGE_WRITE: // data written to the device
                byte[] writeBuf1 = (byte[]) msg.obj;
                LogUtils.e("test", "handlermsgwrite:" + DeviceFragment.bytes2HexString(writeBuf1));
                break;

            case DeviceFragment.MESSAGE_STATE_CHANGE: // connection state changed
                LogUtils.e("test", "MESSAGE_STATE_CHANGE:" + msg.arg1);

                break;

            case DeviceFragment.MESSAGE_DEVICE_NAME: // device name received
                Bundle bundle = msg.getData();
                String mConnectedDeviceName = bundle.getString("device_name");

                // Once the name arrives, CheckConnection is written straight away and the
                // follow-up runnable is queued one second later.
                deviceFragment.writeBluetoothDatas(DeviceFragment.CheckConnection());
                deviceFragment.handler.postDelayed(new BluetoothMessageTaskRunnable(this, 1), 1000);
                break;
            case DeviceFragment.MESSAGE_TOAST: // toast message
                // Any exception in this block is swallowed, including the NullPointerException
                // from equals when the message has no "toast" string.
                try {
                    String errorMsg = msg.getData().getString("toast");
                    // Matching is by exact text against the localized string resources, so the
                    // sender must use the same resource strings.
                    if (errorMsg.equals(deviceFragment.getString(R.string.device_disconnected))) {
                        if (deviceFragment.settingAwDialog != null) {
                            deviceFragment.settingAwDialog.dismiss();
                        }
                    } else {
                        // The connecting dialog is dismissed only if it is showing; nulling it
                        // lets later code test for an open dialog.
                        if (errorMsg.equals(deviceFragment.getString(R.string.fail_to_connect))) {
                            if (deviceFragment.connettingAwDialog != null) {
                                if (deviceFragment.connettingAwDialog.isShowing()) {
                                    deviceFragment.connettingAwDialog.dismiss();
                                    deviceFragment.connettingAwDialog = null;
                                }
                            }

                            // The toast runs 100 ms later with the same text.
                            deviceFragment.handler.postDelayed(() -> showToastOnUi(this, errorMsg), 100);

                        } else {

                            // Any other text is shown directly through the main activity.
                            deviceFragment.mainService.mainActivity.showToast(errorMsg);
                        }
                        break;
                    }
                } catch (Exception e) {

                }

        }

    }

    private void runShowToastOnUi(String msg) {
        deviceFragment.mainService.mainActivity.showToast(msg);
    }

    /**
     * Writes the ReadStatus packet to the device. This and the other run methods are reached only
     * through the static wrappers below.
     */
    private void runSendReadStatusRequest() {
        deviceFragment.writeBluetoothDatas(DeviceFragment.ReadStatus());
    }

    private void runRefreshEqIndex() {
        deviceFragment.GetRealEqIndex();
    }

    // Static entry points used by the posted Runnables.
    public static void showToastOnUi(DeviceFragmentHandler h, String msg) {
        h.runShowToastOnUi(msg);
    }

    public static void sendReadStatusRequest(DeviceFragmentHandler h) {
        h.runSendReadStatusRequest();
    }

    public static void refreshEqIndex(DeviceFragmentHandler h) {
        h.runRefreshEqIndex();
    }
}
