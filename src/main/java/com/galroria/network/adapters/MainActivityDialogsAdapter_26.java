package com.galroria.network.adapters;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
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
 * Shows the connect prompt for val$lpDevice, with at most one prompt open at a time.
 */
class MainActivityDialogsAdapter_26 implements Runnable {
    final MainActivityDialogsAdapter this$0;
    final SWDevice val$lpDevice;
    
    public MainActivityDialogsAdapter_26(final MainActivityDialogsAdapter this$0, final SWDevice val$lpDevice) {
        this.this$0 = this$0;
        this.val$lpDevice = val$lpDevice;
    }
    
    private void clearDialogOnDismiss(final DialogInterface dialogInterface) {
        this.this$0.askConnectAlertDialog = null;
    }
    
    private void clearDialogOnCancel(final DialogInterface dialogInterface) {
        this.this$0.askConnectAlertDialog = null;
    }
    
    /**
     * A null device does nothing. isSwan is true only when the hardware string contains "SWAN",
     * matched case-sensitively.
     */
    private void openNetworkSetting(final SWDevice swDevice, final View view) {
        if (swDevice == null) {
            return;
        }
        final Intent intent = new Intent(this.this$0.mainActivity, DeviceNetworkSettingActivity.class);
        intent.putExtra("isSwan", swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("SWAN"));
        this.this$0.mainActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this.this$0.mainActivity).toBundle());
    }
    
    @Override
    public void run() {
        // askConnectAlertDialog is the open-prompt guard. Both the dismiss and cancel listeners
        // reset it to null so a later run can show a new prompt.
        if (this.this$0.askConnectAlertDialog != null) {
            return;
        }
        LogUtils.e("test", "askConnectAlertDialog.show()2");
        final View inflate = LayoutInflater.from(this.this$0.mainActivity).inflate(R.layout.dialog_ask_connect, null);
        final TextView textView = (TextView)inflate.findViewById(R.id.connect_btn);
        final TextView textView2 = (TextView)inflate.findViewById(R.id.device_name_tv);
        final TextView textView3 = (TextView)inflate.findViewById(R.id.serie_name_tv);
        final StringBuilder sb = new StringBuilder();
        sb.append(this.this$0.mainActivity.getString(R.string.device_type_code));
        sb.append("\uff1a");
        sb.append(this.val$lpDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
        textView2.setText(sb.toString());
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("\u5e8f\u5217\u53f7\uff1a");
        sb2.append(this.val$lpDevice.getUuid());
        textView3.setText(sb2.toString());
        // Not cancelable, so the back key and taps outside the dialog do not close it.
        this.this$0.askConnectAlertDialog = new AlertDialog.Builder(this.this$0.mainActivity).setView(inflate).setCancelable(false).create();
        this.this$0.askConnectAlertDialog.setOnDismissListener(dialogInterface -> clearDialogOnDismiss(dialogInterface));
        this.this$0.askConnectAlertDialog.setOnCancelListener(dialogInterface -> clearDialogOnCancel(dialogInterface));
        this.this$0.askConnectAlertDialog.show();
        // Set after show(), so editingDevice points at this device whenever the prompt has been
        // shown.
        this.this$0.mainService.editingDevice = this.val$lpDevice;
        LogUtils.e("test", "askConnectAlertDialog.show()");
        final Window window = this.this$0.askConnectAlertDialog.getWindow();
        window.setBackgroundDrawable(this.this$0.mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
        final WindowManager.LayoutParams params = window.getAttributes();
        // Height is fixed at 370 dp converted to pixels.
        params.height = DeviceUtil.dip2px(this.this$0.mainActivity, 370.0f);
        // Width -1 is MATCH_PARENT, and gravity 80 is Gravity.BOTTOM, so the prompt spans the full
        // width at the bottom of the screen.
        params.width = -1;
        window.setGravity(80);
        final SWDevice device = this.val$lpDevice;
        textView.setOnClickListener(view -> openNetworkSetting(device, view));
    }
}
