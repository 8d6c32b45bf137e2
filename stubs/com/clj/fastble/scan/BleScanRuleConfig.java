// Stand-in for FastBle (not served): which devices a scan looks for, and for how long.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    UUID[] serviceUuids;
    long scanTimeOut = 10000;

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        /** Milliseconds; 0 or less scans until cancelled. */
        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
