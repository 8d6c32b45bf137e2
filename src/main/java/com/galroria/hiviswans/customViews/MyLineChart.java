package com.galroria.hiviswans.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The EQ curve chart of the parametric EQ screens, laid out from XML.
 */
public class MyLineChart extends LineChart {
    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
