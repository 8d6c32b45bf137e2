/*
 * Binds one platform group of playlist search results into a row, with the same header logic as
 * the song group adapter: label, arrows and end margin follow searchFragment.terraceType being 0
 * or not. Each row gets its own nested adapter over the group's playlists, with keyWord copied in
 * at bind time. Tapping a playlist sets PlaylistFragment.RETURN_STRING, writes the playlist's
 * type, id and cover into mainService with collected reset to false, then posts two EventBus
 * string events in order.
 */
package com.galroria.network.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.fragments.SearchDataFragment;
import com.galroria.network.utils.ToolsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultsPlaylistGroupAdapter extends BaseQuickAdapter<SearchPlaylistsResponeBean.DataDTO, BaseViewHolder> {

    MainService mainService;
    BaseActivity baseActivity;
    SearchDataFragment searchFragment;
    /**
     * Read only when a row is bound, so changing it affects rows bound afterwards.
     */
    public String keyWord = "";

    public SearchResultsPlaylistGroupAdapter(BaseActivity baseActivity, SearchDataFragment searchFragment, int layoutResId, List<SearchPlaylistsResponeBean.DataDTO> data) {
        super(layoutResId, data);
        this.baseActivity = baseActivity;
        this.searchFragment = searchFragment;
        this.mainService = baseActivity.mainService;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPlaylistsResponeBean.DataDTO item) {
        // Icons are set only for terraceType 1; other values leave the image as the layout or
        // reused holder has it.
        if (item.getTerraceType() == 1) {
            helper.setImageResource(R.id.terraceType_img, R.drawable.icon_qq_music);
        }

        helper.setText(R.id.terraceType_tv, item.getName());
        helper.setText(R.id.terraceType_action_tv, searchFragment.terraceType == 0?"更多搜索":"返回更多");
        helper.setGone(R.id.terraceType_left_img, searchFragment.terraceType != 0);
        helper.setGone(R.id.terraceType_right_img, searchFragment.terraceType == 0);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.terraceType_action_tv).getLayoutParams();
        layoutParams.setMarginEnd(searchFragment.terraceType == 0 ? ToolsUtil.dip2px(baseActivity, 36) : ToolsUtil.dip2px(baseActivity, 16));
        helper.getView(R.id.terraceType_action_tv).setLayoutParams(layoutParams);

        helper.addOnClickListener(R.id.terraceType_layout);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // The nested adapter wraps item.getList() directly, so click positions index that list.
        SearchResultPlaylistsAdapter searchResultPlaylistsAdapter = new SearchResultPlaylistsAdapter(R.layout.search_playlist_list_item, item.getList());
        searchResultPlaylistsAdapter.keyWord = keyWord;
        recyclerView.setAdapter(searchResultPlaylistsAdapter);

        searchResultPlaylistsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // All state is written before the events are posted, so subscribers that read
            // mainService or RETURN_STRING see the tapped playlist.
            PlaylistFragment.RETURN_STRING = "gsixp";
            // The type is the playlist name with TYPE_NETWORK_PLAYLIST appended.
            mainService.playlistType = item.getList().get(position).getDissname() + PlaylistFragment.TYPE_NETWORK_PLAYLIST;
            // The dissid is turned into a String by concatenation.
            mainService.playlistId = item.getList().get(position).getDissid()+"";
            mainService.playlistCoverUrl = item.getList().get(position).getLogo();
            // A playlist opened from search always starts as not collected.
            mainService.isPlaylistCollected = false;
            EventBus.getDefault().post("geightp");
            EventBus.getDefault().post("refreshPlaylist");
        });
    }

}
