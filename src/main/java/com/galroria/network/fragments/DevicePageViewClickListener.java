/*
 * Routes a click on the device page to one of DeviceFragment's static handlers, picked by the
 * integer fixed at construction. Both fields are final, so a listener keeps the same handler and
 * fragment for its whole life. Each click passes that fragment and the clicked view straight
 * through. The listener holds no other state, so it never changes between clicks.
 */
package com.galroria.network.fragments;

import android.view.View;

/** Click listener for the device page's views, chosen by {@code which}. */
public final class DevicePageViewClickListener implements View.OnClickListener {
    /**
     * 0 to 28 each name a handler. Any other value, negative ones too, runs the close view
     * handler.
     */
    public final int which;
    /**
     * Passed as the first argument to every handler, so each handler acts on this fragment and not
     * on some other instance.
     */
    public final DeviceFragment fragment;

    /**
     * Neither argument is checked here. An out-of-range which still builds a listener, and the
     * choice of handler is made only when a click arrives.
     */
    public DevicePageViewClickListener(DeviceFragment deviceFragment, int which) {
        this.which = which;
        this.fragment = deviceFragment;
    }

    /**
     * Each case returns right after its handler, so no case falls through. Dropping a return would
     * run the next case's handler on the same click as well.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Handlers for one screen are spread out. DSP setting handlers sit at 2, 4 to 9 and 11 to
        // 15, DSP dialog ones at 1, 16 and 17, and AW setting ones at 21, 22 and 26 to 28. Check a
        // value against this switch, not against its neighbours.
        switch (this.which) {
            case 0:
                DeviceFragment.onDeviceViewClick(this.fragment, view);
                return;
            case 1:
                DeviceFragment.handleDspDialogClick(this.fragment, view);
                return;
            case 2:
                DeviceFragment.onSettingDspSelectClick(this.fragment, view);
                return;
            case 3:
                DeviceFragment.onDeviceOptionClick(this.fragment, view);
                return;
            case 4:
                DeviceFragment.onSettingDspSaveClick(this.fragment, view);
                return;
            case 5:
                DeviceFragment.onSettingDspApplyClick(this.fragment, view);
                return;
            case 6:
                DeviceFragment.onSettingDspMoreClick(this.fragment, view);
                return;
            case 7:
                DeviceFragment.onSettingDspCancelClick(this.fragment, view);
                return;
            case 8:
                DeviceFragment.onSettingDspOptionClick(this.fragment, view);
                return;
            case 9:
                DeviceFragment.onSettingDspItemClick(this.fragment, view);
                return;
            // Control view clicks sit between DSP setting handlers 9 and 11, so shifting the DSP
            // range would move this value too.
            case 10:
                DeviceFragment.onControlViewClick(this.fragment, view);
                return;
            case 11:
                DeviceFragment.onSettingDspBackClick(this.fragment, view);
                return;
            case 12:
                DeviceFragment.onSettingDspEqClick(this.fragment, view);
                return;
            case 13:
                DeviceFragment.onSettingDspToggleClick(this.fragment, view);
                return;
            case 14:
                DeviceFragment.onSettingDspResetClick(this.fragment, view);
                return;
            case 15:
                DeviceFragment.onSettingDspCloseClick(this.fragment, view);
                return;
            case 16:
                DeviceFragment.onDspDialogClick2(this.fragment, view);
                return;
            case 17:
                DeviceFragment.onDspDialogClick(this.fragment, view);
                return;
            case 18:
                DeviceFragment.onDialogViewClick(this.fragment, view);
                return;
            case 19:
                DeviceFragment.onMenuViewClick(this.fragment, view);
                return;
            case 20:
                DeviceFragment.onChangeRemoteDialogClick(this.fragment, view);
                return;
            case 21:
                DeviceFragment.onSettingAwSaveClick(this.fragment, view);
                return;
            case 22:
                DeviceFragment.onSettingAwClick(this.fragment, view);
                return;
            case 23:
                DeviceFragment.onPopupViewClick(this.fragment, view);
                return;
            case 24:
                DeviceFragment.onActionViewClick(this.fragment, view);
                return;
            case 25:
                DeviceFragment.onRemoteControlCloseClick(this.fragment, view);
                return;
            case 26:
                DeviceFragment.callSettingAwViewClick(this.fragment, view);
                return;
            case 27:
                DeviceFragment.onSettingAwCancelClick(this.fragment, view);
                return;
            // 28 is the highest listed value. Adding a case 29 would take that value away from the
            // close view handler in default.
            case 28:
                DeviceFragment.onSettingAwOptionClick(this.fragment, view);
                return;
            // Reached by 29 and by any unlisted value.
            default:
                DeviceFragment.onCloseViewClick(this.fragment, view);
                return;
        }
    }
}
