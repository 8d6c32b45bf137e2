/*
 * Shows scanned BLE devices as rows with a checkbox icon and lets the user toggle a
 * multi-selection. The selection is kept in selectedPosList as Position wrappers holding row
 * indexes rather than devices, so it refers to whatever device sits at that index. convert reads
 * the list to pick the icon, and a row click toggles the entry and rebinds the row.
 */
package com.galroria.hiviswans.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.galroria.hiviswans.R;
import com.galroria.hiviswans.beans.Position;

import java.util.ArrayList;
import java.util.List;

public class BluetoothListAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    public BluetoothListAdapter(int layoutResId, @Nullable List<BleDevice> data, Context context) {
        super(layoutResId, data);
        mContext = context;

    }

    public List<Position> selectedPosList = new ArrayList<>();
    Context mContext;

    @Override
    public void convert(BaseViewHolder helper, BleDevice item) {
        helper.setText(R.id.title_tv, item.getName());
        helper.setImageResource(R.id.checkbox_img, containInSelected(helper.getAdapterPosition()) ? R.drawable.check_h : R.drawable.check_df);
        helper.itemView.setOnClickListener(view -> {
            if (containInSelected(helper.getAdapterPosition())) {
                // getSelectPosition returns the very instance stored in the list. Because the
                // argument is a Position, remove(Object) is chosen rather than remove(int), so the
                // matching entry is dropped by reference.
                selectedPosList.remove(getSelectPosition(helper.getAdapterPosition()));
            } else {
                selectedPosList.add(new Position(helper.getAdapterPosition()));
            }
            // Rebinding re-runs convert, which redraws the checkbox from the updated list; for
            // example, tapping row 2 twice first adds and then removes Position(2).
            notifyItemChanged(helper.getAdapterPosition());
        });
    }

    /**
     * A linear scan that compares the int field, since Position has no equals of its own.
     */
    private boolean containInSelected(int adapterPosition) {
        for (Position pos : selectedPosList) {
            if (pos.position == adapterPosition) {
                return true;
            }
        }
        return false;
    }

    private Position getSelectPosition(int adapterPosition) {
        for (Position pos : selectedPosList) {
            if (pos.position == adapterPosition) {
                return pos;
            }
        }
        return null;
    }
}
