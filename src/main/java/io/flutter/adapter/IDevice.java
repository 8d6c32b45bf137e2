/*
 * Exposes a device's identifier, display name and IP address as strings.
 */
package io.flutter.adapter;

public interface IDevice {
    public String getUuid();
    public String getDeviceName();

    public String getIpAddress();
}
