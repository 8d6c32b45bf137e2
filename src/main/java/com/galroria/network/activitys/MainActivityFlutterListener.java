/*
 * Adapts MainActivity to two callbacks, a sliding layout's close event and the Flutter bottom bar
 * ready signal, forwarding each to its own static handler; unlike its siblings it carries no tag.
 */
package com.galroria.network.activitys;

import com.galroria.network.player.PlayerManager;
import com.galroria.network.widgets.SlidingDownFrameLayout;

public final class MainActivityFlutterListener implements PlayerManager.FlutterReadyListener, SlidingDownFrameLayout.OnSlideCloseListener {
    public final MainActivity activity;

    public MainActivityFlutterListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSlideClose() {
        MainActivity.closeSlidingFromTab(this.activity);
    }

    @Override
    public final void onFlutterBottomBarReady() {
        MainActivity.runShowPendingBottomBar(this.activity);
    }
}
