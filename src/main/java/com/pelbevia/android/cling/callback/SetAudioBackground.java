/*
 * Builds a SetAudioBackground action on the given service, sending instance 0 plus the caller's
 * AudioContext string. It differs from SelectAudioBackground only in the action name, and
 * subclasses supply the callbacks.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class SetAudioBackground extends ActionCallback {
   public SetAudioBackground(Service service, String audioContext) {
      super(new ActionInvocation(service.getAction("SetAudioBackground")));
      this.getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0L));
      this.getActionInvocation().setInput("AudioContext", audioContext);
   }
}
