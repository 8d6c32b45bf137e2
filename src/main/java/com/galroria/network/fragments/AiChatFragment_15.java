package com.galroria.network.fragments;

/**
 * Watchdog. Only while isRunwatchDog and isSocketBreak are both set does it schedule a reconnect
 * 2000 ms later. It never re-posts itself.
 */
class AiChatFragment_15 implements Runnable {
    final com.galroria.network.fragments.AiChatFragment this$0;

    public AiChatFragment_15(AiChatFragment fragment) {
        this.this$0 = fragment;
    }

    // Entry point for the delayed reconnect runnable
    public static void runReconnectSocket(AiChatFragment_15 watchdog) {
        watchdog.reconnectSocket();
    }
    
    private void reconnectSocket() {
        com.galroria.network.fragments.AiChatFragment.connectSocket(this.this$0);
    }
    
    @Override
    public void run() {
        if (this.this$0.isRunwatchDog && this.this$0.isSocketBreak) {
            this.this$0.handler.postDelayed(new FragmentCallbackRunnable2(this, 1), 2000L);
        }
    }
}
