/*
 * Sends clicks from the device voice settings screen to the matching handler on
 * DeviceVoiceSettingActivity, selected by the kind code stored at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class DeviceVoiceSettingClickListener implements View.OnClickListener {

    public final int kind;
    public final DeviceVoiceSettingActivity target;

    public DeviceVoiceSettingClickListener(DeviceVoiceSettingActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // 0 is back, 1 is the fix layout and 2 is the left layout. Any other value, including
        // out-of-range ones, is treated as the right layout.
        switch (kind) {
            case 0:
                this.target.handleBackClick(v);
                break;
            case 1:
                this.target.handleFixLayoutClick(v);
                break;
            case 2:
                this.target.handleLeftLayoutClick(v);
                break;
            default:
                this.target.handleRightLayoutClick(v);
                break;
        }
    }
}
