/*
 * Styles ViewPager pages by their position relative to the selected page, where 0 is centered, -1
 * is one page left and 1 is one page right. Pages shrink toward half size as they move away, dim
 * to 70% past halfway, and slide toward the center. Pages on the left get higher elevation than
 * those on the right.
 */
package com.galroria.network.customViews;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import io.flutter.adapter.LogUtils;

/**
 * VisionContent PageTransformer
 */
public class VisionContentScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_ROTATION = 30f; // Maximum rotation angle
    private static final float SELECTED_ALPHA = 1.0f;     // Alpha value for the selected page
    private static final float UNSELECTED_ALPHA = 0.7f;   // Alpha value for the non-selected pages

    @Override
    public void transformPage(View page, float position) {
        // scaleFactor = 0.5~1
        final float scaleFactor = Math.max(MIN_SCALE, (1 - Math.abs(position)) * 0.5f + MIN_SCALE);
        float alpha;
        if (Math.abs(position) < 0.5f) {
            alpha = SELECTED_ALPHA;  // Selected page gets 100% alpha
        } else {
            alpha = UNSELECTED_ALPHA;  // Non-selected pages get 70% alpha
        }
        LogUtils.e("VisionContentScaleTransformer", "position:" + position + ", alpha:" + alpha);
        page.setAlpha(alpha);
        // Pages beyond 1 on the right get only their alpha set and keep the scale and offset they
        // last had.
        if (position <= 0f) {
            // 当前页及左侧页面: 层级更高
            page.setElevation(2 * scaleFactor);
            // Pulls side pages 19% of their width toward the center: at -1 a 1000 px page moves
            // 190 px right.
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else if (position <= 1f) {
            // 右侧页面: 向左平移并缩放
            page.setElevation(1 * scaleFactor);
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        }
    }
}
