/*
 * Binds plain platform names into rows that show the name and a logo picked by comparing the name
 * with localized strings.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;

import java.util.List;

public class SelectTerraceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectTerraceAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.song_title_tv, item);
        // Names exactly equal to the qq_music, neteasy_music or kugou_music strings of the current
        // locale get the matching logo, and any other name gets hivi_logo.
        helper.setImageResource(R.id.cover_img, helper.itemView.getContext().getString(R.string.qq_music).equals(item) ? R.drawable.qq_logo : helper.itemView.getContext().getString(R.string.neteasy_music).equals(item) ? R.drawable.netease_logo : helper.itemView.getContext().getString(R.string.kugou_music).equals(item) ? R.drawable.kugou_logo : R.drawable.hivi_logo);
    }
}
