/*
 * Dispatches Bluetooth link messages for the device fragment by Message.what. State changes and
 * writes are only logged. Reads update the EQ state or the settings radio buttons, a device-name
 * message starts a connection check, and toast messages close dialogs or show text. Each branch
 * reads and changes state owned by the DeviceFragment passed in, through its base service, views,
 * dialogs and handler. The static run methods let other classes in the package reach the three
 * private tasks, which call back into that same fragment.
 */
package com.galroria.network.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Message;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.utils.SafeHandler;
import io.flutter.adapter.LogUtils;

class DeviceBluetoothMessageHandler extends SafeHandler {
   /**
    * The fragment whose service, views, dialogs and handler every branch below reads and changes.
    */
   final DeviceFragment deviceFragment;

    public DeviceBluetoothMessageHandler(DeviceFragment fragment, Activity activity) {
        super(activity);
        this.deviceFragment = fragment;
    }

    public static void runWriteReadStatus(DeviceBluetoothMessageHandler o) {
        o.writeReadStatusTask();
    }

    public static void runGetRealEqIndex(DeviceBluetoothMessageHandler o) {
        o.getRealEqIndexTask();
    }

    public static void runShowToast(DeviceBluetoothMessageHandler o, String s) {
        o.showToastTask(s);
    }

    private void getRealEqIndexTask() {
        deviceFragment.GetRealEqIndex();
    }

    private void writeReadStatusTask() {
        deviceFragment.writeBluetoothDatas(DeviceFragment.ReadStatus());
    }

    private void showToastTask(String s) {
        deviceFragment.mainService.mainActivity.showToast(s);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        if (what == DeviceFragment.MESSAGE_STATE_CHANGE) {
            LogUtils.e("test","MESSAGE_STATE_CHANGE:" + message.arg1);
        } else if (what == DeviceFragment.MESSAGE_READ) {
            byte[] data = (byte[]) message.obj;
            int readType = message.arg1;
            LogUtils.e("test", "handlermsgread:" + DeviceFragment.bytes2HexString(data));
            // Read type 4 drops the stored back-list nodes and lowers an EQ index of 6 to 5 before
            // readEqMode runs. For example, a stored 6 reaches readEqMode as 5, and any other
            // index passes through unchanged. A DeviceRunnable with code 0 then runs on the
            // activity's UI thread.
            if (readType == 4) {
                DeviceFragment.getBaseService(deviceFragment).readBacklistNodes.clear();
                if (DeviceFragment.getBaseService(deviceFragment).eqIndex == 6) {
                    DeviceFragment.getBaseService(deviceFragment).eqIndex = 5;
                }
                deviceFragment.readEqMode(DeviceFragment.getBaseService(deviceFragment).eqIndex);
                deviceFragment.getActivity().runOnUiThread(new DeviceRunnable(this, 0));
            } else if (readType == 8) {
                // The name stays empty when no entry in uiDeivceList has the Bluetooth type name,
                // and if several match, the last one wins. On API 30 (R) and later the alias is
                // read instead of the name.
                String deviceName = "";
                for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                    if (uiDeivce.getTypeName().equals(deviceFragment.getString(R.string.bluetooth))) {
                        deviceName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? uiDeivce.getBluetoothDevice().getAlias()
                                : uiDeivce.getBluetoothDevice().getName();
                    }
                }
                // Names containing "AW-86" use two radios: radio1 is highlighted when alwaysOn is
                // false and radio2 when lightSensor is true. Only radio1 is null-checked.
                if (deviceName.contains("AW-86")) {
                    if (deviceFragment.radio1 == null) return;
                    deviceFragment.radio1.setBackgroundResource(DeviceFragment.getBaseService(deviceFragment).settingsData.alwaysOn
                            ? R.drawable.radio_df : R.drawable.radio_hl);
                    deviceFragment.radio2.setBackgroundResource(!DeviceFragment.getBaseService(deviceFragment).settingsData.lightSensor
                            ? R.drawable.radio_df : R.drawable.radio_hl);
                    return;
                }
                // Other devices use three radios: radio1 is lit for lightSensor, radio2 for touch,
                // and radio3 when alwaysOn is false. An empty name also lands here.
                View radio1 = deviceFragment.radio1;
                if (radio1 != null) {
                    radio1.setBackgroundResource(DeviceFragment.getBaseService(deviceFragment).settingsData.lightSensor
                            ? R.drawable.radio_hl : R.drawable.radio_df);
                    deviceFragment.radio2.setBackgroundResource(DeviceFragment.getBaseService(deviceFragment).settingsData.touch
                            ? R.drawable.radio_hl : R.drawable.radio_df);
                    deviceFragment.radio3.setBackgroundResource(DeviceFragment.getBaseService(deviceFragment).settingsData.alwaysOn
                            ? R.drawable.radio_df : R.drawable.radio_hl);
                }
            }
        } else if (what == DeviceFragment.MESSAGE_WRITE) {
            LogUtils.e("test", "handlermsgwrite:" + DeviceFragment.bytes2HexString((byte[]) message.obj));
        } else if (what == DeviceFragment.MESSAGE_DEVICE_NAME) {
            message.getData().getString("device_name");
            // Sends a CheckConnection command, then posts a DeviceRunnable with code 1 to run one
            // second later on the fragment's handler.
            deviceFragment.writeBluetoothDatas(DeviceFragment.CheckConnection());
            deviceFragment.handler.postDelayed(new DeviceRunnable(this, 1), 1000L);
        } else if (what == DeviceFragment.MESSAGE_TOAST) {
            // Exceptions here are swallowed, so a missing "toast" string, which throws at equals,
            // just ends handling.
            try {
                String string = message.getData().getString("toast");
                if (string.equals(deviceFragment.getString(R.string.device_disconnected))) {
                    if (deviceFragment.settingAwDialog != null) {
                        deviceFragment.settingAwDialog.dismiss();
                    }
                } else if (string.equals(deviceFragment.getString(R.string.fail_to_connect))) {
                    // The connecting dialog is dismissed and its reference cleared only if it is
                    // showing. A FragmentCallbackRunnable carrying the message text then runs 100
                    // ms later.
                    if (deviceFragment.connettingAwDialog != null && deviceFragment.connettingAwDialog.isShowing()) {
                        deviceFragment.connettingAwDialog.dismiss();
                        deviceFragment.connettingAwDialog = null;
                    }
                    deviceFragment.handler.postDelayed(new FragmentCallbackRunnable(this, string, 13), 100L);
                } else {
                    deviceFragment.mainService.mainActivity.showToast(string);
                }
            } catch (Exception e) {
            }
        }
    }
}
