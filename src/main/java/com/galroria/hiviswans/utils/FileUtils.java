/*
 * Static helpers with no shared state: float rounding done on the decimal string, clipboard,
 * dialer and browser intents, screen and unit conversion, and two equalizer-curve generators. The
 * rounding methods expand exponent form through BigDecimal, split at the '.', and round on a
 * single digit, so later digits never matter. The curve methods clamp their inputs, derive one set
 * of second-order coefficients, then sample the magnitude response at 512 evenly spaced points
 * from 0 up to half the sample rate, returning chart entries in Hz.
 */
package com.galroria.hiviswans.utils;

import io.flutter.adapter.LogUtils;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import io.flutter.adapter.LogUtils;

public class FileUtils {

    /**
     * Rounds to a whole number using the first decimal digit of String.valueOf, written out
     * without an exponent, which must be
     * strictly greater than 5 to raise the integer part. For example, 12.6f gives 13.0 and 12.5f
     * gives 12.0. A value whose string has no ".", such as NaN or Infinity, is parsed back
     * unchanged.
     */
    public static float getKeepLastZeroNumberAfterLittlePoint2(float lastValue) {
        String valueText = String.valueOf(lastValue);
        // Exponent form would otherwise give a meaningless split: 1.0E-4 becomes 0.00010, so the
        // digit examined is 0.
        valueText = valueText.contains("E") ? new BigDecimal(valueText).toPlainString() : valueText;

        LogUtils.e("test","f1:" + valueText);
        if (valueText.contains(".")) {
            String preValue = valueText.substring(0, valueText.indexOf("."));
            String sufValue = valueText.substring(valueText.indexOf(".") + 1);

            String tempvalue = sufValue.substring(0, 1);
            if (Integer.parseInt(tempvalue) > 5) {
                // Carry moves away from zero: -12.6 has preValue -12 and becomes -13; -0.6 has
                // preValue -0, which parses to 0 and becomes -1.
                preValue = String.valueOf(Integer.parseInt(preValue) + (preValue.startsWith("-") ? -1 : 1));
            }
            LogUtils.e("test","preValue:" + preValue + " lastValue:" + tempvalue + " sufValue:" + sufValue);

            valueText = preValue;
        }
        return Float.valueOf(valueText);
    }

    /**
     * Keeps one decimal and raises it only when the second decimal digit exceeds 5; third and
     * later digits are ignored. Examples: 3.46f gives 3.5, 3.459f gives 3.4 because its second
     * digit is 5, and 3.4f has one decimal digit and stays 3.4.
     */
    public static float getKeepLastOneNumberAfterLittlePoint2(float lastValue) {
        String valueText = String.valueOf(lastValue);
        valueText = valueText.contains("E") ? new BigDecimal(valueText).toPlainString() : valueText;

        LogUtils.e("test","f1:" + valueText);
        if (valueText.contains(".")) {
            String preValue = valueText.substring(0,valueText.indexOf("."));
            String sufValue = valueText.substring(valueText.indexOf(".")+1);
            LogUtils.e("test","preValue:" + preValue + " sufValue:" + sufValue);

            String tempvalue = sufValue.substring(0,1);
            if (sufValue.length() > 1) {
                String checkValue = sufValue.substring(1,2);
                if (Integer.parseInt(checkValue) > 5) {
                    tempvalue = String.valueOf(Integer.parseInt(tempvalue)+1);
                    // Carry out of the first decimal: for 3.96 tempvalue becomes 10, is reset to 0
                    // and the integer part rises, giving 4.0; -3.96 gives -4.0.
                    if (tempvalue.equals("10")) {
                        tempvalue = "0";
                        preValue = String.valueOf(Integer.parseInt(preValue) + (preValue.startsWith("-") ? -1 : 1));
                    }
                }
                LogUtils.e("test","preValue:" + preValue + " lastValue:" + tempvalue + " checkValue:" + checkValue);
            }


            valueText = preValue+"."+tempvalue;
        }
        return Float.valueOf(valueText);
    }

    /**
     * Replaces whatever the primary clip held, always under the fixed label "Label".
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        cmb.setPrimaryClip(clip);
    }

    /**
     * Only opens the dialer with the number filled in; no call is placed. No
     * FLAG_ACTIVITY_NEW_TASK is set, so the context is expected to be an Activity.
     */
    public static void callPhone(Context context, String phoneNumber) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * Only URLs starting with one of three fixed http prefixes are opened; any other URL, an https
     * one included, is dropped without feedback.
     */
    public static void openWeb(Context context, String url) {
        if (url.startsWith("http://network.vendor.example") || url.startsWith("http://sub.vendor.example") || url.startsWith("http://www.vendor.example")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }


    /**
     * getRealMetrics reports the whole display, including space taken by system bars, so this can
     * exceed the app window's width.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative input to the nearest pixel: at density
     * 2.75, 10dp gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Truncates instead of rounding, takes the value before the context unlike dip2px, and follows
     * the user's font-scale setting.
     */
    public static int sp2px(int spValue, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * DecimalFormat rounds half-even and uses the default locale's symbols: 2.25f gives "2.2",
     * 2.75f gives "2.8", and a decimal-comma locale yields "2,2".
     */
    public static String getKeepLastOneNumberAfterLittlePoint(float lastValue) {
        String result = "0.0";
        try {
            DecimalFormat df = new DecimalFormat("##0.0");
            result = df.format(lastValue);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Inputs are clamped first: gain to [-12, 6] dB, Q to [0.1, 10], center to [10, 320] Hz, so a
     * gain of 10 acts as 6 and a center of 1000 as 320. tan(pi*fc/fs) is the bilinear-transform
     * prewarp of the center.
     */
    public static List<Entry> getEqPoints(float centarFreqFloat, float sampleRateFloat, float QfactorFloat, float Gain_dB_Float) {

        double fc = centarFreqFloat * 1.0;
        double sampleRate = sampleRateFloat;
        double bandwidth = QfactorFloat * 1.0;
        double G = Gain_dB_Float * 1.0;
        G = G > 6 ? 6 : (G < -12 ? -12 : G);
        bandwidth = bandwidth > 10 ? 10 : (bandwidth < 0.1 ? 0.1 : bandwidth);
        fc = fc > 320 ? 320 : (fc < 10 ? 10 : fc);
        double g_exp = Math.abs(G) / 20.0;
        double g = Math.pow(10.0, g_exp);
        double wc = Math.PI * fc / sampleRate;
        double tn = Math.tan(wc);
        // a[0..2]: numerator coefficients, a[3]: second denominator coefficient
        double a[] = new double[4];
        double norm;
        // Boosts put g into the numerator terms a[0] and a[2]; cuts move it into norm and a[3], so
        // one g = 10^(|G|/20) serves both signs. At G = 0, g = 1 gives a[0] = 1 and a[2] = a[3],
        // making Hnum equal Hden at every point: a flat curve.
        if (G >= 0) {
            norm = 1.0 / (1.0 + (1.0 / bandwidth) * tn + tn * tn);
            a[0] = (1.0 + (g / bandwidth) * tn + tn * tn) * norm;
            a[1] = 2 * (-1.0 + tn * tn) * norm;
            a[2] = (1.0 - (g / bandwidth) * tn + tn * tn) * norm;
            a[3] = (1.0 - (1 / bandwidth) * tn + tn * tn) * norm;
        } else {
            norm = 1.0 / (1.0 + (g / bandwidth) * tn + tn * tn);
            a[0] = (1.0 + (1 / bandwidth) * tn + tn * tn) * norm;
            a[1] = 2 * (-1.0 + tn * tn) * norm;
            a[2] = (1.0 - (1 / bandwidth) * tn + tn * tn) * norm;
            a[3] = (1.0 - (g / bandwidth) * tn + tn * tn) * norm;
        }
        //coeff b[]
        double b[] = new double[2];
        // The denominator is normalized to a leading 1, so b holds only its other two
        // coefficients, which is why Hden starts from 1.0 + b[0] + b[1].
        b[0] = a[1];
        b[1] = a[3];
        double Hnum[] = new double[2];
        double Hden[] = new double[2];
        double gdB[] = new double[512];
        // With 511 steps, index 0 lands on 0 and index 511 on exactly 1, where 1 stands for half
        // the sample rate.
        double df = 1.0 / 511.0;
        double freq = 0.0;
        double maxFee = 0.0;
        double minFee = 0.0;

        List<Entry> entries = new ArrayList<>();

        double TEMP_DC = 1000.0;
        for (int i = 0; i < 512; i++) {
            freq = df * (double) i;
            // Squared magnitudes of numerator and denominator written in sin^2(pi*f/2), avoiding
            // complex arithmetic; only element 0 of each array is used.
            Hnum[0] = Math.pow((a[0] + a[1] + a[2]), 2) - 4 * (a[1] * (a[0] + a[2]) + 4 * a[0] * a[2]) * Math.pow(Math.sin((Math.PI * 0.5) * freq), 2) + 16 * a[0] * a[2] * Math.pow(Math.sin((Math.PI * 0.5) * freq), 4);
            Hden[0] = Math.pow((1.0 + b[0] + b[1]), 2) - 4 * (4 * b[1] + b[0] * (1.0 + b[1])) * Math.pow(Math.sin((Math.PI * 0.5) * freq), 2) + 16 * b[1] * Math.pow(Math.sin((Math.PI * 0.5) * freq), 4);

            gdB[i] = -(85.0 * (Math.log(Hnum[0]) - Math.log(Hden[0])) / (Math.log(10.0)));

            if (gdB[i] == -Float.MAX_VALUE) {
                gdB[i] = TEMP_DC;
            }

            // Converts the 0..1 fraction to Hz: at a 48000 sample rate, i = 1 gives about 46.97 Hz
            // and i = 511 gives 24000 Hz.
            entries.add(new Entry((float) ((freq * sampleRate / 2)), (float) gdB[i]));

            if (i == 0) {
                maxFee = gdB[i];
                minFee = gdB[i];
            } else {
                if (gdB[i] < minFee) {
                    minFee = gdB[i];
                } else if (gdB[i] > maxFee) {
                    maxFee = gdB[i];
                }
            }
        }

        return entries;
    }

    /**
     * Same computation as getEqPoints except the center clamp is [20, 20000] Hz, so 1000 Hz passes
     * unchanged; edits to the coefficient or sampling steps must be made in both.
     */
    public static List<Entry> getEqPoints20000(float centarFreqFloat, float sampleRateFloat, float QfactorFloat, float Gain_dB_Float) {

        double fc = centarFreqFloat * 1.0;
        double sampleRate = sampleRateFloat;
        double bandwidth = QfactorFloat * 1.0;
        double G = Gain_dB_Float * 1.0;
        G = G > 6 ? 6 : (G < -12 ? -12 : G);
        bandwidth = bandwidth > 10 ? 10 : (bandwidth < 0.1 ? 0.1 : bandwidth);
        fc = fc > 20000 ? 20000 : (fc < 20 ? 20 : fc);
        double g_exp = Math.abs(G) / 20.0;
        double g = Math.pow(10.0, g_exp);
        double wc = Math.PI * fc / sampleRate;
        double tn = Math.tan(wc);
        // a[0..2]: numerator coefficients, a[3]: second denominator coefficient
        double a[] = new double[4];
        double norm;
        if (G >= 0) {
            norm = 1.0 / (1.0 + (1.0 / bandwidth) * tn + tn * tn);
            a[0] = (1.0 + (g / bandwidth) * tn + tn * tn) * norm;
            a[1] = 2 * (-1.0 + tn * tn) * norm;
            a[2] = (1.0 - (g / bandwidth) * tn + tn * tn) * norm;
            a[3] = (1.0 - (1 / bandwidth) * tn + tn * tn) * norm;
        } else {
            norm = 1.0 / (1.0 + (g / bandwidth) * tn + tn * tn);
            a[0] = (1.0 + (1 / bandwidth) * tn + tn * tn) * norm;
            a[1] = 2 * (-1.0 + tn * tn) * norm;
            a[2] = (1.0 - (1 / bandwidth) * tn + tn * tn) * norm;
            a[3] = (1.0 - (g / bandwidth) * tn + tn * tn) * norm;
        }
        //coeff b[]
        double b[] = new double[2];
        b[0] = a[1];
        b[1] = a[3];
        double Hnum[] = new double[2];
        double Hden[] = new double[2];
        double gdB[] = new double[512];
        double df = 1.0 / 511.0;
        double freq = 0.0;
        double maxFee = 0.0;
        double minFee = 0.0;

        List<Entry> entries = new ArrayList<>();

        double TEMP_DC = 1000.0;
        for (int i = 0; i < 512; i++) {
            freq = df * (double) i;
            Hnum[0] = Math.pow((a[0] + a[1] + a[2]), 2) - 4 * (a[1] * (a[0] + a[2]) + 4 * a[0] * a[2]) * Math.pow(Math.sin((Math.PI * 0.5) * freq), 2) + 16 * a[0] * a[2] * Math.pow(Math.sin((Math.PI * 0.5) * freq), 4);
            Hden[0] = Math.pow((1.0 + b[0] + b[1]), 2) - 4 * (4 * b[1] + b[0] * (1.0 + b[1])) * Math.pow(Math.sin((Math.PI * 0.5) * freq), 2) + 16 * b[1] * Math.pow(Math.sin((Math.PI * 0.5) * freq), 4);

            gdB[i] = -(85.0 * (Math.log(Hnum[0]) - Math.log(Hden[0])) / (Math.log(10.0)));

            if (gdB[i] == -Float.MAX_VALUE) {
                gdB[i] = TEMP_DC;
            }

            entries.add(new Entry((float) ((freq * sampleRate / 2)), (float) gdB[i]));

            if (i == 0) {
                maxFee = gdB[i];
                minFee = gdB[i];
            } else {
                if (gdB[i] < minFee) {
                    minFee = gdB[i];
                } else if (gdB[i] > maxFee) {
                    maxFee = gdB[i];
                }
            }
        }

        return entries;
    }
}
