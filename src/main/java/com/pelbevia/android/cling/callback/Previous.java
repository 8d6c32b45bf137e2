/*
 * Prepares a UPnP Previous action with one InstanceID input, which defaults to 0 when only the
 * service is passed. On success it logs at FINE level through a static logger that all instances
 * share. Subclasses must implement failure, and the ActionInvocation constructors forward a
 * ready-made invocation to ActionCallback.
 */
package com.pelbevia.android.cling.callback;

import java.util.logging.Logger;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class Previous extends ActionCallback {

   private static Logger log = Logger.getLogger(Previous.class.getName());

   public Previous(ActionInvocation actionInvocation, ControlPoint controlPoint) {
      super(actionInvocation, controlPoint);
   }

   @Override
   public void success(ActionInvocation invocation) {
      log.fine("Execution successful");
   }

   public Previous(ActionInvocation action) {
      super(action);
   }

   public Previous(Service service) {
      this(new UnsignedIntegerFourBytes(0L), service);
   }

   public Previous(UnsignedIntegerFourBytes instanceId, Service service) {
      super(new ActionInvocation(service.getAction("Previous")));
      this.getActionInvocation().setInput("InstanceID", instanceId);
   }
}
