/*
 * Prepares a PlayQueueWithIndex action that names a queue and a track index within it, for a Cling
 * control point to run. The success and failure overrides are empty, so outcomes are ignored
 * unless a subclass overrides them. The Service constructors all end in the four-argument one,
 * which supplies instance 0 when the caller gives none.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class PlayQueueWithIndex extends ActionCallback {
   public PlayQueueWithIndex(ActionInvocation actionInvocation, ControlPoint controlPoint) {
      super(actionInvocation, controlPoint);
   }

   @Override
   public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
   }

   @Override
   public void success(ActionInvocation invocation) {
   }

   public PlayQueueWithIndex(ActionInvocation action) {
      super(action);
   }

   /**
    * Passes null for both QueueName and Index.
    */
   public PlayQueueWithIndex(Service service) {
      this(new UnsignedIntegerFourBytes(0L), service, null, null);
   }

   public PlayQueueWithIndex(Service service, String queueName, UnsignedIntegerFourBytes audioIndex) {
      this(new UnsignedIntegerFourBytes(0L), service, queueName, audioIndex);
   }

   public PlayQueueWithIndex(UnsignedIntegerFourBytes instanceId, Service service, String queueName, UnsignedIntegerFourBytes audioIndex) {
      super(new ActionInvocation(service.getAction("PlayQueueWithIndex")));
      this.getActionInvocation().setInput("QueueName", queueName);
      this.getActionInvocation().setInput("Index", audioIndex);
   }
}
