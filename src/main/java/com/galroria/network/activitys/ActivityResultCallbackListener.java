/*
 * Adapts an AndroidX activity-result callback to PersonInfoActivity: the which code picked at
 * construction decides which of its two static result handlers receives the ActivityResult, with
 * the stored activity passed first.
 */
package com.galroria.network.activitys;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultCallbackListener implements ActivityResultCallback {
    public final int which;
    public final PersonInfoActivity activity;

    public ActivityResultCallbackListener(PersonInfoActivity personInfoActivity, int i) {
        this.which = i;
        this.activity = personInfoActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Any nonzero code, not just 1, goes to the second handler.
        if (this.which != 0) {
            PersonInfoActivity.onSecondActivityResult(this.activity, (ActivityResult) obj);
        } else {
            PersonInfoActivity.onFirstActivityResult(this.activity, (ActivityResult) obj);
        }
    }
}
