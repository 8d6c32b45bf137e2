/*
 * Shows each advanced-setting entry as a row with its scheme name, a platform logo and a nested
 * horizontal list of result thumbnails. Every bind builds a new inner adapter over the entry's ids
 * and attaches listener objects made from this outer adapter and the row's holder. The static
 * handle methods send an inner click or long click to the outer adapter's own listeners, reporting
 * the outer row's position rather than the tapped thumbnail's. The outer click and long-click
 * listeners must be set before any thumbnail is tapped, because dispatch calls them directly.
 */
package com.galroria.network.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.VisionDataResultBean;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class MainVisionAdvanceSettingAdapter extends BaseQuickAdapter<VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO, BaseViewHolder> {
    public MainVisionAdvanceSettingAdapter(int layoutResId, @Nullable List<VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO> data) {
        super(layoutResId, data);
    }


    /**
     * Binds one thumbnail per id entry; it sets no listeners of its own, so taps reach the outer
     * adapter only through the listeners the outer convert attaches.
     */
    public static class MainVisionAdvanceSettingResultAdapter extends BaseQuickAdapter<VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO.IdsDTO, BaseViewHolder> {
        public MainVisionAdvanceSettingResultAdapter(int layoutResId, @Nullable List<VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO.IdsDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO.IdsDTO idsDTO) {

            // The image URL passes through the thumbnail helper with the fixed arguments 260 and
            // 149, and the memory cache is skipped, so each bind is served from the disk cache or
            // the network.
            Glide.with(helper.itemView.getContext()).load(MyToolsUtil.getAliyunMp4VideoThumbnail(idsDTO.getImgUrl(), 260, 149)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.image));
        }
    }


    @Override
    public void convert(BaseViewHolder holder, VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO bean) {
        holder.setText(R.id.title_tv, bean.getSchemeName());
        //logo_img.
        Glide.with(holder.itemView.getContext()).load(DeviceFragment.getLogoUrlByTerraceType(bean.getTerraceType())).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.getView(R.id.logo_img));
        // A new layout manager and inner adapter are set on every bind, so a recycled row drops
        // the previous entry's thumbnails instead of mixing them with the new ones.
        RecyclerView recyclerView = holder.getView(R.id.result_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        MainVisionAdvanceSettingResultAdapter adapter = new MainVisionAdvanceSettingResultAdapter(R.layout.main_vision_advance_setting_result_item_view, bean.getIds());
        recyclerView.setAdapter(adapter);
        // Click and long click each get their own listener instance, both holding this adapter and
        // the outer holder so the row can be found at tap time.
        adapter.setOnItemClickListener(new VisionAdvanceItemListener(this,holder));
        adapter.setOnItemLongClickListener(new VisionAdvanceItemListener(this,holder));

    }

    // Forward clicks on the inner result list to this adapter's listeners, using the outer row's position.
    public static boolean handleItemLongClick(MainVisionAdvanceSettingAdapter adpter, BaseViewHolder prt, BaseQuickAdapter adapter, View view, int position) {
        return adpter.dispatchItemLongClick(prt, adapter, view, position);
    }

    public static void handleItemClick(MainVisionAdvanceSettingAdapter adpter, BaseViewHolder prt, BaseQuickAdapter adapter, View view, int position) {
        adpter.dispatchItemClick(prt, adapter, view, position);

    }


    private void dispatchItemClick(BaseViewHolder prt, BaseQuickAdapter adapter, View view, int position) {
        // The inner adapter, view and position are ignored; the row's current adapter position is
        // reported, which RecyclerView gives as -1 while the row is being removed.
        getOnItemClickListener().onItemClick(this, view, prt.getAdapterPosition());
    }


    private boolean dispatchItemLongClick(BaseViewHolder prt, BaseQuickAdapter adapter, View view, int position) {
        // The outer row's itemView is reported instead of the pressed thumbnail, and true is
        // always returned so the long press counts as handled.
        getOnItemLongClickListener().onItemLongClick(this, prt.itemView, prt.getAdapterPosition());
        return true;
    }
}
