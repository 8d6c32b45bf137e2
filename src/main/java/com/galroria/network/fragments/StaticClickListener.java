package com.galroria.network.fragments;

import android.view.View;

/**
 * Click listener that needs no screen: the number picks the action. 2 opens the add-device page;
 * 3 and 5 ask for QQ Music sign-in, 4 and 6 for Kugou sign-in.
 */
public final class StaticClickListener implements View.OnClickListener {
    final int action;

    public StaticClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 2:
                DeviceFragment.openAddDeviceRoute(view);
                return;
            case 3:
                MainMusicFragment.postQqBindRequestEvent(view);
                return;
            case 4:
                MainMusicFragment.postKugouBindEvent(view);
                return;
            case 5:
                MainMusicFragment.postQqBindEvent(view);
                return;
            default:
                MainMusicFragment.postKugouBindRequestEvent(view);
        }
    }
}
