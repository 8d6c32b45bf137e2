// Stand-in for Apple MusicKit (not served): a playback error.
package com.apple.android.music.playback.model;

public class MediaPlayerException extends Exception {
}
