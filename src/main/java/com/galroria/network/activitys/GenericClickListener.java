/*
 * Forwards a view click to a static handler on one of ten classes, chosen by the mode given at
 * construction. The owner is stored only as a KeyEvent.Callback and is cast at dispatch time to
 * the class that matches its mode. Whoever builds an instance must therefore pair each mode with
 * an owner of that class, or the click throws ClassCastException.
 */
package com.galroria.network.activitys;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.client.scrcpy.VerticalSeekBar;

// Routes a click to a handler of one of several screens; the owner's type depends on mode.
public final class GenericClickListener
        implements View.OnClickListener {
    public final int mode;
    /**
     * The broad type lets activities, an AlertDialog and a VerticalSeekBar all be stored here,
     * since each of them implements KeyEvent.Callback.
     */
    public final KeyEvent.Callback owner;

    public GenericClickListener(
            KeyEvent.Callback callback,
            int n) {
        this.mode = n;
        this.owner = callback;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 leaves the switch for the About back handler. Modes 1 through 8 each have their
        // own case. Any other value, such as 9 or -1, goes to the area-code back handler.
        switch (this.mode) {
            default: {
                SelectAreaCodeActivity.onBackClicked((SelectAreaCodeActivity) this.owner, view);
                return;
            }
            case 8: {
                MipcaActivityCapture.onViewClicked((MipcaActivityCapture) this.owner, view);
                return;
            }
            case 7: {
                MessageDetailActivity.forwardBackClick((MessageDetailActivity) this.owner, view);
                return;
            }
            case 6: {
                MessageActivity.forwardBackClick((MessageActivity) this.owner, view);
                return;
            }
            case 5: {
                // In this mode the owner is a seek bar widget rather than an activity, and it is
                // handed to a MainScrcpyActivity handler.
                MainScrcpyActivity.onSeekBarClicked((VerticalSeekBar) this.owner, view);
                return;
            }
            case 4: {
                HelpNetworkActivity.dispatchBackClick((HelpNetworkActivity) this.owner, view);
                return;
            }
            case 3: {
                EncodeActivity.onViewClicked((EncodeActivity) this.owner, view);
                return;
            }
            case 2: {
                DeviceParamsSettingActivity.onCloseDialogClick((AlertDialog) this.owner, view);
                return;
            }
            case 1: {
                CompatibleModelActivity.onBackClick((CompatibleModelActivity) this.owner, view);
                return;
            }
            case 0: 
        }
        AboutActivity.handleBackClick((AboutActivity) this.owner, view);
    }
}
