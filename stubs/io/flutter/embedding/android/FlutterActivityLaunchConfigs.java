// Stand-in for the Flutter embedding (not served): a Flutter screen's background mode.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque, transparent
    }
}
