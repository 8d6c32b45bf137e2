/*
 * Shows artist search results in a mixed list where each item's type picks its row. Type 0 rows
 * show the singer name, run through matcherSearchTitle with keyWord and rendered as HTML, and the
 * singer picture with no rounding. Type 1 rows are platform headers whose icon comes from
 * terraceType and whose optional action label and arrows depend on singer_id. The activity
 * supplies string resources for the header label.
 */
package com.galroria.network.adapters;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.SearchArtistsResponeBean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class SearchArtistsAdapter extends BaseMultiItemQuickAdapter<SearchArtistsResponeBean.DataDTO.ListDTO, BaseViewHolder> {


    public String keyWord = "";
    BaseActivity baseActivity;

    public SearchArtistsAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<SearchArtistsResponeBean.DataDTO.ListDTO> data) {
        super(data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
        this.baseActivity = baseActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchArtistsResponeBean.DataDTO.ListDTO item) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            // There is no null check on singer_name here, unlike the title handling in the album
            // adapter.
            holder.setText(R.id.title_tv, Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getSinger_name(), keyWord)));
            Glide.with(holder.itemView.getContext())
                    .load(item.getSinger_pic())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .into((ImageView) holder.getView(R.id.cover_img));
            // The divider shows under a group's last item unless that item is also the final row
            // in the data.
            holder.setGone(R.id.line,item.isLastItem()&&holder.getAdapterPosition()!=getData().size()-1);
        } else {
            holder.setText(R.id.terraceType_tv,item.getSinger_name());
            // terraceType "1", "3", "4" or anything else maps to one of four header icons.
            holder.setImageResource(R.id.terraceType_img,item.getTerraceType().equals("1")? R.drawable.icon_qq_music:item.getTerraceType().equals("3")?R.drawable.netease_logo:item.getTerraceType().equals("4")?R.drawable.kugou_logo:R.drawable.ic_swan_music);
            if (item.isShowMore()) {
                // On header rows singer_id is the marker. "5" gives the more_search text and the
                // right arrow, and any other value gives back_more and the left arrow.
                holder.setText(R.id.terraceType_action_tv,item.getSinger_id().equals("5")?((UIApplication) (baseActivity.getApplication())).getString(R.string.more_search)
                        :((UIApplication) (baseActivity.getApplication())).getString(R.string.back_more));
                holder.setGone(R.id.terraceType_action_tv,true);
                holder.setGone(R.id.terraceType_left_img,!item.getSinger_id().equals("5"));
                holder.setGone(R.id.terraceType_right_img,item.getSinger_id().equals("5"));

            } else {
                // Without show-more, the label and both arrows are hidden, so a recycled header
                // never keeps a stale arrow.
                holder.setGone(R.id.terraceType_action_tv,false);
                holder.setGone(R.id.terraceType_right_img,false);
                holder.setGone(R.id.terraceType_left_img,false);
            }
        }
    }
}
