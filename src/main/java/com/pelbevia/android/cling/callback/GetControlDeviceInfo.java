/*
 * Prepares a GetControlDeviceInfo action with an InstanceID input and keeps a device string beside
 * it. Subclasses handle success and the three-argument failure. The two-argument failure here
 * first hands the response to ActionCallback's own handling, then returns early when there is no
 * response.
 */
package com.pelbevia.android.cling.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class GetControlDeviceInfo extends ActionCallback {

   /**
    * Stays empty unless the (Service, String) constructor sets it.
    */
   private String udn = "";

   private GetControlDeviceInfo(Service service) {
      this(new UnsignedIntegerFourBytes(0L), service);
   }

   @Override
   public void failure(ActionInvocation ai, UpnpResponse response) {
      super.failure(ai, response);
      this.udn.toString();
      // A null response returns here, before any of its details are read.
      if (response == null) {
         return;
      }

      response.getResponseDetails();
      response.getStatusMessage();
   }

   public GetControlDeviceInfo(Service service, String device) {
      this(new UnsignedIntegerFourBytes(0L), service);
      this.udn = device;
   }

   public GetControlDeviceInfo(UnsignedIntegerFourBytes instanceId, Service service) {
      super(new ActionInvocation(service.getAction("GetControlDeviceInfo")));
      this.getActionInvocation().setInput("InstanceID", instanceId);
   }
}
