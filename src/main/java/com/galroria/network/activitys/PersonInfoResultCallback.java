/*
 * Receives activity results for a PersonInfoActivity and hands them to one of two static handlers,
 * casting the untyped result to the type that handler takes.
 */
package com.galroria.network.activitys;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PersonInfoResultCallback implements ActivityResultCallback {
    public final int n;
    public final PersonInfoActivity activity;

    @Override
    public final void onActivityResult(Object object) {
        // Code 0 expects a Uri and any other code an ActivityResult. A result of the other type
        // throws ClassCastException, while null passes through.
        switch (n) {
            case 0 : {
                PersonInfoActivity.lambda$new$4(activity, (Uri)object);
                return;
            }
            default: {
                PersonInfoActivity.lambda$new$5(activity, (ActivityResult)object);
            }
        }
    }

    public PersonInfoResultCallback(PersonInfoActivity personInfoActivity, int i) {
        n = i;
        activity = personInfoActivity;
    }
}
