/*
 * Prepares an AppendTracksInQueue UPnP action on a given service for a Cling control point to
 * execute. The success and failure overrides are empty, so the outcome is ignored unless a
 * subclass overrides them. The Service-based constructors chain down to the three-argument one,
 * filling in instance 0 and a null queue context where the caller gives none.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class AppendTracksInQueue extends ActionCallback {
   public AppendTracksInQueue(ActionInvocation actionInvocation, ControlPoint controlPoint) {
      super(actionInvocation, controlPoint);
   }

   @Override
   public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
   }

   @Override
   public void success(ActionInvocation invocation) {
   }

   public AppendTracksInQueue(ActionInvocation action) {
      super(action);
   }

   public AppendTracksInQueue(Service service) {
      this(new UnsignedIntegerFourBytes(0L), service);
   }

   public AppendTracksInQueue(UnsignedIntegerFourBytes instanceId, Service service) {
      this(instanceId, service, null);
   }

   public AppendTracksInQueue(Service service, String queueContext) {
      this(new UnsignedIntegerFourBytes(0L), service, queueContext);
   }

   /**
    * Writes QueueContext as the only input; name arrives null through the (Service) and
    * (instanceId, Service) constructors.
    */
   public AppendTracksInQueue(UnsignedIntegerFourBytes instanceId, Service service, String name) {
      super(new ActionInvocation(service.getAction("AppendTracksInQueue")));
      this.getActionInvocation().setInput("QueueContext", name);
   }
}
