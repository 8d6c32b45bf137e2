/*
 * Holds the settings for a Bluetooth LE scan: a fast-scan flag, an Android scan mode and a service
 * UUID string. Instances can only be made through the nested Builder, which keeps its own copy of
 * the three values. The Builder can be seeded from an existing config with from(), and build()
 * copies the values into a fresh instance, so a config offers no setters once created.
 */
package com.lp.ble.config;

import static android.bluetooth.le.ScanSettings.SCAN_MODE_BALANCED;
import static android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY;
import static android.bluetooth.le.ScanSettings.SCAN_MODE_OPPORTUNISTIC;

/**
 * Set the search standard
 */
public class BleScanConfig {

    private boolean bFastbleScan = false;
    private int scanmode = SCAN_MODE_BALANCED;
    private String serviceUUID = "";

    private BleScanConfig() {}

    public int getScanMode(){
        return scanmode;
    }

    public String getServiceUUID(){
        return serviceUUID;
    }

    public boolean isFastBleScan(){
        return bFastbleScan;
    }

    public static class Builder {
        private boolean bFastbleScan = false;
        private int scanmode = SCAN_MODE_BALANCED;
        private String serviceUUID = "";

        public BleScanConfig build(){
            BleScanConfig config = new BleScanConfig();
            config.bFastbleScan = this.bFastbleScan;
            config.scanmode = this.scanmode;
            config.serviceUUID = this.serviceUUID;
            return config;
        }

        public Builder from(BleScanConfig from){
            this.bFastbleScan = from.bFastbleScan;
            this.scanmode = from.scanmode;
            this.serviceUUID = from.serviceUUID;
            return this;
        }

        public Builder setFastbleScan(boolean bFastbleScan){
            this.bFastbleScan = bFastbleScan;
            return this;
        }

        public Builder setScanmode(int scanmode){
            // Accepts only the ScanSettings range from SCAN_MODE_OPPORTUNISTIC (-1) to
            // SCAN_MODE_LOW_LATENCY (2). For example, 3 throws and leaves the previously set mode
            // in place.
            if (scanmode < SCAN_MODE_OPPORTUNISTIC || scanmode > SCAN_MODE_LOW_LATENCY){
                throw new IllegalArgumentException("invalid scan mode " + scanmode);
            }
            this.scanmode = scanmode;
            return this;
        }

        public Builder setServiceUUID(String serviceUUID){
            this.serviceUUID = serviceUUID;
            return this;
        }
    }
}
