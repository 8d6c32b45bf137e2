/*
 * Builds a SetRemoteControlMode action with InstanceID fixed at 0 and a ControlMode input.
 * ControlMode is typed as a two-byte unsigned integer, unlike the four-byte InstanceID. Subclasses
 * add the callbacks.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.model.types.UnsignedIntegerTwoBytes;

public abstract class SetRemoteControlMode extends ActionCallback {
   public SetRemoteControlMode(Service service, UnsignedIntegerTwoBytes controlMode) {
      super(new ActionInvocation(service.getAction("SetRemoteControlMode")));
      this.getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0L));
      this.getActionInvocation().setInput("ControlMode", controlMode);
   }
}
