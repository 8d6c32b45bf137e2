// Stand-in for the Flutter embedding (not served): finds the Dart bundle (none ships here).
package io.flutter;

public class FlutterInjector {
    private static final FlutterInjector INSTANCE = new FlutterInjector();
    private final FlutterLoader loader = new FlutterLoader();

    public static FlutterInjector instance() {
        return INSTANCE;
    }

    public FlutterLoader flutterLoader() {
        return loader;
    }

    public static class FlutterLoader {
        public String findAppBundlePath() {
            return "flutter_assets";
        }
    }
}
