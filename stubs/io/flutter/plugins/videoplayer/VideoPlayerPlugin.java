// Stand-in for the Flutter video_player plugin (not served).
package io.flutter.plugins.videoplayer;

public class VideoPlayerPlugin {
}
