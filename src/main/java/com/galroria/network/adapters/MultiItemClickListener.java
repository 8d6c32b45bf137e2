/*
 * Listener for BaseQuickAdapter clicks that stores the owning adapter and two untyped values
 * chosen by the creator. Item clicks are routed by type code, with the stored values cast to what
 * each handler needs. Child-view clicks ignore the type. Every handler also receives the adapter,
 * view and position reported by the click.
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

/**
 * Item-child click listener for FamilyAdapter and item click listener that dispatches
 * to the matching adapter handler based on a type discriminator.
 */
public final class MultiItemClickListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    public final int type;
    /**
     * Shares its name with the callbacks' parameter: this.adapter is the captured owner, while the
     * bare adapter is the one that reported the click.
     */
    public final BaseQuickAdapter adapter;
    public final Object payload;
    /**
     * payload and auxiliary change roles per handler. For example, type 1 takes the item in
     * payload and the holder in auxiliary, while type 2 takes the holder in payload and the group
     * in auxiliary.
     */
    public final Object auxiliary;

    public MultiItemClickListener(BaseQuickAdapter adapter, Object payload, Object auxiliary, int type) {
        this.type = type;
        this.adapter = adapter;
        this.payload = payload;
        this.auxiliary = auxiliary;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These casts ignore type, so an instance registered for child clicks must have been built
        // with a FamilyAdapter, a family DataDTO and a FamilyPeoplesAdapter, or it throws
        // ClassCastException on click.
        FamilyAdapter.showRemoveConfirm((FamilyAdapter) this.adapter, (FamilyListResponeBean.DataDTO) payload, (FamilyPeoplesAdapter) auxiliary, adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.type) {
            case 1:
                HomeRefreshGoodsAdapter.dispatchItemClick((HomeRefreshGoodsAdapter) this.adapter, (HomeDataResultBean.DataDTO.InfoDTO.TodayDTO) payload, (BaseViewHolder) auxiliary, adapter, view, position);
                break;
            case 2:
                QQAllPlaylistClassAdapter.dispatchItemClick((QQAllPlaylistClassAdapter) this.adapter, (BaseViewHolder) payload, (QQSonglistClassifyResultBean.DataDTO.GroupDTO) auxiliary, adapter, view, position);
                break;
            case 3:
                QQTopListAdapter.forwardItemClick((QQTopListAdapter) this.adapter, (List) payload, (BaseViewHolder) auxiliary, adapter, view, position);
                break;
            case 4:
                SelectAiRolePlatformAdapter.onLlmItemClick((SelectAiRolePlatformAdapter) this.adapter, (LLMAdapter) payload, (GetAuthenticationResultBean.DataDTO.ListDTO) auxiliary, adapter, view, position);
                break;
            // There is no case 0, so type 0 and any type outside 1 to 4 fall to
            // WyyAllPlaylistClassAdapter.
            default:
                WyyAllPlaylistClassAdapter.handleItemClick((WyyAllPlaylistClassAdapter) this.adapter, (BaseViewHolder) payload, (WyySonglistClassifyResultBean.DataDTO) auxiliary, adapter, view, position);
                break;
        }
    }
}
