/*
 * Runs one of two taskRun handlers of a MqttCurrentQueueListener on the stored callback, with the
 * id choosing which.
 */
package com.galroria.network.fragments;

/**
 * Runnable bound to one MqttCurrentQueueListener callback.
 */
public final class SlidingTaskRunnable implements Runnable {
    public final int classId;
    public final MqttCurrentQueueListener callback;

    public SlidingTaskRunnable(MqttCurrentQueueListener slidingCallback, int classId) {
        this.classId = classId;
        this.callback = slidingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 runs taskRun$lambda$0 and every other id runs taskRun$lambda$1. The callback field
        // is final, so each run acts on the same listener.
        switch (this.classId) {
            case 0:
                MqttCurrentQueueListener.taskRun$lambda$0(this.callback);
                return;
            default:
                MqttCurrentQueueListener.taskRun$lambda$1(this.callback);
                return;
        }
    }
}
