/*
 * Forwards dialog button presses to handlers on four different classes. The target and one
 * argument are held as Object and cast according to the index.
 */
package com.galroria.network.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import io.flutter.adapter.SWDevice;

public final class MultiTargetDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * Typing target and argument as Object lets one class serve several owners. The pair must
     * match the types that the chosen index casts to.
     */
    public final Object target;
    public final Object argument;

    public MultiTargetDialogClickListener(Object target, Object argument, int index) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 needs a PlatformRoleListCallback with a String, 1 a
        // SlidingLocationPermissionCallback with an SWDevice, and 2 a DeviceFragment with an
        // Activity. Any other index needs a VisionAdvanceSettingSchemeCreateOrEditFragment with an
        // EditText. A wrong type throws ClassCastException when the button is pressed, while a
        // null argument passes the cast.
        switch (this.index) {
            case 0: {
                PlatformRoleListCallback.onCreatePlatformConfirm((PlatformRoleListCallback)this.target, (String)this.argument, dialog, which);
                return;
            }
            case 1: {
                SlidingLocationPermissionCallback.dismissAndRecheckLocation((SlidingLocationPermissionCallback)this.target, (SWDevice)this.argument, dialog, which);
                return;
            }
            case 2: {
                DeviceFragment.onPermissionDialogConfirm((DeviceFragment)this.target, (Activity)this.argument, dialog, which);
                return;
            }
        }
        VisionAdvanceSettingSchemeCreateOrEditFragment.onSchemeNameConfirmed((VisionAdvanceSettingSchemeCreateOrEditFragment)this.target, (EditText)this.argument, dialog, which);
    }
}
