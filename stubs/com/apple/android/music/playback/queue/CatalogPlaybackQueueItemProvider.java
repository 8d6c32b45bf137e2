// Stand-in for Apple MusicKit (not served): catalog songs or containers to play, by id.
package com.apple.android.music.playback.queue;

public class CatalogPlaybackQueueItemProvider extends PlaybackQueueItemProvider {
    public static class Builder {
        public Builder items(int type, String... ids) {
            return this;
        }

        public Builder containers(int type, String id) {
            return this;
        }

        public CatalogPlaybackQueueItemProvider build() {
            return new CatalogPlaybackQueueItemProvider();
        }
    }
}
