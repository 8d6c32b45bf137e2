/*
 * Lists music platforms, each row showing a text logo chosen by terraceType and a checkbox driven
 * by isShow. The adapter keeps no selection state of its own, so toggling a platform means
 * changing isShow on its item and refreshing the row.
 */
package com.galroria.network.adapters;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.beans.SelectTerraceResultBean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class SelectMusicTerraceAdapter extends BaseQuickAdapter<SelectTerraceResultBean.DataDTO, BaseViewHolder> {

    Context context;
    MainService mainService;


    public SelectMusicTerraceAdapter(MainService mainService, Context context, @LayoutRes int layoutResId, @Nullable List<SelectTerraceResultBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        this.mainService = mainService;
     }

    @Override
    public void convert(BaseViewHolder helper, SelectTerraceResultBean.DataDTO item) {

        // Types 0 and 1 pick Chinese or English text logos through MyToolsUtil.isZh. Type 2 uses a
        // drawable from com.galroria.network.R, and any other type leaves tag_img unchanged.
        if(item.getTerraceType()==0){
            // isZh is checked on each bind with the row's context, so a language change shows on
            // the next bind.
            helper.setImageResource(R.id.tag_img, MyToolsUtil.isZh(helper.itemView.getContext())?R.drawable.icon_qq_text_logo:R.drawable.icon_qq_text_logo_en);
        } else if(item.getTerraceType()==1){
            helper.setImageResource(R.id.tag_img,MyToolsUtil.isZh(helper.itemView.getContext())? R.drawable.icon_fm_text_logo:R.drawable.icon_fm_text_logo_en);
        }else if(item.getTerraceType()==2) {
            // Type 2 has one logo for every language, so it needs no isZh check.
            helper.setImageResource(R.id.tag_img, com.galroria.network.R.drawable.icon_spotify_text_logo);
        }
        // isShow 1 shows check_h; any other value, 0 included, shows check_df.
        helper.setImageResource(R.id.checkbox_img,item.getIsShow()==1?R.drawable.check_h:R.drawable.check_df);
    }
}
