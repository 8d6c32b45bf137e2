// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): item click listener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
