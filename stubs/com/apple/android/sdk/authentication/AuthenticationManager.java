// Stand-in for Apple MusicKit (not served; the Apple Music sign-in service is not rebuilt).
package com.apple.android.sdk.authentication;

import android.content.Intent;

/**
 * The sign-in intent goes to the Apple Music app, and every result answers not signed in.
 */
public class AuthenticationManager {
    public IntentBuilder createIntentBuilder(String developerToken) {
        return new IntentBuilder(developerToken);
    }

    public TokenResult handleTokenResult(Intent data) {
        return new TokenResult("USER_NOT_SIGNED_IN", null);
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent().setPackage("com.apple.android.music");

        IntentBuilder(String developerToken) {
            intent.putExtra("developerToken", developerToken);
        }

        public IntentBuilder setHideStartScreen(boolean hide) {
            intent.putExtra("hideStartScreen", hide);
            return this;
        }

        public IntentBuilder setStartScreenMessage(String message) {
            intent.putExtra("startScreenMessage", message);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
