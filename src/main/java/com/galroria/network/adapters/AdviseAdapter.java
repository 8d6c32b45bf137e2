/*
 * Shows a list of image sources, each with a delete button whose taps are reported to the host
 * through the adapter's child-click listener.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import io.flutter.adapter.LogUtils;

import java.util.List;

public class AdviseAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public boolean isShowingPopu = false;

    public AdviseAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        LogUtils.e("test","fliepath:"+item);
        // Each item string is passed straight to Glide as the load source. DiskCacheStrategy.ALL
        // caches both the fetched data and the resized result on disk.
        Glide.with(helper.getView(R.id.image).getContext()).load((item)).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.image));
        helper.setGone(R.id.delete_btn,true);
        helper.addOnClickListener(R.id.delete_btn);
    }

}
