/*
 * Routes dialog dismissals to one of nine static handlers on DeviceFragment, passing the fragment
 * and the dismissed dialog. The handler is picked by the index given at construction. Because the
 * index is final, a listener must be attached to the dialog whose handler its index names, or
 * another dialog's dismissal code runs.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class DeviceFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final DeviceFragment fragment;

    public DeviceFragmentDismissListener(DeviceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Indices 0 through 7 each have a handler. Index 8 and every value outside 0 to 7, such as
        // -1, fall through to forwardConnectedDialogDismiss.
        switch (this.index) {
            case 0: {
                DeviceFragment.onSettingDspDismiss(this.fragment, dialogInterface);
                return;
            }
            case 1: {
                DeviceFragment.onRemoteControlDismiss(this.fragment, dialogInterface);
                return;
            }
            case 2: {
                DeviceFragment.onOptionDialogDismiss(this.fragment, dialogInterface);
                return;
            }
            case 3: {
                DeviceFragment.onRequestPermissionDismiss(this.fragment, dialogInterface);
                return;
            }
            case 4: {
                DeviceFragment.onConnectingAwDismiss(this.fragment, dialogInterface);
                return;
            }
            case 5: {
                DeviceFragment.onMultiroomDismiss(this.fragment, dialogInterface);
                return;
            }
            case 6: {
                DeviceFragment.onSettingAwDismiss(this.fragment, dialogInterface);
                return;
            }
            case 7: {
                DeviceFragment.onTipDialogDismiss(this.fragment, dialogInterface);
                return;
            }
        }
        DeviceFragment.forwardConnectedDialogDismiss(this.fragment, dialogInterface);
    }
}
