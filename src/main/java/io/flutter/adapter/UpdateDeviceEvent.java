/*
 * Mutable holder for a device update: a uuid string, an int type and an arbitrary data object,
 * with constructors that set the leading fields and leave the rest at null or 0.
 */
package io.flutter.adapter;

public class UpdateDeviceEvent {
    public String uuid;
    public int type;
    public Object data;

    public UpdateDeviceEvent() {
    }

    public UpdateDeviceEvent(String uuid) {
        this.uuid = uuid;
    }

    public UpdateDeviceEvent(String uuid, int type) {
        this.uuid = uuid;
        this.type = type;
    }

    public UpdateDeviceEvent(String uuid, int type, Object data) {
        this.uuid = uuid;
        this.type = type;
        this.data = data;
    }

}
