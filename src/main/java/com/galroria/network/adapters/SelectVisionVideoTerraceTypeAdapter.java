/*
 * Binds terrace type codes as checkbox rows, with the current choice held in the public
 * selectedTerraceType. While that value is "-1", every row is dimmed. Once it holds a code, the
 * row whose code equals it shows the checked image.
 */
package com.galroria.network.adapters;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.UIApplication;

import java.util.List;

public class SelectVisionVideoTerraceTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String selectedTerraceType = "-1";

    public SelectVisionVideoTerraceTypeAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    /**
     * Only code "1" resolves to a localized name through the application instance; every other
     * code shows the literal "Unknow platform".
     */
    private String getTerraceNameByType(String terraceType) {
        String name = "Unknow platform";
        if (terraceType.equals("1")) {
            name = UIApplication.instance.getString(R.string.qq_music);
        }
        return name;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Dimming depends only on whether a choice exists, not on which row is being bound.
        helper.itemView.setAlpha(selectedTerraceType.equals("-1") ? 0.3f : 1.0f);

        helper.setText(R.id.device_name_tv, getTerraceNameByType(item));

        helper.setImageResource(R.id.checkbox_img, item.equals(selectedTerraceType) ? R.drawable.check_h : R.drawable.check_df);



    }
}
