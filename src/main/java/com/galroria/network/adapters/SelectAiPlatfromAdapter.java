/*
 * Shows selectable platforms as a single-choice list, with the checked row found by comparing
 * selectedIndex against each row's adapter position. Platform types "1" to "4" use bundled logos,
 * and any other type loads logoUrl through Glide.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.beans.GetAuthenticationResultBean;

import java.util.List;

public class SelectAiPlatfromAdapter extends BaseQuickAdapter<GetAuthenticationResultBean.DataDTO.ListDTO, BaseViewHolder> {
    Context context;
    MainService mainService;

    /**
     * Adapter position of the checked row; the first row starts checked, and callers must notify
     * the adapter after changing it, since convert reads it only on bind.
     */
    public int selectedIndex = 0;

    public SelectAiPlatfromAdapter(MainService mainService, Context context, @LayoutRes int layoutResId, @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
        this.context = context;
        this.mainService = mainService;
    }

    @Override
    public void convert(BaseViewHolder helper, GetAuthenticationResultBean.DataDTO.ListDTO item) {
        helper.setImageResource(R.id.checkbox_img, helper.getAdapterPosition() == selectedIndex ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect);
        // Every branch sets the name the same way; only the logo source differs by terraceType.
        if(item.getTerraceType().equals("1")){
            helper.setImageResource(R.id.platfrom_img, R.drawable.qq_logo);
           helper.setText(R.id.device_name_tv,item.getTerraceName());
        }else if(item.getTerraceType().equals("2")){
            helper.setImageResource(R.id.platfrom_img, R.drawable.spotify_logo);
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        }else if(item.getTerraceType().equals("3")){
            helper.setImageResource(R.id.platfrom_img, R.drawable.netease_logo);
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        }else if(item.getTerraceType().equals("4")){
            helper.setImageResource(R.id.platfrom_img, R.drawable.kugou_logo);
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        }else{
            // DiskCacheStrategy.ALL keeps both the downloaded image and its transformed form on
            // disk, so later binds of the row can be served from disk.
            Glide.with(helper.itemView.getContext()).load(item.getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.platfrom_img));
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        }

    }
}
