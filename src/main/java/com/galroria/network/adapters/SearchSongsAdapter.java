/*
 * Binds search results as two row kinds: type 0 song rows in the caller's layout, and type 1
 * section headers in playlist_music_list_title_item. Song rows read mainService.playingMusic to
 * mark the current song and highlight keyWord in names, so keyWord must be set before binding.
 * Headers reuse the playable field, where "5" means the section can show more.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.MusicDataBean;

import java.util.List;

public class SearchSongsAdapter extends BaseMultiItemQuickAdapter<SearchSongsResponeBean.DataDTO.ListDTO, BaseViewHolder> {

    MainService mainService;

    /**
     * Search term fed to MyToolsUtil.matcherSearchTitle; rows already bound keep their old markup
     * until they are rebound.
     */
    public String keyWord = "";

    public SearchSongsAdapter(MainService mainService,int layoutResId,@Nullable List<SearchSongsResponeBean.DataDTO.ListDTO> data) {
        super(data);
        this.mainService=mainService;
    addItemType(0, layoutResId);
        addItemType(1, com.galroria.network.R.layout.playlist_music_list_title_item);
    }


    @Override
    public void convert(BaseViewHolder helper, SearchSongsResponeBean.DataDTO.ListDTO item) {
        if(helper.getItemViewType()==0){
        int pos=item.getIndex();
        MusicDataBean.DataBean playingbean = mainService.playingMusic;
        // A row matches the playing song when its song_id equals playingMusic's id; then both
        // number views hide, index_img shows and the title turns red.
        if (playingbean != null && playingbean.getId().equals(item.getSong_id() )) {
            helper.setVisible(R.id.index_tv, false);
            helper.setVisible(R.id.index_tv2, false);
            helper.setVisible(R.id.index_img, true);
            helper.setTextColor(R.id.song_title_tv, Color.parseColor("#E61914"));
        } else {
            // The number shown is pos + 1, split over two views: pos 98 shows "99" in index_tv,
            // while pos 99 shows "100" in index_tv2.
            helper.setVisible(R.id.index_tv, (pos<99));
            helper.setVisible(R.id.index_tv2, (pos>=99));
            helper.setVisible(R.id.index_img, false);
            helper.setTextColor(R.id.song_title_tv, Color.parseColor("#ff363636"));
        }
        helper.setText(R.id.index_tv, (pos +1) + "");
            helper.setText(R.id.index_tv2, (pos +1) + "");
        helper.getView(R.id.layout).setAlpha(item.getPlayable().equals("1")?1f:0.3f);
        // source_tv shows only when vip is "1"; typeName picks its badge, and a name matching
        // neither string gets the third badge.
        helper.setGone(R.id.source_tv,item.getVip().equals("1"));
        if(item.getTypeName().equals("QQ音乐")){
            helper.setImageResource(R.id.source_tv, R.drawable.qq_vip);
         }else if(item.getTypeName().equals("网易云音乐")){
            helper.setImageResource(R.id.source_tv, R.drawable.netmusic_vip);
        }else{
            helper.setImageResource(R.id.source_tv, R.drawable.kugou_vip);
        }
        helper.getView(R.id.layout).setAlpha(item.getPlayable().equals("0")?0.3f:1f);
        helper.setGone(R.id.source_tv,item.getVip().equals("1"));
        helper.addOnClickListener(com.galroria.network.R.id.favor_img);
        helper.addOnClickListener(com.galroria.network.R.id.add_img);
         helper.getView(R.id.artist_tv).setPadding(MyToolsUtil.dip2px(helper.itemView.getContext(),item.getVip().equals("1")?8:16),0,0,0);
        // Rows with playable "0" show plain names at 0.3 alpha; other rows render the matcher's
        // output with Html.fromHtml, turning null names into "" first.
        if(item.getPlayable().equals("0")){
            helper.setText(R.id.song_title_tv,item.getSong_name());
            helper.setText(R.id.artist_tv,item.getSinger_name());
        }else{
         helper.setText(R.id.song_title_tv, Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getSong_name()==null?"":item.getSong_name(), keyWord)));
        helper.setText(R.id.artist_tv, Html.fromHtml(MyToolsUtil.matcherSearchTitle(item.getSinger_name()==null?"":item.getSinger_name(), keyWord)));
        }
        helper.getView(R.id.artist_tv).setPadding(MyToolsUtil.dip2px(helper.itemView.getContext(),item.getVip().equals("1")?3:10),0,0,0);
        // The divider shows only for a group's last row that is not the list's last row: with 10
        // rows, a group ending at position 4 shows it, one ending at position 9 hides it.
        helper.setGone(R.id.line, item.isLastItem() && helper.getAdapterPosition() != getData().size()-1);
        helper.setGone(R.id.add_img,true);
        }else{
            helper.setText(R.id.terraceType_tv,item.getTypeName());
            // terraceType "1", "3" and "4" have their own logos; any other value gets
            // ic_swan_music.
            helper.setImageResource(R.id.terraceType_img,  item.getTerraceType().equals("1") ? R.drawable.icon_qq_music :
                             item.getTerraceType().equals("3") ? R.drawable.netease_logo : item.getTerraceType().equals("4") ? R.drawable.kugou_logo:R.drawable.ic_swan_music
                            );
             // With isShowMore, playable "5" gives the more_search label with the right arrow,
             // anything else gives back_more with the left arrow; without it, the label and both
             // arrows are hidden.
             if(item.isShowMore()){
                 helper.setText(R.id.terraceType_action_tv,item.getPlayable().equals("5")?mainService.getString(R.string.more_search):mainService.getString(R.string.back_more));
                 helper.setGone(R.id.terraceType_action_tv, true);
                 helper.setGone(R.id.terraceType_left_img, !item.getPlayable().equals("5"));
                 helper.setGone(R.id.terraceType_right_img, item.getPlayable().equals("5"));
             } else{
                 helper.setGone(R.id.terraceType_action_tv, false);
                 helper.setGone(R.id.terraceType_right_img, false);
                 helper.setGone(R.id.terraceType_left_img, false);
             }
        }
    }
}
