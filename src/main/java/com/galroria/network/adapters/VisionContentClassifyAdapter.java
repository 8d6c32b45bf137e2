/*
 * Shows a strip of category chips, each built from a map entry, and highlights the chip at
 * selectedPos.
 */
package com.galroria.network.adapters;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VisionContentClassifyAdapter extends BaseQuickAdapter<Map<Integer,String>, BaseViewHolder> {

    public int selectedPos=0;


    public VisionContentClassifyAdapter(int layoutResId, @Nullable List<Map<Integer, String>> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<Integer,String> item) {

        // The label is the value under the first key in the map's key set, so every map needs at
        // least one entry.
        helper.setText(R.id.text, item.get((new ArrayList<Integer>(item.keySet())).get(0)));
        // selectedPos is read only while binding, so a change appears once the affected rows are
        // redrawn. The selected chip is white on #222222; the others are black on #d9d9d9.
        helper.setTextColor(R.id.text, Color.parseColor(helper.getAdapterPosition()==selectedPos?"#ffffff":"#000000"));
        CardView cardView=((CardView)helper.getView(R.id.card_view));
        cardView.setCardBackgroundColor(Color.parseColor(helper.getAdapterPosition()==selectedPos?"#222222":"#d9d9d9"));

    }
}
