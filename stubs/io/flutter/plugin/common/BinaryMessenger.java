// Stand-in for the Flutter embedding (not served; the engine is a host, not rebuilt).
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries method calls by channel name between the platform side and the Dart side, which a run or
 * a test plays.
 */
public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    /** Plays the Dart side of a channel: the platform's invokeMethod calls reach this handler. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** Calls the platform side of a channel as Dart would. */
    public void invokeFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        deliver(platformHandlers.get(channel), call, result);
    }

    void invokeFromPlatform(String channel, MethodCall call, MethodChannel.Result result) {
        deliver(dartHandlers.get(channel), call, result);
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call, MethodChannel.Result result) {
        if (handler == null) {
            if (result != null) result.notImplemented();
            return;
        }
        handler.onMethodCall(call, result != null ? result : new MethodChannel.Result() {
            public void success(Object value) {
            }

            public void error(String code, String message, Object details) {
            }

            public void notImplemented() {
            }
        });
    }
}
