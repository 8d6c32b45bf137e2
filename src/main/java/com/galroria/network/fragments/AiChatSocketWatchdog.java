/*
 * A watchdog runnable that checks the fragment's isRunwatchDog and isSocketBreak flags when run
 * and, only if both are set, schedules a deferred callback two seconds later; reconnectSocket
 * hands off to AiChatFragment.connectSocket.
 */
package com.galroria.network.fragments;

class AiChatSocketWatchdog implements Runnable {
    final AiChatFragment fragment;

    public AiChatSocketWatchdog(AiChatFragment fragment) {
        this.fragment = fragment;
    }

    // Entry point for the delayed reconnect runnable
    public static void runReconnectSocket(AiChatSocketWatchdog watchdog) {
        watchdog.reconnectSocket();
    }
    
    private void reconnectSocket() {
        AiChatFragment.connectSocket(this.fragment);
    }
    
    @Override
    public void run() {
        if (this.fragment.isRunwatchDog && this.fragment.isSocketBreak) {
            this.fragment.handler.postDelayed(new FragmentCallbackNoArgRunnable(this, 1), 2000L);
        }
    }
}
