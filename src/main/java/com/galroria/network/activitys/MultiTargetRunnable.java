/*
 * Lets one Runnable class stand for many posted tasks: the which code given at construction
 * selects a static task method on one of many classes, and the untyped target is cast to that
 * method's parameter type. The creator therefore has to pair each code with an object of the
 * matching type, because a mismatch surfaces only when run executes, as a ClassCastException.
 * Running it makes that single call and nothing more.
 */
package com.galroria.network.activitys;

import android.content.Context;

public final class MultiTargetRunnable implements Runnable {
    public final int which;
    public final Object target;

    public MultiTargetRunnable(Object obj, int i) {
        this.which = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (which) {
            case 0:
                DeviceNetworkSettingActivity$2$1.runPostedTask((DeviceNetworkSettingActivity$2$1) target);
                return;
            case 1:
                DeviceParamsSettingActivity$10.runPostedTask((DeviceParamsSettingActivity$10) target);
                return;
            case 2:
                DeviceParamsSettingActivity$6$1$3.runPostedTask((DeviceParamsSettingActivity$6$1$3) target);
                return;
            case 3:
                DeviceParamsSettingActivity$6$1$6.runPostedTask((DeviceParamsSettingActivity$6$1$6) target);
                return;
            case 4:
                DeviceParamsSettingActivity$6$2.runPostedTask((DeviceParamsSettingActivity$6$2) target);
                return;
            case 5:
                DeviceParamsSettingActivity$9.runPostedTask((DeviceParamsSettingActivity$9) target);
                return;
            case 6:
                EditDeviceNameActivity$1.runPostedTask((EditDeviceNameActivity$1) target);
                return;
            case 7:
                // Here the target is a String rather than an owner object, so code 7 must be built
                // with the string its handler expects.
                MainActivityBackPressedCallback.runPostedTask((String) target);
                return;
            case 8:
                MainActivity$14$1.runPostedTask((MainActivity$14$1) target);
                return;
            case 9:
                MainActivity$14$1$3.runPostedTask((MainActivity$14$1$3) target);
                return;
            case 10:
                MainActivity$14$1$6.runPostedTask((MainActivity$14$1$6) target);
                return;
            case 11:
                MainActivity$14$1$7.runPostedTask((MainActivity$14$1$7) target);
                return;
            case 12:
                MainActivity$9$1.runPostedTask((MainActivity$9$1) target);
                return;
            case 13:
                MainScrcpyActivity$1.runPostedTask((MainScrcpyActivity$1) target);
                return;
            case 14:
                RechargeRecordActivity$6$1.runPostedTask((RechargeRecordActivity$6$1) target);
                return;
            case 15:
                SelectAreaCodeActivity$2.runPostedTask((SelectAreaCodeActivity$2) target);
                return;
            case 16:
                SetNetworkByBluetoothActivity$3.runPostedTask((SetNetworkByBluetoothActivity$3) target);
                return;
            case 17:
                VideoPlayActivity$8$2.runPostedTask((VideoPlayActivity$8$2) target);
                return;
            case 18:
                VideoPlayActivity$9.runPostedTask((VideoPlayActivity$9) target);
                return;
            case 19:
                // The cast is to BaseActivity, so any subclass instance is accepted for code 19.
                BaseActivity.runBaseTask((BaseActivity) target);
                return;
            case 20:
                // Code 20 accepts any Context, not just a MainScrcpyActivity instance.
                MainScrcpyActivity.runContextTask((Context) target);
                return;
            // Codes 21 and above, and all negative codes, land in ReChargeActivity's task, which
            // then needs a ReChargeActivity target.
            default:
                ReChargeActivity.runRechargeTask((ReChargeActivity) target);
                return;
        }
    }
}
