/*
 * Lets one listener class serve two SelectCityActivity buttons: type 0 runs the back handler, and
 * every other type runs the finish handler.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class SelectCityBackClickListener implements View.OnClickListener {
    public final int type;
    public final SelectCityActivity activity;

    public SelectCityBackClickListener(SelectCityActivity selectCityActivity, int i) {
        this.type = i;
        this.activity = selectCityActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelectCityActivity.onBackClick(this.activity, view);
                return;
            // Any type other than 0, for example 1, lands here.
            default:
                SelectCityActivity.onFinishClick(this.activity, view);
                return;
        }
    }
}
