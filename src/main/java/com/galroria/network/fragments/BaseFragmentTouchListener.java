/*
 * Forwards touch events to one of three fragment-specific static handlers and returns that
 * handler's result as the consumed flag.
 */
package com.galroria.network.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class BaseFragmentTouchListener implements View.OnTouchListener {
    public final int index;
    public final BaseFragment fragment;

    public BaseFragmentTouchListener(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The stored fragment is cast to the subclass the index requires: 0 needs an
        // AiChatFragment, 1 a SlidingFragment, and any other value a VoiceTalkFragment. A
        // mismatched pair throws ClassCastException on the first touch.
        switch (this.index) {
            case 0: {
                return AiChatFragment.onRecyclerTouch((AiChatFragment)this.fragment, view, motionEvent);
            }
            case 1: {
                return SlidingFragment.onPanelTouch((SlidingFragment)this.fragment, view, motionEvent);
            }
        }
        return VoiceTalkFragment.onChatTouch((VoiceTalkFragment)this.fragment, view, motionEvent);
    }
}
