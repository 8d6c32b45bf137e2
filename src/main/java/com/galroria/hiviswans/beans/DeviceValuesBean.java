/*
 * Holds one set of subwoofer settings as plain mutable fields, each with a matching getter and
 * setter. Every field starts at zero until its setter runs. The setters store values as given,
 * with no range check, conversion or synchronization, so callers must keep each value in whatever
 * range the device expects.
 */
package com.galroria.hiviswans.beans;

/**
 * The subwoofer's current settings, kept by BluetoothLeService: EQ bands 1-6 (frequency F, boost B
 * in dB, factor Q), volume ("volue"), high pass (hf, hdb), low pass (lf, ldb) and phase (pha).
 */
public class DeviceValuesBean {
    /**
     * Eighteen floats, three per EQ band. Because they are package-private, code in the same
     * package can read or write them directly, bypassing the accessors.
     */
    float f1, f2, f3, f4, f5, f6, b1, b2, b3, b4, b5, b6, q1, q2, q3, q4, q5, q6;
    /**
     * These six settings are ints, so they hold whole numbers only, and a caller must round any
     * fractional value before storing it.
     */
    int volue, hf, hdb, lf, ldb, pha;

    /**
     * Returns 0.0f if setF1 has never been called, as every other float getter here does for its
     * own field.
     */
    public float getF1() {
        return f1;
    }

    /**
     * Overwrites the previous value; a NaN or out-of-range float is stored unchanged.
     */
    public void setF1(float f1) {
        this.f1 = f1;
    }

    public float getF2() {
        return f2;
    }

    public void setF2(float f2) {
        this.f2 = f2;
    }

    public float getF3() {
        return f3;
    }

    public void setF3(float f3) {
        this.f3 = f3;
    }

    public float getF4() {
        return f4;
    }

    public void setF4(float f4) {
        this.f4 = f4;
    }

    public float getF5() {
        return f5;
    }

    public void setF5(float f5) {
        this.f5 = f5;
    }

    public float getF6() {
        return f6;
    }

    public void setF6(float f6) {
        this.f6 = f6;
    }

    public float getB1() {
        return b1;
    }

    public void setB1(float b1) {
        this.b1 = b1;
    }

    public float getB2() {
        return b2;
    }

    public void setB2(float b2) {
        this.b2 = b2;
    }

    public float getB3() {
        return b3;
    }

    public void setB3(float b3) {
        this.b3 = b3;
    }

    public float getB4() {
        return b4;
    }

    public void setB4(float b4) {
        this.b4 = b4;
    }

    public float getB5() {
        return b5;
    }

    public void setB5(float b5) {
        this.b5 = b5;
    }

    public float getB6() {
        return b6;
    }

    public void setB6(float b6) {
        this.b6 = b6;
    }

    public float getQ1() {
        return q1;
    }

    public void setQ1(float q1) {
        this.q1 = q1;
    }

    public float getQ2() {
        return q2;
    }

    public void setQ2(float q2) {
        this.q2 = q2;
    }

    public float getQ3() {
        return q3;
    }

    public void setQ3(float q3) {
        this.q3 = q3;
    }

    public float getQ4() {
        return q4;
    }

    public void setQ4(float q4) {
        this.q4 = q4;
    }

    public float getQ5() {
        return q5;
    }

    public void setQ5(float q5) {
        this.q5 = q5;
    }

    public float getQ6() {
        return q6;
    }

    public void setQ6(float q6) {
        this.q6 = q6;
    }

    public int getVolue() {
        return volue;
    }

    /**
     * Stores the int as given, so a negative value is kept as it is.
     */
    public void setVolue(int volue) {
        this.volue = volue;
    }

    public int getHf() {
        return hf;
    }

    public void setHf(int hf) {
        this.hf = hf;
    }

    public int getHdb() {
        return hdb;
    }

    public void setHdb(int hdb) {
        this.hdb = hdb;
    }

    public int getLf() {
        return lf;
    }

    public void setLf(int lf) {
        this.lf = lf;
    }

    public int getLdb() {
        return ldb;
    }

    public void setLdb(int ldb) {
        this.ldb = ldb;
    }

    public int getPha() {
        return pha;
    }

    /**
     * Last of the int setters; like the others it neither clamps the value nor checks it against
     * hf, lf or any other field.
     */
    public void setPha(int pha) {
        this.pha = pha;
    }
}
