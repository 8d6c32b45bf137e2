/*
 * Prepares a GetInfoEx action on a service with a single InstanceID input, which is 0 when only
 * the service is given. Success is an empty override while failure stays abstract, so every
 * concrete subclass must supply it. The ActionInvocation constructors pass a prebuilt invocation
 * straight to ActionCallback.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class GetInfoEx extends ActionCallback {
   public GetInfoEx(ActionInvocation actionInvocation, ControlPoint controlPoint) {
      super(actionInvocation, controlPoint);
   }

   @Override
   public void success(ActionInvocation invocation) {
   }

   public GetInfoEx(ActionInvocation action) {
      super(action);
   }

   public GetInfoEx(Service service) {
      this(new UnsignedIntegerFourBytes(0L), service);
   }

   public GetInfoEx(UnsignedIntegerFourBytes instanceId, Service service) {
      super(new ActionInvocation(service.getAction("GetInfoEx")));
      this.getActionInvocation().setInput("InstanceID", instanceId);
   }
}
