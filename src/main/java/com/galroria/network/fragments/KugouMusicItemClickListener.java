/*
 * Item-click listener that forwards the adapter, the clicked view and the item position to one of
 * four KugouMusicFragment initPlaylistAdapterListeners handlers picked by the id.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class KugouMusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int classId;
    public final KugouMusicFragment fragment;

    public KugouMusicItemClickListener(KugouMusicFragment kugouMusicFragment, int classId) {
        this.classId = classId;
        this.fragment = kugouMusicFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // For ids 0 to 2, id n calls lambda$(18+n), so id 1 calls lambda$19. Id 3 and any other
        // value, negatives included, call lambda$21, and the position i is passed on from the
        // adapter unchanged.
        switch (this.classId) {
            case 0:
                KugouMusicFragment.initPlaylistAdapterListeners$lambda$18(this.fragment, baseQuickAdapter, view, i);
                return;
            case 1:
                KugouMusicFragment.initPlaylistAdapterListeners$lambda$19(this.fragment, baseQuickAdapter, view, i);
                return;
            case 2:
                KugouMusicFragment.initPlaylistAdapterListeners$lambda$20(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                KugouMusicFragment.initPlaylistAdapterListeners$lambda$21(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
