/*
 * Acts as one shared item-click and item-child-click listener for several BaseQuickAdapter lists,
 * holding the owning adapter and two context objects captured at construction. Plain item clicks
 * are routed by type to a handler of the matching adapter class, with both extras cast to the
 * types that handler expects. Child clicks skip the type check and always go to FamilyAdapter. A
 * listener must be built with an adapter and extras whose runtime classes fit the path it will
 * take, or the casts throw ClassCastException.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.beans.FamilyListResponeBean;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.beans.QQSonglistClassifyResultBean;
import com.galroria.network.beans.WyySonglistClassifyResultBean;

import java.util.List;

// Routes item clicks to the adapter handler selected by type.
public final class DispatchItemClickListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final BaseQuickAdapter adapter;
    public final Object firstExtra;
    public final Object secondExtra;
    public final int type;

    /**
     * Ignores type. Any child click assumes adapter is a FamilyAdapter, firstExtra a
     * FamilyListResponeBean.DataDTO and secondExtra a FamilyPeoplesAdapter.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ((FamilyAdapter) this.adapter).showRemoveConfirmDialog((FamilyListResponeBean.DataDTO) this.firstExtra, (FamilyPeoplesAdapter) this.secondExtra, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Type 0 has no case of its own. Like any value outside 1 to 4, it falls to the default
        // WyyAllPlaylistClassAdapter branch.
        switch (this.type) {
            case 1:
                HomeRefreshGoodsAdapter.forwardItemClick((HomeRefreshGoodsAdapter) this.adapter, (HomeDataResultBean.DataDTO.InfoDTO.TodayDTO) this.firstExtra, (BaseViewHolder) this.secondExtra, baseQuickAdapter, view, i);
                return;
            case 2:
                ((QQAllPlaylistClassAdapter) this.adapter).dispatchItemClick((BaseViewHolder) this.firstExtra, (QQSonglistClassifyResultBean.DataDTO.GroupDTO) this.secondExtra, baseQuickAdapter, view, i);
                return;
            case 3:
                QQTopListAdapter.handleSongClick((QQTopListAdapter) this.adapter, (List) this.firstExtra, (BaseViewHolder) this.secondExtra, baseQuickAdapter, view, i);
                return;
            case 4:
                ((SelectAiRolePlatformAdapter) this.adapter).handleLlmItemClick((LLMAdapter) this.firstExtra, (GetAuthenticationResultBean.DataDTO.ListDTO) this.secondExtra, baseQuickAdapter, view, i);
                return;
            default:
                ((WyyAllPlaylistClassAdapter) this.adapter).handleClassClick((BaseViewHolder) this.firstExtra, (WyySonglistClassifyResultBean.DataDTO) this.secondExtra, baseQuickAdapter, view, i);
                return;
        }
    }

    public DispatchItemClickListener(BaseQuickAdapter baseQuickAdapter, Object firstExtra, Object secondExtra, int type) {
        this.type = type;
        this.adapter = baseQuickAdapter;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }
}
