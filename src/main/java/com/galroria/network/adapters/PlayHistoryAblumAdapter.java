/*
 * Shows play-history albums in a two-type list: type 0 rows use the layout passed in and show one
 * album, while every other type uses the title layout as a group header. The header reuses bean
 * fields for its own state: album_name holds the platform label, terraceType picks the logo, and
 * public_time "5" means the group is collapsed and offers "more", while any other value offers
 * "put away". The activity is kept only to reach the application's strings.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.LastPlayAblumResponeBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class PlayHistoryAblumAdapter extends BaseMultiItemQuickAdapter<LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO, BaseViewHolder> {
    BaseActivity baseActivity;

    public PlayHistoryAblumAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO> data) {
        super(data);
        // Type 0 gets the caller's layout and type 1 gets the title layout; each bean's own item
        // type chooses between them.
        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
        this.baseActivity = baseActivity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO bean) {
        switch (baseViewHolder.getItemViewType()) {
            case 0: {
                baseViewHolder.setText(R.id.song_title_tv, bean.getAlbum_name());
                // A null singer gives empty text; otherwise singer and publish time are joined by
                // two spaces, for example "Artist  2020".
                baseViewHolder.setText(R.id.artist_tv, bean.getSinger_name() == null ? "" : (bean.getSinger_name() + "  " + bean.getPublic_time()));

                Glide.with(baseViewHolder.itemView.getContext())
                        .load(bean.getAlbum_pic()).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.swan_df_cover)
                        .transform(new CenterCrop(), new GlideRoundTransform(baseViewHolder.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) baseViewHolder.getView(R.id.cover_img));

                baseViewHolder.setGone(R.id.ablum_bg_view, true); //显示专辑图片
                // The separator is shown only when the item ends its group and is not the final
                // item of the whole list: with 10 items, a group end at position 4 shows it and
                // one at position 9 hides it.
                baseViewHolder.setGone(R.id.line, bean.isLastItem() && baseViewHolder.getAdapterPosition() != getData().size() - 1);//几个点
            }
            break;
            // Any view type other than 0 is drawn as a header, not only type 1.
            default: {
                baseViewHolder.setText(R.id.terraceType_tv, bean.getAlbum_name());
                // Terrace type "1" gives the QQ icon, "3" NetEase, "4" Kugou, and any other value
                // the default music icon; a null type cannot be compared here.
                baseViewHolder.setImageResource(R.id.terraceType_img, bean.getTerraceType().equals("1") ? R.drawable.icon_qq_music : (bean.getTerraceType().equals("3") ? R.drawable.netease_logo : (bean.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music)));
                if (bean.isShowMore()) {
                    // Public time "5" gives the "more" text and shows the right arrow; any other
                    // value gives "put away" and shows the left arrow.
                    baseViewHolder.setText(R.id.terraceType_action_tv, bean.getPublic_time().equals("5") ? ((UIApplication) baseActivity.getApplication()).getString(R.string.more) : ((UIApplication) baseActivity.getApplication()).getString(R.string.put_away));
                    baseViewHolder.setGone(R.id.terraceType_action_tv, true);
                    baseViewHolder.setGone(R.id.terraceType_left_img, !bean.getPublic_time().equals("5")); //上
                    baseViewHolder.setGone(R.id.terraceType_right_img, bean.getPublic_time().equals("5")); //下
                }
                else {
                    // Without the more option all three action views are hidden, so a recycled
                    // header never shows the previous header's toggle.
                    baseViewHolder.setGone(R.id.terraceType_action_tv, false);
                    baseViewHolder.setGone(R.id.terraceType_right_img, false);
                    baseViewHolder.setGone(R.id.terraceType_left_img, false);
                }
            }
            break;

        }

    }
}
