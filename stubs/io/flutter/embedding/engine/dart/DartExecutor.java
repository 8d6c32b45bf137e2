// Stand-in for the Flutter embedding (not served): an engine's messenger; no Dart code runs.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor extends BinaryMessenger {
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }

    /** No Dart code runs here: the Dart side is played by whoever sets its handlers. */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    }
}
