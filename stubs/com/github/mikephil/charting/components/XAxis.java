// Stand-in for MPAndroidChart (not served): the horizontal axis, labelled along the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Labels are drawn at their own places, clipped or not. */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
