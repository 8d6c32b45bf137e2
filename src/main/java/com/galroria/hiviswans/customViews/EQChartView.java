/*
 * Draws an equalizer-style chart as a custom Android view: a white background, a horizontal zero
 * line with tick marks, fixed Y and X labels, and one filled, dash-outlined polygon per chart data
 * set. onDraw recomputes the plot size from the view's size on every draw. It then maps each data
 * entry to pixels through realX, a piecewise-linear scale in 10-unit steps, and realY, a linear
 * scale for -12..12. setEqBeanList supplies the data and triggers a redraw, and selectedEqIndex
 * picks which data set is painted last in the highlight colour.
 */
package com.galroria.hiviswans.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class EQChartView extends View {
    Context mContext;
    int backgroundColor = Color.parseColor("#ffffff");
    /**
     * maxY sets the Y-axis label text in onDraw: labels are maxY times 9/12, 6/12 and 3/12, cast
     * to int, so the default 12 yields 12, 9, 6, 3, 0, -3, -6, -9, -12.
     */
    float maxY = 12f;
    float maxX = 320f;
    float minY = -12f;
    float minX = 0f;
    private List<ILineDataSet> eqBeanList = new ArrayList<>();
    float viewHeight = 0;
    float viewWidth = 0;
    /**
     * Pixel gap kept at the left for Y labels and at the bottom for X labels; the Y axis and
     * realX's lowest position both sit at this x.
     */
    float lineMargin = 50;
    float textMargin = 16;
    /**
     * yLineHeight and xLineWidth are derived in onDraw from the view size; until the first draw
     * they are 0, so realX returns lineMargin and realY returns 0 for any input.
     */
    float yLineHeight = 0;
    float xLineWidth = 0;
    /**
     * When the list is non-empty this must be a valid index, or onDraw's get throws
     * IndexOutOfBoundsException; assigning it does not call invalidate.
     */
    public int selectedEqIndex=0;

    public EQChartView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public EQChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();

    }

    public EQChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();

    }

    private void initView() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    /**
     * Joins the entries in list order into one path, closes it, then fills it with fPaint and
     * strokes it dashed with paint; both paints get the same translucent colour, chosen by
     * isSelect. The colour is set only while handling the first entry, so with zero entries the
     * paints keep their previous colour and an empty path is drawn.
     */
    public void drawILine(ILineDataSet eqBean, Paint paint, Paint fPaint, Canvas canvas, boolean isSelect) {
        Path fillPath = new Path();
        // Dashes of 6 px on, 3 px off, starting 2 px into the pattern; set on every call because
        // onDraw reuses one paint for all data sets.
        paint.setPathEffect(new DashPathEffect(new float[]{6, 3}, 2));
        for (int i = 0; i < eqBean.getEntryCount(); i++) {
            if (i == 0) {
                if (isSelect) {
                    paint.setColor(Color.parseColor("#3fE61914"));
                    fPaint.setColor(Color.parseColor("#3fE61914"));
                } else {
                    paint.setColor(Color.parseColor("#3f8A8A8A"));
                    fPaint.setColor(Color.parseColor("#3f8A8A8A"));
                }
                fillPath.moveTo(realX(eqBean.getEntryForIndex(i).getX()), realY(eqBean.getEntryForIndex(i).getY()));
            } else {
                fillPath.lineTo(realX(eqBean.getEntryForIndex(i).getX()), realY(eqBean.getEntryForIndex(i).getY()));
            }
        }
        // Closing adds a straight edge from the last entry back to the first, so the filled area
        // is bounded by the curve and that chord.
        fillPath.close();
        // Fill goes first so the dashed outline stays visible on top of it.
        canvas.drawPath(fillPath, fPaint);
        canvas.drawPath(fillPath, paint);
    }
    /**
     * Returns the list object itself; edits made through it are not drawn until something
     * invalidates the view.
     */
    public List<ILineDataSet> getEqBeanList() {
        return eqBeanList;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewHeight = getHeight();
        viewWidth = getWidth();
        yLineHeight=viewHeight-lineMargin;
        // Because of the 1.16 factor, the right edge of the view lies at fraction 1/1.16 ≈ 0.862
        // of xLineWidth: a 400 px wide view gives (400 - 50) * 1.16 = 406, and 50 + 0.862 * 406 ≈
        // 400.
        xLineWidth=(viewWidth-lineMargin)*1.16f;
        Paint baPaint = new Paint();
        baPaint.setColor(backgroundColor);
        baPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,0, getWidth(), getHeight(),baPaint);
        Paint dataPaint = new Paint();
        dataPaint.setTextSize(22);
        dataPaint.setColor(Color.parseColor("#363636"));
        dataPaint.setStrokeWidth(4f);
        dataPaint.setAntiAlias(true);
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setFakeBoldText(false);

        //  0 值水平线
        canvas.drawLine(lineMargin, yLineHeight/2, viewWidth, yLineHeight/2, dataPaint);

        //  水平线上的刻度
        canvas.drawLine(lineMargin + xLineWidth *0.11994f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.11994f, yLineHeight/2+ 10, dataPaint);
        // These tick fractions, like the one above, equal or lie close to realX's positions for x
        // = 20, 30, … 100 and 200; for example x = 50 gives 0.43716 + 0.06284 - 0.16666 = 0.33334.
        canvas.drawLine(lineMargin + xLineWidth *0.19849999f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.19849999f, yLineHeight/2 + 10, dataPaint);
        canvas.drawLine(lineMargin + xLineWidth *0.2705f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.2705f, yLineHeight/2 + 10, dataPaint);
        canvas.drawLine(lineMargin + xLineWidth *0.33334f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.33334f, yLineHeight/2 + 10, dataPaint);
        canvas.drawLine(lineMargin + xLineWidth *0.38434f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.38434f, yLineHeight/2 + 10, dataPaint);
        canvas.drawLine(lineMargin + xLineWidth *0.43233997f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.43233997f, yLineHeight/2 + 10, dataPaint);
        canvas.drawLine(lineMargin + xLineWidth *0.47234f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.47234f, yLineHeight/2 + 10, dataPaint);
        canvas.drawLine(lineMargin + xLineWidth *0.50434f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.50434f, yLineHeight/2 + 10, dataPaint);
        canvas.drawLine(lineMargin + xLineWidth *0.53334f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.53334f, yLineHeight/2 + 10, dataPaint);
        canvas.drawLine(lineMargin + xLineWidth *0.7f, yLineHeight/2 - 10, lineMargin + xLineWidth *0.7f, yLineHeight/2 + 10, dataPaint);

        dataPaint.setColor(Color.parseColor("#8A8A8A"));
        dataPaint.setStrokeWidth(2);
        // The top label's baseline is a fixed 20 px; the rest sit at fractions of yLineHeight,
        // where 0.5 is the zero line, and the small x offsets shift labels of different text
        // widths.
        canvas.drawText(""+(int)maxY, textMargin+2, 20, dataPaint);
        canvas.drawText(""+(int)(9*maxY/12), textMargin+6, yLineHeight*0.15f, dataPaint);
        canvas.drawText(""+(int)(6*maxY/12), textMargin+6, yLineHeight*0.25f, dataPaint);
        canvas.drawText(""+(int)(3*maxY/12), textMargin+6,  yLineHeight*0.375f, dataPaint);
        canvas.drawText("0", textMargin+6, yLineHeight*0.5f, dataPaint);
        canvas.drawText(""+(int)(-3*maxY/12), textMargin, yLineHeight*0.625f, dataPaint);
        canvas.drawText(""+(int)(-6*maxY/12), textMargin, yLineHeight*0.75f, dataPaint);
        canvas.drawText(""+(int)(-9*maxY/12), textMargin, yLineHeight*0.875f, dataPaint);
        canvas.drawText(""+(int)(-1f*maxY), textMargin-6, yLineHeight*1f, dataPaint);


        // X labels are fixed strings placed at tick fractions, moved 5 px left (17 px for the
        // wider last one), on a baseline textMargin above the bottom edge.
        canvas.drawText("20", lineMargin+xLineWidth *0.11994f-5, viewHeight- textMargin , dataPaint);
        canvas.drawText("50", lineMargin+xLineWidth *0.33334f-5, viewHeight- textMargin , dataPaint);
        canvas.drawText("100", lineMargin+xLineWidth *0.53334f-5, viewHeight- textMargin, dataPaint);
        canvas.drawText("200", lineMargin+xLineWidth *0.7f-5, viewHeight- textMargin , dataPaint);
        canvas.drawText("320", lineMargin+xLineWidth *0.83334f-17, viewHeight- textMargin , dataPaint);


        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        Paint fPaint = new Paint();
        fPaint.setStrokeWidth(2);
        fPaint.setAntiAlias(true);
        fPaint.setStyle(Paint.Style.FILL);
        // Unselected sets are drawn first and the selected one last, so its fill and outline lie
        // on top.
        if (eqBeanList.size() != 0) {
            for (int i = 0; i < eqBeanList.size(); i++) {
                if (i != selectedEqIndex) {
                    drawILine(eqBeanList.get(i), paint, fPaint, canvas,false);
                }
            }
            drawILine(eqBeanList.get(selectedEqIndex), paint, fPaint, canvas,true);
        }

        //   y轴
        dataPaint.setColor(Color.parseColor("#363636"));
        // The Y axis is drawn after the curves so their fills cannot cover it; it runs from the
        // top down to yLineHeight.
        dataPaint.setStrokeWidth(4.2f);
        canvas.drawLine(lineMargin, 0, lineMargin, yLineHeight, dataPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Maps x to a pixel column piecewise-linearly: each 10-unit segment from 10 to 300 has its own
     * start and width as fractions of xLineWidth, both shifted by -0.16666, and (x - lower bound)
     * * 0.1 is the position inside the segment. Widths shrink as x grows, compressing higher
     * values. Every x from 0 to 10 maps to lineMargin. Example: x = 35 gives 0.36516 + 0.072 * 0.5
     * - 0.16666 = 0.2345, so with xLineWidth 406 the result is 50 + 95.2 = 145.2 px.
     */
    public float  realX(float x) {
        float realX = 0f;
        if (x >= 0 && x <=10) {
            realX = (lineMargin);
        } else if (x > 10 && x <=20){
            // Here the 0.16666 terms cancel, leaving lineMargin + 0.012 * xLineWidth * (x - 10),
            // which reaches 0.12 of xLineWidth at x = 20.
            realX = (lineMargin + xLineWidth *0.16666f + xLineWidth *0.12f*((x - 10)*0.1f)-xLineWidth *0.16666f);
        } else if (x > 20 && x <=30){
            realX = (lineMargin + xLineWidth *0.2866f + xLineWidth *0.07856f*((x - 20)*0.1f)-xLineWidth *0.16666f);
        } else if (x > 30 && x <=40){
            realX = (lineMargin + xLineWidth *0.36516f + xLineWidth *0.072f*((x - 30)*0.1f)-xLineWidth *0.16666f);
        } else if (x > 40 && x <=50){
            realX = (lineMargin + xLineWidth *0.43716f + xLineWidth *0.06284f*((x - 40)*0.1f)-xLineWidth *0.16666f);
        } else if (x > 50 && x <=60){
            // Each start is the previous start plus its width, e.g. 0.43716 + 0.06284 = 0.5 here,
            // so adjacent segments meet to within about 0.0001 of xLineWidth.
            realX = (lineMargin + xLineWidth *0.5f + xLineWidth *0.051f*((x - 50)*0.1f)-xLineWidth *0.16666f);
        } else if (x > 60 && x <=70){
            realX = (lineMargin + xLineWidth *0.551f + xLineWidth *0.046f*((x - 60)*0.1f)-xLineWidth *0.16666f);
        } else if (x > 70 && x <=80){
            realX = (lineMargin + xLineWidth *0.597f + xLineWidth *0.04f*((x - 70)*0.1f)-xLineWidth *0.16666f);
        } else if (x > 80 && x <=90){
            realX = (lineMargin + xLineWidth *0.637f + xLineWidth *0.034f*((x - 80)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 90 && x <=100){
            realX = (lineMargin + xLineWidth *0.671f + xLineWidth *0.029f*((x - 90)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 100 && x <=110){
            realX = (lineMargin + xLineWidth *0.7f + xLineWidth *0.02354f*((x - 100)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 110 && x <=120){
            realX = (lineMargin + xLineWidth *0.72354f + xLineWidth *0.01748f*((x - 110)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 120 && x <=130){
            realX = (lineMargin + xLineWidth *0.74102f + xLineWidth *0.0172f*((x - 120)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 130 && x <=140){
            realX = (lineMargin + xLineWidth *0.75822f + xLineWidth *0.0168f*((x - 130)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 140 && x <=150){
            realX = (lineMargin + xLineWidth *0.77502f + xLineWidth *0.01666f*((x - 140)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 150 && x <=160){
            realX = (lineMargin + xLineWidth *0.79162f + xLineWidth *0.0156f*((x - 150)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 160 && x <=170){
            realX = (lineMargin + xLineWidth *0.80722f + xLineWidth *0.0146f*((x - 160)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 170 && x <=180){
            realX = (lineMargin + xLineWidth *0.82182f + xLineWidth *0.01423f*((x - 170)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 180 && x <=190){
            realX = (lineMargin + xLineWidth *0.83605f + xLineWidth *0.01379f*((x - 180)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 190 && x <=200){
            realX = (lineMargin + xLineWidth *0.84984f + xLineWidth *0.01356f*((x - 190)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 200 && x <=210){
            realX = (lineMargin + xLineWidth *0.8634f + xLineWidth *0.01334f*((x - 200)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 210 && x <=220){
            realX = (lineMargin + xLineWidth *0.87674f + xLineWidth *0.0131f*((x - 210)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 220 && x <=230){
            realX = (lineMargin + xLineWidth *0.88984f + xLineWidth *0.01291f*((x - 220)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 230 && x <=240){
            realX = (lineMargin + xLineWidth *0.90275f + xLineWidth *0.01273f*((x - 230)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 240 && x <=250){
            realX = (lineMargin + xLineWidth *0.91548f + xLineWidth *0.01256f*((x - 240)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 250 && x <=260){
            realX = (lineMargin + xLineWidth *0.92804f + xLineWidth *0.01241f*((x - 250)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 260 && x <=270){
            realX = (lineMargin + xLineWidth *0.94045f + xLineWidth *0.01229f*((x - 260)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 270 && x <=280){
            realX = (lineMargin + xLineWidth *0.95274f + xLineWidth *0.01218f*((x - 270)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 280 && x <=290){
            realX = (lineMargin + xLineWidth *0.96492f + xLineWidth *0.01209f*((x - 280)*0.1f)-xLineWidth *0.16666f);
        }else if (x > 290 && x <=300){
            realX = (lineMargin + xLineWidth *0.97701f + xLineWidth *0.01202f*((x - 290)*0.1f)-xLineWidth *0.16666f);
        }else {
            // Also taken for any x below 0 or above 300; at x = 320 the fraction is 0.98903 +
            // 0.01097 * 2 - 0.16666 ≈ 0.844.
            realX = (lineMargin + xLineWidth *0.98903f + xLineWidth *0.01097f*((x - 300)*0.1f)-xLineWidth *0.16666f);
        }
        return realX;
    }

    /**
     * Linear map with 0.08333 ≈ 1/12 per unit and no use of maxY: 0 goes to yLineHeight / 2, +12
     * to the top and -12 to yLineHeight, and values past ±12 land outside that band. Both branches
     * give the same result, since y * (-1) flips the sign back for negative y. Example: y = 6
     * gives 0.5h - 0.5h * 0.5 = 0.25h, the row of the "6" label when maxY is 12.
     */
    public float realY(float y) {
        if (y > 0) {
            return (yLineHeight*0.5f - yLineHeight*0.5f*y*0.08333f);
        } else {
            return (yLineHeight*0.5f + yLineHeight*0.5f*y*0.08333f*(-1f));
        }
    }
    /**
     * Keeps the caller's list object and requests a redraw; selectedEqIndex must still be in range
     * for the new list.
     */
    public void setEqBeanList(List<ILineDataSet> eqList) {
        eqBeanList = eqList;
        invalidate();
    }

    /**
     * Arguments come in the order maxY, maxX, minX, minY; nothing is invalidated here, so new
     * label values appear only on the next draw.
     */
    public void setMaxAndMin(float maxy, float maxx, float minx, float miny) {
        maxX = maxx;
        minX = minx;
        minY = miny;
        maxY = maxy;
    }
}
