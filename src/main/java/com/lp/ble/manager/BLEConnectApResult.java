package com.lp.ble.manager;

/**
 * Stages and outcomes of putting a device on a Wi-Fi network.
 */
public enum BLEConnectApResult {
    LP_CONNECT_AP_START,
    LP_CONNECT_AP_SUCCESS,
    LP_CONNECT_AP_NO_SSID,
    LP_CONNECT_AP_WIFI_TIMEOUT,
    LP_CONNECT_AP_DHCP_TIMEOUT,
    LP_CONNECT_AP_PASSWORD_ERROR,
    LP_CONNECT_AP_NO_SUPPORT_SECRET,
    LP_CONNECT_AP_PARAMETER_ERROR,
    LP_CONNECT_AP_OTHER_ERROR
}
