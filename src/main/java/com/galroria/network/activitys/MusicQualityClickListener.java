package com.galroria.network.activitys;

import android.view.View;

/**
 * Code 0 is back. Codes 1 to 4 select levels 0 to 3, so level = code - 1; for example, code 3
 * selects level 2. Negative values and values above 4 also select level 3.
 */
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
                MusicQualitySelectActivity.handleBackClick(this.activity, view);
                return;
            case 1:
                MusicQualitySelectActivity.selectLevel0(this.activity, view);
                return;
            case 2:
                MusicQualitySelectActivity.selectLevel1(this.activity, view);
                return;
            case 3:
                MusicQualitySelectActivity.selectLevel2(this.activity, view);
                return;
            default:
                MusicQualitySelectActivity.selectLevel3(this.activity, view);
                return;
        }
    }
}
