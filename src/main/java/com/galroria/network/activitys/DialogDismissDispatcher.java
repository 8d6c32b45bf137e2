/*
 * Forwards a dialog's dismiss event to an owner's static dismiss handler, choosing the owner type
 * by kind. The context is typed Object so that one class can serve activities and nested listener
 * types alike. Each branch casts it back, so the object given to the constructor must be the type
 * for that kind or onDismiss throws ClassCastException. Values 0 to 6 pick fixed targets, and
 * anything else goes to SelectPlaylistActivity.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Holds whatever owner object the creating code handed in and is never reassigned.
     */
    public final Object val$context;

    public DialogDismissDispatcher(Object context, int i) {
        this.kind = i;
        this.val$context = context;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects the nested DeviceNetworkSettingActivity$2 object rather than the
                // activity itself, unlike kind 3.
                DeviceNetworkSettingActivity$2.onDismissNetworkDialog((DeviceNetworkSettingActivity$2) this.val$context, dialogInterface);
                return;
            case 1:
                AddNewPlaylistActivity.handleInputDialogDismiss((AddNewPlaylistActivity) this.val$context, dialogInterface);
                return;
            case 2:
                BulkOperateActivity.onDialogDismissed((BulkOperateActivity) this.val$context, dialogInterface);
                return;
            case 3:
                DeviceNetworkSettingActivity.onPermissionDialogDismissed((DeviceNetworkSettingActivity) this.val$context, dialogInterface);
                return;
            case 4:
                FeedbackActivity.onTypeDialogDismiss((FeedbackActivity) this.val$context, dialogInterface);
                return;
            case 5:
                // The receiver instance, not MainActivity, is the expected context for this kind.
                MainActivity.NetworkStateReceiver.onNetworkStateDismiss((MainActivity.NetworkStateReceiver) this.val$context, dialogInterface);
                return;
            case 6:
                PersonInfoActivity.onPhotoDialogDismissed((PersonInfoActivity) this.val$context, dialogInterface);
                return;
            default:
                SelectPlaylistActivity.onCreateDialogDismiss((SelectPlaylistActivity) this.val$context, dialogInterface);
                return;
        }
    }
}
