/*
 * Carries one uuid string, stored as given, null included, in a public mutable field.
 */
package com.pelbevia.android.cling.entity;

public class UpdateDeviceEvent {
    public String uuid;
    public UpdateDeviceEvent(String uuid) {
        this.uuid = uuid;
    }
}
