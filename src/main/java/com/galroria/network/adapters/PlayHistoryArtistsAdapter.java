/*
 * Shows play-history artists in a two-type list: type 0 rows use the layout passed in and show an
 * artist's name and picture, while every other type uses the title layout as a group header.
 * Headers store their platform label in singer_name and their collapse state in singer_id, where
 * "5" offers "more" and any other value offers "put away". The activity is kept only to reach the
 * application's strings.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.LastPlayArtistResponeBean;

import java.util.List;

public class PlayHistoryArtistsAdapter extends BaseMultiItemQuickAdapter<LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO, BaseViewHolder> {
    BaseActivity baseActivity;

    public PlayHistoryArtistsAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO> data) {
        super(data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
        this.baseActivity = baseActivity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO bean) {
        switch (baseViewHolder.getItemViewType()) {
            case 0: {
                baseViewHolder.setText(R.id.title_tv, bean.getSinger_name());


                // The picture is loaded without a null check; the placeholder covers the time
                // until a load finishes.
                Glide.with(baseViewHolder.itemView.getContext())
                        .load(bean.getSinger_pic()).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.swan_df_cover).into((ImageView) baseViewHolder.getView(R.id.cover_img));
                // The separator shows only for a group's last artist that is not the list's final
                // item; at the final position it stays hidden.
                baseViewHolder.setGone(R.id.line, bean.isLastItem() && baseViewHolder.getAdapterPosition() != getData().size() - 1);//几个点
            }
            break;
            default: {
                baseViewHolder.setText(R.id.terraceType_tv, bean.getSinger_name());
                // Logo choice matches the album adapter: "1" QQ, "3" NetEase, "4" Kugou, and
                // anything else the default icon.
                baseViewHolder.setImageResource(R.id.terraceType_img, bean.getTerraceType().equals("1") ? R.drawable.icon_qq_music : (bean.getTerraceType().equals("3") ? R.drawable.netease_logo : (bean.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music)));
                if (bean.isShowMore()) {
                    // Here singer_id, not publish time, carries the header state: "5" shows "more"
                    // with the right arrow, and any other value shows "put away" with the left
                    // arrow.
                    baseViewHolder.setText(R.id.terraceType_action_tv, bean.getSinger_id().equals("5") ? ((UIApplication) baseActivity.getApplication()).getString(R.string.more) : ((UIApplication) baseActivity.getApplication()).getString(R.string.put_away));
                    baseViewHolder.setGone(R.id.terraceType_action_tv, true);
                    baseViewHolder.setGone(R.id.terraceType_left_img, !bean.getSinger_id().equals("5")); //上
                    baseViewHolder.setGone(R.id.terraceType_right_img, bean.getSinger_id().equals("5")); //下
                }
                else {
                    baseViewHolder.setGone(R.id.terraceType_action_tv, false);
                    baseViewHolder.setGone(R.id.terraceType_right_img, false);
                    baseViewHolder.setGone(R.id.terraceType_left_img, false);
                }
            }
            break;

        }

    }


}
