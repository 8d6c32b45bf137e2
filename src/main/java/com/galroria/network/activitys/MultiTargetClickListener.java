/*
 * Click listener that holds an activity and two payloads whose types depend on kind, and passes
 * all three plus the view to a static handler. It serves multiroom and upgrade confirmations on
 * the device parameter screen, an auth action on the main screen and a wheel picker on the
 * recharge record screen.
 */
package com.galroria.network.activitys;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.wx.wheelview.widget.WheelView;

import io.flutter.adapter.SWDevice;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiTargetClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity target;
    public final Object data;
    public final Object extra;

    public MultiTargetClickListener(BaseActivity target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Payload pairs by kind: 0 takes a List and an SWDevice, 1 an AlertDialog and a String, 2
        // a View.OnClickListener and an AtomicBoolean, and any other kind two WheelView instances.
        // Each cast runs at click time.
        switch (kind) {
            case 0:
                DeviceParamsSettingActivity.onMultiroomConfirmClick((DeviceParamsSettingActivity) this.target, (List) this.data, (SWDevice) this.extra, v);
                break;
            case 1:
                DeviceParamsSettingActivity.onUpgradeConfirmClick((DeviceParamsSettingActivity) this.target, (AlertDialog) this.data, (String) this.extra, v);
                break;
            case 2:
                MainActivity.onAuthActionClicked((MainActivity) this.target, (View.OnClickListener) this.data, (AtomicBoolean) this.extra, v);
                break;
            default:
                RechargeRecordActivity.onWheelPickerConfirmClick((RechargeRecordActivity) this.target, (WheelView) this.data, (WheelView) this.extra, v);
                break;
        }
    }
}
