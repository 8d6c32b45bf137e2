/*
 * Builds a bottom-anchored, non-cancelable dialog asking the user to connect lpDevice, filled with
 * the device name and uuid. The dialog is kept in the adapter's askConnectAlertDialog field, which
 * is the guard: run returns early while the field is set, and the dismiss and cancel listeners
 * reset it to null. Showing the prompt also sets mainService.editingDevice to the device. The
 * connect button opens DeviceNetworkSettingActivity with a scene transition.
 */
package com.galroria.network.adapters;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galroria.network.R;
import com.galroria.network.activitys.DeviceNetworkSettingActivity;
import com.galroria.network.zxing.utils.DeviceUtil;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.LogUtils;

/**
 * Shows the connect prompt for lpDevice, with at most one prompt open at a time.
 */
class MainActivityDialogsAdapterConnectPromptRunnable implements Runnable {
    final MainActivityDialogsAdapter adapter;
    final SWDevice lpDevice;
    
    public MainActivityDialogsAdapterConnectPromptRunnable(final MainActivityDialogsAdapter adapter, final SWDevice val$lpDevice) {
        this.adapter = adapter;
        this.lpDevice = val$lpDevice;
    }
    
    /**
     * Resetting the field is what lets a later run show a new prompt; without it every later call
     * would return early.
     */
    private void clearDialogOnDismiss(final DialogInterface dialogInterface) {
        this.adapter.askConnectAlertDialog = null;
    }
    
    /**
     * Back and outside touches cannot cancel this dialog, so this path only runs on an explicit
     * cancel() call.
     */
    private void clearDialogOnCancel(final DialogInterface dialogInterface) {
        this.adapter.askConnectAlertDialog = null;
    }
    
    private void openNetworkSetting(final SWDevice swDevice, final View view) {
        // A null device makes the tap do nothing.
        if (swDevice == null) {
            return;
        }
        final Intent intent = new Intent(this.adapter.mainActivity, DeviceNetworkSettingActivity.class);
        // The check is case-sensitive: a hardware string such as "SWAN-X2" sends true, while
        // "swan-x2" sends false.
        intent.putExtra("isSwan", swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("SWAN"));
        this.adapter.mainActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this.adapter.mainActivity).toBundle());
    }
    
    @Override
    public void run() {
        // Any number of runs may be posted, but while a prompt is stored none of them build
        // another.
        if (this.adapter.askConnectAlertDialog != null) {
            return;
        }
        LogUtils.e("test", "askConnectAlertDialog.show()2");
        final View contentView = LayoutInflater.from(this.adapter.mainActivity).inflate(R.layout.dialog_ask_connect, null);
        final TextView connectBtn = (TextView)contentView.findViewById(R.id.connect_btn);
        final TextView deviceNameTv = (TextView)contentView.findViewById(R.id.device_name_tv);
        final TextView serieNameTv = (TextView)contentView.findViewById(R.id.serie_name_tv);
        final StringBuilder deviceNameText = new StringBuilder();
        deviceNameText.append(this.adapter.mainActivity.getString(R.string.device_type_code));
        deviceNameText.append("\uff1a");
        deviceNameText.append(this.lpDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
        deviceNameTv.setText(deviceNameText.toString());
        final StringBuilder serieNameText = new StringBuilder();
        serieNameText.append("\u5e8f\u5217\u53f7\uff1a");
        serieNameText.append(this.lpDevice.getUuid());
        serieNameTv.setText(serieNameText.toString());
        // With setCancelable(false), only code that dismisses or cancels the dialog clears the
        // guard field.
        this.adapter.askConnectAlertDialog = new AlertDialog.Builder(this.adapter.mainActivity).setView(contentView).setCancelable(false).create();
        this.adapter.askConnectAlertDialog.setOnDismissListener(dialogInterface -> clearDialogOnDismiss(dialogInterface));
        this.adapter.askConnectAlertDialog.setOnCancelListener(dialogInterface -> clearDialogOnCancel(dialogInterface));
        this.adapter.askConnectAlertDialog.show();
        // Set only after show, and only on runs that got past the guard, so it names the device
        // the open prompt is about.
        this.adapter.mainService.editingDevice = this.lpDevice;
        LogUtils.e("test", "askConnectAlertDialog.show()");
        // The window is read after show(), when the dialog has been created.
        final Window window = this.adapter.askConnectAlertDialog.getWindow();
        window.setBackgroundDrawable(this.adapter.mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
        final WindowManager.LayoutParams params = window.getAttributes();
        // A fixed height of 370 dp, converted to pixels for this activity's display.
        params.height = DeviceUtil.dip2px(this.adapter.mainActivity, 370.0f);
        // The prompt spans the full width at the bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        // The click captures lpDevice rather than mainService.editingDevice, so a later change to
        // editingDevice does not change where the button goes.
        connectBtn.setOnClickListener(view -> openNetworkSetting(this.lpDevice, view));
    }
}
