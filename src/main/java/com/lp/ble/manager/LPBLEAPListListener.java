/*
 * Two callbacks: the ApItem list on success, or an exception on failure.
 */
package com.lp.ble.manager;

import java.util.List;

public interface LPBLEAPListListener {
    void onSuccess(List<ApItem> list);

    void onFailed(Exception e);
}
