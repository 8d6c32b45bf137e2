// Stand-in for Spotify App Remote (not served): told of a failed call.
package com.spotify.protocol.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
