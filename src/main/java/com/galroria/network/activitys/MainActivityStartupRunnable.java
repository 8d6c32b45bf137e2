/*
 * Runnable with no state that calls MainActivity.enableDeviceVoiceChange when run.
 */
package com.galroria.network.activitys;

public final class MainActivityStartupRunnable implements Runnable {
    @Override
    public final void run() {
        MainActivity.enableDeviceVoiceChange();
    }
}
