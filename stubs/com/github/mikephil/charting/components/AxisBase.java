// Stand-in for MPAndroidChart (not served): an axis's range, labels, grid lines and colours.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Color;

public class AxisBase extends ComponentBase {
    public float min = 0f, max = 1f, gridLineWidth = 1f, axisLineWidth = 1f;
    public int labelCount = 6, textColor = Color.BLACK, gridColor = Color.GRAY, axisLineColor = Color.GRAY;
    public boolean drawLabels = true, drawGridLines = true, drawAxisLine = true;
    public DashPathEffect gridDashPathEffect;

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }

    /** Labels and grid lines are always spread evenly over the whole range. */
    public void setLabelCount(int count, boolean force) {
        // The count is stored as given and force is ignored, whereas MPAndroidChart clamps the
        // count to between 2 and 25.
        labelCount = count;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
