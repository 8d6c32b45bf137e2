/*
 * Static helpers for the app: unit, time and count formatting, hex and digest encoding, screen,
 * network and device queries, and building playback queues for the Flutter player adapter. Most
 * methods stand alone, but a few keep static caches (status bar height, the full-screen flag, the
 * largest screen size seen) that are filled on the first successful call and reused afterwards.
 * The play methods share one path: each data bean is copied into a FlutterPlayItem, stamped with
 * the request header value, the stored quality level and the Android ID, then serialized with Gson
 * into the item's image field before the queue is handed to FlutterPlayControlAdapter. The bitrate
 * and play-URL helpers both read the same "urlLevel" preference, so they always agree on the
 * selected quality.
 */
package com.galroria.network.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LrcResultBean;
import com.galroria.network.networks.ApiService;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.FlutterPlayItem;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MyToolsUtil {
    /**
     * Shared Point returned by getScreenSize; it starts at 0x0 and only grows, and callers receive
     * this same instance, so they see later updates.
     */
    private static final Point screenSize = new Point();

    /**
     * Lowercase hex digits indexed by a nibble value 0 to 15, used by getFormattedText.
     */
    private static final char[] HEX_DIGITS={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
    /**
     * Set once isAllScreenDevice has run, so later calls return the cached answer without querying
     * the display again.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;
    /**
     * Cached pixel height; zero or less means not yet measured, which makes getStatusBarHeight try
     * again.
     */
    private static int statusBarHeight;


    /**
     * Emits two lowercase hex characters per byte, high nibble first. The mask after the shift
     * strips sign extension: byte 0xA5 (-91) shifted right by 4 gives -6, and -6 & 0x0f is 10, so
     * the output is "a5".
     */
    private static String getFormattedText(byte [] bytes){
        int len= bytes.length;
        StringBuilder buf=new StringBuilder(len*2);
        for (int i=0;i<len;i++){
            buf.append(HEX_DIGITS[(bytes[i]>>4)&0x0f]);
            buf.append(HEX_DIGITS[bytes[i]&0x0f]);
        }
        return  buf.toString();
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel; 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Folds hours into the minute field, so the result is total minutes and seconds. For 3725 s:
     * 3725 / 3600 = 1, minutes = 1 * 60 + 125 / 60 = 62, seconds = 125 - 120 = 5, giving "62:05".
     */
    public static String getTimeTick(long second) {
        return String.format("%02d:%02d", (second / 3600) * 60 + (second - (second / 3600) * 3600) / 60, (second - (second / 3600) * 3600) - ((second - (second / 3600) * 3600) / 60) * 60);

    }
    /**
     * True only when some running process whose name equals the package name (ignoring case) has
     * foreground importance. A secondary process carries a suffixed name, so it never matches.
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取当前运行的进程列表
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // The system may return null when it reports no processes; that case counts as not in the
        // foreground.
        if (appProcesses == null)
            return false;

        final String packageName = context.getApplicationInfo().packageName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (packageName.equalsIgnoreCase(appProcess.processName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }
    /** 是否手机正在使用中*/
    public static boolean phoneIsInUse(Context context) {
        // Any call state other than idle, meaning ringing or off hook, counts as in use.
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telMgr.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }



    /**
     * Uses a brightness threshold of 230 and a spread threshold of 20. Example: RGB (240, 235,
     * 250) has every channel at or above 230 and a spread of 250 - 235 = 15, so it is white; (255,
     * 255, 200) fails because blue is below 230.
     */
    public static boolean isWhiteColor(int color){
        return isWhiteColor(color, 230, 20);
    }
    /**
     * 判断给定的颜色值是否为白色或亮色。
     *
     * @param color           itemView背景颜色
     * @param brightThreshold 亮度的阈值，范围0-255，高于此值判定为亮色。
     * @param diffThreshold   RGB三原色之间差异的阈值，差异小于此值认为是亮色。
     * @return 如果是白色或亮色则返回true，否则false。
     */
    public static boolean isWhiteColor(int color, int brightThreshold, int diffThreshold) {
        // 提取RGB三原色的分量
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // 检查各颜色分量是否都大于亮度阈值
        boolean isBright = red >= brightThreshold && green >= brightThreshold && blue >= brightThreshold;

        // 计算RGB三原色之间的最大差异
        int maxDiff = Math.max(red, Math.max(green, blue)) - Math.min(red, Math.min(green, blue));

        // 检查颜色是否为亮色（不需要亮度高，只要RGB差异小即可）
        boolean isBrightish = maxDiff <= diffThreshold;

        // 如果颜色既有亮度高也有RGB差异小，则认为是亮色
        return isBright && isBrightish;
    }

    /**
     * Key, IV and cipher constants read by decrypt; the key string becomes the AES key bytes via
     * the default charset, so its byte length has to be a valid AES key size.
     */
    private static final String AES_KEY ="YOUR_AES_KEY_16B";
    public static final String VIPARA =  "1234567876543210";
    public static final String CODE_TYPE = "UTF-8";
    public static final String AES_TYPE = "AES/ECB/PKCS5Padding";


    /**
     * Base64-decodes the input, decrypts it with AES in ECB mode with PKCS5 padding using the key
     * bytes, and decodes the plaintext as UTF-8. Any failure, such as bad Base64, a wrong padding
     * or a wrong key size, is printed and yields an empty string rather than an exception.
     */
    public static String decrypt(String content) {
        try {
            byte[] encrypted = new BASE64Decoder().decodeBuffer(content);//先用base64解密
            IvParameterSpec iv = new IvParameterSpec(VIPARA.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(AES_KEY.getBytes(), "AES");
            //AES加密模式之ECB
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // ECB mode is initialised with the key alone.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] original = cipher.doFinal(encrypted);
            String originalString = new String(original, CODE_TYPE);//编码
            return originalString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
    /**
     * Maps the stored quality level to the bitrate string sent with each track: level1 gives
     * "320", level2 gives "999", level3 gives "1999", and any other stored value gives "128". A
     * missing preference defaults to level1.
     */
    public static String gePlayUrlevel(Context context){
        SharedPreferences delPreferences = context.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE);
        String urlLevel = delPreferences.getString("urlLevel", "level1");
        if(urlLevel.equals("level1")){ //标准
            return "320";
        }else if(urlLevel.equals("level2")){ //极高
            return "999";
        }else if(urlLevel.equals("level3")){ //无损
            return "1999";

        }else{
            return "128";
        }
    }

    /**
     * Chooses a URL for the stored quality level, stepping down to the next lower non-empty URL
     * when the preferred one is empty. Example: at level3 with an empty hi-res URL and a set
     * lossless URL, the lossless URL is returned.
     */
    public static String gePlayUrlByLevel(Context context,String playUrl,String highPlayUrl,String losslessPlayUrl,String hiResPlayUrl){
        SharedPreferences delPreferences = context.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE);
        String urlLevel = delPreferences.getString("urlLevel", "level1");
        // At level1 the high URL is preferred over the plain play URL when it is present.
        if(urlLevel.equals("level1")){ //标准
            if(!TextUtils.isEmpty(highPlayUrl)){
                return highPlayUrl;
            }else{
                return playUrl;
            }

        }else if(urlLevel.equals("level2")){ //极高
            // At level2, if both the lossless and the high URL are empty, the branch falls through
            // to the final return of playUrl.
            if(!TextUtils.isEmpty(losslessPlayUrl)){
                return losslessPlayUrl;
            }else  if(!TextUtils.isEmpty(highPlayUrl)){
                return highPlayUrl;
            }

        }else if(urlLevel.equals("level3")){ //无损
            if(!TextUtils.isEmpty(hiResPlayUrl)){
                return hiResPlayUrl;
            }else if(!TextUtils.isEmpty(losslessPlayUrl)){
                return losslessPlayUrl;
            }else{
                if(!TextUtils.isEmpty(highPlayUrl)){
                    return highPlayUrl;
                }
            }

        }
        // Reached for an unknown level or when every richer URL for the level is empty.
        return playUrl;

    }

    /**
     * Returns the input unchanged (including null or empty) unless it lies under the fixed media
     * path and ends in ".mp4"; only then are the snapshot processing parameters appended.
     */
    public static String getAliyunMp4VideoThumbnail(
            @Nullable String videoUrl,
            int width,
            int height
    ) {
        if (TextUtils.isEmpty(videoUrl)
                || !videoUrl.contains("http://media-bucket.oss.example/audio/vl/")
                || !videoUrl.endsWith(".mp4")
        ) {
            return videoUrl;
        }
        // Width and height go into the query exactly as given, with no checks on their range.
        return videoUrl + "?x-oss-process=video/snapshot,t_4000,f_jpg,w_" + width + ",h_" + height + ",m_fast";
    }

    /**
     * Angle is in degrees; every branch works out to (cx + r·cos θ, cy + r·sin θ), with the 90,
     * 180 and 270 cases set exactly to avoid float rounding. In y-down screen coordinates, 90
     * points below the centre. Example: 135° uses 45° in the second branch, giving x = cx - 0.707r
     * and y = cy + 0.707r.
     */
    public static PointF calcArcEndPointXY(float cx, float cy, float radius, float startAngle){
        float x = 0, y = 0;
        float hudu = (float)(startAngle * Math.PI / 180);
        // Negative angles also land here; cos and sin of the negative radian value still give the
        // correct point.
        if (startAngle < 90) {
            x = cx + (float)Math.cos(hudu) * radius;
            y = cy + (float)Math.sin(hudu) * radius;
        } else if (startAngle == 90) {
            x = cx;
            y = cy + radius;
        } else if (startAngle > 90 && startAngle < 180) {
            hudu = (float)((180 - startAngle) * Math.PI / 180);
            x = cx - (float)Math.cos(hudu) * radius;
            y = cy + (float)Math.sin(hudu) * radius;
        } else if (startAngle == 180) {
            x = cx - radius;
            y = cy;
        } else if (startAngle > 180 && startAngle < 270) {
            hudu = (float)((startAngle - 180) * Math.PI / 180);
            x = cx - (float)Math.cos(hudu) * radius;
            y = cy - (float)Math.sin(hudu) * radius;
        } else if (startAngle == 270) {
            x = cx;
            y = cy - radius;
        } else {
            // Covers 270 to 360 and anything at or above 360; 360 - angle becomes negative past
            // 360, which still resolves to the same point as the angle modulo 360.
            hudu = (float)((360 - startAngle) * Math.PI / 180);
            x = cx + (float)Math.cos(hudu) * radius;
            y = cy - (float)Math.sin(hudu) * radius;
        }
        return new PointF(x, y);
    }

    /**
     * The context has to be an Activity, because the cast below throws otherwise. Once a positive
     * height is found it is cached for the life of the process.
     */
    public static int getStatusBarHeight(Context context) {
        // First attempt: the top of the visible display frame is the area taken by the status bar.
        // It is zero before the window is laid out.
        if (statusBarHeight <= 0) {
            Rect rectangle = new Rect();
            Window window = ((Activity) context).getWindow();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rectangle);
            statusBarHeight = rectangle.top;
        }
        // Fallback when the frame gave nothing: read the platform's internal status bar dimension
        // id by reflection, then resolve it to pixels. A failure here leaves the height at zero,
        // and the next call retries.
        if (statusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object dimens = c.newInstance();
                Field field = c.getField("status_bar_height");
                int resId = Integer.parseInt(field.get(dimens).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return statusBarHeight;
    }
    /**
     * Formats the current day as day and month separated by a slash, in the default locale and
     * time zone.
     */
    public static String getTodayForWyy(){
        Date date=new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM", Locale.getDefault());
        String today = sdf.format(date);
        return today;
    }

    /**
     * Treats screen size class large or above (large or xlarge) as a tablet; any exception is
     * treated as not a tablet.
     */
    public static boolean isTabletDeviceTrue(Context context) {

        try {
            int layoutSize = context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;
            if (layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * Wraps every case-insensitive occurrence of key in a red font tag. Pattern.quote makes the
     * key literal, so characters such as "." or "(" in the key do not act as regex syntax. If text
     * or key is null, the exception is swallowed and text is returned as it came in.
     */
    public static String matcherSearchTitle(String text,String key){
        try {
            String t = "(?i)" + Pattern.quote(key);
            StringBuffer sb = new StringBuffer();
            Matcher msp = Pattern.compile(t).matcher(text);
            while (msp.find()) {
                // quoteReplacement keeps "$" or "\" inside the matched text from being read as
                // group references during the replacement.
                msp.appendReplacement(sb, Matcher.quoteReplacement("<font color=\"#ff0014\">" + msp.group() + "</font>"));
            }
            msp.appendTail(sb);
            text = sb.toString();
            Log.i("Utils", text);
            text = sb.toString();
            Log.i("Utils", text);
        }catch (Exception e){


        }
        return text;

    }

    /**
     * Throws NullPointerException on null input.
     */
    public static String trim(String text) {
        return text.trim();
    }

    /**
     * Counts runs of ASCII letters bounded by word boundaries. A letter run touching digits or
     * underscores has no boundary there and does not count: "Hello, world 2x" gives 2. An
     * apostrophe splits a word, so "don't" counts as 2.
     */
    public static int countEnglishWords(String sentence) {
        int count = 0;
        if (sentence != null && !sentence.trim().isEmpty()) {
            // 定义英文单词的正则表达式模式
            String regex = "\\b[a-zA-Z]+\\b";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(sentence);

            while (matcher.find()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Landscape here means width at least height, or width greater than 500 dp converted with this
     * class's dip2px, so a wide portrait screen also counts. Any exception gives false.
     */
    public static boolean isSCREEN_ORIENTATION_LANDSCAPE(Activity activity){

        try {
            if(DeviceUtil.getScreenWidth(activity)>=DeviceUtil.getScreenHeight(activity)){
                return true;
            }else if(DeviceUtil.getScreenWidth(activity)>dip2px(activity,500)){
                return true;
            }else {
                return false;
            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * True when the screen width reported by DeviceUtil is at least 500 dp in pixels; exceptions
     * give false.
     */
    public static boolean isLargeScreenDevice(Activity activity){

        try {
            if(DeviceUtil.getScreenWidth(activity)>=DeviceUtil.dip2px(activity,500)){
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }


    /**
     * Hashes the default-charset bytes of source with the named digest and returns lowercase hex.
     * Null input gives null, while an unknown algorithm or another failure is rethrown unchecked.
     */
    private static String encode(String algorithm, String source) {
        if (source == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(source.getBytes());
            return getFormattedText(md.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Digest lookup ignores case, so "md5" resolves to MD5; the result is 32 lowercase hex
     * characters.
     */
    public static String getMD5(String source){
        return encode("md5",source);
    }
    /**
     * Shortens a numeric string with units, rounding to one decimal. Examples: "123456" becomes
     * 12.3456 → 12.3万, "150000" becomes 15.0 → "15万", and "42" becomes "42次". Input that does not
     * parse returns an empty string.
     */
    public static String getIntByNumberString(String inString){
        try {
            float inInt=Float.parseFloat(inString);
            String outValue="";
            if(inInt>=100000000){
                float out=new BigDecimal(inInt/100000000).setScale(1, RoundingMode.HALF_UP).floatValue();
                outValue = out +"亿";
            }else if( inInt>=10000){
                float out=new BigDecimal(inInt/10000).setScale(1, RoundingMode.HALF_UP).floatValue();
                outValue = out+"万";
            }else{
                float out=new BigDecimal(inInt).setScale(1, RoundingMode.HALF_UP).floatValue();
                outValue = out+"次";
            }
            // Removes a trailing ".0" so whole values show without a decimal part.
            String out=outValue.replace(".0","");
            return out;
        }catch (Exception e){
            return "";
        }

    }
    /**
     * Decodes the hex bytes with the default charset.
     */
    public static String fromHex(String ss) {
        return new String(toByte(ss));
    }

    /**
     * Reads each pair of hex digits, upper or lower case, as one byte; a final unpaired character
     * is ignored. Values above 0x7f wrap to negative bytes, so "ff" gives -1.
     */
    public static byte[] toByte(String s) {
        byte[] k = new byte[s.length() / 2];
        for (int i = 0; i < k.length; i++) {
            String strTemp = s.substring(i * 2, (i + 1) * 2);
            k[i] = Integer.valueOf(strTemp, 16).byteValue();
        }
        return k;
    }
    /**
     * Always expresses the count in thousands with one decimal: 1234 gives "1.2K" and 500 gives
     * "0.5K".
     */
    public static String ConvertFavorite(int favoriteCount) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        double favorite = favoriteCount / 1000D;
        return decimalFormat.format(favorite) + "K";
    }
    /**
     * Returns "MM:SS" under an hour and "HH:MM:SS" from an hour up. Example: 3725 gives minute 62,
     * so hour 1, minute 2, second 5, giving "01:02:05". Zero or negative input gives "00:00".
     */
    public static String secToTime(long time) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // More than 99 hours is shown as the fixed maximum "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }


    /**
     * Zero-pads only values 0 to 9; negatives and values from 10 up are printed as they are.
     */
    public static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Long.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
    /**
     * The list has to be non-empty, because its first item is read directly. Only that first
     * item's URL decides whether a queue is built; later items without a URL are just left out,
     * and playback starts at position 0 of the filtered queue.
     */
    public static   void playAudios(MainActivity mainActivity, List<MusicDataBean.DataBean> list, FlutterPlayControlAdapter.ControlCallback controlCallback) {
        List<FlutterPlayItem> cpList = new ArrayList<>();

        MusicDataBean.DataBean firstItem = list.get(0);
        if(firstItem.getPlayUrl()!=null &&!firstItem.getPlayUrl().isEmpty()){
            FlutterPlayItem  playItem = null;
            for(MusicDataBean.DataBean dataBean : list){
                try {
                    playItem = new FlutterPlayItem();
                    playItem.setTrackId(dataBean.getId());
                    playItem.setTrackUrl(dataBean.getPlayUrl());
                    playItem.setTrackName(dataBean.getName());
                    // A fixed placeholder duration is set for every track.
                    playItem.setTrackDuration(100000);
                    playItem.setTrackArtist(dataBean.getArtist());
                    // The bean is stamped before it is serialized on the next lines, so the JSON
                    // carried in the image field includes the header value, bitrate and device id.
                    dataBean.setAuthorization(UIApplication.myRetrofitManager.headerValue);
                    dataBean.setBitrate(MyToolsUtil.gePlayUrlevel(UIApplication.instance));
                    dataBean.setSnCode(MyToolsUtil.getAndroidId(UIApplication.instance));
                    playItem.setTrackImage(buildCompatTrackImagePayload(dataBean));
                    // Items with a null or empty URL are dropped; an exception while building an
                    // item drops only that item.
                    if(playItem.getTrackUrl()!=null &&!playItem.getTrackUrl().isEmpty()){
                        cpList.add(playItem);
                    }

                }catch (Exception e){

                }

            }
            LogUtils.e("playAudios trackCount="+cpList.size());
            // When every item was filtered out, the user sees a toast and the callback gets
            // neither success nor fail.
            if(cpList.size()==0){
                mainActivity.showCustomToast(mainActivity.getString(R.string.no_play_data), 1000, false);
            }else {
                // The wrapper reports "pending" success to the caller right away, before the
                // adapter acts.
                FlutterPlayControlAdapter.getInstance().playAudio(cpList,0,wrapPlayCallbackWithImmediateSuccess(controlCallback));
            }
        }else  {
            // Reached when the first item has no URL, whatever the other items hold.
            if (controlCallback != null) {
                controlCallback.fail("Target song has no playUrl");
            }

        }

    }

    /**
     * Unlike the list versions, this adds the single item with no URL check, and a null bean
     * throws.
     */
    public static  void playOneAudio(MusicDataBean.DataBean dataBean, FlutterPlayControlAdapter.ControlCallback controlCallback) {
        List<FlutterPlayItem> cpList = new ArrayList<>();

        FlutterPlayItem playItem = new FlutterPlayItem();
        playItem.setTrackUrl(dataBean.getPlayUrl());
        playItem.setTrackName(dataBean.getName());
        playItem.setTrackDuration(100000);
        playItem.setTrackArtist(dataBean.getArtist());
        dataBean.setAuthorization(UIApplication.myRetrofitManager.headerValue);
        dataBean.setBitrate(MyToolsUtil.gePlayUrlevel(UIApplication.instance));
        dataBean.setSnCode(MyToolsUtil.getAndroidId(UIApplication.instance));
        playItem.setTrackId(dataBean.getId());
        playItem.setTrackImage(buildCompatTrackImagePayload(dataBean));
        cpList.add(playItem);
        LogUtils.e("playOneAudio trackCount="+cpList.size());
        FlutterPlayControlAdapter.getInstance().playAudio(cpList,wrapPlayCallbackWithImmediateSuccess(controlCallback));
    }

    /**
     * Serializes the whole bean, including the fields just stamped on it, into a JSON string.
     */
    private static String buildCompatTrackImagePayload(MusicDataBean.DataBean dataBean) {
        return new Gson().toJson(dataBean);
    }

    /**
     * Calls success("pending") on the caller's callback at once, then returns a callback that
     * ignores the adapter's success and forwards only fail. A caller can therefore receive success
     * first and fail later for the same request.
     */
    private static FlutterPlayControlAdapter.ControlCallback wrapPlayCallbackWithImmediateSuccess(
            FlutterPlayControlAdapter.ControlCallback controlCallback
    ) {
        if (controlCallback != null) {
            controlCallback.success("pending");
        }
        return new FlutterPlayControlAdapter.ControlCallback() {
            @Override
            public void success(Object o) {
            }

            @Override
            public void fail(Object err) {
                if (controlCallback != null) {
                    controlCallback.fail(err);
                }
            }
        };
    }
    /**
     * Builds the queue from the whole list but starts at the clicked item, turning its list index
     * into its position in the filtered queue. Example: 5 items, item 1 has no URL, click 3; the
     * queue holds items 0, 2, 3 and 4, so playback starts at position 2.
     */
    public static void playAudiosWithIndex(MainActivity mainActivity, List<MusicDataBean.DataBean> list, int clickIndex, FlutterPlayControlAdapter.ControlCallback controlCallback) {
        // Index checks come first so list.get below cannot throw.
        if (clickIndex < 0 || clickIndex >= list.size()) {
            if (controlCallback != null) {
                controlCallback.fail("Index out of bounds");
            }
            return;
        }
        MusicDataBean.DataBean dataBean = list.get(clickIndex);
        if(dataBean.getPlayUrl()!=null &&!dataBean.getPlayUrl().isEmpty()){
             List<FlutterPlayItem> cpList = new ArrayList<>();

            int targetIndex = 0;
            boolean hasPlayableTarget = false;

            for (int i = 0; i < list.size(); i++) {
                MusicDataBean.DataBean el = list.get(i);

                try {
                    FlutterPlayItem item = new FlutterPlayItem();
                    item.setTrackId(el.getId());
                    item.setTrackUrl(el.getPlayUrl());
                    item.setTrackName(el.getName());
                    item.setTrackDuration(100000);
                    item.setTrackArtist(el.getArtist());

                    el.setAuthorization(UIApplication.myRetrofitManager.headerValue);
                    el.setBitrate(MyToolsUtil.gePlayUrlevel(UIApplication.instance));
                    el.setSnCode(MyToolsUtil.getAndroidId(UIApplication.instance));
                    item.setTrackImage(buildCompatTrackImagePayload(el));

                    if (item.getTrackUrl() != null && !item.getTrackUrl().isEmpty()) {
                        cpList.add(item);
                        // Recorded only when the clicked item itself makes it into the queue.
                        if (i == clickIndex) {
                            hasPlayableTarget = true;
                            targetIndex = cpList.size() - 1;
                        }
                    }
                } catch (Exception ignored) {}
            }
            LogUtils.e("playAudiosWithIndex trackCount=" + cpList.size());
            if(cpList.size()==0){
                mainActivity.showCustomToast(mainActivity.getString(R.string.no_play_data), 1000, false);
            }else if (hasPlayableTarget) {
                FlutterPlayControlAdapter.getInstance().playAudio(cpList, targetIndex, wrapPlayCallbackWithImmediateSuccess(controlCallback));
            }else {
                if (controlCallback != null) {
                    controlCallback.fail("Target song filtered out");
                }
            }

    }else {
            if (controlCallback != null) {
            controlCallback.fail("Target song has no playUrl");
           }

        }

  }
    public static long convertTimeStringToTimestamp(String timeString) {
        String[] timeParts = timeString.split(":");
        if (timeParts.length != 3) {
            throw new IllegalArgumentException("Invalid time format");
        }

        // Expects exactly three colon-separated parts; fractional seconds after a dot are cut off,
        // not rounded. Example: "01:02:03.450" gives (3600 + 120 + 3) * 1000 = 3723000 ms.
        int hours = Integer.parseInt(timeParts[0]);
        int minutes = Integer.parseInt(timeParts[1]);
        int seconds = Integer.parseInt(timeParts[2].split("\\.")[0]);

        // 计算时间戳（毫秒）
        long timestamp = (hours * 3600 + minutes * 60 + seconds) * 1000;
        return timestamp;
    }

    /**
     * intime is in epoch milliseconds. Level 1 URLs expire after 23 hours and every other level
     * after 4 hours; the exact limit itself still counts as fresh.
     */
    public static boolean isUrlTimeOut(long intime,int urllevel){
        if(urllevel==1){
            if (System.currentTimeMillis() - intime > (1000 * 60 * 60 *23)) {
               return true;
            }
        }else{
            if (System.currentTimeMillis() - intime > (1000 * 60 * 60 * 4)) {
                return true;
             }
        }
        return false;

    }


    /**
     * Encodes the default-charset bytes as uppercase hex, two characters per byte; the high nibble
     * mask keeps negative bytes in range 0 to 15.
     */
    public static String strTo16(String s) {
        String str = "";
        char[] mChars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = s.getBytes();
        int bit;
        for (byte b : bs) {
            bit = (b & 0x0f0) >> 4;
            sb.append(mChars[bit]);
            bit = b & 0x0f;
            sb.append(mChars[bit]);
        }
        str = sb.toString().trim();
        return str;
    }

    /**
     * Only uppercase hex digits are found by indexOf, which matches the output of strTo16; the
     * bytes are decoded as UTF-8, and a final odd character is ignored.
     */
    public static String hexStringToString(String hex) {
        char[] hexChars = hex.toCharArray();
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = "0123456789ABCDEF".indexOf(hexChars[i * 2]) * 16;
            int low = "0123456789ABCDEF".indexOf(hexChars[i * 2 + 1]);
            // Addition binds tighter than &, so high and low are summed before masking to one
            // byte.
            bytes[i] = (byte) (high + low & 0xFF);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Returns an empty string, never null, for a null context or an empty setting.
     */
    public static String getAndroidId(Context context) {
        if (null == context) {
            return "";
        }

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {

            return "";
        }

        return androidId;
    }

    /**
     * True if any single character falls in the CJK Unified Ideographs block U+4E00 to U+9FFF; CJK
     * punctuation and extension blocks do not count.
     */
    public static boolean containsChinese(String input) {
        if(input==null||input.isEmpty()){
            return false;
        }
        Pattern pattern = Pattern.compile("[\u4e00-\u9fff]");
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }

    /**
     * Converts with the display's scaled density, which follows the user's font size setting, then
     * truncates: 14 sp at scale 2.75 gives 38.5, returned as 38.
     */
    public static int sp2px(int spValue,Context context) {
        final float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
        return (int) scale ;
    }

    /**
     * Draws a black rounded rectangle with a fixed 24 pixel radius (not scaled by density) as a
     * mask, then draws the source with SRC_IN, so only pixels inside the mask survive and the
     * corners become transparent. Any exception returns the original bitmap.
     */
    public static  Bitmap GetRoundedCornerBitmap(Bitmap bitmap) {
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            int roundPx=24;
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));

            paint.setAntiAlias(true);
            // Clears the new ARGB_8888 canvas to fully transparent so the corners outside the mask
            // stay empty.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            return output;
        }catch (Exception e){
            return bitmap;
        }
    }

    // 返回值：0 未连接，1 WiFi，2 移动网络
    public static int getConnectivityStatus(Context context) {
        // Network types other than Wi-Fi and mobile, such as Ethernet, are reported as 0, the same
        // as no connection.
        int status = 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                status = 1;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                status = 2;
            }
        }
        return status;
    }

    /**
     * Returns the current SSID without surrounding quotes, or an empty string when no connection
     * info is available.
     */
    public static String getWiFiSSID() {
        WifiInfo wifiInfo = getCurrentWifiInfo();
        String wifiSSID = wifiInfo != null ? wifiInfo.getSSID() : "";
        if (wifiSSID != null) {
            return MyToolsUtil.makeSSIDNoneQuoted(wifiSSID);
        }
        return "";
    }

    /**
     * Strips at most one leading and one trailing double quote, trimming after each: "\"Home\""
     * becomes Home. Unquoted names are returned as they are.
     */
    public static String makeSSIDNoneQuoted(String wifiSSID) {
        String res = "";
        if (wifiSSID == null) {
            return res;
        }
        if ((wifiSSID != null) && wifiSSID.startsWith("\"")) {
            wifiSSID = wifiSSID.substring(1).trim();
        }
        if ((wifiSSID != null) && wifiSSID.endsWith("\"")) {
            wifiSSID = wifiSSID.substring(0, wifiSSID.length() - 1).trim();
        }
        res = wifiSSID;
        return res;
    }


    /**
     * Reads from the application instance, so it needs no context argument but depends on that
     * instance being set.
     */
    public static WifiInfo getCurrentWifiInfo() {
        WifiManager mgr = (WifiManager) UIApplication.instance.getSystemService(Context.WIFI_SERVICE);
        return mgr.getConnectionInfo();
    }
    /**
     * Matches the build manufacturer against three brand strings, ignoring case.
     */
    public static boolean isXiaomiDevice(){
        String manufacturer = android.os.Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer)
                || "redmi".equalsIgnoreCase(manufacturer)
                || "poco".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;

    }

    /**
     * Matches one exact manufacturer and model pair, ignoring case.
     */
    public static boolean isRedmiK70() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if ("xiaomi".equalsIgnoreCase(manufacturer)&&
                "2311DRK48C".equalsIgnoreCase(model) ) {
            return true;
        }
        return false;

    }


    /**
     * Only checked when the manufacturer check above passes.
     */
    public static boolean isHyperOS2() {
        if (!isXiaomiDevice()) {
            return false;
        }

        // Check the OS version (HyperOS 2.0)
        String osVersion = Build.VERSION.INCREMENTAL.toLowerCase();

        LogUtils.e("isHyperOS2:"+osVersion);

        // && binds tighter than ||, so this is "os2.0" alone, or both "hyperos" and "2.0", in the
        // lowercased incremental build string.
        if (osVersion.contains("os2.0")
                || osVersion.contains("hyperos") && osVersion.contains("2.0")) {
            return true;
        }
        return false;
    }

    /**
     * Computed once per process from the real display size, including system bars, and cached in
     * the volatile flags.
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The flag is set before measuring, so a missing window manager leaves false cached for
        // good.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            // Compares the long side with the short side so orientation does not matter: 1080x2400
            // gives 2.22 and counts as full screen, while 1080x1920 gives 1.78 and does not.
            display.getRealSize(point);

            float ratio; // 宽高比
            if (point.x < point.y) {
                ratio = (float) point.y / point.x;
            } else {
                ratio = (float) point.x / point.y;
            }
            // 全面屏手机屏幕宽高比阈值 1.97F
            if (ratio >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }

        return mIsAllScreenDevice;
    }
    /**
     * Adds the sweep to the start angle and reduces the sum modulo 360: 300 + 90 gives 30. A
     * negative sum stays negative, which the four-argument overload still handles.
     */
    public static PointF calcArcEndPointXY(float cx, float cy, float radius, float startAngle, float sweepAngle){
        float resultAngle = (sweepAngle + startAngle) % 360f;
        return calcArcEndPointXY(cx, cy, radius, resultAngle);
    }
    @Deprecated
    public static String makeIPV4IP(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipInt = wifiInfo.getIpAddress();
        return String.format(Locale.ENGLISH, "%d.%d.%d.%d", (ipInt & 0xff), (ipInt >> 8 & 0xff), (ipInt >> 16 & 0xff),
                (ipInt >> 24 & 0xff));
    }

    /**
     * Linear scan of all installed package names for an exact match; newer Android versions filter
     * this list by package visibility rules.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }



    /**
     * Posts to the main looper, so it can be called from any thread; the context is held until the
     * post runs.
     */
    public static void showAuthToast(Context context,String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Returns the fixed channel "general"; the context is not used.
     */
    public static String getAppChannel(Context context) {
        String channel="general";
        try {
            return channel;
        }catch (Exception e){
            return channel;
        }

    }


    /**
     * Gives the configuration locale's country name, localized for the default display locale; a
     * locale without a country gives an empty string.
     */
    public static String getDisplayCountry(Context context) {

        Resources berore_resources = context.getResources();
        Configuration berore_configuration = berore_resources.getConfiguration();
        Locale berore_local = berore_configuration.locale;
        return berore_local.getDisplayCountry();


    }

    /**
     * Matches any locale string starting with "zh", such as "zh", "zh_CN" or "zh_TW".
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.toString();
        if (language.startsWith("zh")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Sorts entries by key ascending, skips empty keys and empty or null values, and joins the
     * rest as key=value pairs with "&". Example: {b=2, a=1, c=""} gives "a=1&b=2". Any exception
     * gives null.
     */
    public static String getSign(Map<String, String> map) {
        try {
            List<Map.Entry<String, String>> list = new ArrayList<>(map.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : list) {
                // Filtering happens after sorting, so skipped entries do not affect the order.
                if (null != entry.getKey() && !entry.getKey().isEmpty()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if(value!=null && !value.isEmpty()){
                        builder.append(key + "=" + value + "&");
                    }
                }

            }
            String str = builder.toString();
            // Drops the trailing "&"; when nothing was appended this throws on the empty string,
            // and the catch below returns null.
            return str.substring(0,str.length()-1);
        } catch (Exception e) {
            Log.d("ccbPay", "e:" + e); return null;
        }
    }

    /**
     * Tints a wrapped, mutated copy so the tint does not spread to other drawables that share the
     * original's constant state.
     */
    public static Drawable getTintListDrawable(Drawable drawable, ColorStateList colors) {
        if (drawable == null) {
            return null;
        }

        Drawable wrappedDrawable = getWrapDrawable(drawable);
        if (wrappedDrawable == null) {
            return null;
        }
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    public static Drawable getWrapDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // A new instance from the constant state keeps mutate from affecting the caller's
        // drawable.
        Drawable.ConstantState state = drawable.getConstantState();
        // some drawables erroneously return null for ConstantState.
        // in that case, we will use the original input drawable instead of a new drawable.
        Drawable newDrawable = state == null ? drawable : state.newDrawable();
        Drawable wrappedDrawable = DrawableCompat.wrap(newDrawable).mutate();
        if (wrappedDrawable == null) {
            return drawable;
        }
        // Bounds come from the original's intrinsic size, which is -1 for drawables that have
        // none.
        wrappedDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return wrappedDrawable;
    }

    /**
     * Replaces every "T" with a space, turning an ISO-style date-time into space-separated form;
     * null or empty gives "".
     */
    public static String getDateTime(String date) {
        return !TextUtils.isEmpty(date) ?
                (date.contains("T") ? date.replace("T", " ") :
                        date) : "";
    }

    /**
     * Formats hours, minutes and seconds in the default time zone, then appends "-" and the raw
     * millisecond value.
     */
    public static String getDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(time)) + "-" + time;
    }

    public static String getDeviceSN(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the serial comes from getSerial, which throws SecurityException
                // without the needed permission; the catch then returns an empty string.
                return Build.getSerial();
            }
            // Older releases read the static serial field.
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 记录目前见到的最大屏幕尺寸
    public static Point getScreenSize(Activity activity) {
        // A null activity returns the stored size, which is 0x0 until a measurement succeeds.
        if (activity == null) {
            return screenSize;
        }
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                // Ignores empty metrics, where either side is zero.
                if (width * height > 0) {
                    // Replaces the whole pair when either side is larger, so after a rotation from
                    // 1080x2200 to 2200x1080 the stored size becomes 2200x1080.
                    if (width > screenSize.x || height > screenSize.y) {
                        screenSize.set(width, height);
                    }
                }
            }
        }
        return screenSize;
    }

    /**
     * Returns the SHA-1 of the UTF-8 bytes as 40 lowercase hex characters; null or empty input, or
     * a missing algorithm or charset, gives null.
     */
    public static String getSha1(String source) {
        if (source == null || source.length() == 0) {
            return null;
        }
        char[] hexChars = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(source.getBytes("UTF-8"));
            byte[] digest = md.digest();
            int len = digest.length;
            char[] out = new char[len * 2];
            int pos = 0;
            for (int i = 0; i < len; i++) {
                byte b = digest[i];
                // >>> acts on the byte after widening to int, so the mask is what keeps the index
                // in range 0 to 15 for negative bytes.
                out[pos++] = hexChars[b >>> 4 & 0xf];
                out[pos++] = hexChars[b & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    // A2DP 或耳机配置文件有连接时返回true
    public static boolean hasBluetoothAudioDevice() {
        // States other than disconnected, including connecting and disconnecting, count as
        // present. With no adapter, the null dereference is caught and the result is false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean a2dpConnected = false;
        boolean headsetConnected;
        try {
            a2dpConnected = adapter.getProfileConnectionState(BluetoothProfile.A2DP) != BluetoothProfile.STATE_DISCONNECTED;
            headsetConnected = adapter.getProfileConnectionState(BluetoothProfile.HEADSET) != BluetoothProfile.STATE_DISCONNECTED;
        } catch (Exception e) {
            // If A2DP was read before the failure, its value is kept and only the headset state is
            // forced false.
            headsetConnected = false;
        }
        return a2dpConnected || headsetConnected;
    }

    // 比较版本号 x.y.z，新版本更高时返回true
    public static boolean nearToUpgrade(String currentVersion, String newVersion) {
        // Compares major, then minor, then patch as integers, returning true only when the new
        // version is strictly higher. Example: 1.2.3 against 1.3.0 gives true, and equal versions
        // give false. Both strings need at least three numeric parts, or the parse or index
        // exception propagates; parts past the third are ignored.
        if (!TextUtils.equals(currentVersion, "") && !TextUtils.equals(newVersion, "")) {
            String[] current = currentVersion.split("\\.");
            String[] latest = newVersion.split("\\.");
            if (Integer.parseInt(latest[0]) > Integer.parseInt(current[0])) {
                return true;
            }
            if (Integer.parseInt(latest[0]) < Integer.parseInt(current[0])) {
                return false;
            }
            if (Integer.parseInt(latest[1]) > Integer.parseInt(current[1])) {
                return true;
            }
            if (Integer.parseInt(latest[1]) < Integer.parseInt(current[1])) {
                return false;
            }
            if (Integer.parseInt(latest[2]) > Integer.parseInt(current[2])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always gives HH:MM:SS with no hour cap: "3725" gives "01:02:05", and 360000 gives
     * "100:00:00". Non-numeric input gives "".
     */
    public static String secondToTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            long total = Long.parseLong(seconds);
            long hour = total / 3600;
            long rest = total % 3600;
            long minute = rest / 60;
            long second = rest % 60;
            String hourStr = "" + hour;
            String minuteStr = "" + minute;
            String secondStr = "" + second;
            return (hour < 10 ? "0" + hour : hourStr) + ":" + (minute < 10 ? "0" + minute : minuteStr) + ":"
                    + (second < 10 ? "0" + second : secondStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs only when the selected device's model name is "ANDROID_AUDIO" and both the bean and the
     * application instance exist; otherwise nothing is requested.
     */
    public static void setCurrentLyric(MusicDataBean.DataBean dataBean) {
        Log.e("setCurrentLyric", "start");
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice != null && selectedDevice.getModelName().equals("ANDROID_AUDIO") && dataBean != null
                && UIApplication.instance != null) {
            Log.e("setCurrentLyric", "request lyric");
            // Requests the lyric by song id and the bean's terrace type; a failure is only logged.
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                    .getSongLrc(dataBean.getId(), dataBean.getUnload_terrace_type()), new ModelListener() {
                @Override
                public void onFailed(String msg) {
                    Log.e("test", "erromsg:" + msg);
                }

                @Override
                public void onSuccess(String result) {
                    // The response is parsed only to check its success flag; the raw JSON string,
                    // not the parsed bean, is what goes to the player adapter.
                    if (new Gson().fromJson(result, LrcResultBean.class).isSuccess()) {
                        FlutterPlayControlAdapter.getInstance().setCurrentLyric(result, dataBean.getUnload_terrace_type(),
                                new FlutterPlayControlAdapter.ControlCallback() {
                                    @Override
                                    public void success(Object o) {
                                        Log.e("setCurrentLyric", "setCurrentLyric success");
                                    }

                                    @Override
                                    public void fail(Object err) {
                                    }
                                });
                    }
                }
            });
        }
    }
}
