/*
 * Dims the whole view with a translucent fill and, while shown, redraws a snapshot of a target
 * view into a given rectangle so that it appears cut out of the mask, with an optional menu child
 * placed beside that rectangle. showMask stores the rectangle, target and menu, adds the menu and
 * makes the overlay visible. addMenuView sizes and measures the menu, then posts positionMenuView
 * so that placement uses the overlay's laid-out size. hideMask reverses this and clears the
 * rectangle, and taps on the overlay go to the runnable set through setOnOutsideClickListener.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.galroria.network.utils.MyToolsUtil;

public class MaskOverlayView extends FrameLayout {
    private Paint mBackgroundPaint;
    /**
     * Rectangle in this view's coordinates where the target snapshot is drawn and the menu is
     * anchored; it is null while hidden.
     */
    private RectF mTransparentRect;
    private View mTargetView;
    private View mMenuView;
    private Runnable mOutsideClickListener;
    private Paint mTransparentPaint;

    public MaskOverlayView(Context context) {
        super(context);
        init();
    }

    public MaskOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    private boolean mIsShowing = false;

    private int mMenuGravity = Gravity.BOTTOM; // 默认显示在挖空区域下方
    /**
     * Gap in raw pixels, with no dp conversion, added between the rectangle's edge and the menu.
     */
    private int mMenuMargin = 16;

    /**
     * Menu height in dp; addMenuView reads it only when the menu is added, so it must be set
     * before showMask to take effect.
     */
    public int menuViewHeight = 82;

    public void setMenuGravity(int gravity) {
        mMenuGravity = gravity;
    }

    public void setMenuMargin(int margin) {
        mMenuMargin = margin;
    }

    private void init() {
        setWillNotDraw(false);
        // 半透明背景色
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(0x50000000); // 半透明黑色
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        // 绘制挖空区域内容的画笔
        mTransparentPaint = new Paint();
        mTransparentPaint.setStyle(Paint.Style.FILL);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Clicks landing on the overlay itself, rather than on a child that handles them, are
        // routed to the outside-click runnable.
        setOnClickListener(this::notifyOutsideClick);
        // The overlay starts hidden and appears only through showMask.
        setVisibility(GONE);
    }

    /**
     * Runs as the posted task from addMenuView; if hideMask cleared the rectangle before it runs,
     * positionMenuView returns without moving anything.
     */
    private void positionMenuViewIfAttached() {
        if (mMenuView != null) {
            positionMenuView();
        }
    }

    /**
     * 点击遮罩时触发回调
     */
    private void notifyOutsideClick(View view) {
        if (mOutsideClickListener != null) {
            mOutsideClickListener.run();
        }
    }

    /**
     * Static entry point for MultiTargetClickListener's action 0, which cannot call the private
     * notifyOutsideClick.
     */
    public static void forwardOutsideClick(MaskOverlayView view, View v) {
        view.notifyOutsideClick(v);
    }

    public void setOnOutsideClickListener(Runnable onOutsideClickListener) {
        mOutsideClickListener = onOutsideClickListener;
    }

    private void addMenuView() {
        if (mMenuView == null || mTransparentRect == null) {
            return;
        }

        // 设置菜单视图的大小
        LayoutParams menuParams = new LayoutParams(MyToolsUtil.dip2px(getContext(), 238.0F), MyToolsUtil.dip2px(getContext(), menuViewHeight));
        mMenuView.setLayoutParams(menuParams);

        addView(mMenuView);

        // 主动调度一次 measure pass
        mMenuView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        // 等待布局完成后调整位置
        this.post(this::positionMenuViewIfAttached);
    }

    private void positionMenuView() {
        if (mMenuView == null || mTransparentRect == null) {
            return;
        }

        // 计算菜单位置
        int menuWidth = mMenuView.getMeasuredWidth();
        int menuHeight = mMenuView.getMeasuredHeight();

        int menuX = calculateMenuX(menuWidth);
        int menuY = calculateMenuY(menuHeight);

        mMenuView.setX(menuX);
        mMenuView.setY(menuY);

        mMenuView.setVisibility(VISIBLE);
    }

    /**
     * The menu is left-aligned with the rectangle, then pushed back inside the overlay. Example:
     * overlay width 1080, menu 714, rect.left 500 gives 500 + 714 = 1214 > 1080, so x becomes 366.
     */
    private int calculateMenuX(int menuWidth) {
        // 计算水平位置（与挖空区域左对齐）
        int x = (int) mTransparentRect.left;

        // 确保不超出屏幕边界
        if (x < 0) {
            return 0;
        } else if (x + menuWidth > getWidth()) {
            return getWidth() - menuWidth;
        } else {
            return x;
        }
    }

    /**
     * The menu is placed on the preferred side, flipped to the other side if it does not fit, then
     * clamped. Example: height 2000, menu 246, margin 16, rect bottom 1800 and top 1700. Below
     * gives 1816, but 1816 + 246 > 2000, so above gives 1700 - 246 - 16 = 1438.
     */
    private int calculateMenuY(int menuHeight) {
        // 根据gravity参数决定显示位置
        int y;
        if (mMenuGravity == Gravity.TOP) {
            // 尝试显示在挖空区域上方
            y = (int) (mTransparentRect.top - menuHeight - mMenuMargin);

            // 如果上方空间不足，则显示在下方
            if (y < 0) {
                y = (int) (mTransparentRect.bottom + mMenuMargin);
            }
        } else {
            // 默认显示在挖空区域下方
            y = (int) (mTransparentRect.bottom + mMenuMargin);

            // 如果下方空间不足，则显示在上方
            if (y + menuHeight > getHeight()) {
                y = (int) (mTransparentRect.top - menuHeight - mMenuMargin);
            }
        }
        // 确保不超出屏幕边界
        if (y < 0) {
            return 0;
        } else if (y + menuHeight > getHeight()) {
            return getHeight() - menuHeight;
        } else {
            return y;
        }
    }

    /**
     * Drawing order is dim background, then target snapshot, then children, so the menu stays on
     * top of both.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // 绘制半透明背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBackgroundPaint);

        // 如果有挖空区域，把目标视图的内容绘制到该区域
        if (mIsShowing && mTransparentRect != null) {
            // A new bitmap is created on every draw. mTargetView must be non-null with a nonzero
            // size, since Bitmap.createBitmap rejects zero dimensions. The snapshot is scaled to
            // fill mTransparentRect.
            Bitmap transparentImage = getViewBitmap(mTargetView);
            canvas.drawBitmap(transparentImage, null, mTransparentRect, mTransparentPaint);
        }
        super.dispatchDraw(canvas);
    }


    /**
     * Renders the view at its current laid-out size into an ARGB_8888 bitmap, so the view must
     * already have been laid out.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public void showMask(RectF rect, View target, View menuView) {
        mTransparentRect = rect;
        mMenuView = menuView;
        mTargetView = target;
        mIsShowing = true;

        // The menu is added only when it has no parent; calling showMask again without hideMask
        // leaves it where it was.
        if (mMenuView != null && mMenuView.getParent() == null) {
            addMenuView();
        }
        setVisibility(VISIBLE);
        invalidate();

    }

    public void hideMask() {
        mIsShowing = false;
        setVisibility(GONE);

        // 移除菜单视图
        if (mMenuView != null && mMenuView.getParent() != null) {
            // The menu is detached but mMenuView is kept, so the next showMask re-adds it because
            // its parent is null again.
            removeView(mMenuView);
        }

        mTransparentRect = null;
        invalidate();
    }

}
