/*
 * Shows podcast search results in a mixed list where each item's type picks its row. Type 0 rows
 * show the name and host name, each run through matcherSearchTitle with keyWord and rendered as
 * HTML, plus the creation time and a rounded cover. Type 1 rows are platform headers: their title
 * comes from createTime, their icon from terraceType, and an optional action label and arrows
 * depend on playCount.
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
import com.galroria.network.beans.SearchPodcastResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class SearchPodcastsAdapter extends BaseMultiItemQuickAdapter<SearchPodcastResultBean.DataDTO.ListDTO, BaseViewHolder> {


    public String keyWord = "";
    BaseActivity baseActivity;

    public SearchPodcastsAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<SearchPodcastResultBean.DataDTO.ListDTO> data) {
        super(data);
        addItemType(0,layoutResId);
        addItemType(1,R.layout.playlist_music_list_title_item);
        this.baseActivity = baseActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchPodcastResultBean.DataDTO.ListDTO item) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType==0) {
            // Neither name nor djName is checked for null before it is passed to
            // matcherSearchTitle.
            holder.setText(R.id.song_title_tv, Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getName(), keyWord)));
            holder.setText(R.id.artist_tv, Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getDjName(), keyWord)));
            // The creation time is shown after four leading spaces.
            holder.setText(R.id.artist_tv2, "    "+item.getCreateTime());
            Glide.with(holder.itemView.getContext())
                    .load(item.getPicUrl())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(),new GlideRoundTransform(holder.itemView.getContext(),4,1, Color.parseColor("#dddddd")))
                    .into((ImageView) holder.getView(R.id.cover_img));
            // The divider is visible only for a group's last item that is not the final row.
            holder.setGone(R.id.line,item.isLastItem()&&holder.getAdapterPosition()!=getData().size()-1);
        }else {
            // On header rows createTime holds the header title rather than a time.
            holder.setText(R.id.terraceType_tv,item.getCreateTime());
            // Only "1" and "3" have their own icons here; every other terraceType, including "4",
            // gets the default icon.
            holder.setImageResource(R.id.terraceType_img,item.getTerraceType().equals("1")? R.drawable.icon_qq_music:item.getTerraceType().equals("3")?R.drawable.netease_logo:R.drawable.ic_swan_music);
            if (item.isShowMore()) {
                // On header rows playCount is the marker. "5" selects more_search and the right
                // arrow, and any other value selects back_more and the left arrow. Without
                // show-more, the label and both arrows are hidden.
                holder.setText(R.id.terraceType_action_tv,item.getPlayCount().equals("5")?((UIApplication) (baseActivity.getApplication())).getString(R.string.more_search)
                        :((UIApplication) (baseActivity.getApplication())).getString(R.string.back_more));
                holder.setGone(R.id.terraceType_action_tv,true);
                holder.setGone(R.id.terraceType_left_img,!item.getPlayCount().equals("5"));
                holder.setGone(R.id.terraceType_right_img,item.getPlayCount().equals("5"));

            } else {
                holder.setGone(R.id.terraceType_action_tv,false);
                holder.setGone(R.id.terraceType_right_img,false);
                holder.setGone(R.id.terraceType_left_img,false);
            }
        }
    }
}
