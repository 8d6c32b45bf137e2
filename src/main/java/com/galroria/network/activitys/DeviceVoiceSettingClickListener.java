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
        switch (kind) {
            case 0:
                DeviceVoiceSettingActivity.onBackClick(this.target, v);
                break;
            case 1:
                DeviceVoiceSettingActivity.onFixLayoutClick(this.target, v);
                break;
            case 2:
                DeviceVoiceSettingActivity.onLeftLayoutClick(this.target, v);
                break;
            default:
                DeviceVoiceSettingActivity.onRightLayoutClick(this.target, v);
                break;
        }
    }
}
