/*
 * Lets one View.OnClickListener class serve nine click handlers of DeviceParamsSettingActivity.
 * The code n is fixed per instance and chooses which static handler gets the activity and the
 * clicked view. Each view that needs a different handler must therefore be given its own instance.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class DeviceParamsClickListener implements View.OnClickListener {
    public final int n;
    public final DeviceParamsSettingActivity activity;

    @Override
    public final void onClick(View view) {
        // Codes 0 to 7 map in order to lambda$initListener$0 through $7; for example, code 5 calls
        // lambda$initListener$5.
        switch (n) {
            case 0 : {
                DeviceParamsSettingActivity.lambda$initListener$0(activity, view);
                return;
            }
            case 1 : {
                DeviceParamsSettingActivity.lambda$initListener$1(activity, view);
                return;
            }
            case 2 : {
                DeviceParamsSettingActivity.lambda$initListener$2(activity, view);
                return;
            }
            case 3 : {
                DeviceParamsSettingActivity.lambda$initListener$3(activity, view);
                return;
            }
            case 4 : {
                DeviceParamsSettingActivity.lambda$initListener$4(activity, view);
                return;
            }
            case 5 : {
                DeviceParamsSettingActivity.lambda$initListener$5(activity, view);
                return;
            }
            case 6 : {
                DeviceParamsSettingActivity.lambda$initListener$6(activity, view);
                return;
            }
            case 7 : {
                DeviceParamsSettingActivity.lambda$initListener$7(activity, view);
                return;
            }
            // Catches code 8 and any other value outside 0 to 7, including negatives. Unlike the
            // cases above it leaves the switch instead of returning, with the same effect since
            // nothing follows.
            default: {
                DeviceParamsSettingActivity.lambda$new$8(activity, view);
            }
        }
    }

    /**
     * The code is the second parameter; both values are stored as given.
     */
    public DeviceParamsClickListener(DeviceParamsSettingActivity deviceParamsSettingActivity, int i) {
        n = i;
        activity = deviceParamsSettingActivity;
    }
}
