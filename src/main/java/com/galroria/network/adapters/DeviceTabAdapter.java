/*
 * Draws category tabs from plain strings and marks the tab whose adapter position equals
 * selectedPos. Each item holds the same label in two text views. The selected tab shows the
 * indicator and title_tv, and every other tab shows title_tv2, so selected and unselected styling
 * come from separate views.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;

import java.util.List;

/**
 * Device Category List Adapter
 */

public class DeviceTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This starts at the first tab. Whoever changes it must notify the adapter so convert runs
     * again and the indicator moves.
     */
    public int selectedPos = 0;
    /**
     * Stored from the constructor but never read in this class.
     */
    public int platform;

    public DeviceTabAdapter(int layoutResId, @Nullable List<String> data, int platform) {
        super(layoutResId, data);
        this.platform = platform;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title_tv, item);
        helper.setText(R.id.title_tv2, item);
        // setVisible(false) makes the indicator INVISIBLE so it keeps its space, while
        // setGone(false) takes the unused title out of layout entirely.
        if (helper.getAdapterPosition() == selectedPos) {
            helper.setVisible(R.id.indicator, true);
            helper.setGone(R.id.title_tv, true);
            helper.setGone(R.id.title_tv2, false);
        } else {
            helper.setVisible(R.id.indicator, false);
            helper.setGone(R.id.title_tv, false);
            helper.setGone(R.id.title_tv2, true);
        }

    }
}
