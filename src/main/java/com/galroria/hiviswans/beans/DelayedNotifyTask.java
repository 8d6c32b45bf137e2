/*
 * One link of the delayed notification chain. It carries the split reply, the handler that
 * schedules the next link and the raw reply text, and its step chooses which DeviceNotifyCallback
 * post method runs. Each post method queues the next task with a lower step, so the chain runs
 * from step 3 down to 0 and then hands off to EqPostTask.
 */
package com.galroria.hiviswans.beans;

import android.os.Handler;

public final class DelayedNotifyTask implements Runnable {
    public DelayedNotifyTask(String[] s, Handler handler, String data,int step) {
        this.step=step;
        this.s = s;
        this.handler = handler;
        this.data = data;
    }

    public final String[] s;
    public final Handler handler;
    public final String data;
    public final int step;

    @Override
    public final void run() {
        // Step 0 posts phase, step 1 posts high pass and step 2 posts low pass. Any other value,
        // including the 3 used to start the chain, posts volume.
        switch (step) {
            case 0:
                final String[] s = this.s;
                final Handler handler = this.handler;
                final String data = this.data;
                DeviceNotifyCallback.postPhase(s, handler, data);
                return;
            case 1:
                final String[] s2 = this.s;
                final Handler handler2 = this.handler;
                final String data2 = this.data;
                DeviceNotifyCallback.postHighPass(s2, handler2, data2);
                return;
            case 2:
                final String[] s3 = this.s;
                final Handler handler3 = this.handler;
                final String data3 = this.data;
                DeviceNotifyCallback.postLowPass(s3, handler3, data3);
                return;
            default:
                final String[] s4 = this.s;
                final Handler handler4 = this.handler;
                final String data4 = this.data;
                DeviceNotifyCallback.postHomeVolume(s4, handler4, data4);
                return;
        }
    }
}
