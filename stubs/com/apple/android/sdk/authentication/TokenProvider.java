// Stand-in for Apple MusicKit (not served): gives the player its tokens.
package com.apple.android.sdk.authentication;

public interface TokenProvider {
    String getDeveloperToken();

    String getUserToken();
}
