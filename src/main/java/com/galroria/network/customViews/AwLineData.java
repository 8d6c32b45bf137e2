package com.galroria.network.customViews;

/**
 * One point of an EQ band's curve: the band's centre frequency f, gain b (dB) and q, and the
 * point's chart position x (Hz) and y.
 */
public class AwLineData {
    public float f;
    public float b;
    public float q;
    private final float x;
    private final float y;

    public AwLineData(float f, float b, float q, float x, float y) {
        this.f = f;
        this.b = b;
        this.q = q;
        this.x = x;
        this.y = y;
    }

    public float getF() {
        return f;
    }

    public void setF(float f) {
        this.f = f;
    }

    public float getQ() {
        return q;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
