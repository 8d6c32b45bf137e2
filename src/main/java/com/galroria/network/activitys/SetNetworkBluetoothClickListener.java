/*
 * Routes the clickable controls of SetNetworkByBluetoothActivity's provisioning screens, retry,
 * next, back, password visibility and checkbox, through one listener class. Each instance is bound
 * to one control by its tag, and onClick passes the clicked view to the matching handler on the
 * activity.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class SetNetworkBluetoothClickListener implements View.OnClickListener {
    public final int type;
    public final SetNetworkByBluetoothActivity activity;

    public SetNetworkBluetoothClickListener(SetNetworkByBluetoothActivity setNetworkByBluetoothActivity, int i) {
        this.type = i;
        this.activity = setNetworkByBluetoothActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SetNetworkByBluetoothActivity.onConnectedDeviceRetryClick(this.activity, view);
                return;
            case 1:
                SetNetworkByBluetoothActivity.onNormalFlowNextClick(this.activity, view);
                return;
            case 2:
                SetNetworkByBluetoothActivity.onBackToPasswordInputClick(this.activity, view);
                return;
            case 3:
                SetNetworkByBluetoothActivity.onSetNetworkClick(this.activity, view);
                return;
            // Back is the only case calling an instance method; the rest call static handlers with
            // the activity passed explicitly.
            case 4:
                ((SetNetworkByBluetoothActivity) this.activity).handleBackButtonClick(view);
                return;
            case 5:
                SetNetworkByBluetoothActivity.onPasswordEyeClick(this.activity, view);
                return;
            case 6:
                SetNetworkByBluetoothActivity.onCheckboxClick(this.activity, view);
                return;
            case 7:
                SetNetworkByBluetoothActivity.onPasswordVisibilityToggle(this.activity, view);
                return;
            // Tags outside 0 to 7 take the password layout's next step.
            default:
                SetNetworkByBluetoothActivity.onPasswordLayoutNextClick(this.activity, view);
                return;
        }
    }
}
