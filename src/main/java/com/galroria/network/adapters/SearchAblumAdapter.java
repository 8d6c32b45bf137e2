/*
 * Shows album search results in a mixed list where each item's type picks its row. Type 0 rows
 * show one album: name and singer run through MyToolsUtil.matcherSearchTitle with keyWord and
 * rendered as HTML, publish time, and a rounded cover. Type 1 rows are platform headers: an icon
 * picked by terraceType, plus an optional action label with a left or right arrow. The activity is
 * held only to read string resources for that label.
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
import com.galroria.network.beans.SearchAblumsResponeBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class SearchAblumAdapter extends BaseMultiItemQuickAdapter<SearchAblumsResponeBean.DataDTO.ListDTO, BaseViewHolder> {


    /**
     * Applied to every content row when it is bound; rows already on screen keep their old text
     * until the adapter rebinds them.
     */
    public String keyWord = "";
    BaseActivity baseActivity;

    public SearchAblumAdapter(BaseActivity baseActivity,int layoutResId, @Nullable List<SearchAblumsResponeBean.DataDTO.ListDTO> data) {
        super(data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
        this.baseActivity = baseActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchAblumsResponeBean.DataDTO.ListDTO item) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            holder.setText(R.id.song_title_tv,item.getAlbum_name());
            // A null album name shows as empty text; otherwise the result of matcherSearchTitle
            // for the name and keyWord is parsed as HTML.
            holder.setText(R.id.song_title_tv, item.getAlbum_name() == null ? "" : Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getAlbum_name(), keyWord)));
            holder.setText(R.id.artist_tv, item.getSinger_name() == null ? "" : Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getSinger_name(), keyWord)));
            holder.setText(R.id.artist_tv2, item.getPublic_time());
            // Loads album_pic and falls back to album_medium_url when it is null. Results are
            // cached in memory and on disk, and the image is center-cropped before
            // GlideRoundTransform is applied.
            Glide.with(holder.itemView.getContext())
                    .load(item.getAlbum_pic() == null ? item.getAlbum_medium_url() : item.getAlbum_pic())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(),new GlideRoundTransform(holder.itemView.getContext(),4,1, Color.parseColor("#dddddd")))
                    .into((ImageView) holder.getView(R.id.cover_img));

            // The album background view is made visible on every content row.
            holder.setGone(R.id.ablum_bg_view,true);

            // The divider shows only under the last item of a group that is not the last row
            // overall. With 10 rows, a group ending at position 4 gets a divider, but position 9
            // does not.
            holder.setGone(R.id.line,item.isLastItem()&&holder.getAdapterPosition()!=getData().size()-1);
        } else {
            holder.setText(R.id.terraceType_tv,item.getAlbum_name());
            // terraceType "1", "3" and "4" each pick their own logo, and any other value picks the
            // default music icon; a null terraceType would throw here.
            holder.setImageResource(R.id.terraceType_img,item.getTerraceType().equals("1")? R.drawable.icon_qq_music:item.getTerraceType().equals("3")?R.drawable.netease_logo:item.getTerraceType().equals("4")?R.drawable.kugou_logo:R.drawable.ic_swan_music);
            // On header rows public_time holds a marker. "5" selects the more_search label and the
            // right arrow, and any other value selects back_more and the left arrow. Without
            // show-more, the label and both arrows are hidden.
            if (item.isShowMore()) {
                holder.setText(R.id.terraceType_action_tv,item.getPublic_time().equals("5")?((UIApplication) (baseActivity.getApplication())).getString(R.string.more_search)
                        :((UIApplication) (baseActivity.getApplication())).getString(R.string.back_more));
                holder.setGone(R.id.terraceType_action_tv,true);
                holder.setGone(R.id.terraceType_left_img,!item.getPublic_time().equals("5"));
                holder.setGone(R.id.terraceType_right_img,item.getPublic_time().equals("5"));

            } else {
                holder.setGone(R.id.terraceType_action_tv,false);
                holder.setGone(R.id.terraceType_right_img,false);
                holder.setGone(R.id.terraceType_left_img,false);
            }
        }
    }
}
