package com.cyleto.library.observable;

/**
 * Source of device notifications; see SccNotifyManage.
 */
public interface SccNotifySubject {
    void registerObserver(SccNotifyObserver o);

    void removeObserver(SccNotifyObserver o);

    void notifyObserver();
}
