package com.galroria.network.fragments;

/**
 * Runnable for a MqttCurrentQueueListener callback. Type 0 reports a loaded play list, 1 an empty one,
 * and any other value a failure.
 */
public final class MqttCurrentQueueRunnable implements Runnable {
    public final MqttCurrentQueueListener callback;
    // Selects which handler run() calls.
    public final int type;

    public MqttCurrentQueueRunnable(MqttCurrentQueueListener callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MqttCurrentQueueListener.onPlayListLoaded(this.callback);
                return;
            case 1:
                MqttCurrentQueueListener.onPlayListEmpty(this.callback);
                return;
            default:
                MqttCurrentQueueListener.onPlayListFailed(this.callback);
                return;
        }
    }
}
