/*
 * Defers a call with one argument as a Runnable: the constructor stores target, argument and kind,
 * and run() later casts the first two and hands them to a static method. Kind 0 calls
 * MainActivityDialogsAdapter$5.runDeviceTask with an SWDevice, and any other kind calls
 * MainActivityDialogsAdapter.runWriteEqDatas with a ChangeVoiceBean, so a non-null object of the
 * wrong class throws ClassCastException only when the task runs.
 */
package com.galroria.network.adapters;

import com.galroria.network.beans.ChangeVoiceBean;
import io.flutter.adapter.SWDevice;

/** Runs one of two deferred tasks with an argument, chosen by {@code kind}. */
public final class DeviceTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeviceTaskRunnable(
            Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivityDialogsAdapter$5.runDeviceTask(
                        (MainActivityDialogsAdapter$5) target,
                        (SWDevice) arg);
                break;
            default:
                MainActivityDialogsAdapter.runWriteEqDatas(
                        (MainActivityDialogsAdapter) target,
                        (ChangeVoiceBean) arg);
                break;
        }
    }
}
