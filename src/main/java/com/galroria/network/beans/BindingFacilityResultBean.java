/*
 * Holds the bound-device reply: a code, a success flag and a list of devices, each with a code, a
 * name and a UIDeivce value. The device type is also the base of AiConnectBean, so the same fields
 * serve that reply.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class BindingFacilityResultBean {
    private int code;
    private List<DataDTO> data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private String facilityCode;
        private String facilityName;
        private UIDeivce uiDeivce;

        public String getFacilityCode() {
            return facilityCode;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public UIDeivce getUiDeivce() {
            return uiDeivce;
        }

        /**
         * uiDeivce is the only settable field, so code can attach a UIDeivce to a device after
         * parsing.
         */
        public void setUiDeivce(UIDeivce uiDeivce) {
            this.uiDeivce = uiDeivce;
        }
    }
}
