// Stand-in for Apple MusicKit (not served): makes the sign-in manager.
package com.apple.android.sdk.authentication;

import android.content.Context;

public class AuthenticationFactory {
    public static AuthenticationManager createAuthenticationManager(Context context) {
        return new AuthenticationManager();
    }
}
