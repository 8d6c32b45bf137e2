/*
 * Dispatches clicks on the new-playlist screen and its name input dialog to
 * AddNewPlaylistActivity, using a kind code bound in the constructor.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class AddNewPlaylistClickListener implements View.OnClickListener {

    public final int kind;
    public final AddNewPlaylistActivity target;

    public AddNewPlaylistClickListener(AddNewPlaylistActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // 0 goes back, 1 saves and 2 opens the name entry. Any other code cancels the input dialog
        // through onInputDialogCancel.
        switch (kind) {
            case 0:
                this.target.onBackClick(v);
                break;
            case 1:
                this.target.onSaveClick(v);
                break;
            case 2:
                this.target.onNameClick(v);
                break;
            default:
                this.target.onInputDialogCancel(v);
                break;
        }
    }
}
