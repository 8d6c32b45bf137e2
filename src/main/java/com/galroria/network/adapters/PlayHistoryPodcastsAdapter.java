/*
 * Binds a recently played podcasts list that mixes podcast rows (type 0) with platform group
 * headers (type 1), using the same layouts and header logic as the playlist history adapter. Rows
 * show the podcast name, the DJ name, the date part of the creation time and a rounded cover.
 * Headers show a label, a platform logo and an optional more or put-away control.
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
import com.galroria.network.beans.LastPlayPodcastResponseBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class PlayHistoryPodcastsAdapter extends BaseMultiItemQuickAdapter<LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO, BaseViewHolder> {

    BaseActivity baseActivity;

    /**
     * Type 0 takes the caller's row layout and type 1 the shared header layout.
     */
    public PlayHistoryPodcastsAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO> data) {
        super(data);

        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
        this.baseActivity = baseActivity;
    }


    @Override
    public void convert(BaseViewHolder helper, LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO item) {
        if (helper.getItemViewType() == 0) {


            helper.setText(R.id.song_title_tv, item.getName());
            // The third text line is always cleared, because podcasts have no value for it.
            helper.setText(R.id.artist_tv3, "");
            helper.setText(R.id.artist_tv, item.getDjName());
            // Only the text before the first space is shown, so "X Y" becomes "X". Unlike the
            // playlist adapter there is no empty check here.
            if (item.getCreateTime().contains(" ")) {
                helper.setText(R.id.artist_tv2, item.getCreateTime().split(" ")[0]);
            } else {
                helper.setText(R.id.artist_tv2, item.getCreateTime());
            }
            Glide.with(helper.itemView.getContext()).load(item.getPicUrl()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover).transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) helper.getView(R.id.cover_img));

            // Shown only after a group's last item, and never after the final item in the list.
            helper.setGone(R.id.line, item.isLastItem() == false || helper.getAdapterPosition() == (getData().size() - 1) ? false : true);

        } else {
            // Header items store their label in the creation-time field.
            helper.setText(R.id.terraceType_tv, item.getCreateTime());
            // Codes "1", "3" and "4" pick their logos, and anything else uses the app logo.
            helper.setImageResource(R.id.terraceType_img, item.getTerraceType().equals("1") ? R.drawable.icon_qq_music : (item.getTerraceType().equals("3") ? R.drawable.netease_logo : (item.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music)));

            if (item.isShowMore()) {

                // song_sum "5" means collapsed: the label says "more" and the right arrow shows.
                // Any other value says "put away" and the left arrow shows.
                helper.setText(R.id.terraceType_action_tv, item.getSong_sum().equals("5") ? ((UIApplication) baseActivity.getApplication()).getString(R.string.more) : ((UIApplication) baseActivity.getApplication()).getString(R.string.put_away));
                helper.setGone(R.id.terraceType_action_tv, true);
                helper.setGone(R.id.terraceType_left_img, !item.getSong_sum().equals("5"));
                helper.setGone(R.id.terraceType_right_img, item.getSong_sum().equals("5"));

            } else {

                helper.setGone(R.id.terraceType_action_tv, false);
                helper.setGone(R.id.terraceType_right_img, false);
                helper.setGone(R.id.terraceType_left_img, false);
            }
        }
    }
}
