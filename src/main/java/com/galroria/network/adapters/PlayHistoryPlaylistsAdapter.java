/*
 * Binds a recently played playlists list in which each item is either a playlist row (type 0) or a
 * platform group header (type 1), chosen by the item's own type value. Rows show the playlist
 * name, its song count, a creator label in the UI language, the date part of the creation time and
 * a rounded cover. Headers show a label and a platform logo, and can also show a more or put-away
 * control with a matching arrow.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.galroria.network.beans.LastPlayPlaylistResponeBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class PlayHistoryPlaylistsAdapter extends BaseMultiItemQuickAdapter<LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO, BaseViewHolder> {

    /**
     * Used only to reach the Application when header rows look up the more and put-away strings.
     */
    BaseActivity baseActivity;
    /**
     * Type 0 uses the caller's row layout and type 1 the shared header layout, so every item must
     * report one of these two types.
     */
    public PlayHistoryPlaylistsAdapter(BaseActivity activity,  int layoutResId, @Nullable List<LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO> data) {
        super(data);


        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
        this.baseActivity = activity;

    }

    /**
     * Maps either spelling of the three known creator labels to the spelling for the device
     * language, so a saved "Self-built" shows as the Chinese label on a Chinese UI and the
     * reverse. Any other label is returned unchanged.
     */
    private String getRealCreator(String creator) {
        String creatorStr = creator;

        if (MyToolsUtil.isZh(UIApplication.instance)) {
            if (creator.equals("自建歌单") || creator.equals("Self-built")) {
                creatorStr = "自建歌单";
            } else if (creator.equals("收藏歌单") || creator.equals("Collection")) {
                creatorStr = "收藏歌单";
            } else if (creator.equals("推荐歌单") || creator.equals("Recommended-playlist")) {
                creatorStr = "推荐歌单";
            }
        } else {
            if (creator.equals("自建歌单") || creator.equals("Self-built")) {
                creatorStr = "Self-built";
            } else if (creator.equals("收藏歌单") || creator.equals("Collection")) {
                creatorStr = "Collection";
            } else if (creator.equals("推荐歌单") || creator.equals("Recommended-playlist")) {
                creatorStr = "Recommended-playlist";
            }

        }

        return creatorStr;
    }
    @Override
    public void convert(BaseViewHolder helper, LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO item) {

        if (helper.getItemViewType() == 0) {


            helper.setText(R.id.song_title_tv, item.getDiss_name());
            // The count is joined straight to the localized suffix with no separator.
            helper.setText(R.id.artist_tv, item.getSong_sum() + helper.itemView.getContext().getString(R.string.song_num));
            helper.setText(R.id.artist_tv2, getRealCreator(item.getCreator()));
            // An empty creation time clears the text so a recycled view does not keep the previous
            // row's value. Otherwise only the text before the first space is kept, so "X Y" shows
            // "X".
            if (TextUtils.isEmpty(item.getCreate_time())) {
                helper.setText(R.id.artist_tv3, "");

            } else {
                if (item.getCreate_time().contains(" ")) {
                    helper.setText(R.id.artist_tv3, item.getCreate_time().split(" ")[0]);
                } else {
                    helper.setText(R.id.artist_tv3, item.getCreate_time());
                }
            }
            // The cover is center-cropped and then rounded with a light gray border, and the
            // placeholder shows while it loads.
            Glide.with(helper.itemView.getContext()).load(item.getDiss_pic()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover).transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) helper.getView(R.id.cover_img));

            // The divider is shown only on the last item of a group that is not the last item in
            // the whole list. A non-last item, or the final list position, hides it.
            helper.setGone(R.id.line, item.isLastItem() == false || helper.getAdapterPosition() == (getData().size() - 1) ? false : true);

        } else {


            // In header items the creation-time field carries the header label text.
            helper.setText(R.id.terraceType_tv, item.getCreate_time());
            // Platform codes "1", "3" and "4" pick their own logos, and any other code falls back
            // to the app logo.
            helper.setImageResource(R.id.terraceType_img, item.getTerraceType().equals("1") ? R.drawable.icon_qq_music : (item.getTerraceType().equals("3") ? R.drawable.netease_logo : (item.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music)));

            if (item.isShowMore()) {

                // A song_sum of "5" means the group is collapsed: the label reads "more" and only
                // the right arrow is shown. Any other value reads "put away" with only the left
                // arrow shown.
                helper.setText(R.id.terraceType_action_tv, item.getSong_sum().equals("5") ? ((UIApplication) baseActivity.getApplication()).getString(R.string.more) : ((UIApplication) baseActivity.getApplication()).getString(R.string.put_away));
                helper.setGone(R.id.terraceType_action_tv, true);
                helper.setGone(R.id.terraceType_left_img, !item.getSong_sum().equals("5"));
                helper.setGone(R.id.terraceType_right_img, item.getSong_sum().equals("5"));

            } else {

                // Without the control all three views are hidden, so a recycled header does not
                // keep a previous header's arrow.
                helper.setGone(R.id.terraceType_action_tv, false);
                helper.setGone(R.id.terraceType_right_img, false);
                helper.setGone(R.id.terraceType_left_img, false);
            }

        }

    }
}
