/*
 * Shows a list of tab titles and styles the row whose layout position equals currentSelectedIndex
 * as selected, with darker text, 18sp instead of 16sp, and a visible underline. Changing the field
 * restyles rows only when they are bound again.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;

import java.util.List;

public class MainTopTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The default of 0 selects the first title. Any value outside the list's positions leaves
     * every row unselected.
     */
    public int currentSelectedIndex = 0;
    public MainTopTabAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title_tv, item);
        helper.setTextColor(R.id.title_tv,currentSelectedIndex==helper.getLayoutPosition()? Color.parseColor("#111111"):Color.parseColor("#888888"));
        ((TextView)helper.getView(R.id.title_tv)).setTextSize(TypedValue.COMPLEX_UNIT_SP,currentSelectedIndex==helper.getLayoutPosition()?18f:16f);
        helper.setVisible(R.id.title_line,currentSelectedIndex==helper.getLayoutPosition());
    }
}
