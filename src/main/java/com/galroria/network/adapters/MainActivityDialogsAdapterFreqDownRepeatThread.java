/*
 * Steps a SeekBar held by MainActivityDialogsAdapter$8 down one unit at a time on the UI thread
 * while the dialogs adapter's canChangeValue flag stays true. Each step writes the new value
 * through runWriteDatas, and no step is posted once progress equals 20.
 */
package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFreqDownRepeatThread extends Thread {
    final MainActivityDialogsAdapter$8 owner;
    public MainActivityDialogsAdapterFreqDownRepeatThread(final MainActivityDialogsAdapter$8 this$1) {
		super();
        this.owner = this$1;
    }

    private void m_nudgeSeekBarDown(final SeekBar seekBar,final ChangeVoiceBean item)
    {
        // Checked again on the UI thread, since progress may have reached 20 between posting and
        // running.
        if (seekBar.getProgress() == 20) {
            return;
        }
        seekBar.setProgress(seekBar.getProgress() - 1);
        MainActivityDialogsAdapter.runWriteDatas(owner.this$0, item);
    } 
	
    // 按住期间每 500ms 将进度减一
    @Override
    public void run() {
        // The loop ends only when canChangeValue turns false; it has no other exit.
        while (owner.this$0.canChangeValue) {
            if (owner.val$seekBar.getProgress() != 20) {
                final SeekBar seekBar = owner.val$seekBar;
                final ChangeVoiceBean item = owner.item;
                owner.this$0.mainActivity.runOnUiThread(() -> m_nudgeSeekBarDown(seekBar, item));
            }
            try {
                Thread.sleep(500L);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
