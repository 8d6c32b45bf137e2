/*
 * Draws a fixed eight-band equalizer curve with a grey centre line, dashed vertical guides and a
 * numeric label under each band. onSizeChanged lays out eight reusable PointF objects evenly
 * across the width and collects them into list. setProgress then moves those same objects
 * vertically and stores their labels. onDraw joins the points with a smooth cubic path. Levels run
 * from 0 at the bottom to MAX at the top, and level 12 is the neutral line, so labels show level
 * minus 12.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.galroria.network.R;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EQBezier extends View {

    Context context;

    /**
     * Number of level steps spanning the plot height; level2Value maps level 0 to the bottom of
     * the plot and MAX to the top.
     */
    private int MAX = 24;

    private PointF control0;
    private PointF control1;
    private PointF control2;
    private PointF control3;
    private PointF control4;
    private PointF control5;
    private PointF control6;
    private PointF control7;
    private PointF control8;
    private PointF control9;

    /**
     * The points onDraw connects, in x order. It is filled only in onSizeChanged, so it stays
     * empty until the first layout.
     */
    private List<PointF> list = new ArrayList<>();
    //画笔颜色
    private Paint mPaint;
    private Path mPath;
    TextPaint linePaint;

    private int centerX;
    private int centerY;
    private int width;
    private int height;

    /**
     * Band labels as strings, each being the level minus 12 (level 15 becomes "3"). onSizeChanged
     * parses them back into levels.
     */
    private List<String> valuelist = new ArrayList<String>();


    public EQBezier(Context context) {
        super(context);
        init(context);
    }

    public EQBezier(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EQBezier(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        init(context);
        typedArray.recycle();
    }

    private void init(Context context) {

        this.context = context;

        mPaint = new Paint();
        mPath = new Path();

        //设置画笔颜色
        mPaint.setColor(Color.parseColor("#18E61914"));
        //抗锯齿
        mPaint.setAntiAlias(true);
        //设置画笔宽度
        mPaint.setStrokeWidth(MyToolsUtil.dip2px(context, 4));
        mPaint.setStyle(Paint.Style.FILL);

        //设置画笔颜色
        linePaint = new TextPaint();
        linePaint.setColor(Color.parseColor("#E61914"));
        //抗锯齿
        linePaint.setAntiAlias(true);
        //设置画笔宽度
        linePaint.setStrokeWidth(MyToolsUtil.dip2px(context, 0.5f));
        //设置空心
        linePaint.setStyle(Paint.Style.STROKE);
        //设置字体大小
        linePaint.setTextSize(MyToolsUtil.dip2px(context, 9.00f));

        control0 = new PointF(0, 0);
        control1 = new PointF(0, 0);
        control2 = new PointF(0, 0);
        control3 = new PointF(0, 0);
        control4 = new PointF(0, 0);
        control5 = new PointF(0, 0);
        control6 = new PointF(0, 0);
        control7 = new PointF(0, 0);
        mPaint.setStrokeWidth(MyToolsUtil.dip2px(context, 2));

    }

    /**
     * Converts a level to a y pixel. The 2.0f makes the arithmetic float after centerY*2. With h =
     * 530, centerY is 240, each level spans 20 px, and level 12 lands at 240 px plus 1 dp.
     */
    private float level2Value(int level) {
        return centerY * 2.0f / MAX * (MAX - level) + MyToolsUtil.dip2px(context, 1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // linePaint is shared and reused across draws. When valuelist is empty it still carries
        // the dash effect from the curve, so it is reset here.
        linePaint.setPathEffect(new PathEffect());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#c4c4c4"));
        linePaint.setStrokeWidth(MyToolsUtil.dip2px(context, 2));
        // Neutral line at level 12, inset 20 px from each side.
        canvas.drawLine(20, level2Value(12), width - 20, level2Value(12), linePaint);

        Path pathLine = new Path();
        Path pathFill = new Path();

        // Each point except the last adds one cubic segment to its successor.
        for (int i = 0; i < list.size(); i++) {
            PointF nowPoint = list.get(i);
            if (i != list.size() - 1) {
                PointF nextPoint = list.get(i + 1);
                // Both control points share the midpoint x and take the y of their own endpoint,
                // so every point has a horizontal tangent. For points at x 100 and 200, both
                // controls sit at x 150.
                float midValue = (nowPoint.x + nextPoint.x) / 2;
                PointF controlPoint1 = new PointF();
                PointF controlPoint2 = new PointF();
                controlPoint1.y = nowPoint.y;
                controlPoint1.x = midValue;
                controlPoint2.y = nextPoint.y;
                controlPoint2.x = midValue;
                if (i == 0) {
                    pathLine.moveTo(nowPoint.x, nowPoint.y);
                    pathFill.moveTo(nowPoint.x, nowPoint.y);
                }
                pathLine.cubicTo(controlPoint1.x,controlPoint1.y,controlPoint2.x,controlPoint2.y,nextPoint.x, nextPoint.y);
                pathFill.cubicTo(controlPoint1.x,controlPoint1.y,controlPoint2.x,controlPoint2.y,nextPoint.x, nextPoint.y);
            } else {
                pathFill.lineTo(nowPoint.x, centerY *2);
                pathFill.lineTo(list.get(0).x, centerY *2);
                pathFill.lineTo(list.get(0).x, list.get(0).y);
            }

        }

        linePaint.setColor(Color.parseColor("#65E61914"));
        linePaint.setStrokeWidth(MyToolsUtil.dip2px(context, 2));

        // The curve is stroked with 2 dp dashes and 1 dp gaps.
        linePaint.setPathEffect(new DashPathEffect(new float[]{MyToolsUtil.dip2px(context, 2), MyToolsUtil.dip2px(context, 1)}, MyToolsUtil.dip2px(context, 1)));
        canvas.drawPath(pathLine,linePaint);
        linePaint.setColor(Color.parseColor("#c4c4c4"));
        linePaint.setStrokeWidth(MyToolsUtil.dip2px(context, 0.5f));

        // Each label gets a dashed guide from the top down to the 50 px label band, with its text
        // drawn inside that band.
        for (int i = 0; i < valuelist.size(); i++){
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setPathEffect(new DashPathEffect(new float[]{4, 2},2));
            // Float division, so with 8 labels and w = 905 the lines sit at multiples of 100.55,
            // the same x as the points.
            canvas.drawLine(width / (float) (valuelist.size() + 1) * (i+1), 0, width / (float) (valuelist.size() + 1) * (i+1), height - 50, linePaint);
            linePaint.setPathEffect(new PathEffect());
            linePaint.setStyle(Paint.Style.FILL);
            // Shifting the text left 7 px roughly centres it under its guide; its baseline is 25
            // px above the bottom.
            canvas.drawText(valuelist.get(i), width / (float) (valuelist.size() + 1) * (i+1) - 7, height - 25, linePaint);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int odlw, int oldh) {
        super.onSizeChanged(w, h, odlw, oldh);
        width = w;
        height = h;
        centerX = w / 2;
        // The bottom 50 px are reserved for labels, so centerY is half the remaining plot height.
        centerY = (h - 50) / 2;

        // Eight points at 1..8 steps of w/9 leave one step of margin on each side. This matches
        // the guide x in onDraw when there are eight labels.
        float step = w / (float) 9;

        control0.x = (float) 1 * step;
        control1.x = (float) 2 * step;
        control2.x = (float) 3 * step;
        control3.x = (float) 4 * step;
        control4.x = (float) 5 * step;
        control5.x = (float) 6 * step;
        control6.x = (float) 7 * step;
        control7.x = (float) 8 * step;

        // A resize puts every point back on level 12, then reapplies the levels behind the labels
        // valuelist already holds.
        control0.y = level2Value(12);
        control1.y = level2Value(12);
        control2.y = level2Value(12);
        control3.y = level2Value(12);
        control4.y = level2Value(12);
        control5.y = level2Value(12);
        control6.y = level2Value(12);
        control7.y = level2Value(12);

        // The same control objects are re-added on each resize, so later setProgress calls keep
        // moving the drawn points.
        list.clear();
        list.add(control0);
        list.add(control1);
        list.add(control2);
        list.add(control3);
        list.add(control4);
        list.add(control5);
        list.add(control6);
        list.add(control7);
        for (int i = 0; i < valuelist.size(); i++) {
            list.get(i).y = level2Value(Integer.parseInt(valuelist.get(i)) + 12);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent){
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }

    public void setProgress(int[] progress) {

        // Any array whose length is not 8 is ignored, but a redraw is still posted. Before the
        // first layout the list is empty, so only the labels are kept and onSizeChanged applies them.
        if(progress.length == 8) {
            valuelist.clear();
            for (int i = 0; i < progress.length; i++) {
                // Guards the case where no layout has happened yet and list is still empty.
                if (i < list.size()) {
                    list.get(i).y = level2Value(progress[i]);
                }
                valuelist.add(progress[i] - 12 + "");
            }
        }

        // postInvalidate can be called from any thread and schedules onDraw for the updated
        // points.
        postInvalidate();
        LogUtils.e("test","postInvalidate");

    }

}
