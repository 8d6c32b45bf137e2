/*
 * Routes clicks on the device name editing screen to EditDeviceNameActivity, with the handler
 * chosen by the kind code set in the constructor.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class EditDeviceNameClickListener implements View.OnClickListener {

    public final int kind;
    public final EditDeviceNameActivity target;

    public EditDeviceNameClickListener(EditDeviceNameActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // 0 handles back and 1 handles finish. Every other value clears the input.
        switch (kind) {
            case 0:
                this.target.handleBackClick(v);
                break;
            case 1:
                this.target.handleFinishClick(v);
                break;
            default:
                this.target.handleClearClick(v);
                break;
        }
    }
}
