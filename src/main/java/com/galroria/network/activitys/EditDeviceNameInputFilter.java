/*
 * Text input filter for the device name field. It passes each edit, with its arguments unchanged,
 * to EditDeviceNameActivity.computeFilteredName and returns that result.
 */
package com.galroria.network.activitys;

import android.text.InputFilter;
import android.text.Spanned;

public final class EditDeviceNameInputFilter implements InputFilter {

    public EditDeviceNameInputFilter() {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return EditDeviceNameActivity.computeFilteredName(source, start, end, dest, dstart, dend);
    }
}
