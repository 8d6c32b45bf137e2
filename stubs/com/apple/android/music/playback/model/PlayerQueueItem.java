// Stand-in for Apple MusicKit (not served): an item of the play queue.
package com.apple.android.music.playback.model;

public class PlayerQueueItem {
}
