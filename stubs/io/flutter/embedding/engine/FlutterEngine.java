// Stand-in for the Flutter embedding (not served; the engine is a host, not rebuilt).
package io.flutter.embedding.engine;

import android.content.Context;
import android.content.res.Configuration;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Holds the messenger that the app's channels are built on.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LocalizationPlugin getLocalizationPlugin() {
        return new LocalizationPlugin();
    }

    /** Passes the system locales to Dart; with no Dart code running it has nothing to do. */
    public static class LocalizationPlugin {
        public void sendLocalesToFlutter(Configuration config) {
        }
    }
}
