/*
 * On each draw pass, finds the nearest group header at or above the first visible row and hands
 * its adapter position to the StickyHeadContainer. It then tells the listener how far the floating
 * header must move up so that the next visible header pushes it off. Nothing happens until a
 * listener is set, and onInVisible is reported when no header comes before the top row.
 */
package com.galroria.network.customViews;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the group header of the topmost row floating in a StickyHeadContainer above the list:
 * rows of headerViewType are group headers, and the next header pushes the floating one up.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int headerViewType;
    private OnStickyChangeListener listener;

    public interface OnStickyChangeListener {
        void onScrollable(int scrollSize);

        void onInVisible();
    }

    public StickyItemDecoration(StickyHeadContainer container, int headerViewType) {
        this.container = container;
        this.headerViewType = headerViewType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0 || listener == null) {
            return;
        }
        // The first child may be partly scrolled out. Its position can be NO_POSITION (-1) during
        // layout changes; the loop below then does not run, and onInVisible follows.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int header = -1;
        // Clamped to the last item, so a stale position past the end cannot index outside the
        // adapter. The loop walks backwards; e.g. top row 7 with headers at 0 and 5 gives header
        // 5.
        for (int pos = Math.min(first, adapter.getItemCount() - 1); pos >= 0; pos--) {
            if (adapter.getItemViewType(pos) == headerViewType) {
                header = pos;
                break;
            }
        }
        if (header < 0) {
            listener.onInVisible();
            return;
        }
        container.onDataChange(header);
        int offset = 0;
        // Starts at the second child, because a header in the first child is the one now floating.
        // The offset is how far the next visible header overlaps the container: a container 120
        // high and a header top at 80 give -40, and a header top at 200 gives 0.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == headerViewType) {
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        listener.onScrollable(offset);
    }
}
