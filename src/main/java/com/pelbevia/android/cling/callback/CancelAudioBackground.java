/*
 * Builds a CancelAudioBackground action on the given service with InstanceID fixed at 0; because
 * the class is abstract, subclasses supply the success and failure handlers that ActionCallback
 * asks for.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class CancelAudioBackground extends ActionCallback {
   public CancelAudioBackground(Service service) {
      super(new ActionInvocation(service.getAction("CancelAudioBackground")));
      this.getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0L));
   }
}
