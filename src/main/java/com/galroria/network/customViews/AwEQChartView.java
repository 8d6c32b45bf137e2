/*
 * Draws an interactive equalizer chart, a log-frequency plot around 0 dB with one filled response
 * curve per band, and lets the user drag or pinch the selected band. onDraw recomputes the plot
 * geometry from the view size, and realX, realY and screenXToFreq read that geometry, so touch
 * mapping follows the last non-empty draw. A touch down selects the band whose peak marker is
 * nearest and arms dragging only if the touch lands on that band's handle. One-finger moves change
 * frequency and gain, and two-finger moves change Q; both rebuild the band's points in place.
 * Listeners get a text summary on every draw and the final frequency, gain and Q on finger up.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galroria.network.UIApplication;
import com.galroria.network.beans.AwILineDataSet;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.utils.MyToolsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AwEQChartView extends View {

    /**
     * Frequencies of the dashed vertical grid lines, placed with the same log mapping that realX
     * uses.
     */
    private static final float[] TICK_FREQS = {60, 200, 620, 2_000, 6_200};
    private static final String[] TICK_LABELS = {"60", "200", "620", "2000", "6200"};

  Context mContext;
  int backgroundColor = Color.parseColor("#ffffff");
  /**
   * Axis bounds: realX and screenXToFreq clamp frequencies to minX..maxX, and a drag clamps gain
   * to minY..maxY.
   */
  float maxY = 12;  //dB
  float maxX = 17500;  //HZ
  float minY = -12; //dB
  float minX = 20;  //HZ

  OnDrawingListener onDrawingListener;
  OnOprateListener onOprateListener;
  private List<AwILineDataSet> eqBeanList = new ArrayList<>();
  float viewHeight = 0;
  float viewWidth = 0;
  /**
   * lineMargin is the left inset of the plot; ylineMargin is both the top and bottom inset, so the
   * plot height is the view height minus twice it.
   */
  float lineMargin = 70;
  float textMargin = 16;
  /**
   * Both stay zero until the first draw with a non-empty list, so coordinate mapping before that
   * collapses onto the margins.
   */
  float yLineHeight = 0;
  float xLineWidth = 0;
  float ylineMargin = 160;
  private double oldDist = 0;//两触碰点距离
  private double moveDist = 0;//两触碰点距离
  /**
   * canMoveSinglePoint is decided on each down by whether the touch hit the handle;
   * isAfterDoublePoint blocks one-finger dragging after a pinch until one second after a finger
   * up.
   */
  boolean canMoveSinglePoint = true;
  boolean isAfterDoublePoint = false;
  public Handler handler = new Handler();

  /**
   * Band drawn highlighted and edited by touch; it must index into eqBeanList whenever the list is
   * non-empty, and setEqBeanList leaves it unchanged.
   */
  public int selectedEqIndex = 0;

  public AwEQChartView(Context context) {
    super(context);
    mContext = context;
    initView();
  }

  public AwEQChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initView();
  }


  public AwEQChartView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    initView();
  }


  private void initView() {
    setLayerType(LAYER_TYPE_SOFTWARE, null);
  }

  /**
   * Parameter order is maxY, maxX, minX, minY, which differs from the field order.
   */
  public void setMaxAndMin(float maxY, float maxX, float minX, float minY) {
    this.maxX = maxX;
    this.minX = minX;
    this.minY = minY;
    this.maxY = maxY;
  }

  /**
   * Builds 512 response points for one band from a second-order filter designed at fc with sample
   * rate fs; each point holds the band's fc, db and q as given, with only fc capped at 17500.
   */
  public static List<AwLineData> getEqPoints(float fc, float fs, float q, float db) {
    int num = 512;
    double gaindb = db;
    if (fc >= 17500) {
      fc = 17500;
    }
    double freq = fc;
    double maxY = 12;  //dB
    double maxX = 20000;  //HZ
    double minY = -12; //dB
    double minX = 20;  //Hz
    double minDB = 0;
    double maxDB = 0;
    double q1 = q;
    // Input gain is scaled by -0.118 here and the output by -8.5 below; 0.118 × 8.5 ≈ 1.003, so
    // the curve's y at fc comes out close to db itself.
    gaindb = -1 * 0.118f * db;
    if (freq > maxX) {
      freq = maxX;
    } else if (freq < minX) {
      freq = minX;
    }
    // 检测Q滤波变量是否在范围内，不是则强制最大值和最小值
    if (q > 8) {
      q1 = 8;
    } else if (q < 0.25) {
      q1 = 0.25;
    }
    // 检测增益滤波是否在范围内，不是则强制最大值和最小值
    if (gaindb > maxY) {
      gaindb = maxY;
    } else if (gaindb < minY) {
      gaindb = minY;
    }
    // 计算增益线性增益
    double A = Math.pow(10, Math.abs(gaindb) / 20);
    double b0 = 0;
    double b1 = 0;
    double b2 = 0;
    double a1 = 0;
    double a2 = 0;
    // 增益滤波系数（已按a0归一化）
    double tan = Math.tan((Math.PI * freq) / fs);
    if (gaindb >= 0) {
      double div = 1 / q1;
      double dem = 1 / (1 + (div * tan) + (tan * tan));
      double dE = A / q1;
      b0 = (1 + dE * tan + tan * tan) * dem;
      b1 = 2 * (tan * tan - 1) * dem;
      b2 = (1 - dE * tan + tan * tan) * dem;
      a1 = b1;
      a2 = (1 - div * tan + tan * tan) * dem;
    } else {
      double div = A / q1;
      double dem = 1 / (1 + (div * tan) + (tan * tan));
      double dE = 1 / q1;
      b0 = (1 + dE * tan + tan * tan) * dem;
      b1 = 2 * (tan * tan - 1) * dem;
      b2 = (1 - dE * tan + tan * tan) * dem;
      a1 = b1;
      a2 = (1 - div * tan + tan * tan) * dem;
    }
    double point0Fre = 0;
    double point0Hz = 0;
    double point1Hz = 0;
    double flog = Math.log(1);
    double fslog = Math.log(fs / 2);
    List<AwLineData> arrListEntries = new ArrayList();
    // Point 0 is at 0 Hz; points 1..511 are spaced logarithmically from 1 Hz up to fs/2, because
    // the exponent runs from ln 1 to ln(fs/2) over (i-1)/510.
    for (int i = 0; i < num; i++) {
      if (i == 0) {
        point0Fre = 0;
        point0Hz = 0;
      } else {
        point0Fre = (fslog - flog) * ((i - 1.0) / (num - 2)) + flog;
        point0Fre = Math.exp(point0Fre);

        // φ = sin²(πf/fs), which lets the squared magnitude at this frequency be written as a
        // polynomial ratio in φ.
        point0Hz = Math.pow(Math.sin(Math.PI * point0Fre / fs), 2);

      }
      // numz and denz are the squared numerator and denominator magnitudes, so the log of their
      // ratio gives the response in dB through log10 of |H|².
      double numz = Math.pow(b0 + b1 + b2, 2) - 4 * (b0 * b1 + 4 * b0 * b2 + b1 * b2) * point0Hz + 16 * b0 * b2 * point0Hz * point0Hz;
      double denz = Math.pow(1 + a1 + a2, 2) - 4 * (a1 + 4 * a2 + a1 * a2) * point0Hz + 16 * a2 * point0Hz * point0Hz;
      // Converts the natural-log ratio to log10 and multiplies by -85, which is -8.5 times the
      // response in dB.
      point1Hz = -((Math.log(numz) - Math.log(denz)) * 85 / Math.log(10));
      if (point1Hz == -Float.MAX_VALUE) {
        point1Hz = 1000;
      }
      arrListEntries.add(new AwLineData(fc, db, q, (float) point0Fre, (float) point1Hz));
      if (i == 0) {
        minDB = point1Hz;
        maxDB = point1Hz;
      } else if (point1Hz < minDB) {
        minDB = point1Hz;
      } else if (point1Hz > maxDB) {
        maxDB = point1Hz;
      }
    }
    return arrListEntries;
  }

  /**
   * Maps dB to a screen y. 0.08333 ≈ 1/12, so ±12 dB fills each half of the plot whatever maxY is,
   * and both branches reduce to the same formula; for example, with yLineHeight 400, +6 dB gives
   * 160 + 200 - 100 = 260.
   */
  public float realY(float y) {
    if (y > 0) {
      return ylineMargin + yLineHeight * 0.5f - yLineHeight * 0.5f * y * 0.08333f;
    } else {
      return ylineMargin + yLineHeight * 0.5f + yLineHeight * 0.5f * y * 0.08333f * -1;
    }
  }

  /**
   * Log-frequency to screen x; with minX 20 and maxX 17500, their geometric mean of about 592 Hz
   * lands at the middle of the axis.
   */
  public float realX(float freq) {
    if (freq <= minX) {
      return lineMargin;
    } else if (freq >= maxX) {
      return lineMargin + xLineWidth;
    }
    double flog = Math.log(minX);
    double fslog = Math.log(maxX);
    double point0Fre = Math.log(freq);
    return lineMargin + xLineWidth * (float) ((point0Fre - flog) / (fslog - flog));
  }


  /**
   * Inverse of realX: takes the fraction of the axis width and exponentiates between ln minX and
   * ln maxX, clamping outside 0..1.
   */
  private float screenXToFreq(float screenX) {
    float percent = (screenX - lineMargin) / xLineWidth;
    if (percent <= 0) {
      return minX;
    } else if (percent >= 1) {
      return maxX;
    } else {
      double flog = Math.log(minX);
      double fslog = Math.log(maxX);
      return (float) Math.exp(flog + (fslog - flog) * percent);
    }
  }

  private double spacing(float x1, float y1, float x2, float y2) {
    float x = x1 - x2;
    float y = y1 - y2;
    return Math.sqrt(x * x + y * y);
  }

  /**
   * Distance between the first two pointers, or 0 when the pointer count is not two.
   */
  private double spacing(MotionEvent event) {
    if (event.getPointerCount() == 2) {
      float x = event.getX(0) - event.getX(1);
      float y = event.getY(0) - event.getY(1);
      return Math.sqrt(x * x + y * y);
    }
    return 0;
  }

  private void resetAfterDoublePoint() {
    isAfterDoublePoint = false;
  }

  /**
   * Static entry used by the delayed runnable posted on finger up.
   */
  public static void clearDoublePointFlag(AwEQChartView view) {
    view.resetAfterDoublePoint();
  }

  /**
   * Starts from the current band's distance and switches only to a band whose peak marker is both
   * nearer and within 48 px, so a touch far from every marker keeps the selection; an exception
   * such as an out-of-range index leaves the selection unchanged.
   */
  private void resetSelectedEqIndex(float downX, float downY) {
    try {
      double tempDis = spacing(downX, downY, realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()));
      for (int i = 0; i < eqBeanList.size(); i++) {
        double temp = spacing(downX, downY, realX(eqBeanList.get(i).getMaxYEntry().getX()), realY(eqBeanList.get(i).getMaxYEntry().getY()));
        if (temp < tempDis && temp < 48) {
          selectedEqIndex = i;
          tempDis = temp;
        }
      }
    } catch (Exception e) {
    }
    postInvalidate();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Strokes the band's points with a dashed pen p and fills them with p2; the colours are set on
   * the first point, red when pressed and translucent grey otherwise, and the fill colour stays on
   * p2 for the caller.
   */
  public void drawILine(AwILineDataSet dataSet, Paint p, Paint p2, Canvas c, boolean isPressed) {
    Path p1 = new Path();
    p.setPathEffect(new DashPathEffect(new float[]{4, 2}, 2));
    for (int i = 0; i < dataSet.getValues().size(); i++) {
      if (i == 0) {
        if (isPressed) {
          p.setColor(Color.parseColor("#E71915"));
          p2.setColor(Color.parseColor("#3fE61914"));
        } else {
          p.setColor(Color.parseColor("#3f8A8A8A"));
          p2.setColor(Color.parseColor("#3f8A8A8A"));
        }

        p1.moveTo(realX(dataSet.getValues().get(i).getX()), realY(dataSet.getValues().get(i).getY()));
      } else {
        p1.lineTo(realX(dataSet.getValues().get(i).getX()), realY(dataSet.getValues().get(i).getY()));
      }
    }
    // Closing joins the last point back to the 0 Hz point, which realX pins to the left edge, so
    // the fill covers the area the curve encloses.
    p1.close();
    c.drawPath(p1, p2);
    c.drawPath(p1, p);
  }

  public List<AwILineDataSet> getEqBeanList() {
    return eqBeanList;
  }

  /**
   * Replaces the list reference without copying; later drags mutate the datasets inside it.
   */
  public void setEqBeanList(List<AwILineDataSet> eqBeanList) {
    this.eqBeanList = eqBeanList;
    invalidate();
  }

  @Override
  public void onDraw(Canvas c) {
    super.onDraw(c);
    // With no bands, nothing is drawn, not even the background, and the geometry fields keep their
    // old values.
    if (eqBeanList.size() == 0) {
      return;
    }
    viewHeight = this.getHeight();
    viewWidth = this.getWidth();
    yLineHeight = viewHeight - ylineMargin * 2;
    // The plot runs from lineMargin to the right edge of the view.
    xLineWidth = (viewWidth - lineMargin) * 1;
    Paint p = new Paint();
    p.setColor(backgroundColor);
    p.setStyle(Paint.Style.FILL);
    c.drawRect(0, 0, this.getWidth(), this.getHeight(), p);
    Paint p1 = new Paint();
    p1.setTextSize(MyToolsUtil.sp2px(16, getContext()));
    p1.setColor(Color.parseColor("#979797"));
    p1.setFakeBoldText(true);
    p1.setStrokeWidth(1);
    p1.setAntiAlias(true);
    p1.setStyle(Paint.Style.STROKE);
    p1.setPathEffect(new DashPathEffect(new float[]{4, 2}, 2));
    double flog = Math.log(minX);
    double fslog = Math.log(maxX);
    for (float f : TICK_FREQS) {
      float x = lineMargin + (float) ((Math.log(f) - flog) / (fslog - flog)) * xLineWidth;
      c.drawLine(x, ylineMargin, x, ylineMargin + yLineHeight, p1);
    }
    p1.setPathEffect(new PathEffect());
    p1.setColor(Color.parseColor("#363636"));
    p1.setStrokeWidth(2);
    p1.setStyle(Paint.Style.FILL);
    // Labels use maxY for both the top and the bottom, so the bottom label mirrors the top rather
    // than reading minY.
    c.drawText("+" + (int) maxY + "dB", textMargin - 6, ylineMargin + 30, p1);
    c.drawText("0dB", textMargin + 6, ylineMargin + yLineHeight * 0.5f + 70, p1);
    c.drawText((int) (maxY * -1) + "dB", textMargin - 6, ylineMargin + yLineHeight - 10, p1);
    p1.setStrokeWidth(4);
    p1.setColor(Color.parseColor("#363636"));
    c.drawLine(lineMargin, ylineMargin + yLineHeight * 0.5f, viewWidth, ylineMargin + yLineHeight * 0.5f, p1);
    Paint p2 = new Paint();
    p2.setStrokeWidth(2);
    p2.setAntiAlias(true);
    p2.setStyle(Paint.Style.STROKE);
    Paint p3 = new Paint();
    p3.setStrokeWidth(2);
    p3.setAntiAlias(true);
    p3.setStyle(Paint.Style.FILL);
    // Unselected bands are drawn first so the selected band and its handle are painted on top.
    if (eqBeanList.size() != 0) {
      for (int i = 0; i < eqBeanList.size(); i++) {
        if (i != selectedEqIndex) {
          p2.setStyle(Paint.Style.STROKE);
          p2.setStrokeWidth(2);
          drawILine(eqBeanList.get(i), p2, p3, c, false);
          // Clears the dash that drawILine put on p2 so the peak markers draw solid.
          p2.setPathEffect(new PathEffect());
          c.drawCircle(realX(eqBeanList.get(i).getMaxYEntry().getX()), realY(eqBeanList.get(i).getMaxYEntry().getY()), MyToolsUtil.dip2px(UIApplication.instance, 4), p2);
          p2.setStrokeWidth(4);
          p2.setStyle(Paint.Style.FILL);
          c.drawCircle(realX(eqBeanList.get(i).getMaxYEntry().getX()), realY(eqBeanList.get(i).getMaxYEntry().getY()), MyToolsUtil.dip2px(UIApplication.instance, 3), p2);
        }

      }
      p2.setStyle(Paint.Style.STROKE);
      p2.setStrokeWidth(1);
      drawILine(eqBeanList.get(selectedEqIndex), p2, p3, c, true);
      // The handle sits 90 px below a negative peak and 90 px above a non-negative one; p3 starts
      // with the fill colour drawILine gave it, then is switched to red for the inner circle and
      // lines.
      if (eqBeanList.get(selectedEqIndex).getMaxYEntry().getY() < 0) {
        c.drawCircle(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) + 90, MyToolsUtil.dip2px(UIApplication.instance, 24), p3);
        p3.setColor(Color.parseColor("#8fE71915"));
        c.drawCircle(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) + 90, MyToolsUtil.dip2px(UIApplication.instance, 12), p3);
        p3.setColor(Color.parseColor("#E71915"));
        c.drawLine(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()) - 90, realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) + 90, realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()) + 90, realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) + 90, p3);
        c.drawLine(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()), realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) + 90, p3);
      } else {
        c.drawCircle(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) - 90, MyToolsUtil.dip2px(UIApplication.instance, 24), p3);
        p3.setColor(Color.parseColor("#8fE71915"));
        c.drawCircle(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) - 90, MyToolsUtil.dip2px(UIApplication.instance, 12), p3);
        p3.setColor(Color.parseColor("#E71915"));
        c.drawLine(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()) - 90, realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) - 90, realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()) + 90, realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) - 90, p3);
        c.drawLine(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()), realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) - 90, p3);
      }
      c.drawCircle(realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()), realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()), MyToolsUtil.dip2px(UIApplication.instance, 3), p3);
    }
    p1.setColor(Color.parseColor("#363636"));
    p1.setStrokeWidth(4.2f);
    if (onDrawingListener != null) {
      // Reports frequency rounded to a whole number, gain to one decimal and Q to two decimals on
      // every draw.
      onDrawingListener.onDrawing(new BigDecimal(eqBeanList.get(selectedEqIndex).getMaxYEntry().f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "hz " + new BigDecimal(eqBeanList.get(selectedEqIndex).getMaxYEntry().b).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "db q:" + new BigDecimal(eqBeanList.get(selectedEqIndex).getMaxYEntry().q).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
    }
  }

  public void setOnDrawingListener(OnDrawingListener onDrawingListener) {
    this.onDrawingListener = onDrawingListener;
  }

  public void setOnOprateListener(OnOprateListener onOprateListener) {
    this.onOprateListener = onOprateListener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    if (eqBeanList.size() == 0) {
      return true;
    }
    switch (action) {
      // Cancel is handled like a down, re-running selection and the handle test at the event
      // position.
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_CANCEL:
        float downX = event.getX();
        float downY = event.getY();
        resetSelectedEqIndex(downX, downY);
        if (eqBeanList.get(selectedEqIndex).getMaxYEntry().getY() < 0) {
          // The hit box is ±24 dp in x and 12 to 74 dp from the peak on the handle's side in y, so
          // only touches on the handle arm dragging.
          if (downX < realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()) + MyToolsUtil.dip2px(UIApplication.instance, 24) &&
                  downX > realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()) - MyToolsUtil.dip2px(UIApplication.instance, 24) &&
                  downY > realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) + MyToolsUtil.dip2px(UIApplication.instance, 12) &&
                  downY < realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) + MyToolsUtil.dip2px(UIApplication.instance, 74)) {
            canMoveSinglePoint = true;
          } else {
            canMoveSinglePoint = false;
          }
        } else {
          if (downX < realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()) + MyToolsUtil.dip2px(UIApplication.instance, 24) &&
                  downX > realX(eqBeanList.get(selectedEqIndex).getMaxYEntry().getX()) - MyToolsUtil.dip2px(UIApplication.instance, 24) &&
                  downY < realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) - MyToolsUtil.dip2px(UIApplication.instance, 12) &&
                  downY > realY(eqBeanList.get(selectedEqIndex).getMaxYEntry().getY()) - MyToolsUtil.dip2px(UIApplication.instance, 74)) {
            canMoveSinglePoint = true;
          } else {
            canMoveSinglePoint = false;
          }
        }
        return true;
      case MotionEvent.ACTION_UP:
        // Clearing isAfterDoublePoint only after one second stops a finger left down after a pinch
        // from dragging the band; oldDist is reset so the next pinch starts a fresh baseline.
        handler.postDelayed(() -> clearDoublePointFlag(AwEQChartView.this), 1000);
        oldDist = 0;
        if (onOprateListener != null) {
          onOprateListener.onOprate((int) eqBeanList.get(selectedEqIndex).getMaxYEntry().f, eqBeanList.get(selectedEqIndex).getMaxYEntry().b, eqBeanList.get(selectedEqIndex).getMaxYEntry().q);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (event.getPointerCount() == 1) {
          if (canMoveSinglePoint && !isAfterDoublePoint) {
            float moveX = event.getX();
            // y is taken relative to the top of the plot so the midpoint halfDay corresponds to 0
            // dB.
            float moveY = event.getY() - ylineMargin;
            float freq = screenXToFreq(moveX);
            if (freq >= maxX) {
              freq = maxX;
            }
            if (freq < minX) {
              freq = minX;
            }
            float gain = 0;
            // Gain is 12 dB per halfDay of travel, measured from the top of the plot: moveY =
            // halfDay / 2 gives +6 dB. The result is clamped to minY..maxY.
            float halfDay = yLineHeight * 0.5f;
            if (moveY <= halfDay) {
              gain = (halfDay - moveY) / (halfDay * 0.08333f);
            } else {
              gain = (moveY - halfDay) / (halfDay * 0.08333f * -1);
            }
            if (gain > maxY) {
              gain = maxY;
            }
            if (gain < minY) {
              gain = minY;
            }
            // Rebuilds the curve with the current Q and copies its points and peak into the
            // existing dataset, keeping the list's object in place.
            AwILineDataSet dataSet = DeviceFragment.createLineDataSet(freq, gain, eqBeanList.get(selectedEqIndex).getMaxYEntry().getQ());
            eqBeanList.get(selectedEqIndex).setValues(dataSet.getValues());
            eqBeanList.get(selectedEqIndex).setMaxYAwLineData(dataSet.getMaxYEntry());
            postInvalidate();
          }
        } else if (event.getPointerCount() == 2) {
          isAfterDoublePoint = true;
          moveDist = spacing(event);
          // The first two-finger move only records a baseline distance, so Q changes start from
          // the next move.
          if (oldDist == 0) {
            oldDist = moveDist;
            break;
          }
          // Spreading the fingers lowers Q in proportion to width; for example, with xLineWidth
          // 1000, a 50 px spread lowers Q by 0.8 before clamping to 0.25..8.
          float q = (float) (eqBeanList.get(selectedEqIndex).getMaxYEntry().getQ() - ((moveDist - oldDist) / xLineWidth) * 16);
          if (q >= 8) {
            q = 8;
          }
          if (q < 0.25) {
            q = (float) 0.25;
          }
          // A pinch keeps the band's frequency and gain and changes only Q.
          AwILineDataSet dataSet = DeviceFragment.createLineDataSet(eqBeanList.get(selectedEqIndex).getMaxYEntry().f, eqBeanList.get(selectedEqIndex).getMaxYEntry().b, q);
          eqBeanList.get(selectedEqIndex).setValues(dataSet.getValues());
          eqBeanList.get(selectedEqIndex).setMaxYAwLineData(dataSet.getMaxYEntry());
          oldDist = moveDist;
          postInvalidate();
        }
        break;
    }
    return true;
  }

  /**
   * Called from every onDraw with the rounded frequency, gain and Q of the selected band.
   */
  public interface OnDrawingListener {
    void onDrawing(String title);
  }

  /**
   * Called on finger up with the selected band's frequency truncated to an int.
   */
  public interface OnOprateListener {
    void onOprate(int freq, float gain, float q);
  }
}
