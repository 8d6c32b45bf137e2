/*
 * Lists advance-setting schemes: each row shows the scheme name, a selected or unselected mark
 * taken from isDefault, and a horizontal strip of thumbnails for its ids. Taps and long presses on
 * a thumbnail are reported through this outer adapter's own listeners with the outer row's
 * position. Callers therefore deal with whole schemes, not single thumbnails.
 */
package com.galroria.network.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.OnePlatformAdvanceSettingsResultBean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class VisionOnePlatformAdvanceSettingAdapter extends BaseQuickAdapter<OnePlatformAdvanceSettingsResultBean.DataDTO, BaseViewHolder> {

    public VisionOnePlatformAdvanceSettingAdapter(int layoutResId, @Nullable List<OnePlatformAdvanceSettingsResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OnePlatformAdvanceSettingsResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getSchemeName());

        // Only isDefault equal to 1 counts as selected; any other value shows the unselected icon.
        int res = item.getIsDefault() == 1 ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect;
        helper.setImageResource(R.id.checkbox_img, res);

        RecyclerView resultRecyclerView = helper.getView(R.id.result_recycler_view);
        // A new layout manager and child adapter are created on every bind, replacing whatever the
        // recycled row held before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(resultRecyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        resultRecyclerView.setLayoutManager(layoutManager);
        VisionAdvanceSettingChildContentAdapter contentAdapter = new VisionAdvanceSettingChildContentAdapter(R.layout.main_vision_advance_setting_result_item_view,
                item.getIds());
        resultRecyclerView.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {

                                                  @Override
                                                  public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                      // The thumbnail's own position is dropped.
                                                      // getAdapterPosition is read at tap time, so it
                                                      // gives the row's current place even if rows have
                                                      // shifted since binding.
                                                      getOnItemClickListener().onItemClick(VisionOnePlatformAdvanceSettingAdapter.this, view, helper.getAdapterPosition());
                                                  }
                                              }

        );
        contentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reports the outer row's itemView and position. Returning true means the
                // thumbnail's long press also fires no click.
                getOnItemLongClickListener().onItemLongClick(VisionOnePlatformAdvanceSettingAdapter.this, helper.itemView, helper.getAdapterPosition());

                return true;
            }
        });

    }



    /**
     * Loads each id's thumbnail at 260 by 149. The memory cache is skipped, and both the source
     * and the transformed image are cached on disk.
     */
    public static class VisionAdvanceSettingChildContentAdapter extends BaseQuickAdapter<OnePlatformAdvanceSettingsResultBean.DataDTO.IdsDTO, BaseViewHolder> {

        public VisionAdvanceSettingChildContentAdapter(int layoutResId, @Nullable List<OnePlatformAdvanceSettingsResultBean.DataDTO.IdsDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, OnePlatformAdvanceSettingsResultBean.DataDTO.IdsDTO item) {
            String url = MyToolsUtil.getAliyunMp4VideoThumbnail(item.getImgUrl(), 260, 149);
            Glide.with(helper.itemView.getContext())
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.image));

        }
    }
}
