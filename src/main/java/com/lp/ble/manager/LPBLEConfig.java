package com.lp.ble.manager;

/**
 * Set bSpecialCustom for devices that take credentials right after device info, hex-encoded.
 */
public class LPBLEConfig {
    public boolean bSpecialCustom = false;
}
