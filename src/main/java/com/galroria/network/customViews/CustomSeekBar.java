/*
 * Adds no behaviour to the AppCompat seek bar: both constructors pass straight to the parent, so
 * it acts like the stock bar.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The DSP dialog's bass and treble bar.
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
