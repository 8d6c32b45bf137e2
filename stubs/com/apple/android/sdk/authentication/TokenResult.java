// Stand-in for Apple MusicKit (not served): the outcome of an Apple Music sign-in.
package com.apple.android.sdk.authentication;

public class TokenResult {
    private final String error, musicUserToken;

    TokenResult(String error, String musicUserToken) {
        this.error = error;
        this.musicUserToken = musicUserToken;
    }

    public boolean isError() {
        return error != null;
    }

    public String getError() {
        return error;
    }

    public String getMusicUserToken() {
        return musicUserToken;
    }
}
