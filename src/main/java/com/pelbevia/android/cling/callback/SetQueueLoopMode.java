/*
 * Prepares a SetQueueLoopMode action whose only input is LoopMode. The int overload wraps its
 * value first, so a loopMode of 2 becomes UnsignedIntegerFourBytes(2) before the action is built.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class SetQueueLoopMode extends ActionCallback {
   /**
    * Takes a prebuilt invocation as it is, with no inputs added.
    */
   public SetQueueLoopMode(ActionInvocation action) {
      super(action);
   }

   public SetQueueLoopMode(Service service, UnsignedIntegerFourBytes loopMode) {
      super(new ActionInvocation(service.getAction("SetQueueLoopMode")));
      this.getActionInvocation().setInput("LoopMode", loopMode);
   }

   public SetQueueLoopMode(Service service, int loopMode) {
      this(service, new UnsignedIntegerFourBytes(loopMode));
   }
}
