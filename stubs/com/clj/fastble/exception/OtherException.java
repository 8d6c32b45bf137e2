// Stand-in for FastBle (not served): a failure that is not a timeout or a GATT status.
package com.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(102, description);
    }
}
