/*
 * Final link of the notification chain: postPhase queues it, it calls postEq with the stored reply
 * and fields, and it schedules nothing further.
 */
package com.galroria.hiviswans.beans;

public final class EqPostTask implements Runnable {
    public EqPostTask(String[] s, String data) {
        this.s = s;
        this.data = data;
    }

    public final String[] s;
    public final String data;

    @Override
    public final void run() {
        final String[] s = this.s;
        DeviceNotifyCallback.postEq(data, s);
    }
}
