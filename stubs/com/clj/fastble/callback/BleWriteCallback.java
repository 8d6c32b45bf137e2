// Stand-in for FastBle (not served): told of each packet written, or of a failed write.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);

    /** After the last packet of a write. */
    public void onWriteFinished(int current) {
    }
}
