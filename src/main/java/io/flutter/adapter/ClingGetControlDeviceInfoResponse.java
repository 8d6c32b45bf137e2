/*
 * Response for a device-info query. It extends BaseClingResponse typed to String and adds the
 * device IP, name, type, UUID, firmware version and version, each as a plain field with a getter
 * and a setter.
 */
package io.flutter.adapter;

public class ClingGetControlDeviceInfoResponse extends BaseClingResponse<String> {
    /**
     * Every field starts null and stays null until its setter runs. Nothing here parses or checks
     * the values, so the IP and UUID are kept as raw strings.
     */
    private String deviceIP;
    private String deviceName;
    private String deviceType;
    private String deviceUUID;
    private String firmwareVersion;
    private String version;

    public String getDeviceIP() {
        return deviceIP;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
