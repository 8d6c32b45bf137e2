/*
 * Forwards a dialog click to one of six static DeviceFragment handlers chosen by the id, and gives
 * each the stored fragment, the dialog and the pressed button value.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class DeviceDialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    /**
     * The only state besides the id, passed first to whichever handler runs.
     */
    public final DeviceFragment fragment;

    public DeviceDialogClickListener(DeviceFragment deviceFragment, int classId) {
        this.classId = classId;
        this.fragment = deviceFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Ids 0 to 4 are matched directly, and 5 or any other value goes to
        // initSeekStates$lambda$82. An out-of-range id therefore runs that handler instead of
        // failing.
        switch (this.classId) {
            case 0:
                DeviceFragment.launcherRequestPermissions$lambda$98$lambda$97$lambda$96(this.fragment, dialogInterface, i);
                return;
            case 1:
                DeviceFragment.launcherRequestPermissions$lambda$100$lambda$99(this.fragment, dialogInterface, i);
                return;
            case 2:
                DeviceFragment.initChoiceDspDialog$lambda$104(this.fragment, dialogInterface, i);
                return;
            case 3:
                DeviceFragment.settingAwLight$lambda$108(this.fragment, dialogInterface, i);
                return;
            case 4:
                DeviceFragment.onDialogButtonClick(this.fragment, dialogInterface, i);
                return;
            default:
                DeviceFragment.initSeekStates$lambda$82(this.fragment, dialogInterface, i);
                return;
        }
    }
}
