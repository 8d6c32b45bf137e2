// Stand-in for Apple MusicKit (not served): what a queue is to play.
package com.apple.android.music.playback.queue;

public class PlaybackQueueItemProvider {
}
