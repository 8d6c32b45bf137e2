/*
 * Forwards a click to a static handler together with two captured objects, the owner and an extra.
 * Their concrete types depend on the mode. Each branch casts both objects before dispatch, so the
 * constructor's caller must supply matching types or the click throws ClassCastException.
 */
package com.galroria.network.activitys;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.galroria.network.adapters.SelectMusicQualityAdapter;

// Routes a click together with a captured extra object; their types depend on mode.
public final class MultiArgClickListener
        implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback owner;
    public final Object extra;

    public MultiArgClickListener(
            KeyEvent.Callback callback,
            Object object,
            int n) {
        this.mode = n;
        this.owner = callback;
        this.extra = object;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 leaves the switch for the add-playlist name save. Modes 1 to 4 go to family
        // input, feedback type selection, the switch pair and scrcpy input confirm. Any other
        // value saves a playlist through SelectPlaylistActivity.
        switch (this.mode) {
            default: {
                SelectPlaylistActivity.saveNewPlaylist((SelectPlaylistActivity) this.owner, (EditText) this.extra, view);
                return;
            }
            case 4: {
                MainScrcpyActivity.onInputConfirmClicked((MainScrcpyActivity) this.owner, (EditText) this.extra, view);
                return;
            }
            case 3: {
                // In this mode both the owner and the extra are Switch widgets.
                MainScrcpyActivity.onSwitchClicked((Switch) this.owner, (Switch) this.extra, view);
                return;
            }
            case 2: {
                FeedbackActivity.onFinishTypeSelectionClick((FeedbackActivity) this.owner, (SelectMusicQualityAdapter) this.extra, view);
                return;
            }
            case 1: {
                FamilyActivity.onInputConfirmClicked((FamilyActivity) this.owner, (EditText) this.extra, view);
                return;
            }
            case 0: 
        }
        AddNewPlaylistActivity.handleInputNameSaveClick((AddNewPlaylistActivity) this.owner, (View) this.extra, view);
    }
}
