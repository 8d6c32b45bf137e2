/*
 * Lists cities by area name and highlights the row whose city code equals the code given at
 * construction. That row gets red text and a visible marker image, and every other row gets dark
 * text with the marker removed.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.AreaResultBean;

import java.util.List;

/**
 * city select list
 */

public class CityAdapter extends BaseQuickAdapter<AreaResultBean.DataDTO.ListDTO, BaseViewHolder> {
    Context context;
    /**
     * The code is fixed for the adapter's lifetime, and a null or empty code means no row is
     * highlighted.
     */
    String lastSelectedCityCode;

    public CityAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AreaResultBean.DataDTO.ListDTO> data, String lastSelectedCityCode) {
        super(layoutResId, data);
        this.context = context;
        this.lastSelectedCityCode = lastSelectedCityCode;
    }


    @Override
    public void convert(BaseViewHolder helper, AreaResultBean.DataDTO.ListDTO item) {
        String itemTitle = item == null ? "" : item.getAreaName();
        helper.setText(R.id.city_tv, itemTitle);
        // TextUtils.isEmpty rejects both null and "", so equals runs only on a real code. The
        // match is exact, so a difference in case or spacing is not a match.
        if(!TextUtils.isEmpty(lastSelectedCityCode)&&lastSelectedCityCode.equals(item.getCityCode())){
            helper.setTextColor(R.id.city_tv, Color.parseColor("#E61914"));
            // Both branches set the color and the marker, because a recycled holder keeps the
            // state of the row it showed before.
            helper.setGone(R.id.img, true);
        }else{
            helper.setTextColor(R.id.city_tv, Color.parseColor("#111111"));
            helper.setGone(R.id.img, false);

        }

    }
}
