/*
 * Lets one listener class stand in for up to ten MeFragment click handlers. Each instance carries
 * its own type code, and onClick forwards the clicked view to the matching static MeFragment
 * handler. Codes 0 to 8 map to specific handlers, and any other code, 9 included, goes to
 * onDeviceClick.
 */
package com.galroria.network.fragments;

import android.view.View;

// View click listener that forwards to the MeFragment handler chosen by type.
public final class MeFragmentClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The fragment passed first to whichever handler the code selects; the clicked view comes from
     * Android on each call.
     */
    public final MeFragment fragment;

    public MeFragmentClickListener(MeFragment target, int type) {
        this.type = type;
        fragment = target;
    }

    @Override
    public final void onClick(View v) {
        // The code is fixed per instance, so a view's action cannot change without creating a new
        // listener.
        switch (type) {
            case 0:
                MeFragment.onMyCollectClick(fragment, v);
                break;
            case 1:
                MeFragment.onHelpClick(fragment, v);
                break;
            case 2:
                MeFragment.onAboutClick(fragment, v);
                break;
            case 3:
                MeFragment.onScanClick(fragment, v);
                break;
            case 4:
                MeFragment.onPersonInfoClick(fragment, v);
                break;
            case 5:
                MeFragment.onOrdersClick(fragment, v);
                break;
            case 6:
                MeFragment.onRechargeClick(fragment, v);
                break;
            case 7:
                MeFragment.onFamilyClick(fragment, v);
                break;
            case 8:
                MeFragment.onMusicQualityClick(fragment, v);
                break;
            // Also catches negative or out-of-range codes, so a wrong code opens the device
            // handler rather than failing.
            default:
                MeFragment.onDeviceClick(fragment, v);
                break;
        }
    }
}
