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
        switch (kind) {
            case 0:
                AddNewPlaylistActivity.invokeBackClick(this.target, v);
                break;
            case 1:
                AddNewPlaylistActivity.invokeDoSave(this.target, v);
                break;
            case 2:
                AddNewPlaylistActivity.invokeShowInputNameDialog(this.target, v);
                break;
            default:
                AddNewPlaylistActivity.invokeDismissInputDialog(this.target, v);
                break;
        }
    }
}
