/*
 * Holds one equalizer band as 16-bit values: its position, its current value and its min and max.
 */
package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class Equlizer {
    /**
     * Nothing here keeps value between minValue and maxValue. The setters store whatever short
     * they get, so callers passing an int must cast it.
     */
    private short maxValue;
    private short minValue;
    private short position;
    private short value;

    public short getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(short maxValue) {
        this.maxValue = maxValue;
    }

    public short getMinValue() {
        return minValue;
    }

    public void setMinValue(short minValue) {
        this.minValue = minValue;
    }

    public short getPosition() {
        return position;
    }

    public void setPosition(short position) {
        this.position = position;
    }

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }
}
