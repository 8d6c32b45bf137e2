/*
 * General-purpose Runnable that hands one stored argument to a static handler on a screen or
 * nested callback, picked by kind. Both context and argument are Object and are cast per branch.
 * The creating code must supply the exact types its kind expects, or run throws
 * ClassCastException. The branches carry strings, lists, a BleDevice, a PositionInfo, a View or an
 * IOException, and the call is applied whenever the Runnable is run.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.clj.fastble.data.BleDevice;

import java.io.IOException;
import java.util.List;

import org.teleal.cling.support.model.PositionInfo;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Casting null never throws, so a null argument reaches the handler unchanged.
     */
    public final Object arg;
    public final Object context;

    public MultiTaskRunnable(Object context, Object arg, int i) {
        this.kind = i;
        this.context = context;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceNetworkSettingActivity$2.handleSsidUpdate((DeviceNetworkSettingActivity$2) this.context, (String) this.arg);
                return;
            case 1:
                DeviceNetworkSettingActivity$2$1.handleWifiResult((DeviceNetworkSettingActivity$2$1) this.context, (String) this.arg);
                return;
            case 2:
                DeviceNetworkSettingActivity$2$2.handleWifiListUpdate((DeviceNetworkSettingActivity$2$2) this.context, (List) this.arg);
                return;
            case 3:
                DeviceNetworkSettingActivity$4.handleWifiListRefresh((DeviceNetworkSettingActivity$4) this.context, (List) this.arg);
                return;
            case 4:
                SetNetworkByBluetoothActivity$2$1.onDeviceReady((SetNetworkByBluetoothActivity$2$1) this.context, (BleDevice) this.arg);
                return;
            case 5:
                VideoPlayActivity$8$1.applyPositionInfo((VideoPlayActivity$8$1) this.context, (PositionInfo) this.arg);
                return;
            case 6:
                // The context is cast only to BaseActivity, so any subclass of it is accepted for
                // this kind.
                BaseActivity.hideSoftInput((BaseActivity) this.context, (View) this.arg);
                return;
            case 7:
                DeviceParamsSettingActivity.setVersionText((DeviceParamsSettingActivity) this.context, (String) this.arg);
                return;
            case 8:
                // Kinds 8, 9 and 10 each pass a string to a payment routine on a different
                // recharge screen, and the caller decides the string's content.
                ReChargeActivity.payWithAliPay((ReChargeActivity) this.context, (String) this.arg);
                return;
            case 9:
                RechargeRecordActivity.runAliPay((RechargeRecordActivity) this.context, (String) this.arg);
                return;
            case 10:
                RechargeRecordDetailActivity.runAliPay((RechargeRecordDetailActivity) this.context, (String) this.arg);
                return;
            default:
                // Every value from 11 up, and any negative, lands here, so a mistyped kind ends in
                // a cast to IOException.
                SbcDataActivity.handleSbcError((SbcDataActivity) this.context, (IOException) this.arg);
                return;
        }
    }
}
