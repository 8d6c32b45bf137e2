/*
 * Lists music quality labels as plain strings, checking the row whose label equals
 * selectedQuality.
 */
package com.galroria.network.adapters;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;

import java.util.List;

public class SelectMusicQualityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Matching is exact string equality, so this must be set to one of the list's labels,
     * character for character, for any row to show checked.
     */
    public String selectedQuality="";

     public  SelectMusicQualityAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
      }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.device_name_tv,item);
        helper.setImageResource(R.id.checkbox_img, item.equals(selectedQuality) ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect);
        helper.setGone(R.id.tag_img,false);
    }
}
