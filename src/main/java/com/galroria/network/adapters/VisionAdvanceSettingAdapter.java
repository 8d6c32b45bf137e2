/*
 * Shows vision presets as three nested lists: one row per terrace type, a vertical list of schemes
 * inside each row, and a horizontal strip of video thumbnails inside each scheme. The outer
 * convert builds a new scheme adapter on every bind and wires its clicks. A tap on a scheme, or on
 * one of its thumbnails, toggles that scheme's default flag, clears the flag on the other schemes
 * in that group, and posts a save event on the default EventBus. Long presses go out through this
 * adapter's own listener with both positions.
 */
package com.galroria.network.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.VisionAdvanceListResultBean;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VisionAdvanceSettingAdapter extends BaseQuickAdapter<VisionAdvanceListResultBean.DataDTO, BaseViewHolder> {

    /**
     * Set through setOnItemLongClickListener; while it is null, long presses on schemes are still
     * consumed but nothing else happens.
     */
    VisionAdvanceSettingAdapter.OnItemLongClickListener onItemLongClickListener;

    public VisionAdvanceSettingAdapter(int layoutResId, @Nullable List<VisionAdvanceListResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VisionAdvanceListResultBean.DataDTO item) {

        // The logo and name are looked up from the terrace type through static helpers on
        // DeviceFragment.
        Glide.with(mContext)
                .load(DeviceFragment.getLogoUrlByTerraceType(item.getTerraceType()))
                .into((ImageView) helper.getView(R.id.logo_img));

        helper.setText(R.id.title_tv, DeviceFragment.getTerraceNameByTerraceType(item.getTerraceType()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A fresh child adapter is made on each bind over the item's own scheme list, so the
        // toggles below change the beans in place and survive rebinding.
        BaseQuickAdapter terraceAdapter = new VisionAdvanceSettingChildAdapter(R.layout.vision_advance_setting_child_list_item, item.getList());
        terraceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // toggle the clicked scheme and clear any other default
                for (int i = 0; i < item.getList().size(); i++) {
                    if (i == position) {

                        if (item.getList().get(i).getIsDefault()==1){
                            item.getList().get(i).setIsDefault(0);
                        }else{
                            item.getList().get(i).setIsDefault(1);
                        }

                        adapter.notifyItemChanged(i);
                    } else {
                        if (item.getList().get(i).getIsDefault()==1){
                            item.getList().get(i).setIsDefault(0);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }

                // The event is a fixed string with no payload, so the changed flags live only in
                // the beans.
                EventBus.getDefault().post("saveVisionAdvanceSettingSelectFragment");

            }
        });
        terraceAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                if (onItemLongClickListener!=null) {
                    // Passes the outer row's position, the scheme's position within that row, and
                    // the pressed view.
                    onItemLongClickListener.OnItemLongLongClick(helper.getAdapterPosition(), position,view);
                }

                // Returning true marks the long press as handled, so no normal click follows it.
                return true;
            }
        });
        // Sets the child adapter on the nested list and ties it to that RecyclerView once its
        // listeners are in place.
        terraceAdapter.bindToRecyclerView(recyclerView);
        // Taps on the more button reach this outer adapter's child click listener with the outer
        // row position.
        helper.addOnClickListener(R.id.more_btn);
    }

    public interface OnItemLongClickListener {
        void OnItemLongLongClick(int myPosition,int childPosition,View view);
    }

    public void setOnItemLongClickListener(VisionAdvanceSettingAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public static class VisionAdvanceSettingChildAdapter extends BaseQuickAdapter<VisionAdvanceListResultBean.DataDTO.ListDTO, BaseViewHolder> {

        public VisionAdvanceSettingChildAdapter(int layoutResId, @Nullable List<VisionAdvanceListResultBean.DataDTO.ListDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VisionAdvanceListResultBean.DataDTO.ListDTO item) {
            helper.setText(R.id.title_tv, item.getSchemeName());
            // The checkbox drawable follows isDefault: 1 is shown as selected, and any other value
            // as unselected.
            helper.setImageResource(R.id.checkbox_img, item.getIsDefault() == 1 ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect);

            RecyclerView recyclerView = helper.getView(R.id.result_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            // The scheme's ids list becomes a horizontal thumbnail strip, again with a new adapter
            // on each bind.
            BaseQuickAdapter baseQuickAdapter = new VisionAdvanceSettingChildContentAdapter(R.layout.main_vision_advance_setting_result_item_view, item.getIds());
            recyclerView.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // a click on a thumbnail counts as a click on the whole scheme row
                    getOnItemClickListener().onItemClick(VisionAdvanceSettingChildAdapter.this, view, helper.getAdapterPosition());
                }
            });
        }

        public static class VisionAdvanceSettingChildContentAdapter extends BaseQuickAdapter<VisionAdvanceListResultBean.DataDTO.ListDTO.IdsDTO, BaseViewHolder> {

            public VisionAdvanceSettingChildContentAdapter(int layoutResId, @Nullable List<VisionAdvanceListResultBean.DataDTO.ListDTO.IdsDTO> data) {
                super(layoutResId, data);
            }

            @Override
            public void convert(BaseViewHolder helper, VisionAdvanceListResultBean.DataDTO.ListDTO.IdsDTO item) {

                // The thumbnail URL is built from the image URL with sizes 260 and 149. The memory
                // cache is skipped but the disk cache keeps everything, so scrolling back reloads
                // from disk rather than memory.
                RequestBuilder<Drawable> requestBuilder = Glide.with(helper.itemView.getContext())
                        .load(MyToolsUtil.getAliyunMp4VideoThumbnail(item.getImgUrl(), 260, 149))
                        .skipMemoryCache(true);

                requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存图片
                        .into((ImageView) helper.getView(R.id.image));
            }
        }
    }

}
