/*
 * Binds groups of QQ top lists, each row showing the group name above a nested RecyclerView of
 * that group's lists. The first group is laid out as a horizontal strip through the inner
 * QQTopListDetailItemAdapter, and every later group as a three-column grid through
 * QQTopListDetailItem2Adapter. A tap on any inner item copies that list's name, id, cover URL and
 * show time into the shared MainService, clears its collected flag, and posts a "refreshPlaylist"
 * event through the main activity.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.galroria.network.beans.QQTopListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.utils.ClickUtils;

import java.util.List;

public class QQTopListDetailAdapter extends BaseQuickAdapter<QQTopListResultBean.DataDTO.GroupListDTO, BaseViewHolder> {

    /**
     * Receives the selected list's details on every item click; the handlers write into it rather
     * than passing values along.
     */
    MainService mainService;

    public QQTopListDetailAdapter(MainService mainService, int layoutResId, @Nullable List<QQTopListResultBean.DataDTO.GroupListDTO> data) {
        super(layoutResId, data);
        this.mainService = mainService;
    }

    @Override
    public void convert(BaseViewHolder holder, QQTopListResultBean.DataDTO.GroupListDTO item) {
        holder.setText(R.id.title_tv, item.getGroup_name());
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The group at adapter position 0 gets a horizontal strip, while a group at position 2,
        // for example, falls to the 3-column vertical grid. A new layout manager and a new inner
        // adapter are created on every bind, so a recycled row never keeps the previous group's
        // layout or data.
        if (holder.getAdapterPosition() == 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            QQTopListDetailItemAdapter qqTopListDetailItemAdapter = new QQTopListDetailItemAdapter(R.layout.qq_top_list_detail_item, item.getGroup_top_list());
            recyclerView.setAdapter(qqTopListDetailItemAdapter);
            // The lambda captures this row's item, so pos indexes into that group's own top list.
            qqTopListDetailItemAdapter.setOnItemClickListener((adapter, view, pos) -> handleFirstItemClick(item, adapter, view, pos));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3, LinearLayoutManager.VERTICAL, false));
            QQTopListDetailItem2Adapter qqPlaylistListAdapter = new QQTopListDetailItem2Adapter(R.layout.qq_playlist_list_item, item.getGroup_top_list());
            recyclerView.setAdapter(qqPlaylistListAdapter);
            qqPlaylistListAdapter.setOnItemClickListener((adapter, view, pos) -> handleSecondItemClick(item, adapter, view, pos));
        }
    }

    private void handleFirstItemClick(QQTopListResultBean.DataDTO.GroupListDTO item, BaseQuickAdapter adapter, View view, int pos) {
        // A click that isFastClick reports as too quick is dropped before any shared state
        // changes.
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        // The type string is the list's name with TYPE_NETWORK_TOP_LIST appended, and the numeric
        // id is stored as its decimal text, so an id of 4 becomes "4".
        mainService.playlistType = item.getGroup_top_list().get(pos).getTop_name() + PlaylistFragment.TYPE_NETWORK_TOP_LIST;
        mainService.playlistId = item.getGroup_top_list().get(pos).getTop_id() + "";
        mainService.playlistCoverUrl = item.getGroup_top_list().get(pos).getTop_header_pic();
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = item.getGroup_top_list().get(pos).getShow_time();
        // The event is posted only after all five fields are written, so anything reacting to it
        // reads the complete new selection.
        CommonUtilsKt.postPlaylistEvent(mainService.mainActivity, "refreshPlaylist");

    }

    /**
     * Performs the same steps as handleFirstItemClick, for items in the grid-laid groups.
     */
    private void handleSecondItemClick(QQTopListResultBean.DataDTO.GroupListDTO item, BaseQuickAdapter adapter, View view, int pos) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = item.getGroup_top_list().get(pos).getTop_name() + PlaylistFragment.TYPE_NETWORK_TOP_LIST;
        mainService.playlistId = item.getGroup_top_list().get(pos).getTop_id() + "";
        mainService.playlistCoverUrl = item.getGroup_top_list().get(pos).getTop_header_pic();
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = item.getGroup_top_list().get(pos).getShow_time();
        CommonUtilsKt.postPlaylistEvent(mainService.mainActivity, "refreshPlaylist");
    }

    public class QQTopListDetailItemAdapter extends BaseQuickAdapter<QQTopListResultBean.DataDTO.GroupListDTO.GroupTopListDTO, BaseViewHolder> {


        public QQTopListDetailItemAdapter(int layoutResId, @Nullable List<QQTopListResultBean.DataDTO.GroupListDTO.GroupTopListDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, QQTopListResultBean.DataDTO.GroupListDTO.GroupTopListDTO item) {
            helper.setText(R.id.title_tv, item.getTop_name());

            // Tagging the cover view with the bound item lets the final callback check that the
            // view has not been rebound to another item before it sets the bitmap.
            helper.getView(R.id.cover).setTag(R.id.cover, item);
            // The outer request only shows the placeholder and, once its plain bitmap is ready,
            // starts a second request for the same URL that applies CenterCrop and the rounded
            // transform; the outer bitmap itself is never displayed.
            Glide.with(helper.itemView).asBitmap().load(item.getTop_header_pic())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                            Glide.with(helper.itemView).asBitmap().load(item.getTop_header_pic())
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.swan_df_cover)
                                    .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                                            // Reference equality against the tag skips a bitmap
                                            // whose view has since been recycled for a different
                                            // item.
                                            if (helper.getView(R.id.cover).getTag(R.id.cover) == item) {
                                                helper.setImageBitmap(R.id.cover, resource);
                                            }
                                        }
                                    });
                        }
                    });
        }

    }


    public class QQTopListDetailItem2Adapter extends BaseQuickAdapter<QQTopListResultBean.DataDTO.GroupListDTO.GroupTopListDTO, BaseViewHolder> {


        public QQTopListDetailItem2Adapter(int layoutResId, @Nullable List<QQTopListResultBean.DataDTO.GroupListDTO.GroupTopListDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, QQTopListResultBean.DataDTO.GroupListDTO.GroupTopListDTO item) {
            holder.setText(R.id.title_tv, item.getTop_name());
            // Only a non-empty URL starts a load, and this request sets no placeholder or disk
            // cache strategy. Without a URL the cell shows the default cover.
            if (item.getTop_header_pic() != null && !item.getTop_header_pic().isEmpty()) {
                Glide.with(holder.itemView.getContext()).load(item.getTop_header_pic()).transform(new CenterCrop(), new GlideRoundTransform(holder.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) holder.getView(R.id.cover_img));
            } else {
                // Clearing cancels any request still pending for this recycled ImageView, so an
                // earlier URL cannot replace the default cover afterwards.
                Glide.with(holder.itemView.getContext()).clear((ImageView) holder.getView(R.id.cover_img));
                holder.setImageResource(R.id.cover_img, R.drawable.swan_df_cover);
            }
        }
    }


}
