/*
 * Handles the reply to setting the master device channel. A failure is only logged. A success
 * copies owner.this$0.channel into the item and then, on the UI thread, sets the sound button icon
 * and shows a toast for that channel. Channel 0 maps to icon_lr_sound, 1 to icon_left_sound and 2
 * to icon_right_sound; any other value leaves the button alone and shows no toast.
 */
package com.galroria.network.adapters;
import io.flutter.adapter.LogUtils;

import android.widget.ImageView;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.ChangeVoiceBean;
import io.flutter.adapter.SWDeviceUtils;

class MainActivityDialogsAdapterMasterChannelResultCallback implements SWDeviceUtils.BaseCallback {
    final MainActivityDialogsAdapter$5 owner;
    final ChangeVoiceBean item;
    final ImageView soundButton;
    
    public MainActivityDialogsAdapterMasterChannelResultCallback(final MainActivityDialogsAdapter$5 this$1, final ChangeVoiceBean val$item, final ImageView val$soundButton) {
        this.owner = this$1;
        this.item = val$item;
        this.soundButton = val$soundButton;
    }
    
    private void showChannel(final ChangeVoiceBean changeVoiceBean, final ImageView imageView) {
        if (changeVoiceBean.getChannel() == 0) {
            imageView.setImageResource(R.drawable.icon_lr_sound);
            final MainActivity mainActivity = this.owner.this$0.mainActivity;
            mainActivity.showCustomToast(mainActivity.getString(R.string.to_lr_sound), 1000, true);
        }
        else if (changeVoiceBean.getChannel() == 1) {
            imageView.setImageResource(R.drawable.icon_left_sound);
            final MainActivity mainActivity = this.owner.this$0.mainActivity;
            mainActivity.showCustomToast(mainActivity.getString(R.string.to_left_sound), 1000, true);
        }
        else if (changeVoiceBean.getChannel() == 2) {
            imageView.setImageResource(R.drawable.icon_right_sound);
            final MainActivity mainActivity = this.owner.this$0.mainActivity;
            mainActivity.showCustomToast(mainActivity.getString(R.string.to_right_sound), 1000, true);
        }
    }
    
    @Override
    public void onFailure(final String s) {
        LogUtils.e("test", "setMasterDeviceChannelfail:" + s);
    }
    
    @Override
    public void onResponse(final String s) {
        LogUtils.e("test", "setMasterDeviceChannelsuccess:" + s);
        // The item is set before posting, so showChannel reads the new channel. The value is the
        // one on owner.this$0 when the reply arrives, not when the request was sent.
        this.item.setChannel(this.owner.this$0.channel);
        // The icon and toast are view work, so they go through runOnUiThread whichever thread
        // delivers the reply.
        this.owner.this$0.mainActivity.runOnUiThread(() -> showChannel(this.item, this.soundButton));
    }
}
