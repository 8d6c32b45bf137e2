/*
 * Prepares a SetCurrentLyric action carrying InstanceID, Lyric and TerraceType inputs, for a Cling
 * control point to run. Success logs at FINE level, and failure is left to subclasses.
 */
package com.pelbevia.android.cling.callback;

import java.util.logging.Logger;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class SetCurrentLyric extends ActionCallback {
   private static Logger log = Logger.getLogger(SetCurrentLyric.class.getName());

   public SetCurrentLyric(ActionInvocation actionInvocation, ControlPoint controlPoint) {
      super(actionInvocation, controlPoint);
   }

   @Override
   public void success(ActionInvocation invocation) {
      log.fine("Execution successful");
   }

   public SetCurrentLyric(ActionInvocation action) {
      super(action);
   }

   /**
    * Takes lyric and type ahead of the service and fills in instance 0.
    */
   public SetCurrentLyric(String lyric, String type, Service service) {
      this(new UnsignedIntegerFourBytes(0L), lyric, type, service);
   }

   public SetCurrentLyric(UnsignedIntegerFourBytes instanceId, String lyric, String type, Service service) {
      super(new ActionInvocation(service.getAction("SetCurrentLyric")));
      this.getActionInvocation().setInput("InstanceID", instanceId);
      this.getActionInvocation().setInput("Lyric", lyric);
      // The type argument is sent under the input name TerraceType.
      this.getActionInvocation().setInput("TerraceType", type);
   }
}
