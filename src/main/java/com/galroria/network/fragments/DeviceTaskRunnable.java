/*
 * Puts sixteen DeviceFragment tasks behind one Runnable, chosen by the action code given at
 * construction, so any of them can be passed where a Runnable is accepted. By their names, the
 * tasks cover Bluetooth list updates, DSP setting dialog steps, EQ mode handling, hiding a loading
 * dialog and a service-connected step. Each task receives only the fragment.
 */
package com.galroria.network.fragments;

public final class DeviceTaskRunnable implements Runnable {
    public final int action;
    public final DeviceFragment fragment;

    public DeviceTaskRunnable(DeviceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Codes 0 to 14 each map to one task, and the switch imposes no order among them. Any
        // other value, including negatives, runs onEqbtnsUpdate.
        switch (this.action) {
            case 0: {
                DeviceFragment.runUpdateBluetoothList(this.fragment);
                return;
            }
            case 1: {
                DeviceFragment.runFirstUiTask(this.fragment);
                return;
            }
            case 2: {
                DeviceFragment.onSettingDspAction(this.fragment);
                return;
            }
            case 3: {
                DeviceFragment.runSecondUiTask(this.fragment);
                return;
            }
            case 4: {
                // Codes 4 to 8 select five separate settingDsp dialog tasks. Each runs alone when
                // its code is chosen, because the switch does not chain them.
                DeviceFragment.settingDspDialogFirstTask(this.fragment);
                return;
            }
            case 5: {
                DeviceFragment.settingDspDialogSecondTask(this.fragment);
                return;
            }
            case 6: {
                DeviceFragment.settingDspDialogThirdTask(this.fragment);
                return;
            }
            case 7: {
                DeviceFragment.settingDspDialogFourthTask(this.fragment);
                return;
            }
            case 8: {
                DeviceFragment.settingDspDialogFifthTask(this.fragment);
                return;
            }
            case 9: {
                DeviceFragment.onClickEqModeBtnTask(this.fragment);
                return;
            }
            case 10: {
                DeviceFragment.onEqModeClick(this.fragment);
                return;
            }
            case 11: {
                DeviceFragment.hideMainLoadingDialog(this.fragment);
                return;
            }
            case 12: {
                DeviceFragment.getRealEqIndexTask(this.fragment);
                return;
            }
            case 13: {
                DeviceFragment.finishGetRealEqIndex(this.fragment);
                return;
            }
            case 14: {
                DeviceFragment.onServiceConnectedAction(this.fragment);
                return;
            }
        }
        DeviceFragment.onEqbtnsUpdate(this.fragment);
    }
}
