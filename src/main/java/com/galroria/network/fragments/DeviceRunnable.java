package com.galroria.network.fragments;

// Runnable that calls the DeviceFragment_1 helper chosen by type.
public final class DeviceRunnable implements Runnable {

    public final int type;
    public final DeviceFragment_1 target;

    public DeviceRunnable(DeviceFragment_1 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 0 runs runGetRealEqIndex; every other type runs runWriteReadStatus.
        switch (type) {
            case 0:
                DeviceFragment_1.runGetRealEqIndex(target);
                break;
            default:
                DeviceFragment_1.runWriteReadStatus(target);
                break;
        }
    }
}
