/*
 * Pairs a device name with a list of entries, each holding boost, freq, param and qfactor as plain
 * strings.
 */
package com.galroria.network.beans;

import java.util.List;

public class DeviceEqBean {

    private List<DataDTO> data;
    private String DeviceName;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    /**
     * All four values stay strings and are never parsed into numbers here, so a caller that needs
     * arithmetic must convert them and handle text that is not numeric.
     */
    public static class DataDTO {

        private String boost;
        private String freq;
        private String param;
        private String qfactor;

        public String getBoost() {
            return boost;
        }

        public String getFreq() {
            return freq;
        }

        public String getParam() {
            return param;
        }

        public String getQfactor() {
            return qfactor;
        }

        public void setBoost(String boost) {
            this.boost = boost;
        }

        public void setFreq(String freq) {
            this.freq = freq;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public void setQfactor(String qfactor) {
            this.qfactor = qfactor;
        }
    }
}
