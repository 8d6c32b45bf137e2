/*
 * Shows playlist search results in a mixed list where each item's type picks its row. Type 0 rows
 * come in two shapes, chosen by whether diss_id is null. Without a diss_id the row fills three
 * text views from dissname, songnum and nickname and loads logo. With a diss_id it fills a single
 * title view from diss_name and loads diss_pic. Type 1 rows are platform headers driven by
 * terraceType, nickname and songnum. keyWord is applied through matcherSearchTitle to the names
 * shown as HTML.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.text.Html;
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
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class SearchPlaylistsAdapter extends BaseMultiItemQuickAdapter<SearchPlaylistsResponeBean.DataDTO.ListDTO, BaseViewHolder> {


    public String keyWord = "";
    BaseActivity baseActivity;

    public SearchPlaylistsAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<SearchPlaylistsResponeBean.DataDTO.ListDTO> data) {
        super(data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
        this.baseActivity = baseActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchPlaylistsResponeBean.DataDTO.ListDTO item) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            // A null diss_id selects the three-line layout and hides kugou_song_title_tv.
            if (item.getDiss_id()==null){

                holder.setText(R.id.song_title_tv,item.getDissname()==null?"": Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getDissname(), keyWord)));
                // The song count is followed by the song_num string and two spaces. For example,
                // songnum "12" shows as "12", then that string, then the spaces. A null count
                // shows empty text.
                holder.setText(R.id.artist_tv, item.getSongnum()==null?"":item.getSongnum()+holder.itemView.getContext().getString(R.string.song_num)+"  ");
                holder.setText(R.id.artist_tv2, item.getNickname()==null?"": Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getNickname(), keyWord)));
                // Each branch clears and hides the other shape's views, because a recycled holder
                // may have been bound to the other shape before.
                holder.setText(R.id.kugou_song_title_tv,"");
                holder.setGone(R.id.kugou_song_title_tv,false);
                holder.setGone(R.id.song_title_tv,true);
                holder.setGone(R.id.artist_tv,true);
                holder.setGone(R.id.artist_tv2, true);
                // When there is no image URL, Glide.clear cancels any request still aimed at this
                // recycled ImageView. This stops an earlier load from overwriting the df_playlist
                // fallback that is set next.
                if (item.getLogo()!=null) {
                    Glide.with(holder.itemView.getContext())
                            .load(item.getLogo())
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.swan_df_cover)
                            .transform(new CenterCrop(), new GlideRoundTransform(holder.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                            .into((ImageView) holder.getView(R.id.cover_img));

                } else {
                    Glide.with(holder.itemView.getContext()).clear((ImageView) holder.getView(R.id.cover_img));
                    holder.setImageResource(R.id.cover_img, R.drawable.df_playlist);
                }

            }else {
                // When diss_id is set, only kugou_song_title_tv is visible, and it shows diss_name
                // through the same keyWord HTML path.
                holder.setGone(R.id.kugou_song_title_tv,true);
                holder.setGone(R.id.song_title_tv,false);
                holder.setGone(R.id.artist_tv,false);
                holder.setGone(R.id.artist_tv2, false);
                holder.setText(R.id.kugou_song_title_tv,item.getDiss_name()==null?"": Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getDiss_name(), keyWord)));


                // These hidden views are blanked so that text from a previous binding does not
                // remain in them.
                holder.setText(R.id.artist_tv, "");
                holder.setText(R.id.song_title_tv, "");
                holder.setText(R.id.artist_tv2, "");

                if (item.getDiss_pic()!=null){

                    Glide.with(holder.itemView.getContext())
                            .load(item.getDiss_pic())
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.swan_df_cover)
                            .transform(new CenterCrop(),new GlideRoundTransform(holder.itemView.getContext(),4,1, Color.parseColor("#dddddd")))
                            .into((ImageView) holder.getView(R.id.cover_img));
                } else {
                    Glide.with(holder.itemView.getContext()).clear((ImageView) holder.getView(R.id.cover_img));
                    holder.setImageResource(R.id.cover_img, R.drawable.df_playlist);
                }

            }

            // The divider is visible for a group's last item except when it is the final row of
            // the whole list.
            holder.setGone(R.id.line,item.isLastItem()&&holder.getAdapterPosition()!=getData().size()-1);
        } else {
            // Header rows take their title from nickname, and their icon comes from terraceType
            // "1", "3", "4" or the default.
            holder.setText(R.id.terraceType_tv,item.getNickname());
            holder.setImageResource(R.id.terraceType_img,item.getTerraceType().equals("1")? R.drawable.icon_qq_music:item.getTerraceType().equals("3")?R.drawable.netease_logo:item.getTerraceType().equals("4")?R.drawable.kugou_logo:R.drawable.ic_swan_music);
            if (item.isShowMore()) {
                // On header rows songnum is the marker. "5" shows more_search with the right
                // arrow, and other values show back_more with the left arrow. Without show-more,
                // all three views are hidden.
                holder.setText(R.id.terraceType_action_tv,item.getSongnum().equals("5")?((UIApplication) (baseActivity.getApplication())).getString(R.string.more_search)
                        :((UIApplication) (baseActivity.getApplication())).getString(R.string.back_more));
                holder.setGone(R.id.terraceType_action_tv,true);
                holder.setGone(R.id.terraceType_left_img,!item.getSongnum().equals("5"));
                holder.setGone(R.id.terraceType_right_img,item.getSongnum().equals("5"));

            } else {
                holder.setGone(R.id.terraceType_action_tv,false);
                holder.setGone(R.id.terraceType_right_img,false);
                holder.setGone(R.id.terraceType_left_img,false);
            }
        }
    }
}
