/*
 * Draws a spinning record: a round cover inside two rings tinted with the cover's dominant color,
 * over a blurred copy of the cover that fades out toward the edge. A cover arrives as a URL, a
 * resource or a bitmap. The bitmap field changes at once, then a worker thread blurs a small copy
 * and posts back to rebuild the shaders, and a Palette pass later tints the rings and the
 * gradient. lruCacheKey names the current cover, and each asynchronous step compares its own key
 * or bitmap with it and drops stale results. Geometry follows onSizeChanged, and rotation is a
 * looping ObjectAnimator on the view's rotation property.
 */
package com.galroria.network.customViews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.MyToolsUtil;

import java.util.Objects;

public class VinylView extends View {
    /**
     * One full turn takes 15 s at constant speed and repeats without end.
     */
    private static final long ROTATION_DURATION = 15 * 1000L;
    Bitmap defBitmap;
    private Bitmap placeholder;

    private Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);      // 中部模糊
    private Paint ringPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);      // 外环
    private Paint ringPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);      // 内环
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);    // 中间圆形图

    private Path clipPath = new Path();      // 用于裁剪的路径
    private RectF centerRect = new RectF();  // 中间圆形图的矩形区域
    private RectF centerBigRect = new RectF();
    private Bitmap bitmap;                    // 中间图片
    private Bitmap blurBitmap;                // 中部模糊背景图
    private BitmapShader centerShader;        // 中间图着色器
    private ComposeShader blurComposeShader;  // 模糊渐变混合着色器
    private RadialGradient mRadialGradient;   // 渐变着色器
    ObjectAnimator rotateLeft;
    private float ringWidth1;   // 外环宽度
    private float ringWidth2;                  // 内环宽度
    private float ringOffset1;                 // 外环偏移距离
    private float ringOffset2;                 // 内环偏移距离
    private float centerOffset;                // 中间图偏移距离
    private int viewSize;                      // View 尺寸
    private float centerRadius;                // 中间图半径
    private int mainColor = 0xFF000000;       // 主色
    /**
     * Names the cover now wanted; the value swan_df_cover marks the built-in default, which skips
     * the blur and its background.
     */
    String lruCacheKey = "";
    /**
     * The load whose bitmap is shown. It is cleared once another cover replaces it, so the loader
     * can release or reuse that bitmap.
     */
    private Target<Bitmap> coverTarget;
    /**
     * Reused for each rebuild of the center shader instead of allocating a new Matrix.
     */
    private Matrix shaderMatrix = new Matrix();

    public VinylView(Context context) {
        this(context, null);
    }

    public VinylView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinylView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化: 坐标, 画笔宽度,颜色等
     */
    private void init(Context context) {
        ringWidth1 = MyToolsUtil.dip2px(context, 2);    //外环宽度
        ringWidth2 = MyToolsUtil.dip2px(context, 1);    //内环宽度

        // The outer ring sits ringOffset1 inside the edge, the inner ring ringOffset2 further in,
        // and the cover centerOffset further still.
        ringOffset1 = MyToolsUtil.dip2px(context, 36);  //外环偏移距离
        ringOffset2 = MyToolsUtil.dip2px(context, 7);  //内环偏移距离
        centerOffset = MyToolsUtil.dip2px(context, 14);    //封面图偏移距离

        ringPaint1.setStyle(Paint.Style.STROKE);
        ringPaint1.setStrokeWidth(ringWidth1);
        ringPaint1.setColor(mainColor);

        ringPaint2.setStyle(Paint.Style.STROKE);
        ringPaint2.setStrokeWidth(ringWidth2);
        ringPaint2.setColor(mainColor);

        createPlaceholder();
    }

    private void createPlaceholder() {
        // 创建一个空白的 Bitmap
        int size = 100;
        // Built once: a 100 px light gray disc drawn at the center until a cover bitmap exists.
        placeholder = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(placeholder);

        // 简单地在背景上用灰色填充
        Paint paint = new Paint();
        paint.setColor(Color.LTGRAY);  // 设置颜色为灰色
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);  // 绘制圆形背景
    }

    /**
     * 设置专辑封面 Bitmap
     */
    public void setImageBitmap(String lrucacheKey, Bitmap bitmap) {
        // The key is set first because the blur step accepts its result only when this key still
        // matches.
        this.lruCacheKey = lrucacheKey;
        handleBitmapLoaded(bitmap, lrucacheKey);
        // A bitmap passed in has no Glide load, so the previous cover's load is released and none
        // is kept; by now the bitmap field already points at the new image.
        replaceCoverTarget(null);
    }

    /**
     * 设置专辑封面 URL
     */
    public void setImageUrl(String url) {
        this.lruCacheKey = url;
        // Before layout the request size is 512 px. After layout it is the view's side. On failure
        // the listener does nothing, so the previous cover stays. A result for a cover no longer
        // current is cleared once its callbacks are done.
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Another setImageUrl or setImageBitmap may have replaced the key while
                        // this load ran.
                        if (!Objects.equals(url, lruCacheKey)) {
                            post(() -> Glide.with(UIApplication.instance).clear(target));
                            return false;
                        }
                        // The field switches to the new bitmap before the old load is cleared, so
                        // it no longer points at that load's bitmap.
                        handleBitmapLoaded(resource, url);
                        replaceCoverTarget(target);
                        // Returning false lets Glide finish the request as usual.
                        return false;
                    }
                })
                .submit(viewSize > 0 ? viewSize : 512, viewSize > 0 ? viewSize : 512);
    }

    public void setImageUrl(int res) {
        // The fixed key applies whatever resource is passed, so any resource loaded here is drawn
        // without the blurred background.
        this.lruCacheKey = "swan_df_cover";
        // Uses the application-wide Glide instance rather than this view's context.
        Glide.with(UIApplication.instance)
                .asBitmap()
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // There is no key check here, so the bitmap field takes this result
                        // whenever it arrives; the blur step still drops it if the key has
                        // changed.
                        if (res == R.drawable.swan_df_cover) {
                            defBitmap = resource;
                        }
                        handleBitmapLoaded(resource, "swan_df_cover");
                        replaceCoverTarget(target);
                        return false;
                    }
                })
                .submit(viewSize > 0 ? viewSize : 512, viewSize > 0 ? viewSize : 512);
    }

    /**
     * Clears the load of the cover just replaced and keeps the new one's, which is null for a
     * bitmap not loaded here.
     */
    private synchronized void replaceCoverTarget(Target<Bitmap> next) {
        // synchronized keeps the check, clear and assign of coverTarget together when calls
        // overlap.
        if (coverTarget != null) {
            Glide.with(UIApplication.instance).clear(coverTarget);
        }
        coverTarget = next;
    }

    /**
     * bitmap changes at once. Shaders follow only after the blur thread posts back. Each call
     * starts its own thread, and results for a cover that is no longer current are dropped.
     */
    private void handleBitmapLoaded(Bitmap resource, String lrucacheKey) {
        bitmap = resource;
        // A new plain thread runs per cover and nothing cancels an earlier one; the key and
        // identity check on posting back puts results in order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                onBlurBitmapLoaded(resource, lrucacheKey);
            }
        }).start();
    }

    private void onBlurBitmapLoaded(Bitmap resource, String lrucacheKey) {
        try {
            // The blur works on a small copy: a 1080 px view gives 135 px, and any view under 800
            // px, including 0 before layout, gives the 100 px floor.
            int scaledSize = Math.max(viewSize / 8, 100);
            // Scaled to a square whatever the source shape, so a non-square cover is stretched in
            // the blur.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, scaledSize, scaledSize, false);
            Bitmap blur;
            if ("swan_df_cover".equals(lrucacheKey)) {
                // The default cover gets no blur, so updateShaders then removes the background
                // shader.
                blur = null;
            } else {
                blur = BitmapUtil.fastblur(scaledBitmap, 15);
            }
            post(() -> {
                // Both checks are needed: the key changes on each new request and the bitmap on
                // each arrival, and either change means this blur is stale.
                if (resource != bitmap || !Objects.equals(lrucacheKey, lruCacheKey)) {
                    return;
                }
                blurBitmap = blur;
                onBitmapReady(resource);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBitmapReady(Bitmap loadedBitmap) {
        // Shaders are built with the current ring color first; the palette pass below may rebuild
        // them with a new color.
        updateShaders();
        extractDominantColor(loadedBitmap);
        invalidate();
    }

    private void extractDominantColor(Bitmap bitmap) {
        // Palette runs asynchronously; the identity check skips a result for a bitmap that has
        // since been replaced.
        Palette.from(bitmap).generate(palette -> {
            if (bitmap == this.bitmap) {
                onPaletteReady(palette);
            }
        });
    }

    private void onPaletteReady(Palette palette) {
        if (palette != null) {
            // #f2f1f6 is the fallback when no dominant swatch is found, and it also replaces any
            // color that isWhiteColor accepts.
            mainColor = palette.getDominantColor(Color.parseColor("#f2f1f6"));

            if (MyToolsUtil.isWhiteColor(mainColor)) {
                mainColor = Color.parseColor("#f2f1f6");
            }
            ringPaint1.setColor(mainColor);
            ringPaint2.setColor(mainColor);
            // The gradient must be rebuilt before the shaders, because the blur ComposeShader
            // embeds mRadialGradient.
            updateGradient();
            updateShaders();
            invalidate();
        }
    }

    /**
     * 更新渐变效果
     */
    private void updateGradient() {
        // Before the first layout viewSize is 0 and nothing is built; onSizeChanged rebuilds it
        // later.
        if (viewSize <= 0) return;

        float centerX = viewSize / 2f;
        float centerY = viewSize / 2f;
        float radius = viewSize / 2f;

        // Solid mainColor out to 10% of the radius, then fading to transparent at the edge: with
        // viewSize 300 it is solid to 15 px and clear at 150 px.
        mRadialGradient = new RadialGradient(centerX, centerY, radius,
                new int[]{mainColor, 0x00000000},
                new float[]{0.1f, 1.0f},
                Shader.TileMode.CLAMP);
    }

    /**
     * 更新着色器
     */
    private void updateShaders() {
        if (viewSize <= 0) return;

        // 中间图着色器
        float centerX = viewSize / 2f;
        if (bitmap != null) {
            centerShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Fits the shorter side to the disc's diameter: centerRadius 93 with a 512x512 cover
            // gives 186/512 ≈ 0.363. The image is aligned by its top-left corner, so the longer
            // side of a non-square cover is cut on the right or bottom.
            float scale = centerRadius * 2 / Math.min(bitmap.getWidth(), bitmap.getHeight());
            shaderMatrix.reset();
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(centerX - centerRadius, centerX - centerRadius);
            centerShader.setLocalMatrix(shaderMatrix);
            centerPaint.setShader(centerShader);
        } else {
            centerPaint.setShader(null);
        }

        // 中部模糊背景着色器
        if (blurBitmap == null || mRadialGradient == null) {
            blurPaint.setShader(null);
            return;
        }

        BitmapShader blurredBgShader = new BitmapShader(blurBitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        // Stretches the small blur over the whole view: viewSize 300 over a 100 px blur gives 3.
        float bgScale = (float) viewSize / Math.min(blurBitmap.getWidth(), blurBitmap.getHeight());
        Matrix bgMatrix = new Matrix();
        bgMatrix.setScale(bgScale, bgScale);
        blurredBgShader.setLocalMatrix(bgMatrix);

        // DST_IN keeps the blurred image and scales it by the gradient's alpha, so the blur fades
        // out toward the edge.
        blurComposeShader = new ComposeShader(blurredBgShader, mRadialGradient, PorterDuff.Mode.DST_IN);
        blurPaint.setShader(blurComposeShader);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The disc uses the shorter side and is drawn in the top-left square of a non-square view.
        viewSize = Math.min(w, h);
        updateDimensions();
    }

    /**
     * 更新视图尺寸相关参数: 重新设置坐标
     */
    private void updateDimensions() {
        if (viewSize <= 0) return;

        float center = viewSize / 2f;

        // 中间图矩形区域
        centerRadius = viewSize / 2f - ringOffset1 - ringOffset2 - centerOffset;
        centerRect.set(center - centerRadius, center - centerRadius,
                center + centerRadius, center + centerRadius);
        centerBigRect.set(0, 0, viewSize, viewSize);

        updateGradient();
        updateShaders();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewSize = this.viewSize;
        float centerX = viewSize / 2f;
        float centerY = viewSize / 2f;
        float ringRadius1 = viewSize / 2f;
        // Before any cover, only the gray placeholder is drawn, with no rings.
        if (bitmap == null) {
            drawPlaceholder(canvas, centerX, centerRadius);
            return;
        }

        // 绘制模糊背景
        if (!"swan_df_cover".equals(lruCacheKey)) {
            drawBlurCenterImage(canvas, centerX);
        }

        canvas.drawCircle(centerX, centerY, ringRadius1 - ringOffset1, ringPaint1);
        canvas.drawCircle(centerX, centerY, ringRadius1 - ringOffset1-ringOffset2, ringPaint2);
        drawCenterImage(canvas, centerX);
    }

    private void drawPlaceholder(Canvas canvas, float centerX, float radius) {
        // 画一个灰色圆形作为占位符
        blurPaint.setShader(null);
        blurPaint.setColor(Color.LTGRAY);
        canvas.drawCircle(centerX, centerX, radius, blurPaint);

        // 如果有占位符图片，也画出来
        if (placeholder != null) {
            // The 100 px placeholder keeps that size whatever the view's size, centered on the
            // disc.
            float left = centerX - placeholder.getWidth() / 2f;
            float top = centerX - placeholder.getHeight() / 2f;
            canvas.drawBitmap(placeholder, left, top, centerPaint);
        }
    }


    /**
     * 绘制中间子图
     */
    private void drawCenterImage(Canvas canvas, float centerX) {
        if (bitmap != null) {
            canvas.drawCircle(centerX, centerX, centerRadius, centerPaint);
        }
    }

    /**
     * 绘制中部模糊渐变背景
     */
    private void drawBlurCenterImage(Canvas canvas, float centerX) {
        if (blurComposeShader != null) {
            // A radius of centerX is half the view, so the blurred background fills the whole
            // disc.
            canvas.drawCircle(centerX, centerX, centerX, blurPaint);
        }
    }

    /**
     * 暂停动画
     */
    public void pauseAnimation() {
        if (rotateLeft != null && rotateLeft.isRunning()) {
            rotateLeft.pause();
        }
    }

    /**
     * 开始/恢复动画
     *
     * @param refresh 是否重新开始动画
     */
    public void startAnimation(boolean refresh, int rotation) {
        // A hardware layer lets each rotation frame reuse the drawn disc instead of calling onDraw
        // again.
        if (getLayerType() != View.LAYER_TYPE_HARDWARE) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        if (rotateLeft == null) {
            rotateLeft = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotateLeft.setDuration(ROTATION_DURATION);
            rotateLeft.setInterpolator(new LinearInterpolator());
            rotateLeft.setRepeatCount(ValueAnimator.INFINITE);
        }

        if (refresh) {
            // refresh restarts the spin from 0°.
            rotateLeft.cancel();
            setRotation(0f);
            rotateLeft.setFloatValues(0f, 360f);
            rotateLeft.start();
        } else if (rotateLeft.isPaused()) {
            rotateLeft.resume();
        } else if (!rotateLeft.isRunning()) {
            // Starting from the current angle avoids a jump: at 90° it runs from 90 to 450.
            float current = getRotation();
            rotateLeft.setFloatValues(current, current + 360f);
            rotateLeft.start();
        }
    }

    /**
     * 停止动画并恢复状态
     */
    public void stopAnimation() {
        // Also drops the hardware layer that startAnimation set.
        setLayerType(View.LAYER_TYPE_NONE, null);
        if (rotateLeft != null) {
            rotateLeft.cancel();
            setRotation(0f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are never consumed, so they go on to the parent.
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels the endless rotation and resets the angle.
        stopAnimation();
    }
}
