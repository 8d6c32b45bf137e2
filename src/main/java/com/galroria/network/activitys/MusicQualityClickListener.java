/*
 * Routes the back button and four level choices of a MusicQualitySelectActivity through one
 * listener class, each instance calling the handler picked by its final tag.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class MusicQualityClickListener implements View.OnClickListener {
    public final int type;
    public final MusicQualitySelectActivity activity;

    public MusicQualityClickListener(MusicQualitySelectActivity musicQualitySelectActivity, int i) {
        this.type = i;
        this.activity = musicQualitySelectActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackClick(view);
                return;
            // Levels are offset by one from tags: tag 1 selects level 0, tag 3 level 2, and any
            // tag outside 0 to 3 level 3.
            case 1:
                this.activity.onLevel0Click(view);
                return;
            case 2:
                this.activity.onLevel1Click(view);
                return;
            case 3:
                this.activity.onLevel2Click(view);
                return;
            default:
                this.activity.onLevel3Click(view);
                return;
        }
    }
}
