/*
 * Pairs one MPAndroidChart Entry with a colour int, so a chart point and the colour used to draw
 * it travel together; both fields can be changed through setters.
 */
package com.galroria.hiviswans.beans;

import com.github.mikephil.charting.data.Entry;

public class EqBean {
    public EqBean(Entry entry, int color) {
        this.entry = entry;
        this.color = color;
    }

    int color;
    Entry entry;

    public int getColor() {
        return color;
    }

    public Entry getEntry() {
        return entry;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }
}
