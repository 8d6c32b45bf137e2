// Stand-in for Spotify App Remote (not served): podcast playback speeds.
package com.spotify.protocol.types;

public class PlaybackSpeed {
    public enum PodcastPlaybackSpeed {
    }
}
