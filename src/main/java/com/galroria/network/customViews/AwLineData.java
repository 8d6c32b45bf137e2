package com.galroria.network.customViews;

/**
 * One point of an EQ band's curve: the band's centre frequency f, gain db and q, and the point's
 * chart position x (Hz) and y.
 */
public class AwLineData {
    private float f;
    private final float db;
    private final float q;
    private final float x;
    private final float y;

    public AwLineData(float f, float db, float q, float x, float y) {
        this.f = f;
        this.db = db;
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

    public float getDb() {
        return db;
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
