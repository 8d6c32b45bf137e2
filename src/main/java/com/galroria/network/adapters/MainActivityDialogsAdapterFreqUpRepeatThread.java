/*
 * While owner.this$0.canChangeValue stays true, the thread posts a step to the UI thread every 500
 * ms; each step raises the seek bar by one and passes the item to runWriteDatas. Clearing the flag
 * ends the loop after its current sleep.
 */
package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFreqUpRepeatThread extends Thread {
    final MainActivityDialogsAdapter$9 owner;
    public MainActivityDialogsAdapterFreqUpRepeatThread(final MainActivityDialogsAdapter$9 this$1) {
		super();
        this.owner = this$1;
    }

    private void m_nudgeSeekBarUp(final SeekBar seekBar,final ChangeVoiceBean item)
    {
        // At 20000 the step does nothing, so neither the bar nor runWriteDatas is touched.
        if (seekBar.getProgress() != 20000)
        {
            seekBar.setProgress(seekBar.getProgress() + 1);

        	MainActivityDialogsAdapter.runWriteDatas(owner.this$0, item);
        }
    } 
	
    // 按住期间每 500ms 将进度加一
    @Override
    public void run() {
        while (owner.this$0.canChangeValue) {
            final SeekBar seekBar = owner.val$seekBar;
            final ChangeVoiceBean item = owner.item;
            owner.this$0.mainActivity.runOnUiThread(() -> m_nudgeSeekBarUp(seekBar, item));
            try {
                Thread.sleep(500L);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
