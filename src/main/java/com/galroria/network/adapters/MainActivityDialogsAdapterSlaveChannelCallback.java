/*
 * Callback for setting the slave device's channel, matching the master callback except for its log
 * text. On success it stores adapter.channel in the bean, so that field must hold the requested
 * channel before the reply comes. It then posts the matching icon and toast to the UI thread.
 * Failure only logs and leaves the bean and icon unchanged.
 */
package com.galroria.network.adapters;
import io.flutter.adapter.LogUtils;

import android.app.Activity;
import android.widget.ImageView;

import com.galroria.network.R;
import com.galroria.network.beans.ChangeVoiceBean;

import io.flutter.adapter.SWDeviceUtils;

class MainActivityDialogsAdapterSlaveChannelCallback implements SWDeviceUtils.BaseCallback {
    final MainActivityDialogsAdapter adapter;
    final ChangeVoiceBean item;
    final ImageView soundBtn;

    /**
     * 0, 1 and 2 select the left-right, left and right icon and toast; any other channel changes
     * nothing on screen.
     */
    private void updateChannelIcon(ChangeVoiceBean item, ImageView soundBtn) {
        if (item.getChannel() == 0) {
            soundBtn.setImageResource(R.drawable.icon_lr_sound);
            adapter.mainActivity.showCustomToast(adapter.mainActivity.getString(R.string.to_lr_sound), 1000, true);
        } else if (item.getChannel() == 1) {
            soundBtn.setImageResource(R.drawable.icon_left_sound);
            adapter.mainActivity.showCustomToast(adapter.mainActivity.getString(R.string.to_left_sound), 1000, true);
        } else if (item.getChannel() == 2) {
            soundBtn.setImageResource(R.drawable.icon_right_sound);
            adapter.mainActivity.showCustomToast(adapter.mainActivity.getString(R.string.to_right_sound), 1000, true);
        }
    }

    public MainActivityDialogsAdapterSlaveChannelCallback(MainActivityDialogsAdapter adapter, ChangeVoiceBean changeVoiceBean, ImageView imageView) {
        this.adapter = adapter;
        this.item = changeVoiceBean;
        this.soundBtn = imageView;
    }

    @Override
    public void onResponse(String response) {
        LogUtils.e("test", "SlaveChannelsuccess:" + response);
        // Uses adapter.channel as it stands when the reply arrives, not the value when the request
        // was sent.
        this.item.setChannel(adapter.channel);
        Activity mainActivity = adapter.mainActivity;
        final ChangeVoiceBean changeVoiceBean = this.item;
        final ImageView imageView = this.soundBtn;
        // The icon and toast must change on the UI thread, so the work is posted there whatever
        // thread calls onResponse.
        mainActivity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                updateChannelIcon(changeVoiceBean, imageView);
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        LogUtils.e("test", "SlaveChannelfail:" + msg);
    }
}
