/*
 * Delivers one stored object to one of seven fragment or listener handlers, chosen by caseId when
 * run executes. Both target and event are held as Object and are cast only in the chosen branch,
 * so the constructor's caller must pair the caseId with matching types. In case 0 the "event" is
 * the SeekBar itself rather than an event bean.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

import com.galroria.hiviswans.beans.EqEvent;
import com.galroria.hiviswans.beans.EqImportEvent;
import com.galroria.hiviswans.beans.HighPassEvent;
import com.galroria.hiviswans.beans.HomeVolumeEvent;
import com.galroria.hiviswans.beans.LowPassEvent;
import com.galroria.hiviswans.beans.PhaseEvent;

public final class EventDispatchRunnable
        implements Runnable {
    public final int caseId;
    public final Object event;
    /**
     * The receiver instance, handed to the static handler as its first argument after a downcast.
     */
    public final Object target;

    public EventDispatchRunnable(Object target, Object event, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.event = event;
    }

    @Override
    public final void run() {
        // The mapping is 0 to the phase seek-bar listener, 1 high-pass, 2 home volume, 3 low-pass,
        // 4 EQ import, 5 EQ, and any other value to the phase fragment.
        switch (caseId) {
            case 0:
                PhaseSeekBarListener.lambdaApplyProgress((PhaseSeekBarListener) target, (SeekBar) event);
                return;
            case 1:
                HighPassFilterFragment.lambdaHandleHighPass((HighPassFilterFragment) target, (HighPassEvent) event);
                return;
            case 2:
                HomeVolumeFragment.lambdaHandleVolume((HomeVolumeFragment) target, (HomeVolumeEvent) event);
                return;
            case 3:
                LowPassFilterFragment.lambdaHandleLowPass((LowPassFilterFragment) target, (LowPassEvent) event);
                return;
            case 4:
                ParametricEqFragment.lambdaHandleEqImport((ParametricEqFragment) target, (EqImportEvent) event);
                return;
            case 5:
                ParametricEqFragment.lambdaHandleEq((ParametricEqFragment) target, (EqEvent) event);
                return;
            // Catch-all: 6 and any stray value, such as 9 or -1, end up here and must carry a
            // PhaseFragment and a PhaseEvent.
            default:
                PhaseFragment.lambdaHandlePhase((PhaseFragment) target, (PhaseEvent) event);
        }
    }
}
