/*
 * One click listener shared by ten screens. The stored object is cast to the class its kind
 * implies, then closed, dismissed or handed to that class's static handler. It holds only the
 * object and the kind, so the caller must pass a matching pair.
 */
package com.galroria.network.activitys;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MultiActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object data;

    public MultiActivityClickListener(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // finishAfterTransition reverses the entry transition before the activity ends if one was
        // used, and otherwise behaves like finish. Kind 2 dismisses an AlertDialog instead of
        // ending an activity.
        switch (kind) {
            case 0:
                ((AboutActivity) this.data).finishAfterTransition();
                break;
            case 1:
                ((CompatibleModelActivity) this.data).finish();
                break;
            case 2:
                ((AlertDialog) this.data).dismiss();
                break;
            case 3:
                ((DeviceSettingActivity) this.data).finishAfterTransition();
                break;
            case 4:
                EncodeActivity.onViewClicked((EncodeActivity) this.data, v);
                break;
            case 5:
                HelpNetworkActivity.dispatchBackClick((HelpNetworkActivity) this.data, v);
                break;
            case 6:
                MessageActivity.dispatchBackClick((MessageActivity) this.data, v);
                break;
            case 7:
                ((MessageDetailActivity) this.data).finishAfterTransition();
                break;
            case 8:
                MipcaActivityCapture.handleBackClick((MipcaActivityCapture) this.data, v);
                break;
            // Kind 9 and any value beyond the listed ones finish a SelectAreaCodeActivity, so a
            // wrong code throws a ClassCastException unless the object is of that class.
            default:
                ((SelectAreaCodeActivity) this.data).finish();
                break;
        }
    }
}
