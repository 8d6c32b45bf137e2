/*
 * Routes clicks on MainScrcpyActivity's controls to its static handlers. Kind 0 goes to the back
 * handler, and every other value runs the control handler.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class MainScrcpyClickListener implements View.OnClickListener {
    public final int kind;
    public final MainScrcpyActivity context;

    public MainScrcpyClickListener(MainScrcpyActivity mainScrcpyActivity, int i) {
        this.kind = i;
        this.context = mainScrcpyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainScrcpyActivity.onScrcpyBackClick(this.context, view);
                return;
            default:
                MainScrcpyActivity.onScrcpyControlClick(this.context, view);
                return;
        }
    }
}
