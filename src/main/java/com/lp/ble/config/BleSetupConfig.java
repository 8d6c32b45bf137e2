package com.lp.ble.config;

import java.util.ArrayList;
import java.util.List;

/**
 * GATT service and characteristic UUIDs a connection looks for, first found wins. The tree names
 * none, so the host fills them before connecting.
 */
public class BleSetupConfig {
    public static final List<String> serviceUUID = new ArrayList<>();
    public static final List<String> characteristicUUID = new ArrayList<>();
}
