/*
 * Routes clicks on the main screen to static MainActivity handlers. These cover three
 * authorization choices and four bottom tabs. The kind code picks one, and the stored activity is
 * passed along with the view.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity target;

    public MainActivityClickListener(MainActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // 0 to 2 are onQqAuthClicked, onWyyAuthClicked and onPlatformAuthClicked, and 3 to 5 are
        // the home, music and device tabs. Any other value selects the me tab.
        switch (kind) {
            case 0:
                MainActivity.onQqAuthClicked(this.target, v);
                break;
            case 1:
                MainActivity.onWyyAuthClicked(this.target, v);
                break;
            case 2:
                MainActivity.onPlatformAuthClicked(this.target, v);
                break;
            case 3:
                MainActivity.onHomeTabClicked(this.target, v);
                break;
            case 4:
                MainActivity.onMusicTabClicked(this.target, v);
                break;
            case 5:
                MainActivity.onDeviceTabClicked(this.target, v);
                break;
            default:
                MainActivity.onMeTabClicked(this.target, v);
                break;
        }
    }
}
