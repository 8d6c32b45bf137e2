// Stand-in for MPAndroidChart (not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws its lines over the axes' ranges, with grid lines, labels and a zero line as the axes are
 * set. It takes no touch input and does not animate.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase(), legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Returned so it can be configured, but neither the description nor the legend is ever drawn
     * here, while MPAndroidChart draws both by default.
     */
    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    private float px(float x) {
        // The axis range stays at 0 to 1 unless set, unlike MPAndroidChart, which fits an unset
        // range to the data.
        return getPaddingLeft() + (x - xAxis.min) / (xAxis.max - xAxis.min) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float py(YAxis axis, float y) {
        return getHeight() - getPaddingBottom() - (y - axis.min) / (axis.max - axis.min) * (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(10 * getResources().getDisplayMetrics().density);
        if (xAxis.isEnabled()) {
            for (int i = 0; i < xAxis.labelCount; i++) {
                float value = step(xAxis, i), x = px(value);
                if (xAxis.drawGridLines) gridLine(canvas, xAxis, x, getPaddingTop(), x, getHeight() - getPaddingBottom());
                label(canvas, xAxis, value, x, xAxis.position == XAxis.XAxisPosition.BOTTOM ? getHeight() - getPaddingBottom() : getPaddingTop() + paint.getTextSize());
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            float x = axis == axisLeft ? getPaddingLeft() : getWidth() - getPaddingRight();
            for (int i = 0; i < axis.labelCount; i++) {
                float value = step(axis, i), y = py(axis, value);
                if (axis.drawGridLines) gridLine(canvas, axis, getPaddingLeft(), y, getWidth() - getPaddingRight(), y);
                label(canvas, axis, value, x, y);
            }
            if (axis.drawAxisLine) line(canvas, axis.axisLineColor, axis.axisLineWidth, x, getPaddingTop(), x, getHeight() - getPaddingBottom());
            if (axis.drawZeroLine) line(canvas, axis.zeroLineColor, axis.zeroLineWidth, getPaddingLeft(), py(axis, 0), getWidth() - getPaddingRight(), py(axis, 0));
        }
        // With no data the axes are still drawn. MPAndroidChart draws only its no-data text then.
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 1; i < set.getEntryCount(); i++) {
                // Every line is plotted against the left axis, whatever axis the data set depends
                // on in MPAndroidChart.
                line(canvas, set.getColor(), set.getLineWidth(), px(set.getEntryForIndex(i - 1).getX()), py(axisLeft, set.getEntryForIndex(i - 1).getY()),
                        px(set.getEntryForIndex(i).getX()), py(axisLeft, set.getEntryForIndex(i).getY()));
            }
        }
    }

    private static float step(AxisBase axis, int i) {
        return axis.labelCount < 2 ? axis.min : axis.min + (axis.max - axis.min) * i / (axis.labelCount - 1);
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        paint.setPathEffect(axis.gridDashPathEffect);
        line(canvas, axis.gridColor, axis.gridLineWidth, x1, y1, x2, y2);
        paint.setPathEffect(null);
    }

    private void line(Canvas canvas, int color, float width, float x1, float y1, float x2, float y2) {
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void label(Canvas canvas, AxisBase axis, float value, float x, float y) {
        if (!axis.drawLabels) return;
        paint.setColor(axis.textColor);
        // Values are rounded to whole numbers. MPAndroidChart's default formatter keeps the
        // decimals the range needs.
        canvas.drawText(String.valueOf(Math.round(value)), x, y, paint);
    }
}
