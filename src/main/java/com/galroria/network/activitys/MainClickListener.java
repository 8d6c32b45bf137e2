/*
 * Routes clicks from the main screen's panel, bar, list images, device selector and tabs to static
 * handlers on MainActivity. Each handler receives the owning activity and the clicked view. The
 * mode passed at construction picks the handler, so this one class serves every such control.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * The activity passed as the first argument to every static handler.
     */
    public final MainActivity owner;

    public MainClickListener(MainActivity mainActivity, int n) {
        this.mode = n;
        this.owner = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 11 each have their own case. Mode 12, and any other value including
        // negatives, skips the switch and reaches onMeTabClicked.
        switch (this.mode) {
            case 0: {
                MainActivity.onPanelCoverClicked(this.owner, view);
                return;
            }
            case 1: {
                MainActivity.onLargeBarSmallClicked(this.owner, view);
                return;
            }
            case 2: {
                MainActivity.onLargeBarExpandClicked(this.owner, view);
                return;
            }
            case 3: {
                MainActivity.onLargeBarCollapseClicked(this.owner, view);
                return;
            }
            case 4: {
                MainActivity.onPanelShowClicked(this.owner, view);
                return;
            }
            case 5: {
                MainActivity.onListImageTapped(this.owner, view);
                return;
            }
            case 6: {
                MainActivity.onSelectDeviceClicked(this.owner, view);
                return;
            }
            case 7: {
                MainActivity.onListImgClicked(this.owner, view);
                return;
            }
            case 8: {
                MainActivity.onDevicesClicked(this.owner, view);
                return;
            }
            case 9: {
                MainActivity.onHomeTabClicked(this.owner, view);
                return;
            }
            case 10: {
                MainActivity.onMusicTabClicked(this.owner, view);
                return;
            }
            case 11: {
                MainActivity.onDeviceTabClicked(this.owner, view);
                return;
            }
        }
        MainActivity.onMeTabClicked(this.owner, view);
    }
}
