/*
 * Handles a dialog button press by passing the payload, the dialog and the pressed button index to
 * a static confirm handler on the owning screen, chosen by mode.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

import java.io.Serializable;
import java.util.ArrayList;

// The payload is a String for mode 0 and an ArrayList otherwise.
public final class DialogClickListener
        implements DialogInterface.OnClickListener {
    /**
     * Mode decides both the owner's concrete class and the payload's type, so a mismatched pairing
     * throws ClassCastException at the casts in onClick.
     */
    public final int mode;
    public final BaseActivity owner;
    public final Serializable payload;

    public DialogClickListener(
            BaseActivity baseActivity,
            Serializable serializable,
            int n) {
        this.mode = n;
        this.owner = baseActivity;
        this.payload = serializable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Mode 0 exits the switch into the unbind handler; every other mode runs the bulk
        // cancel-favorite handler.
        switch (this.mode) {
            default: {
                BulkOperateActivity.onCancelFavoriteConfirm((BulkOperateActivity) this.owner, (ArrayList) this.payload, dialogInterface, n);
                return;
            }
            case 0: 
        }
        AccountUnBindActivity.handleUnbindConfirm((AccountUnBindActivity) this.owner, (String) this.payload, dialogInterface, n);
    }
}
