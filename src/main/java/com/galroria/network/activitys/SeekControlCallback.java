/*
 * First step of a seek from the seek bar. Once the preceding control call succeeds, it tells the
 * owner's play control to seek to currentProgress, narrowed to int, and lets
 * SeekControlResponseCallback handle the answer. The seek bar is kept for that callback, which
 * turns its progress into a stored position.
 */
package com.galroria.network.activitys;

import android.widget.SeekBar;

import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;

        class SeekControlCallback implements ControlCallback {

            @Override
            public void success(IResponse response) {
                MainActivity.getSWPlayControl(seekListener.owner).seek((int) currentProgress, new SeekControlResponseCallback(this));
            }

            @Override
            public void fail(IResponse response) {
            }


            final SeekBarChangeListener seekListener;

            final long currentProgress;

            final SeekBar seekBar;

            public SeekControlCallback(SeekBarChangeListener seekListener, long currentProgress, SeekBar seekBar) {
                this.seekListener = seekListener;
                this.currentProgress = currentProgress;
                this.seekBar = seekBar;
            }


        }
