/*
 * Binds one platform group of album search results. The header shows the platform name, and the
 * fragment's terraceType chooses the action label, the arrows and the margin. A nested vertical
 * RecyclerView is filled by a fresh SearchResultAblumAdapter that carries keyWord down. Tapping an
 * album writes its selection into the shared MainService and then posts two EventBus string events
 * for subscribers. Header taps surface as child clicks on terraceType_layout for the owning
 * fragment to handle.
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
import com.galroria.network.beans.SearchAblumsResponeBean;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.fragments.SearchDataFragment;
import com.galroria.network.utils.ToolsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultsAblumGroupAdapter extends BaseQuickAdapter<SearchAblumsResponeBean.DataDTO, BaseViewHolder> {
    BaseActivity baseActivity;
    SearchDataFragment searchFragment;
    /**
     * Taken from the activity at construction. The album click handler writes the selected album
     * into it.
     */
    MainService mainService;
    /**
     * Public so the owner can set the query. Each bind copies it into the child adapter, so a
     * change shows only after the group rows are rebound.
     */
    public String keyWord = "";
    public SearchResultsAblumGroupAdapter(BaseActivity baseActivity, SearchDataFragment searchFragment,int layoutResId, @Nullable List<SearchAblumsResponeBean.DataDTO> data) {
        super(layoutResId, data);
        this.baseActivity = baseActivity;
        this.searchFragment = searchFragment;
        mainService = baseActivity.mainService;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchAblumsResponeBean.DataDTO dataDTO) {
        // Only type 1 sets an icon. Other types keep whatever the layout or an earlier bind left
        // in terraceType_img.
        if(dataDTO.getTerraceType() == 1)
            holder.setImageResource(R.id.terraceType_img,R.drawable.icon_qq_music);
        holder.setText(R.id.terraceType_tv,dataDTO.getName());
        // A terraceType of 0 picks the first label and any other value picks the second. The same
        // test drives the two arrows and the end margin below.
        holder.setText(R.id.terraceType_action_tv, searchFragment.terraceType == 0 ? "更多搜索":"返回更多");
        // The left and right arrows always take opposite states, because their conditions are
        // exact negations.
        holder.setGone(R.id.terraceType_left_img, searchFragment.terraceType != 0);
        holder.setGone(R.id.terraceType_right_img, searchFragment.terraceType == 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.terraceType_action_tv).getLayoutParams();
        // The end margin is 36dp when terraceType is 0 and 16dp otherwise. The params are written
        // back so the change takes effect.
        layoutParams.setMarginEnd(searchFragment.terraceType == 0 ? ToolsUtil.dip2px(baseActivity,36):ToolsUtil.dip2px(baseActivity,16));
        holder.getView(R.id.terraceType_action_tv).setLayoutParams(layoutParams);
        holder.addOnClickListener(R.id.terraceType_layout);

        RecyclerView playlistRecyclerView = holder.getView(R.id.recycler_view);
        // A new layout manager and child adapter are created on every bind, so a recycled group
        // row never keeps another group's albums.
        playlistRecyclerView.setLayoutManager(new LinearLayoutManager(playlistRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        SearchResultAblumAdapter playlistAdapter = new SearchResultAblumAdapter(R.layout.search_playlist_list_item, dataDTO.getList());
        playlistAdapter.keyWord = keyWord;
        playlistRecyclerView.setAdapter(playlistAdapter);
        // position indexes dataDTO.getList(), which is the same list given to the child adapter,
        // so it selects the tapped album.
        playlistAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlaylistFragment.RETURN_STRING = "gsixp";
            // playlistType combines the album name with the network-album type suffix.
            mainService.playlistType = dataDTO.getList().get(position).getAlbum_name() + PlaylistFragment.TYPE_NETWORK_ABLUM;
            mainService.playlistId = dataDTO.getList().get(position).getAlbum_id() + "";
            mainService.playlistCoverUrl = dataDTO.getList().get(position).getAlbum_pic();
            // All fields are written before the posts, so a subscriber reading mainService during
            // delivery sees this album.
            mainService.isPlaylistCollected = false;
            EventBus.getDefault().post("geightp");
            EventBus.getDefault().post("refreshPlaylist");
        });
    }
}
