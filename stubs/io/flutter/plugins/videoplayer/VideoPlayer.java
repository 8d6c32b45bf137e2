// Stand-in for the Flutter video_player plugin (not served): its dispose callback type.
package io.flutter.plugins.videoplayer;

public class VideoPlayer {
    public interface DisposeHandler {
        void onDispose();
    }
}
