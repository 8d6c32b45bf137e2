/*
 * Routes the projection play/pause and volume buttons on VideoPlayActivity to static handlers.
 * Each handler receives the activity, the SWPlayControl captured at construction, and the clicked
 * view. Kind 0 toggles play or pause, 1 lowers the volume, and any other value raises it.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.pelbevia.android.cling.control.SWPlayControl;

public final class VideoPlayControlClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayActivity context;
    /**
     * Fixed per listener and passed through to each handler untouched. The listener keeps using
     * the control it was built with even if the activity later switches to another.
     */
    public final SWPlayControl swPlayControl;

    public VideoPlayControlClickListener(VideoPlayActivity videoPlayActivity, SWPlayControl swPlayControl, int i) {
        this.kind = i;
        this.context = videoPlayActivity;
        this.swPlayControl = swPlayControl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoPlayActivity.toggleProjectionPlayPause(this.context, this.swPlayControl, view);
                return;
            case 1:
                VideoPlayActivity.decreaseProjectionVolume(this.context, this.swPlayControl, view);
                return;
            default:
                VideoPlayActivity.increaseProjectionVolume(this.context, this.swPlayControl, view);
                return;
        }
    }
}
