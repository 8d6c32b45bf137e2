/*
 * Packs one of three deferred calls into a Runnable: kinds 0 and 1 cast target to MainService$1
 * and call its static methods, and any other kind casts it to MainService for
 * updateNotificationFromService.
 */
package com.galroria.network;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public DispatchRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override 
  public final void run() {
    switch (kind) {
      default: {
        MainService.updateNotificationFromService(((MainService) target));
        return;
      }
      case 0: {
        MainService$1.startPlaybackAfterBluetoothConnect(((MainService$1) target));
        return;
      }
      case 1: {
        MainService$1.syncSlidingBarAndPlayerState(((MainService$1) target));
        return;
      }
    }
  }
}
