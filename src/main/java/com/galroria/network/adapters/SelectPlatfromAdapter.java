/*
 * Binds authentication-result entries into rows of a platform picker built on BaseQuickAdapter.
 * Each row shows a checkbox from the entry's selected flag, the entry's name, and a logo chosen by
 * its terrace type code. Codes without a bundled drawable fall back to loading the entry's logo
 * URL with Glide. The public isCloseAll flag is read during binding to dim every row, so rows
 * already on screen change only when they are bound again.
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

public class SelectPlatfromAdapter extends BaseQuickAdapter<GetAuthenticationResultBean.DataDTO.ListDTO, BaseViewHolder> {
    Context context;
    MainService mainService;
    /**
     * Only convert reads this flag, so a change shows on rows as they are next bound.
     */
    public boolean isCloseAll = false;

    public SelectPlatfromAdapter(MainService mainService, Context context, @LayoutRes int layoutResId, @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
        this.context = context;
        this.mainService = mainService;
    }

    @Override
    public void convert(BaseViewHolder helper, GetAuthenticationResultBean.DataDTO.ListDTO item) {
        // A row is drawn at 30% opacity when everything is closed or when another entry holds the
        // selection; otherwise it is fully opaque.
        helper.itemView.setAlpha((isCloseAll || item.isOtherSelected()) ? 0.3f : 1.0f);
        helper.setImageResource(R.id.checkbox_img, item.isSelected() ? R.drawable.check_h : R.drawable.check_df);
        // Codes "0" through "6" pick bundled drawables. getTerraceType() must be non-null, since
        // equals is called on it.
        if (item.getTerraceType().equals("1")) {
            helper.setImageResource(R.id.platfrom_img, R.drawable.qq_logo);
            helper.setText(R.id.device_name_tv, item.getTerraceName());
        } else if (item.getTerraceType().equals("2")) {
            helper.setImageResource(R.id.platfrom_img, R.drawable.spotify_logo);
            helper.setText(R.id.device_name_tv, item.getTerraceName());
        } else if (item.getTerraceType().equals("3")) {
            helper.setImageResource(R.id.platfrom_img, R.drawable.netease_logo);
            helper.setText(R.id.device_name_tv, item.getTerraceName());
        } else if (item.getTerraceType().equals("4")) {
            helper.setImageResource(R.id.platfrom_img, R.drawable.kugou_logo);
            helper.setText(R.id.device_name_tv, item.getTerraceName());
        } else if (item.getTerraceType().equals("5")) {
            helper.setText(R.id.device_name_tv, item.getTerraceName());
            helper.setImageResource(R.id.platfrom_img, R.drawable.radio90s_logo);
        } else if (item.getTerraceType().equals("6")) {
            helper.setText(R.id.device_name_tv, item.getTerraceName());
            helper.setImageResource(R.id.platfrom_img, R.drawable.radio80er_radio);
        } else if (item.getTerraceType().equals("0")) {
            helper.setText(R.id.device_name_tv, item.getTerraceName());
            helper.setImageResource(R.id.platfrom_img, R.drawable.country_radio_logo);
        } else {
            // Any other code, e.g. "7", loads getLogoUrl() through Glide with
            // DiskCacheStrategy.ALL, which caches both the source and the decoded image on disk.
            Glide.with(helper.itemView.getContext()).load(item.getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.platfrom_img));
            helper.setText(R.id.device_name_tv, item.getTerraceName());
        }
    }
}
