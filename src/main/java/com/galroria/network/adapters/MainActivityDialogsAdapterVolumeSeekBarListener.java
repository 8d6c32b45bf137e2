/*
 * Debounces a volume seek bar through the shared field owner.this$0.changedVolume. Each drag step
 * shows the number and stores it, then after 50 ms sends it with a false flag unless a newer value
 * has been stored since. Releasing the bar stores its progress; after 100 ms the listener sends
 * that value with a true flag and posts the sticky event update_media.
 */
package com.galroria.network.adapters;

import android.widget.SeekBar;
import android.widget.TextView;

import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.ChangeVoiceBean;

import org.greenrobot.eventbus.EventBus;

class MainActivityDialogsAdapterVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivityDialogsAdapter$5 owner;
    final TextView volumeText;
    final ChangeVoiceBean item;
    final int finalPos;
    
    public MainActivityDialogsAdapterVolumeSeekBarListener(final MainActivityDialogsAdapter$5 this$1, final TextView val$volumeText, final ChangeVoiceBean val$item, final int val$finalPos) {
        this.owner = this$1;
        this.volumeText = val$volumeText;
        this.item = val$item;
        this.finalPos = val$finalPos;
    }
    
    // Sends the volume only if no newer value has been chosen in the meantime.
    private void applyVolume(final SeekBar seekBar, final int n) {
        // Example: steps 10, 11 and 12 within 50 ms store 12 last, so the runs for 10 and 11 find
        // a mismatch and only 12 is sent.
        if (this.owner.this$0.changedVolume == n) {
            this.owner.this$0.inputOneVolume(seekBar.getProgress(), this.item.getType(), this.item.getIp(), this.finalPos, false);
        }
    }
    
    private void commitVolume(final SeekBar seekBar) {
        if (this.owner.this$0.changedVolume == seekBar.getProgress() && this.item != null) {
            this.owner.this$0.inputOneVolume(seekBar.getProgress(), this.item.getType(), this.item.getIp(), this.finalPos, true);
            EventBus.getDefault().postSticky("update_media");
        }
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int changedVolume, final boolean b) {
        // Only user changes count; setProgress from code leaves the text and the device alone.
        if (b) {
            this.volumeText.setText(changedVolume + "");
            this.owner.this$0.changedVolume = changedVolume;
            ((BaseActivity)this.owner.this$0.mainActivity).handler.postDelayed(() -> applyVolume(seekBar, changedVolume), 50L);
        }
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // The final send needs changedVolume to still equal the progress 100 ms later, so a drag
        // started in that gap cancels it.
        this.owner.this$0.changedVolume = seekBar.getProgress();
        ((BaseActivity)this.owner.this$0.mainActivity).handler.postDelayed(() -> commitVolume(seekBar), 100L);
    }
}
