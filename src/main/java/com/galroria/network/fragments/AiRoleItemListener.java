/*
 * Forwards item clicks and long clicks from a BaseQuickAdapter list to static handlers on the
 * AiRoleSelectFragment held since construction. The fragment is passed first, then the adapter,
 * view and position.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** AiRoleSelectFragment：列表项点击与长按监听。 */
public final class AiRoleItemListener
        implements BaseQuickAdapter.OnItemClickListener,
                BaseQuickAdapter.OnItemLongClickListener {

    public final AiRoleSelectFragment fragment;

    public AiRoleItemListener(AiRoleSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Adapter, view and position are forwarded unchanged; the position is not bounds-checked here.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AiRoleSelectFragment.onRoleClick(fragment,adapter,view,position);
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Whatever onRoleLongClick returns is handed straight back to the adapter as the
        // long-click result.
        return AiRoleSelectFragment.onRoleLongClick(fragment,adapter,view,position);
    }
}
