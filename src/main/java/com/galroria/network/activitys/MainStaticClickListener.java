/*
 * Forwards playback-control clicks to static MainActivity handlers that take only the clicked
 * view, with no activity instance.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class MainStaticClickListener
        implements View.OnClickListener {
    public final int mode;

    public MainStaticClickListener(int n) {
        this.mode = n;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0, 1 and 2 go to large play/pause, play/pause and previous; every other value
        // reaches onNextClicked.
        switch (this.mode) {
            case 0: {
                MainActivity.onPlayPauseLargeClicked(view);
                return;
            }
            case 1: {
                MainActivity.onPlayPauseClicked(view);
                return;
            }
            case 2: {
                MainActivity.onPreviousClicked(view);
                return;
            }
        }
        MainActivity.onNextClicked(view);
    }
}
