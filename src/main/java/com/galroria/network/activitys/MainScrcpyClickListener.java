package com.galroria.network.activitys;

import android.view.View;

/**
 * Click listener for MainScrcpyActivity with two routes. Selector 0 goes back, and any other value
 * goes to the control handler.
 */
public final class MainScrcpyClickListener implements View.OnClickListener {
    public final int switching_field;
    public final MainScrcpyActivity val$context;

    public MainScrcpyClickListener(MainScrcpyActivity mainScrcpyActivity, int i) {
        this.switching_field = i;
        this.val$context = mainScrcpyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                MainScrcpyActivity.onScrcpyBackClick(this.val$context, view);
                return;
            default:
                MainScrcpyActivity.onScrcpyControlClick(this.val$context, view);
                return;
        }
    }
}
