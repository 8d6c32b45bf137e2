// Stand-in for the Spotify sign-in dialog, which the served com.spotify.android:auth 1.2.3 lacks.
package com.spotify.sdk.android.auth.browser;

import android.content.DialogInterface;

public class LoginDialog {
    /** A cancelled sign-in leaves the user not signed in: nothing to hand on. */
    public static void a(LoginDialog loginDialog, DialogInterface dialog) {
    }
}
