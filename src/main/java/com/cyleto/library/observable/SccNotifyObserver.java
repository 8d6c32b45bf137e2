package com.cyleto.library.observable;

import java.util.Map;

/**
 * Receives each notification as a map with "channl", "device" and "data".
 */
public interface SccNotifyObserver {
    void notifyMessage(Map map);
}
