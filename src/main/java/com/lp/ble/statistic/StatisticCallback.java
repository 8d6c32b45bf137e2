package com.lp.ble.statistic;

/**
 * Receives the SDK's step records (module, level, payload).
 */
public interface StatisticCallback {
    void addModule(String moduleName, String result, String value);
}
