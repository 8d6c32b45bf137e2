/*
 * Captures a receiver, a payload, a view and an SWDevice when built, so one of two static tasks
 * can later run with all four through run().
 */
package com.galroria.network.adapters;

import android.view.View;

import io.flutter.adapter.SWDevice;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one of two device view tasks, chosen by {@code kind}. */
public final class DeviceViewRunnable implements Runnable {
  public final int kind;
  public final Object target;
  /**
   * Typed as Serializable because it holds a String for kind 0 and an AtomicBoolean for every
   * other kind, and run casts it to whichever type the chosen branch needs.
   */
  public final Serializable payload;
  public final View view;
  public final SWDevice device;

  public DeviceViewRunnable(Object obj, Serializable serializable, View view, SWDevice sWDevice, int i) {
    this.kind = i;
    this.target = obj;
    this.payload = serializable;
    this.view = view;
    this.device = sWDevice;
  }

  @Override
  public final void run() {
    int i = this.kind;
    // Any kind other than 0 takes the second branch, so target and payload must then be a
    // MainActivityDialogsAdapter and an AtomicBoolean or the casts throw.
    if (i == 0) {
      MainActivityDialogsAdapter$4.bindDeviceName((MainActivityDialogsAdapter$4) this.target, (String) this.payload, this.view, this.device);
    } else {
      MainActivityDialogsAdapter.updateDeviceView((MainActivityDialogsAdapter) this.target, (AtomicBoolean) this.payload, this.view, this.device);
    }
  }
}
