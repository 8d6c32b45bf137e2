/*
 * Shows a full-screen dialog whose only content is a MaskOverlayView, which highlights a rectangle
 * of the screen and places a menu view next to it. The nested Builder collects the rectangle, the
 * target view, the menu view, gravity, margin, cancelability and a click listener, and create()
 * copies them into a new dialog and configures its overlay. The mask is drawn only after the
 * window is shown, and it is hidden before the dialog is dismissed. Clicking outside the menu, or
 * on one of the three known menu buttons, dismisses the dialog.
 */
package com.galroria.network.customViews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galroria.network.R;

/**
 * These fields stay null until Builder.create copies values into them, and show() draws the mask
 * only when both the rectangle and the menu view are set.
 */
public class MaskDialog extends Dialog {
    private MaskOverlayView mMaskOverlay;
    private View mMenuView;
    private View mTargetView;
    private RectF mTransparentRect;
    private OnMenuItemClickListener mMenuItemClickListener;

    // 构造函数
    public MaskDialog(@NonNull Context context) {
        super(context, R.style.MaskDialogStyle);
        init();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int itemId);
    }

    /**
     * Both constructors call this, so mMaskOverlay always exists before the Builder or dismiss()
     * touches it.
     */
    private void init() {
        mMaskOverlay = new MaskOverlayView(getContext());
        setContentView(mMaskOverlay);

        // 设置对话框窗口属性
        Window window = getWindow();
        if (window != null) {
            // The window is pinned to the top and filled to MATCH_PARENT so the overlay covers the
            // whole screen rather than a centred dialog box.
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            // 设置窗口标志
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }

        // A tap on the overlay outside the menu goes through the overridden dismiss(), so the mask
        // is hidden first.
        mMaskOverlay.setOnOutsideClickListener(() -> dismissDialog());
    }

    private void dismissDialog() {
        dismiss();
    }

    /**
     * The overlay's hideMask runs before the window is removed, so the mask is cleared while the
     * view is still attached.
     */
    @Override
    public void dismiss() {
        // 确保在关闭对话框之前隐藏遮罩层
        mMaskOverlay.hideMask();
        super.dismiss();
    }



    @Override
    public void show() {
        // The super call runs first so the window is attached before the overlay lays out the mask
        // and menu; with no rectangle or no menu view, the dialog still opens but with nothing
        // drawn.
        super.show();
        if (mTransparentRect != null && mMenuView != null) {
            mMaskOverlay.showMask(mTransparentRect, mTargetView, mMenuView);
        }
    }

    // Builder 模式用于设置参数
    public static class Builder {
        private Context mContext;
        private RectF mTransparentRect;
        private View mMenuView;
        private View mTargetView;
        /**
         * Defaults used when the caller sets neither value: the menu goes below the highlight with
         * a margin of 16, and both are passed straight to the overlay.
         */
        private int mMenuGravity = Gravity.BOTTOM;
        private int mMenuMargin = 16;
        private boolean mCancelable = true;
        private MaskDialog.OnMenuItemClickListener mMenuItemClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * The rectangle is in screen coordinates and needs a laid-out view; for example, a 200×80
         * view at (40, 300) gives RectF(40, 300, 240, 380), while an unmeasured view gives an
         * empty rectangle.
         */
        public MaskDialog.Builder setTransparentRect(View view) {
            if (view != null) {
                this.mTargetView = view;
                // 获取view在屏幕中的位置
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                getStatusBarHeight(mContext);


                // 创建透明区域矩形
                this.mTransparentRect = new RectF(
                        location[0],
                        location[1],
                        location[0] + view.getWidth(),
                        location[1] + view.getHeight()
                );
            }
            return this;
        }

        // 获取状态栏高度的辅助方法
        private int getStatusBarHeight(Context context) {
            int result = 0;
            // The lookup returns 0 when the platform has no such dimension, so the method returns
            // 0 in that case.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }

        // Builder方法
        public MaskDialog.Builder setTransparentRect(RectF rect) {
            this.mTransparentRect = rect;
            return this;
        }

        public MaskDialog.Builder setMenuView(View view) {
            this.mMenuView = view;
            return this;
        }

        public MaskDialog.Builder setMenuLayout(int layoutId) {
            // Inflating with a null parent means the root element's layout attributes from the XML
            // are not applied, and this call replaces any view given to setMenuView.
            this.mMenuView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
            return this;
        }

        public MaskDialog.Builder setMenuGravity(int gravity) {
            this.mMenuGravity = gravity;
            return this;
        }

        public MaskDialog.Builder setMenuMargin(int margin) {
            this.mMenuMargin = margin;
            return this;
        }

        public MaskDialog.Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }
        public MaskDialog.Builder setOnMenuItemClickListener(OnMenuItemClickListener listener) {
            this.mMenuItemClickListener = listener;
            return this;
        }

        /**
         * A layout may contain any subset of the three button ids, because missing ones are simply
         * not wired.
         */
        private void setupMenuClickListeners(View menuView, MaskDialog dialog) {
            // 找到菜单中的按钮视图
            View action0Btn = menuView.findViewById(R.id.action0_btn);
            View action1Btn = menuView.findViewById(R.id.action1_btn);
            View action2Btn = menuView.findViewById(R.id.action2_btn);

            if (action0Btn != null) {
                action0Btn.setOnClickListener(v -> handleAction0(dialog, v));
            }

            if (action1Btn != null) {
                action1Btn.setOnClickListener(v -> handleAction1(dialog, v));
            }

            if (action2Btn != null) {
                action2Btn.setOnClickListener(v -> handleAction2(dialog, v));
            }
        }

        public MaskDialog create() {
            MaskDialog dialog = new MaskDialog(mContext);
            // Only non-null values are copied, so unset options keep the dialog's null defaults.
            if (mTransparentRect != null) {
                dialog.mTransparentRect = mTransparentRect;
            }
            if (mMenuView != null) {
                dialog.mMenuView = mMenuView;
                // 在创建完dialog后设置菜单点击监听
                if (mMenuItemClickListener != null) {
                    dialog.mMenuItemClickListener = mMenuItemClickListener;
                    // 获取MenuView并设置按钮点击监听
                    View menuView = dialog.mMenuView;
                    setupMenuClickListeners(menuView, dialog);
                }
            }

            if (mTargetView != null) {
                dialog.mTargetView = mTargetView;
            }
            dialog.mMaskOverlay.setMenuGravity(mMenuGravity);
            dialog.mMaskOverlay.setMenuMargin(mMenuMargin);
            dialog.setCancelable(mCancelable);
            return dialog;
        }

        /**
         * Each call builds a new dialog from the current Builder state.
         */
        public MaskDialog show() {
            MaskDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public MaskDialog show(int menuViewHeight) {
            MaskDialog dialog = create(menuViewHeight);
            dialog.show();
            return dialog;
        }

        /**
         * This matches create() except that the dialog passes the height to its overlay.
         */
        public MaskDialog create(int menuViewHeight) {
            MaskDialog dialog = new MaskDialog(mContext, menuViewHeight);
            if (mTransparentRect != null) {
                dialog.mTransparentRect = mTransparentRect;
            }
            if (mMenuView != null) {
                dialog.mMenuView = mMenuView;
                // 在创建完dialog后设置菜单点击监听
                if (mMenuItemClickListener != null) {
                    dialog.mMenuItemClickListener = mMenuItemClickListener;
                    // 获取MenuView并设置按钮点击监听
                    View menuView = dialog.mMenuView;
                    setupMenuClickListeners(menuView, dialog);
                }
            }

            if (mTargetView != null) {
                dialog.mTargetView = mTargetView;
            }
            dialog.mMaskOverlay.setMenuGravity(mMenuGravity);
            dialog.mMaskOverlay.setMenuMargin(mMenuMargin);
            dialog.setCancelable(mCancelable);
            return dialog;
        }

        // 菜单按钮的点击处理
        private static void handleAction0(MaskDialog dialog, View view) {
            // 处理action0的点击事件
            dialog.mMenuItemClickListener.onMenuItemClick(R.id.action0_btn);
            dialog.dismiss();
        }

        private static void handleAction1(MaskDialog dialog, View view) {
            // 处理action1的点击事件
            dialog.mMenuItemClickListener.onMenuItemClick(R.id.action1_btn);
            dialog.dismiss();
        }

        private static void handleAction2(MaskDialog dialog, View view) {
            // 处理action2的点击事件
            dialog.mMenuItemClickListener.onMenuItemClick(R.id.action2_btn);
            dialog.dismiss();
        }
    }

    // 构造函数，支持自定义菜单视图高度
    public MaskDialog(@NonNull Context context, int menuViewHeight) {
        super(context, R.style.MaskDialogStyle);
        init();
        mMaskOverlay.menuViewHeight = menuViewHeight;
    }

}
