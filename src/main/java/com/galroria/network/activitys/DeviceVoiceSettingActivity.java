/*
 * Lets the user choose one of three channel values (0, 1 or 2) for `mainService.editingDevice`,
 * which must be set before this screen's service connects. Each click handler sends the value with
 * `SWDeviceUtils.setMasterDeviceChannel`, using the device's MQTT mode, UUID and IP. It then
 * writes the same value as a string into the device's play status and redraws. The callbacks have
 * empty bodies, so the check mark follows the locally written value whatever the device replies.
 * `refreshUI` maps that stored string back to one of the three check images.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityDeviceVoiceSettingBinding;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

public class DeviceVoiceSettingActivity extends BaseActivity<ActivityDeviceVoiceSettingBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_device_voice_setting);
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        LogUtils.e("test", "SetDevVer");
        binding.backBtn.setOnClickListener(this::handleBackClick);
        binding.fixLayout.setOnClickListener(this::handleFixLayoutClick);
        binding.leftLayout.setOnClickListener(this::handleLeftLayoutClick);
        binding.rightLayout.setOnClickListener(this::handleRightLayoutClick);
        // The first draw reads the channel already held in the device's play status, so the
        // current choice is marked on entry.
        refreshUI();
    }

    void handleBackClick(View v) {
        finishAfterTransition();
    }

    void handleFixLayoutClick(View v) {
        // Channel 0 belongs to the fix row; `refreshUI` shows `fixImg` for it.
        SWDeviceUtils.setMasterDeviceChannel(mainService.editingDevice.isMqttMode(),
                mainService.editingDevice.getUuid(),
                mainService.editingDevice.getIp(),
                0,
                new SWDeviceUtils.BaseCallback() {
                    @Override
                    public void onFailure(String str) {

                    }

                    @Override
                    public void onResponse(String str) {

                    }
                });
        // The value is stored as a string because play status keeps `ch` as text, which
        // `refreshUI` parses back into an integer.
        mainService.editingDevice.getPlayStatusBean().setCh("0");
        refreshUI();
    }

    void handleLeftLayoutClick(View v) {
        // Channel 1 belongs to the left row.
        SWDeviceUtils.setMasterDeviceChannel(mainService.editingDevice.isMqttMode(),
                mainService.editingDevice.getUuid(),
                mainService.editingDevice.getIp(),
                1,
                new SWDeviceUtils.BaseCallback() {
                    @Override
                    public void onFailure(String str) {

                    }

                    @Override
                    public void onResponse(String str) {

                    }
                });
        // Updated at once, without waiting for the device's reply.
        mainService.editingDevice.getPlayStatusBean().setCh("1");
        refreshUI();
    }

    void handleRightLayoutClick(View v) {
        // Channel 2 belongs to the right row, which is also what an unparsable value falls back
        // to.
        SWDeviceUtils.setMasterDeviceChannel(mainService.editingDevice.isMqttMode(),
                mainService.editingDevice.getUuid(),
                mainService.editingDevice.getIp(),
                2,
                new SWDeviceUtils.BaseCallback() {
                    @Override
                    public void onFailure(String str) {

                    }

                    @Override
                    public void onResponse(String str) {

                    }
                });
        // Updated at once, without waiting for the device's reply.
        mainService.editingDevice.getPlayStatusBean().setCh("2");
        refreshUI();
    }

    // Shows the check mark of the current channel; an unreadable value counts as channel 2.
    private void refreshUI() {
        int ch = 2;
        try {
            ch = Integer.valueOf(mainService.editingDevice.getPlayStatusBean().getCh());
        } catch (Exception e) {

        }
        if (ch == 2) {
            binding.rightImg.setVisibility(View.VISIBLE);
            binding.leftImg.setVisibility(View.GONE);
            binding.fixImg.setVisibility(View.GONE);

        } else if (ch == 0) {
            binding.fixImg.setVisibility(View.VISIBLE);
            binding.leftImg.setVisibility(View.GONE);
            binding.rightImg.setVisibility(View.GONE);
        } else {
            // Every value other than 0 and 2 lands here, so `"1"` shows the left mark, and so
            // would something like `"7"`.
            binding.leftImg.setVisibility(View.VISIBLE);
            binding.rightImg.setVisibility(View.GONE);
            binding.fixImg.setVisibility(View.GONE);
        }
    }
}
