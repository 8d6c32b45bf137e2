/*
 * Draws an equalizer-style chart as a custom Android View: a white background, a horizontal zero
 * axis with ticks and labels, then each MPAndroidChart ILineDataSet in eqBeanList as a translucent
 * filled shape with a dashed outline. Data arrives through setEqBeanList, which triggers a redraw.
 * onDraw first recomputes yLineHeight and xLineWidth from the current size, and realX and realY
 * read those fields to turn entry values into pixels. realX uses a piecewise-linear scale of
 * 10-unit segments that grow narrower as x rises, while realY maps y linearly so that ±12 spans
 * the axis height. selectedEqIndex picks the set drawn highlighted and on top.
 */
package com.galroria.hiviswans.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class EQChartView20000 extends View {
    Context mContext;
    /**
     * Fills the whole view at the start of every onDraw, wiping the previous frame.
     */
    int backgroundColor = Color.parseColor("#ffffff");
    /**
     * maxY drives the y-axis label values in onDraw; realY scales by a fixed 1/12 rather than by
     * these bounds.
     */
    float maxY = 12, maxX = 20000, minY = -12, minX = 0;
    /**
     * Iterated on every onDraw; setEqBeanList replaces it with the caller's list object.
     */
    private List<ILineDataSet> eqBeanList = new ArrayList<>();
    float viewHeight = 0, viewWidth = 0;
    /**
     * Used twice: as the left gap before the y axis and as the bottom band left for x labels,
     * since yLineHeight = height - lineMargin.
     */
    float lineMargin = 50;
    float textMargin = 16;

    /**
     * Recomputed at the start of each onDraw; before the first draw both are 0, so realY returns 0
     * for any y.
     */
    float yLineHeight = 0,xLineWidth = 0;
    /**
     * Must be below eqBeanList.size() whenever the list is non-empty, or onDraw's get throws;
     * assigning it directly does not redraw.
     */
    public int selectedEqIndex = 0;

    public EQChartView20000(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public EQChartView20000(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public EQChartView20000(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    private void initView() {
        // Every draw of this view is rasterized in software, including the dashed outlines.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }



    /**
     * Builds one path through the entries in index order, mapping each through realX/realY, then
     * fills and outlines it with the two Paints shared from onDraw.
     */
    public void drawILine(ILineDataSet eqBean, Paint linePaint, Paint paint, Canvas canvas, boolean isSelected) {
        Path path = new Path();
        // Dashes 6 px on, 3 px off, starting 2 px into the pattern; reapplied on every call to the
        // shared linePaint.
        PathEffect effects = new DashPathEffect(new float[]{6, 3}, 2);
        linePaint.setPathEffect(effects);
        for (int i = 0; i < eqBean.getEntryCount(); i++) {
            // Colours are set only when entry 0 is reached, so an empty data set draws an empty
            // path and leaves both paints with the previous call's colours.
            if (i == 0) {
                if (isSelected) {
                    // The 0x3f alpha byte makes fill and outline about a quarter opaque, so
                    // overlapping sets stay visible.
                    linePaint.setColor(Color.parseColor("#3fE61914"));
                    paint.setColor(Color.parseColor("#3fE61914"));
                } else {
                    linePaint.setColor(Color.parseColor("#3f8A8A8A"));
                    paint.setColor(Color.parseColor("#3f8A8A8A"));
                }
                path.moveTo(realX(eqBean.getEntryForIndex(i).getX()), realY(eqBean.getEntryForIndex(i).getY()));
            } else {
                path.lineTo(realX(eqBean.getEntryForIndex(i).getX()), realY(eqBean.getEntryForIndex(i).getY()));
            }
        }
        // Closing adds a straight segment from the last point back to the first, so the fill
        // covers the area between the curve and that chord.
        path.close();
        // Fill first, then the dashed outline on top of it.
        canvas.drawPath(path, paint);
        canvas.drawPath(path, linePaint);
    }

    public List<ILineDataSet> getEqBeanList() {
        // Returns the live list; edits made through it are not shown until something calls
        // invalidate.
        return eqBeanList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewHeight = getHeight();
        viewWidth = getWidth();

        yLineHeight = viewHeight - lineMargin;
        // Example: a 1050 px wide view gives (1050 - 50) * 1.16 = 1160; realX subtracts 0.16666 of
        // this again, which keeps points inside the width.
        xLineWidth = (viewWidth - lineMargin) * 1.16f;

        Paint styleOne = new Paint();
        styleOne.setColor(backgroundColor);
        styleOne.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), getHeight(), styleOne);

        //绘制坐标系
        Paint styleTwo = new Paint();
        styleTwo.setTextSize(22);
        styleTwo.setColor(Color.parseColor("#363636"));
        styleTwo.setStrokeWidth(4);
        styleTwo.setAntiAlias(true); //去锯齿
        styleTwo.setStyle(Paint.Style.STROKE);
        styleTwo.setFakeBoldText(false);

        // The axis sits at yLineHeight/2, the same height realY gives for y = 0.
        canvas.drawLine(lineMargin, yLineHeight / 2, viewWidth, yLineHeight / 2, styleTwo); //绘制X轴



        // Each tick is 20 px tall, centred on the axis, at a fraction of xLineWidth matching a
        // realX breakpoint: 0.11994 is where the (20,30] branch starts, and 0.33334 equals
        // realX(50).
        canvas.drawLine(lineMargin + xLineWidth * 0.11994f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.11994f, yLineHeight/2 + 10, styleTwo);
        canvas.drawLine(lineMargin + xLineWidth * 0.19849999f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.19849999f, yLineHeight/2 + 10, styleTwo);
        canvas.drawLine(lineMargin + xLineWidth * 0.2705f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.2705f, yLineHeight/2 + 10, styleTwo);

        canvas.drawLine(lineMargin + xLineWidth * 0.33334f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.33334f, yLineHeight/2 + 10, styleTwo);
        canvas.drawLine(lineMargin + xLineWidth * 0.38434f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.38434f, yLineHeight/2 + 10, styleTwo);
        canvas.drawLine(lineMargin + xLineWidth * 0.43233997f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.43233997f, yLineHeight/2 + 10, styleTwo);

        canvas.drawLine(lineMargin + xLineWidth * 0.47234f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.47234f, yLineHeight/2 + 10, styleTwo);
        canvas.drawLine(lineMargin + xLineWidth * 0.50434f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.50434f, yLineHeight/2 + 10, styleTwo);
        canvas.drawLine(lineMargin + xLineWidth * 0.53334f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.53334f, yLineHeight/2 + 10, styleTwo);
        canvas.drawLine(lineMargin + xLineWidth * 0.7f, yLineHeight/2 - 10, lineMargin + xLineWidth * 0.7f, yLineHeight/2 + 10, styleTwo);



        styleTwo.setColor(Color.parseColor("#8A8A8A"));
        styleTwo.setStrokeWidth(2);
        // Values are truncated to int, so maxY = 12 gives 12, 9, 6, 3, 0, -3, -6, -9, -12; the x
        // offsets shift left as the strings get longer.
        canvas.drawText((int) maxY + "", textMargin + 2, 20, styleTwo); //y轴第一个文字
        canvas.drawText((int) (maxY * 9 / 12) + "", textMargin + 6, yLineHeight * 0.15f, styleTwo); //y轴第2个文字
        canvas.drawText((int) (maxY * 6 / 12) + "", textMargin + 6, yLineHeight * 0.25f, styleTwo); //y轴第3个文字
        canvas.drawText((int) (maxY * 3 / 12) + "", textMargin + 6, yLineHeight * 0.375f, styleTwo); //y轴第4个文字
        canvas.drawText(0 + "", textMargin + 6, yLineHeight * 0.5f, styleTwo); //y轴第5个文字
        canvas.drawText((int) (maxY * -3 / 12) + "", textMargin + 0, yLineHeight * 0.625f, styleTwo); //y轴第6个文字
        canvas.drawText((int) (maxY * -6 / 12) + "", textMargin + 0, yLineHeight * 0.75f, styleTwo); //y轴第7个文字
        canvas.drawText((int) (maxY * -9 / 12) + "", textMargin + 0, yLineHeight * 0.875f, styleTwo); //y轴第8个文字
        canvas.drawText((int) (maxY * -1) + "", textMargin - 6, yLineHeight * 1f, styleTwo); //y轴第9个文字

        // Fixed label text; the -5 and -17 offsets pull each string left to sit under its tick.
        canvas.drawText("20", lineMargin + xLineWidth * 0.11994f - 5, viewHeight - textMargin, styleTwo); //x轴第一个文字
        canvas.drawText("50", lineMargin + xLineWidth * 0.33334f - 5, viewHeight - textMargin, styleTwo); //x轴第2个文字
        canvas.drawText("100", lineMargin + xLineWidth * 0.53334f - 5, viewHeight - textMargin, styleTwo); //x轴第3个文字
        canvas.drawText("200", lineMargin + xLineWidth * 0.7f - 5, viewHeight - textMargin, styleTwo); //x轴第4个文字
        canvas.drawText("320", lineMargin + xLineWidth * 0.83334f - 17, viewHeight - textMargin, styleTwo); //x轴第5个文字


        Paint linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true); //去锯齿
        linePaint.setStyle(Paint.Style.STROKE);
        Paint chartPaint = new Paint();
        chartPaint.setStrokeWidth(2);
        chartPaint.setAntiAlias(true); //去锯齿
        chartPaint.setStyle(Paint.Style.FILL);

        // Unselected sets are drawn first and the selected one last, so its fill and outline lie
        // above the others.
        if (eqBeanList.size() != 0) {
            for (int i = 0; i < eqBeanList.size(); i++) {
                if (i != selectedEqIndex) {
                    drawILine(eqBeanList.get(i), linePaint, chartPaint, canvas, false);
                }
            }
            drawILine(eqBeanList.get(selectedEqIndex), linePaint, chartPaint, canvas, true);
        }
        // The y axis is drawn after the curves so it covers any points realX collapsed onto x =
        // lineMargin.
        styleTwo.setColor(Color.parseColor("#363636"));
        styleTwo.setStrokeWidth(4.2f);
        //绘制Y轴
        canvas.drawLine(lineMargin, 0, lineMargin, yLineHeight, styleTwo);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each branch has the form start + slope * (x - lower) * 0.1 - 0.16666, all in units of
     * xLineWidth, so a 10-unit step of x moves by slope * xLineWidth. Example with xLineWidth =
     * 1160: x = 25 gives 0.2866 + 0.03928 - 0.16666 = 0.15922, and 0.15922 * 1160 + 50 ≈ 234.7 px.
     */
    public float realX(float x) {
        // Values from 0 to 10 all collapse onto the y axis.
        if(x>=0 && x<=10){
            return lineMargin;
        }

        else if(x>10 && x<=20){
            // Here the first and last terms cancel, leaving lineMargin + 0.012 * xLineWidth * (x -
            // 10); x = 20 lands at 0.12 of xLineWidth.
            return xLineWidth * 0.16666f + lineMargin + xLineWidth * 0.12f * (x - 10) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>20 && x<=30){
            return xLineWidth * 0.2866f + lineMargin + xLineWidth * 0.07856f * (x - 20) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>30 && x<=40){
            return xLineWidth * 0.36516f + lineMargin + xLineWidth * 0.072f * (x - 30) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>40 && x<=50){
            return xLineWidth * 0.43716f + lineMargin + xLineWidth * 0.06284f * (x - 40) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>50 && x<=60){
            return xLineWidth * 0.5f + lineMargin + xLineWidth * 0.051f * (x - 50) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>60 && x<=70){
            return xLineWidth * 0.551f + lineMargin + xLineWidth * 0.046f * (x - 60) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>70 && x<=80){
            return xLineWidth * 0.597f + lineMargin + xLineWidth * 0.04f * (x - 70) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>80 && x<=90){
            return xLineWidth * 0.637f + lineMargin + xLineWidth * 0.034f * (x - 80) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>90 && x<=100){
            return xLineWidth * 0.671f + lineMargin + xLineWidth * 0.029f * (x - 90) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>100 && x<=110){
            // Slopes keep shrinking, so ten units above 100 take about a fifth of the width that
            // ten units near 20 take.
            return xLineWidth * 0.7f + lineMargin + xLineWidth * 0.02354f * (x - 100) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>110 && x<=120){
            return xLineWidth * 0.72354f + lineMargin + xLineWidth * 0.01748f * (x - 110) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>120 && x<=130){
            return xLineWidth * 0.74102f + lineMargin + xLineWidth * 0.0172f * (x - 120) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>130 && x<=140){
            return xLineWidth * 0.75822f + lineMargin + xLineWidth * 0.0168f * (x - 130) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>140 && x<=150){
            return xLineWidth * 0.77502f + lineMargin + xLineWidth * 0.01666f * (x - 140) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>150 && x<=160){
            return xLineWidth * 0.79162f + lineMargin + xLineWidth * 0.0156f * (x - 150) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>160 && x<=170){
            return xLineWidth * 0.80722f + lineMargin + xLineWidth * 0.0146f * (x - 160) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>170 && x<=180){
            return xLineWidth * 0.82182f + lineMargin + xLineWidth * 0.01423f * (x - 170) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>180 && x<=190){
            return xLineWidth * 0.83605f + lineMargin + xLineWidth * 0.01379f * (x - 180) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>190 && x<=200){
            return xLineWidth * 0.84984f + lineMargin + xLineWidth * 0.01356f * (x - 190) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>200 && x<=210){
            return xLineWidth * 0.8634f + lineMargin + xLineWidth * 0.01334f * (x - 200) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>210 && x<=220){
            return xLineWidth * 0.87674f + lineMargin + xLineWidth * 0.0131f * (x - 210) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>220 && x<=230){
            return xLineWidth * 0.88984f + lineMargin + xLineWidth * 0.01291f * (x - 220) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>230 && x<=240){
            return xLineWidth * 0.90275f + lineMargin + xLineWidth * 0.01273f * (x - 230) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>240 && x<=250){
            return xLineWidth * 0.91548f + lineMargin + xLineWidth * 0.01256f * (x - 240) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>250 && x<=260){
            return xLineWidth * 0.92804f + lineMargin + xLineWidth * 0.01241f * (x - 250) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>260 && x<=270){
            return xLineWidth * 0.94045f + lineMargin + xLineWidth * 0.01229f * (x - 260) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>270 && x<=280){
            return xLineWidth * 0.95274f + lineMargin + xLineWidth * 0.01218f * (x - 270) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>280 && x<=290){
            return xLineWidth * 0.96492f + lineMargin + xLineWidth * 0.01209f * (x - 280) * 0.1f - xLineWidth * 0.16666f;
        }else if(x>290 && x<=300){
            return xLineWidth * 0.97701f + lineMargin + xLineWidth * 0.01202f * (x - 290) * 0.1f - xLineWidth * 0.16666f;
        }
        // Reached for x above 300, for negative x and for NaN; slope 0.01097 continues past 300,
        // and a negative x makes (x - 300) large and negative, placing the point far left of the
        // axis.
        return xLineWidth * 0.98903f + lineMargin + xLineWidth * 0.01097f * (x - 300) * 0.1f - xLineWidth * 0.16666f;
    }


    /**
     * 0.08333 is 1/12, so y = 12 maps to 0 (the top), 0 to the middle and -12 to yLineHeight.
     * Example: with yLineHeight = 400, y = 6 gives 200 - 200 * 0.5 = 100. Both branches reduce to
     * the same formula.
     */
    public float realY(float y) {
        if (y > 0) {
            return (yLineHeight * 0.5f) - yLineHeight * 0.5f * y * 0.08333f;
        } else {
            return yLineHeight * 0.5f * y * 0.08333f * -1 + (yLineHeight * 0.5f);
        }
    }

    /**
     * Keeps the passed reference rather than a copy and invalidates so onDraw runs with the new
     * sets.
     */
    public void setEqBeanList(List<ILineDataSet> eqBeanList) {
        this.eqBeanList = eqBeanList;
        invalidate();
    }
    /**
     * Parameter order is maxY, maxX, minX, minY; no invalidate, so new label values appear only on
     * the next redraw.
     */
    public void setMaxAndMin(float maxYB, float maxXB, float minXB, float minYB) {
        maxX = maxXB;
        minX = minXB;
        minY = minYB;
        maxY = maxYB;
    }
}
