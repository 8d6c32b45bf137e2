/*
 * Shows a bottom-anchored, non-cancelable dialog asking whether to connect a device, but only when
 * the adapter holds no such dialog already. It resolves a host activity through the adapter, fills
 * in the device's model name and serial, records the device as the main service's editing device
 * and starts the adapter's hotspot guard. Closing the dialog, by dismiss or cancel, stops that
 * guard and clears the adapter's dialog field so a later run can show again. The connect button
 * opens the network setting screen with an isSwan flag.
 */
package com.galroria.network.adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galroria.network.R;
import com.galroria.network.activitys.DeviceNetworkSettingActivity;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;

class MainActivityDialogsAdapterAskConnectRunnable implements Runnable {
    final SWDevice lpDevice;
    final Activity dialogHostActivity;
    final MainActivityDialogsAdapter adapter;

    public MainActivityDialogsAdapterAskConnectRunnable(final MainActivityDialogsAdapter adapter, final Activity dialogHostActivity, final SWDevice lpDevice) {
        this.adapter = adapter;
        this.dialogHostActivity = dialogHostActivity;
        this.lpDevice = lpDevice;
    }

    @Override
    public void run() {
        // The adapter field works as a single-open guard: while a dialog is stored there, every
        // later run returns at once, until one of the listeners below sets it back to null.
        if (this.adapter.askConnectAlertDialog != null) {
            return;
        }
        // A null host means there is nothing to attach to, so the run exits before any dialog,
        // editing device or guard is set up.
        final Activity activity = this.adapter.resolveAskConnectDialogHost(this.dialogHostActivity);
        if (activity == null) {
            LogUtils.e("test", "askConnectAlertDialog.skip:host destroyed before show");
            return;
        }
        LogUtils.e("test", "askConnectAlertDialog.show()2");
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_ask_connect, null);
        final TextView connectBtn = (TextView)contentView.findViewById(R.id.connect_btn);
        final TextView deviceNameTv = (TextView)contentView.findViewById(R.id.device_name_tv);
        final TextView serieNameTv = (TextView)contentView.findViewById(R.id.serie_name_tv);
        // A missing info, a missing status or a null name all end up as an empty string, so the
        // format receives "" and never the text "null".
        String deviceName = null;
        if (this.lpDevice.getSwDeviceInfo() != null && this.lpDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
            deviceName = this.lpDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName();
        }
        String getemodle = deviceName;
        if (deviceName == null) {
            getemodle = "";
        }
        deviceNameTv.setText((CharSequence)activity.getString(R.string.ble_pair_dialog_model_format, new Object[] { getemodle }));
        String uuid;
        // A null uuid likewise becomes "", so the serial line shows only the format's fixed text.
        if ((uuid = this.lpDevice.getUuid()) == null) {
            uuid = "";
        }
        serieNameTv.setText((CharSequence)activity.getString(R.string.ble_pair_dialog_serial_format, new Object[] { uuid }));
        // Because the dialog is not cancelable, back presses and outside touches do not close it,
        // and dismissal becomes the usual way out.
        this.adapter.askConnectAlertDialog = new AlertDialog.Builder(activity).setView(contentView).setCancelable(false).create();
        // Both listeners stop the guard and clear the field; without them the check at the top
        // would block every later dialog.
        this.adapter.askConnectAlertDialog.setOnDismissListener(this::clearAskConnectDialogOnDismiss);
        this.adapter.askConnectAlertDialog.setOnCancelListener(this::clearAskConnectDialogOnCancel);
        this.adapter.askConnectAlertDialog.show();
        if (this.adapter.mainService != null) {
            this.adapter.mainService.editingDevice = this.lpDevice;
        }
        // The guard starts only after show() with the resolved host, and only the two listeners
        // below stop it.
        this.adapter.startAskConnectHotspotGuard(this.lpDevice, activity);
        LogUtils.e("test", "askConnectAlertDialog.show()");
        final Window window = this.adapter.askConnectAlertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 is MATCH_PARENT and -2 WRAP_CONTENT, and 80 is Gravity.BOTTOM, so the dialog
            // spans the full width at the bottom of the screen.
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 80;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(attributes);
        }
        connectBtn.setOnClickListener(view -> {
            if (this.lpDevice != null) {
                if (this.adapter.mainService != null) {
                    this.adapter.mainService.editingDevice = this.lpDevice;
                }
                final Intent intent = new Intent(activity, DeviceNetworkSettingActivity.class);
                String hardware = null;
                // isSwan is true only when every object in the chain is non-null and the hardware
                // string contains "SWAN" as a case-sensitive match, so "SWAN-2" gives true and
                // "swan" gives false.
                intent.putExtra("isSwan", this.lpDevice.getSwDeviceInfo() != null && this.lpDevice.getSwDeviceInfo().getSWDeviceStatus() != null && (hardware = this.lpDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware()) != null && hardware.contains("SWAN"));
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
            }
        });
    }
    
    private void clearAskConnectDialogOnDismiss(final DialogInterface dialogInterface) {
        this.adapter.stopAskConnectHotspotGuard();
        this.adapter.askConnectAlertDialog = null;
    }
    
    private void clearAskConnectDialogOnCancel(final DialogInterface dialogInterface) {
        this.adapter.stopAskConnectHotspotGuard();
        this.adapter.askConnectAlertDialog = null;
    }
    
}
