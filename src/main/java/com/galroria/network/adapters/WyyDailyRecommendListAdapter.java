/*
 * Binds each daily-recommendation song row: rows with no playable URL are dimmed, the title and a
 * "singer - album" subtitle are filled in, and the album cover is loaded through Glide with a
 * rounded frame.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.WyyPrivateRecommendResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class WyyDailyRecommendListAdapter extends BaseQuickAdapter<WyyPrivateRecommendResultBean.DataDTO.ListDTO, BaseViewHolder> {
    public WyyDailyRecommendListAdapter(int layoutResId, @Nullable List<WyyPrivateRecommendResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WyyPrivateRecommendResultBean.DataDTO.ListDTO item) {
        // MyToolsUtil picks one URL from the four quality variants. The result must be non-null
        // because isEmpty is called on it directly, and an empty string marks the song as
        // unplayable.
        String playUrl = MyToolsUtil.gePlayUrlByLevel(helper.itemView.getContext(), item.getSong_play_url(), item.getSong_play_url_standard(), item.getSong_play_url_hq(), item.getSong_play_url_sq());
        // Alpha is set in both branches because row views are recycled, so a dimmed row reused for
        // a playable song would otherwise stay at half opacity.
        if (playUrl.isEmpty()) {
            helper.getView(R.id.layout).setAlpha(0.5f);
        } else {
            helper.getView(R.id.layout).setAlpha(1f);
        }
        helper.setText(R.id.title_tv, item.getSong_name());
        helper.setText(R.id.sub_title_tv, item.getSinger_name() + " - " + item.getAlbum_name());
        // The same default cover is shown while loading and on error. CenterCrop runs before
        // GlideRoundTransform, so the rounding is drawn on the already cropped image.
        Glide.with(helper.itemView.getContext())
                .load(item.getAlbum_pic_500x500())
                .error(R.drawable.swan_df_cover)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into((ImageView) helper.getView(R.id.cover));
    }
}
