/*
 * Prepares a CreateQueue UPnP action on a given service for a Cling control point to run. The
 * success and failure overrides are empty, so nothing happens on completion unless a subclass
 * overrides them. Every Service constructor ends in the three-argument one, which gets instance 0
 * and a null context as defaults.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class CreateQueue extends ActionCallback {
   public CreateQueue(ActionInvocation actionInvocation, ControlPoint controlPoint) {
      super(actionInvocation, controlPoint);
   }

   @Override
   public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
   }

   @Override
   public void success(ActionInvocation invocation) {
   }

   public CreateQueue(ActionInvocation action) {
      super(action);
   }

   public CreateQueue(Service service) {
      this(new UnsignedIntegerFourBytes(0L), service);
   }

   public CreateQueue(UnsignedIntegerFourBytes instanceId, Service service) {
      this(instanceId, service, null);
   }

   public CreateQueue(Service service, String queueContext) {
      this(new UnsignedIntegerFourBytes(0L), service, queueContext);
   }

   /**
    * QueueContext is the only input written; for example, new CreateQueue(service) reaches here
    * with name null.
    */
   public CreateQueue(UnsignedIntegerFourBytes instanceId, Service service, String name) {
      super(new ActionInvocation(service.getAction("CreateQueue")));
      this.getActionInvocation().setInput("QueueContext", name);
   }
}
