/*
 * Prepares a UPnP Next action with one InstanceID input, using 0 when only the service is given. A
 * successful run logs at FINE level on a shared static logger. Failure handling is left to
 * subclasses, and the ActionInvocation constructors forward a prebuilt invocation unchanged.
 */
package com.pelbevia.android.cling.callback;

import java.util.logging.Logger;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class Next extends ActionCallback {
   private static Logger log = Logger.getLogger(Next.class.getName());

   public Next(ActionInvocation actionInvocation, ControlPoint controlPoint) {
      super(actionInvocation, controlPoint);
   }



   @Override
   public void success(ActionInvocation invocation) {
      log.fine("Execution successful");
   }

   public Next(ActionInvocation action) {
      super(action);
   }

   public Next(Service service) {
      this(new UnsignedIntegerFourBytes(0L), service);
   }

   public Next(UnsignedIntegerFourBytes instanceId, Service service) {
      super(new ActionInvocation(service.getAction("Next")));
      this.getActionInvocation().setInput("InstanceID", instanceId);
   }
}
