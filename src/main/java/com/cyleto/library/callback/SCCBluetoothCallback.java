package com.cyleto.library.callback;

/**
 * Handed by the app to SCCControler.initControl and on to the transport service, which reports
 * through it. The tree calls none of its methods.
 */
public interface SCCBluetoothCallback {
}
