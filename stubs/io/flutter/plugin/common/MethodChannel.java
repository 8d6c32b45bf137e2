// Stand-in for the Flutter embedding (not served).
package io.flutter.plugin.common;

/**
 * A named channel that keeps the platform's handler and sends invokeMethod to the Dart side's
 * handler, or answers not implemented.
 */
public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) messenger.platformHandlers.remove(name);
        else messenger.platformHandlers.put(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.invokeFromPlatform(name, new MethodCall(method, arguments), callback);
    }
}
