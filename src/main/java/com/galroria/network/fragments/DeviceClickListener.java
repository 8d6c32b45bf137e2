/*
 * Click listener that sends a click on a DeviceFragment to one of thirty static handlers, picked
 * by the mode fixed at construction. One class serves every button: each button gets its own
 * instance with a distinct mode, and onClick forwards the fragment and the clicked view unchanged.
 * Modes 0 through 19 reach the DSP setting and DSP dialog handlers, while modes 20 through 28 and
 * the default reach the AW setting handlers.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class DeviceClickListener implements View.OnClickListener {
    /**
     * Selects the handler; because it is final, one instance always fires the same action.
     */
    public final int mode;
    public final DeviceFragment fragment;

    public DeviceClickListener(DeviceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The handler receives the view that was clicked, not a stored one, so one instance can be set
     * on several views and each handler call sees its own source.
     */
    @Override public final void onClick(View view) {
        switch (mode) {
            // Modes 0 to 15 go to the setting DSP dialog handlers, whose numbered names are used
            // as they stand and do not match the mode values.
            case 0:
                DeviceFragment.onSettingDspDialogOpenClick(fragment, view);
                break;
            case 1:
                DeviceFragment.invokeSettingDspDialog125(fragment, view);
                break;
            case 2:
                DeviceFragment.invokeSettingDspDialog126(fragment, view);
                break;
            case 3:
                DeviceFragment.invokeSettingDspDialog127(fragment, view);
                break;
            case 4:
                DeviceFragment.forwardSettingDspClick(fragment, view);
                break;
            case 5:
                DeviceFragment.invokeSettingDspDialog129(fragment, view);
                break;
            case 6:
                DeviceFragment.invokeSettingDspDialog130(fragment, view);
                break;
            case 7:
                DeviceFragment.invokeSettingDspDialog131(fragment, view);
                break;
            case 8:
                DeviceFragment.invokeSettingDspDialog132(fragment, view);
                break;
            case 9:
                DeviceFragment.invokeSettingDspDialog112(fragment, view);
                break;
            case 10:
                DeviceFragment.forwardSettingDspDialogClick(fragment, view);
                break;
            case 11:
                DeviceFragment.onSettingDspDialogItemClick(fragment, view);
                break;
            case 12:
                DeviceFragment.onSettingDspDialogOptionClick(fragment, view);
                break;
            case 13:
                DeviceFragment.invokeSettingDspDialog118(fragment, view);
                break;
            case 14:
                DeviceFragment.invokeSettingDspDialog120(fragment, view);
                break;
            case 15:
                DeviceFragment.onSettingDspClick(fragment, view);
                break;
            // Modes 16 to 19 go to the DSP dialog handlers.
            case 16:
                DeviceFragment.invokeDspDialog105(fragment, view);
                break;
            case 17:
                DeviceFragment.onDspDialogClick(fragment, view);
                break;
            case 18:
                DeviceFragment.invokeDspDialog107(fragment, view);
                break;
            case 19:
                DeviceFragment.forwardDspDialogClick(fragment, view);
                break;
            // Modes 20 to 28 go to the AW setting handlers.
            case 20:
                DeviceFragment.onAwSettingCardClick(fragment, view);
                break;
            case 21:
                DeviceFragment.invokeSettingAwDialog18(fragment, view);
                break;
            case 22:
                DeviceFragment.invokeSettingAwDialog19(fragment, view);
                break;
            case 23:
                DeviceFragment.onSettingAwClick(fragment, view);
                break;
            case 24:
                DeviceFragment.invokeSettingAwDialog25(fragment, view);
                break;
            case 25:
                DeviceFragment.invokeSettingAwDialog26(fragment, view);
                break;
            case 26:
                DeviceFragment.invokeSettingAwDialog27(fragment, view);
                break;
            case 27:
                DeviceFragment.onAwSettingViewClick(fragment, view);
                break;
            case 28:
                DeviceFragment.forwardSettingAwClick(fragment, view);
                break;
            // Any mode outside 0 to 28, such as 29 or a negative value, lands here, so a wrong
            // mode still fires the AW layout handler instead of failing.
            default:
                DeviceFragment.onAwSettingLayoutClick(fragment, view);
                break;
        }
    }
}
