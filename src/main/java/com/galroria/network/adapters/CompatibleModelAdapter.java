/*
 * Shows each compatible model as its name plus a picture that Glide loads from the item's image
 * URL.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.CompatibleModelResultBean;

import java.util.List;

/**
 * Compatible model list adapter
 */

public class CompatibleModelAdapter extends BaseQuickAdapter<CompatibleModelResultBean.DataDTO, BaseViewHolder> {

    public CompatibleModelAdapter(@LayoutRes int layoutResId, @Nullable List<CompatibleModelResultBean.DataDTO> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, CompatibleModelResultBean.DataDTO item) {
        helper.setText(R.id.title, item.getName());
        // Glide ties the request to the ImageView, so an earlier load on a recycled holder is
        // replaced by this one. ALL caches both the original and the resized image on disk.
        Glide.with(helper.itemView.getContext()).load(item.getImg()).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into((ImageView) helper.getView(R.id.img));

    }
}
