/*
 * Holds mutable login state as three phone-related strings and three flags. They are read and
 * replaced through plain getters and setters with no validation, so null or empty strings are
 * stored just as given.
 */
package com.galroria.network.models;

public class LoginModel {
    boolean isAuthMode;
    boolean isChecked;
    boolean isZn;
    String areaCode;
    String phoneNumber;
    String workingPhoneNumber;

    /**
     * The parameters come in a different order from the field declarations: isChecked,
     * workingPhoneNumber, areaCode, phoneNumber, isZn, isAuthMode. All three strings share one
     * type, so a swapped argument still compiles and callers must follow this order.
     */
    public LoginModel(boolean isChecked, String workingPhoneNumber, String areaCode, String phoneNumber, boolean isZn, boolean isAuthMode) {
        this.isChecked = isChecked;
        this.phoneNumber = phoneNumber;
        this.areaCode = areaCode;
        this.workingPhoneNumber = workingPhoneNumber;
        this.isZn = isZn;
        this.isAuthMode = isAuthMode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWorkingPhoneNumber() {
        return workingPhoneNumber;
    }

    public boolean isAuthMode() {
        return isAuthMode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isZn() {
        return isZn;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuthMode(boolean authMode) {
        isAuthMode = authMode;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setWorkingPhoneNumber(String workingPhoneNumber) {
        this.workingPhoneNumber = workingPhoneNumber;
    }

    public void setZn(boolean zn) {
        isZn = zn;
    }
}
