/*
 * Renders grouped top-list data as a vertical list in which each row holds a nested RecyclerView
 * grid of playlists. The first row uses a two-column grid of WyyTopListDetailItemAdapter cards
 * with blurred bars, and every later row uses a three-column grid of WyyTopListDetailItem2Adapter
 * covers. Tapping a playlist in either grid writes its details into fields of the MainService
 * given to the constructor, then posts a refreshPlaylist event that carries no playlist data
 * itself.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.beans.WyyTopListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.ClickUtils;

import java.util.List;

public class WyyTopListDetailAdapter extends BaseQuickAdapter<WyyTopListResultBean.DataDTO, BaseViewHolder> {
    /**
     * Shared with the click handlers below, which write its playlist fields and use its
     * mainActivity when posting the event.
     */
    MainService mainService;
    public WyyTopListDetailAdapter(MainService mainService,int layoutResId, @Nullable List<WyyTopListResultBean.DataDTO> data) {
        super(layoutResId, data);
        this.mainService = mainService;
    }

    @Override
    public void convert(BaseViewHolder helper, WyyTopListResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getGroupingName());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        // Layout is chosen by adapter position, not by content: only position 0 gets the
        // two-column card layout, whichever group sits there.
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.title_tv,false);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));
            // A fresh nested adapter and listener are created on every bind, wrapping the group's
            // list directly rather than reusing earlier ones.
            BaseQuickAdapter mTopListPlaylistAdapter = new WyyTopListDetailItemAdapter(R.layout.wyy_top_list_detail_item, item.getList());
            recyclerView.setAdapter(mTopListPlaylistAdapter);
            mTopListPlaylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Returns early when ClickUtils.isFastClick reports true, so such a tap
                    // changes no state and posts no event.
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    PlaylistFragment.RETURN_STRING = "gsecondp";
                    // The listener captures item from this bind, so position indexes the tapped
                    // entry within this group's list; position 3 reads the fourth playlist of that
                    // group. The type string is the name with TYPE_NETWORK_PLAYLIST_WYY appended,
                    // and the id becomes a String by concatenation.
                    mainService.playlistType = item.getList().get(position).getName()+PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
                    mainService.playlistId = item.getList().get(position).getId()+"";
                    mainService.playlistCoverUrl = item.getList().get(position).getCoverImgUrl();
                    mainService.isPlaylistCollected = false;
                    mainService.playlistTime = item.getList().get(position).getPlayCount();
                    // Posted only after every field above is assigned, so they already hold the
                    // new selection when the event goes out.
                    CommonUtilsKt.postPlaylistEvent(mainService.mainActivity, "refreshPlaylist");
                }
            });
        }else{
            // Same selection logic as the first row; only the title visibility flag, column count,
            // item layout and item adapter differ.
            helper.setGone(R.id.title_tv,true);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3, GridLayoutManager.VERTICAL, false));
            BaseQuickAdapter mTopListPlaylistAdapter = new WyyTopListDetailItem2Adapter(R.layout.qq_playlist_list_item, item.getList());
            recyclerView.setAdapter(mTopListPlaylistAdapter);
            mTopListPlaylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    PlaylistFragment.RETURN_STRING = "gsecondp";
                    mainService.playlistType = item.getList().get(position).getName()+PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
                    mainService.playlistId = item.getList().get(position).getId()+"";
                    mainService.playlistCoverUrl = item.getList().get(position).getCoverImgUrl();
                    mainService.isPlaylistCollected = false;
                    mainService.playlistTime = item.getList().get(position).getPlayCount();
                    CommonUtilsKt.postPlaylistEvent(mainService.mainActivity, "refreshPlaylist");
                }
            });
        }
    }

    /**
     * Card adapter for the first group. It shows the name, picks the green bar drawable when the
     * name contains VIP and the red one otherwise, and loads the cover as a Bitmap into a custom
     * target.
     */
    public class WyyTopListDetailItemAdapter extends BaseQuickAdapter<WyyTopListResultBean.DataDTO.ListDTO, BaseViewHolder> {
        public WyyTopListDetailItemAdapter(int layoutResId, @Nullable List<WyyTopListResultBean.DataDTO.ListDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WyyTopListResultBean.DataDTO.ListDTO item) {
            helper.setText(R.id.title_tv,item.getName());
            if(item.getName().contains("VIP")){
                helper.setImageResource(R.id.bottom_bar,R.drawable.icon_player_bg_green);
            }else{
                helper.setImageResource(R.id.bottom_bar,R.drawable.icon_player_bg_red);
            }
            // The first request fetches the untransformed cover. Only when it arrives does the
            // nested second request start, so the bar background and the rounded cover_img come
            // from two separate Glide requests for the same URL.
            Glide.with(helper.itemView).asBitmap().load(item.getCoverImgUrl()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .into(new SimpleTarget<Bitmap>() {
                        // The delivered bitmap goes through BitmapUtil.conversionBitmap, then
                        // fastblur2 together with the URL, and is wrapped in a BitmapDrawable for
                        // bottom_bar.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // blurred cover as bar background, then the rounded cover image
                            helper.getView(R.id.bottom_bar).setBackground(new BitmapDrawable(helper.itemView.getContext().getResources(), BitmapUtil.fastblur2(item.getCoverImgUrl(),BitmapUtil.conversionBitmap(resource,50,50),100)));
                            Glide.with(helper.itemView).asBitmap().load(item.getCoverImgUrl()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.swan_df_cover)
                                    .transform(new CenterCrop(),new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // Sets the bitmap by hand because this custom target
                                            // is not bound to the ImageView.
                                            helper.setImageBitmap(R.id.cover_img,resource);
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Item adapter for later groups. It loads a rounded, center-cropped cover straight into
     * cover_img with no placeholder, and shows the default cover for null or empty URLs.
     */
    public class WyyTopListDetailItem2Adapter extends BaseQuickAdapter<WyyTopListResultBean.DataDTO.ListDTO, BaseViewHolder> {
        public WyyTopListDetailItem2Adapter(int layoutResId, @Nullable List<WyyTopListResultBean.DataDTO.ListDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WyyTopListResultBean.DataDTO.ListDTO item) {
            helper.setText(R.id.title_tv,item.getName());
            if(item.getCoverImgUrl()!=null && !item.getCoverImgUrl().isEmpty()){
                // Unlike the first-group cards, this request targets the ImageView itself, so
                // Glide ties it to that view and replaces it when the view is loaded again.
                Glide.with(helper.itemView.getContext()).load(item.getCoverImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform( new CenterCrop(),new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                        .into(((ImageView)helper.getView(R.id.cover_img)));
            }else{
                // Clearing cancels any request still running for this recycled ImageView, so it
                // cannot overwrite the default cover set next.
                Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
                helper.setImageResource(R.id.cover_img, R.drawable.swan_df_cover);
            }
        }
    }
}
