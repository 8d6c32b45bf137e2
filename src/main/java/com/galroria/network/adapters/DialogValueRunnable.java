/*
 * Defers a call that needs one receiver and one value. run casts both to the types the chosen
 * handler expects and then invokes it.
 */
package com.galroria.network.adapters;

import com.galroria.network.beans.ChangeVoiceBean;

import io.flutter.adapter.SWDevice;

/** Runs one of several tasks on {@code target} with a single value, chosen by {@code kind}. */
public final class DialogValueRunnable implements Runnable {
  public final int kind;
  public final Object target;
  /**
   * Holds a String for kind 0, an SWDevice for kind 1 and a ChangeVoiceBean for any other kind,
   * and a value that does not match its kind throws ClassCastException in run.
   */
  public final Object value;

  public DialogValueRunnable(Object target, Object value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    int i = this.kind;
    if (i == 0) {
      MainActivityDialogsAdapter$29.onTextReceived((MainActivityDialogsAdapter$29) this.target, (String) this.value);
    } else if (i == 1) {
      MainActivityDialogsAdapter.onDeviceSelected((MainActivityDialogsAdapter) this.target, (SWDevice) this.value);
    } else {
      MainActivityDialogsAdapter.onVoiceChanged((MainActivityDialogsAdapter) this.target, (ChangeVoiceBean) this.value);
    }
  }
}
