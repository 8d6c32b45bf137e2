/*
 * Binds one SeekBar per equalizer band and writes each change straight to the shared
 * android.media.audiofx.Equalizer. Each bean carries the band index, its allowed range and the
 * current value. Dragging updates the bean and the live band level, and releasing the bar rebinds
 * the row so the label shows the final value.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.widget.SeekBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.Equlizer;

import java.util.List;

/**
 * A list of equalizer frequency parameters
 */

public class EqualizerAdapter extends BaseQuickAdapter<Equlizer, BaseViewHolder> {
    Context context;
    Equalizer equalizer;

    public EqualizerAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<Equlizer> data, Equalizer equalizer) {
        super(layoutResId, data);
        this.context = context;
        this.equalizer = equalizer;
    }


    /**
     * Requires API 26 because SeekBar.setMin exists only from Android O.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void convert(BaseViewHolder helper, Equlizer item) {
        SeekBar seekbar = helper.getView(R.id.seekbar);
        // The old listener is detached first, so setting max, min and progress on a recycled bar
        // cannot fire it and write one band's value into another band.
        seekbar.setOnSeekBarChangeListener(null);
        seekbar.setMax(item.getMaxValue());
        seekbar.setMin(item.getMinValue());
        // The label is filled only at bind time and is not updated during a drag.
        helper.setText(R.id.value_tv, item.getValue() + "HZ");
        seekbar.setProgress(item.getValue());
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // setBandLevel takes short band and level values (in millibels), so the progress
                // is narrowed to short.
                item.setValue((short) progress);
                equalizer.setBandLevel(item.getPosition() , item.getValue());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Rebinding this row once the touch ends refreshes value_tv to the level that was
                // just set.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }


}
