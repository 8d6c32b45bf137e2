/*
 * Binds one platform group of artist search results. Its header logic is the same as the album
 * group's, driven by the fragment's terraceType. Its body is a nested vertical list filled by a
 * new SearchResultArtistAdapter that receives keyWord. Tapping an artist stores the singer name
 * plus PlaylistFragment.TYPE_NETWORK_ARTIST, the singer id and the picture in MainService, clears
 * the collected flag and posts two EventBus string events. A header tap is reported as a child
 * click on terraceType_layout.
 */
package com.galroria.network.adapters;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.SearchArtistsResponeBean;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.fragments.SearchDataFragment;
import com.galroria.network.utils.ToolsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultsArtistGroupAdapter extends BaseQuickAdapter<SearchArtistsResponeBean.DataDTO, BaseViewHolder> {
    BaseActivity baseActivity;
    SearchDataFragment searchFragment;
    /**
     * Read from the activity once, at construction. The click handler fills its playlist fields
     * with the tapped singer.
     */
    MainService mainService;
    /**
     * The owner sets this before binding. Each bind passes it to the child adapter, so an updated
     * term needs a rebind of the group rows.
     */
    public String keyWord = "";
    public SearchResultsArtistGroupAdapter(BaseActivity baseActivity, SearchDataFragment searchFragment,int layoutResId, @Nullable List<SearchArtistsResponeBean.DataDTO> data) {
        super(layoutResId, data);
        this.baseActivity = baseActivity;
        this.searchFragment = searchFragment;
        mainService = baseActivity.mainService;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchArtistsResponeBean.DataDTO dataDTO) {
        // Any terraceType other than 1 leaves terraceType_img as the layout or a previous bind set
        // it.
        if(dataDTO.getTerraceType() == 1)
            holder.setImageResource(R.id.terraceType_img,R.drawable.icon_qq_music);
        holder.setText(R.id.terraceType_tv,dataDTO.getName());
        // A terraceType of zero selects the first label and any other value the second. The arrows
        // and the margin use the same test.
        holder.setText(R.id.terraceType_action_tv, searchFragment.terraceType == 0 ? "更多搜索":"返回更多");
        holder.setGone(R.id.terraceType_left_img, searchFragment.terraceType != 0);
        holder.setGone(R.id.terraceType_right_img, searchFragment.terraceType == 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.terraceType_action_tv).getLayoutParams();
        // For example, terraceType 0 gives a 36dp end margin and 2 gives 16dp. setLayoutParams
        // applies the modified params.
        layoutParams.setMarginEnd(searchFragment.terraceType == 0 ? ToolsUtil.dip2px(baseActivity,36):ToolsUtil.dip2px(baseActivity,16));
        holder.getView(R.id.terraceType_action_tv).setLayoutParams(layoutParams);
        holder.addOnClickListener(R.id.terraceType_layout);

        RecyclerView artistRecyclerView = holder.getView(R.id.recycler_view);
        // The layout manager and child adapter are rebuilt on each bind, so a recycled row shows
        // only this group's artists.
        artistRecyclerView.setLayoutManager(new LinearLayoutManager(artistRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        SearchResultArtistAdapter artistAdapter = new SearchResultArtistAdapter(R.layout.search_artist_list_item, dataDTO.getList());
        artistAdapter.keyWord = keyWord;
        artistRecyclerView.setAdapter(artistAdapter);
        // position refers to the list shared with the child adapter, so get(position) returns the
        // tapped singer.
        artistAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlaylistFragment.RETURN_STRING = "gsixp";
            mainService.playlistType = dataDTO.getList().get(position).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST;
            // The singer id is turned into a string by concatenation.
            mainService.playlistId = dataDTO.getList().get(position).getSinger_id() + "";
            mainService.playlistCoverUrl = dataDTO.getList().get(position).getSinger_pic();
            // Every MainService field is set before the events are posted, so a subscriber that
            // reads it during delivery sees this singer.
            mainService.isPlaylistCollected = false;
            EventBus.getDefault().post("geightp");
            EventBus.getDefault().post("refreshPlaylist");
        });
    }
}
