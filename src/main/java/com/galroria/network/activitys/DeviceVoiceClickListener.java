/*
 * Forwards a click on the device voice settings screen to one of four handlers on the owning
 * activity, picked by a mode fixed at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class DeviceVoiceClickListener
        implements View.OnClickListener {
    public final int mode;
    public final DeviceVoiceSettingActivity owner;

    public DeviceVoiceClickListener(
            DeviceVoiceSettingActivity deviceVoiceSettingActivity,
            int n) {
        this.mode = n;
        this.owner = deviceVoiceSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 has no body, so mode 0 leaves the switch and reaches handleBackClick. Mode 1 goes
        // to the fix handler and mode 2 to the left handler. Every other value, such as 3 or -1,
        // takes the default branch to handleRightLayoutClick.
        switch (this.mode) {
            default: {
                this.owner.handleRightLayoutClick(view);
                return;
            }
            case 2: {
                this.owner.handleLeftLayoutClick(view);
                return;
            }
            case 1: {
                this.owner.handleFixLayoutClick(view);
                return;
            }
            case 0: 
                
        }
        this.owner.handleBackClick(view);
    }
}
