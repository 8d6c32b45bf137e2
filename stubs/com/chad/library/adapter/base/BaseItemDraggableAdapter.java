// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served).
package com.chad.library.adapter.base;

import java.util.List;

/**
 * The draggable adapter, used here as a plain list adapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
