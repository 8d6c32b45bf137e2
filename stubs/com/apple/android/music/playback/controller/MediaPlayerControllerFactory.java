// Stand-in for Apple MusicKit (not served): makes the player.
package com.apple.android.music.playback.controller;

import android.content.Context;
import android.os.Handler;

import com.apple.android.sdk.authentication.TokenProvider;

public class MediaPlayerControllerFactory {
    public static MediaPlayerController createLocalController(Context context, Handler handler, TokenProvider tokenProvider) {
        return new MediaPlayerController();
    }
}
