/*
 * Extends the stock page snapping by adding extra pages in the fling's direction, scaled by its
 * speed and capped by maxFlingPages. It reports the final target position to an optional listener.
 */
package com.galroria.network.customViews;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list page by page, reports the first item of the page it settles on, and lets one
 * fling cross up to maxFlingPages pages (velocity times flingSensitivity).
 */
public class PagerSnapHelper extends androidx.recyclerview.widget.PagerSnapHelper {
    private OnSelectedPageListener onSelectedPageListener;
    /**
     * With the default of 0, no extra pages are ever added, so the behaviour matches the stock
     * helper.
     */
    private float flingSensitivity = 0f;
    private int maxFlingPages = 1;

    public interface OnSelectedPageListener {
        void onSelectedPage(int currentPageFirstItemIndex);
    }

    public void setOnSelectedPageListener(OnSelectedPageListener listener) {
        onSelectedPageListener = listener;
    }

    public float getFlingSensitivity() {
        return flingSensitivity;
    }

    public void setFlingSensitivity(float flingSensitivity) {
        this.flingSensitivity = flingSensitivity;
    }

    public int getMaxFlingPages() {
        return maxFlingPages;
    }

    public void setMaxFlingPages(int maxFlingPages) {
        // Values below 1 are raised to 1, so maxFlingPages - 1 is never negative.
        this.maxFlingPages = Math.max(1, maxFlingPages);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        // When the stock helper finds no target, it is returned unchanged, and the listener is not
        // called.
        if (target == RecyclerView.NO_POSITION) {
            return target;
        }
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        // Extra pages are the speed times the sensitivity, capped. A velocity of 3000 at a
        // sensitivity of 0.001 gives 3, and with maxFlingPages 3 the cap makes it 2.
        int extra = Math.min(maxFlingPages - 1, (int) (Math.abs(velocity) * flingSensitivity));
        target += velocity < 0 ? -extra : extra;
        // The adjusted target is clamped to the adapter's range, so a strong fling near either end
        // stops at the first or last item.
        target = Math.max(0, Math.min(layoutManager.getItemCount() - 1, target));
        if (onSelectedPageListener != null) {
            // The listener fires when the target is chosen, before the snap scroll finishes.
            onSelectedPageListener.onSelectedPage(target);
        }
        return target;
    }
}
