/*
 * Dialog button listener holding an untyped owner and value; on each click both are cast by type
 * and passed, with the dialog and the pressed button index, to a static handler.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

import com.galroria.network.beans.ChangeVoiceBean;

/**
 * Dialog button click listener that forwards the click with two captured values, chosen by type.
 */
public final class VoiceDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object owner;
    /**
     * This is a ChangeVoiceBean for type 0 and a String for any other type. The owner is cast to
     * MainActivityDialogsAdapter$6 or MainActivityDialogsAdapter to match, and a wrong pairing
     * fails with ClassCastException only at click time.
     */
    public final Object value;

    public VoiceDialogClickListener(Object owner, Object value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapter$6.confirmResetEq((MainActivityDialogsAdapter$6) this.owner, (ChangeVoiceBean) this.value, dialog, which);
                break;
            default:
                MainActivityDialogsAdapter.runUpgradeDeviceFirmware((MainActivityDialogsAdapter) this.owner, (String) this.value, dialog, which);
                break;
        }
    }
}
