// Stand-in for Apple MusicKit (not served; the Apple Music player service is not rebuilt).
package com.apple.android.music.playback.controller;

import com.apple.android.music.playback.model.MediaPlayerException;
import com.apple.android.music.playback.model.PlayerQueueItem;
import com.apple.android.music.playback.queue.PlaybackQueueItemProvider;

import java.util.List;

/**
 * A player that keeps its repeat mode but has no catalog to play, so it stays stopped at 0.
 */
public class MediaPlayerController {
    public interface Listener {
        void onPlayerStateRestored(MediaPlayerController controller);

        void onPlaybackStateChanged(MediaPlayerController controller, int previousState, int currentState);

        void onPlaybackStateUpdated(MediaPlayerController controller);

        void onBufferingStateChanged(MediaPlayerController controller, boolean buffering);

        void onCurrentItemChanged(MediaPlayerController controller, PlayerQueueItem previousItem, PlayerQueueItem currentItem);

        void onItemEnded(MediaPlayerController controller, PlayerQueueItem queueItem, long endPosition);

        void onMetadataUpdated(MediaPlayerController controller, PlayerQueueItem currentItem);

        void onPlaybackQueueChanged(MediaPlayerController controller, List<PlayerQueueItem> playbackQueueItems);

        void onPlaybackQueueItemsAdded(MediaPlayerController controller, int queueInsertionType, int containerType, int itemType);

        void onPlaybackError(MediaPlayerController controller, MediaPlayerException error);

        void onPlaybackRepeatModeChanged(MediaPlayerController controller, int currentRepeatMode);

        void onPlaybackShuffleModeChanged(MediaPlayerController controller, int currentShuffleMode);
    }

    private int repeatMode;

    /**
     * The listener is not stored, so no callback ever fires. MusicKit, by contrast, reports
     * playback, item, queue and error changes to the listeners it holds.
     */
    public void addListener(Listener listener) {
    }

    public void prepare(PlaybackQueueItemProvider provider, boolean playWhenReady) {
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void skipToNextItem() {
    }

    public void skipToPreviousItem() {
    }

    public void seekToPosition(long positionMs) {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    /** 0: stopped. */
    public int getPlaybackState() {
        return 0;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * Shuffle mode is dropped, unlike MusicKit, which applies it to the queue.
     */
    public void setShuffleMode(int shuffleMode) {
    }

    public void release() {
    }
}
