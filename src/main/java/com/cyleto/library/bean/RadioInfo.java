/*
 * Holds frqSum and an array of Float frqPoint values. The array is stored as given, and neither
 * constructor checks that frqSum matches its length.
 */
package com.cyleto.library.bean;

public class RadioInfo {
    int frqSum;
    Float[] frqPoint;
    public RadioInfo() {
    }

    public Float[] getFrqPoint() {
        return frqPoint;
    }

    public int getFrqSum() {
        return frqSum;
    }

    public void setFrqPoint(Float[] frqPoint) {
        this.frqPoint = frqPoint;
    }

    public void setFrqSum(int frqSum) {
        this.frqSum = frqSum;
    }

    public RadioInfo(int frqSum, Float[] frqPoint) {
        this.frqSum = frqSum;
        this.frqPoint = frqPoint;
    }
}
