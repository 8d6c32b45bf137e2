package com.galroria.network.fragments;

public final class DeviceFragment1Runnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final DeviceFragment_1 callback;

    public DeviceFragment1Runnable(DeviceFragment_1 deviceFragment$1, int i) {
        this.type = i;
        this.callback = deviceFragment$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DeviceFragment_1.refreshEqIndex(this.callback);
                return;
            default:
                DeviceFragment_1.sendReadStatusRequest(this.callback);
                return;
        }
    }
}
