/*
 * Builds a SelectAudioBackground action whose InstanceID is always 0 and whose AudioContext is the
 * caller's string; subclasses add the success and failure handlers that ActionCallback requires.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class SelectAudioBackground extends ActionCallback {
   public SelectAudioBackground(Service service, String audioContext) {
      super(new ActionInvocation(service.getAction("SelectAudioBackground")));
      this.getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0L));
      this.getActionInvocation().setInput("AudioContext", audioContext);
   }
}
