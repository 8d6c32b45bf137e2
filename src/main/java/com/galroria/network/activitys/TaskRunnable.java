/*
 * Holds an untyped receiver and three untyped arguments and passes them to one of two static
 * methods when run: code 0 goes to DeviceParamsSettingActivity's device list handler, and any
 * other code goes to DefaultScheduler.b.
 */
package com.galroria.network.activitys;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int which;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public TaskRunnable(int which, Object receiver, Object firstArg, Object secondArg, Object thirdArg) {
        this.which = which;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Each stored value is cast to the parameter type of the chosen call, so the constructor's
        // argument order must match it; for code 0 that means the activity, then an SWDevice, then
        // two ArrayLists.
        if (this.which != 0) {
            DefaultScheduler.b((DefaultScheduler) this.receiver, (TransportContext) this.firstArg,
                    (TransportScheduleCallback) this.secondArg, (EventInternal) this.thirdArg);
        } else {
            DeviceParamsSettingActivity.handleDeviceLists((DeviceParamsSettingActivity) this.receiver,
                    (SWDevice) this.firstArg, (ArrayList) this.secondArg, (ArrayList) this.thirdArg);
        }
    }
}
