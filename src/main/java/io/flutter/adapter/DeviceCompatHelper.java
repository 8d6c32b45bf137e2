/*
 * Converts between SWDevice and FlutterDevice in both directions. It returns null for null input
 * and otherwise delegates to SWDevice's own conversion methods.
 */
package io.flutter.adapter;

public class DeviceCompatHelper {

    public static FlutterDevice toFlutterDevice(SWDevice legacy) {
        if (legacy == null) return null;
        return legacy.toFlutterDevice();
    }

    public static SWDevice toSWDevice(FlutterDevice device) {
        if (device == null) return null;
        return SWDevice.fromFlutterDevice(device);
    }
}
