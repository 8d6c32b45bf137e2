/*
 * Keeps one process-wide list of observers and hands each kind of notification only to those
 * observers that implement the matching sub-interface. Callers get the single lazily created
 * instance from getInstance, register observers, and then the six notify methods walk the list and
 * dispatch by instanceof. An observer implementing several sub-interfaces therefore receives
 * several kinds of notification. Because the list is copy-on-write, a register or unregister
 * during a notify pass doesn't change the pass already running, which iterates the list as it was
 * when the loop began.
 */
package com.zentalia.lpmdpkit.observer;

import java.util.concurrent.CopyOnWriteArrayList;

public class LPDeviceObserverManager implements LPDeviceSubjectListener {

    /**
     * Shared by register, unregister and every notify method; copy-on-write lets the loops iterate
     * without a lock and without ConcurrentModificationException, at the cost of copying the array
     * on each change.
     */
    CopyOnWriteArrayList<LPDeviceBaseObservable> listenerList;

    private LPDeviceObserverManager() {
        listenerList = new CopyOnWriteArrayList<>();
    }

    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed manager rather than a partly initialised one.
     */
    private volatile static LPDeviceObserverManager instance = null;

    public static LPDeviceObserverManager getInstance() {
        if (instance == null) {
            synchronized (LPDeviceObserverManager.class) {
                if (instance == null) {
                    instance = new LPDeviceObserverManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void register(LPDeviceBaseObservable deviceBaseObservable) {
        // The constructor always sets the list, but the field is package-visible and could be set
        // to null from outside; this recreates it so registration still works.
        if (listenerList == null) {
            listenerList = new CopyOnWriteArrayList<>();
        }
        // Duplicates are detected with equals, so registering the same observer twice still
        // delivers each notification to it only once.
        if (!listenerList.contains(deviceBaseObservable)) {
            listenerList.add(deviceBaseObservable);
        }
    }

    @Override
    public void unregister(LPDeviceBaseObservable deviceBaseObservable) {
        // Unregistering an observer that was never registered, or calling this on an empty list,
        // does nothing.
        if (listenerList != null && listenerList.size() > 0) {
            if (listenerList.contains(deviceBaseObservable)) {
                listenerList.remove(deviceBaseObservable);
            }
        }
    }

    @Override
    public void notifyDeviceInfoObserver(LPNotification deviceDto) {
        if (listenerList == null) {
            return;
        }
        // Observers of other types are skipped silently, and an exception thrown by one observer
        // propagates out of this loop, so observers later in the list miss that notification.
        for (LPDeviceBaseObservable baseObservable : listenerList) {
            if (baseObservable instanceof LPDeviceInfoObservable) {
                LPDeviceInfoObservable deviceDataObservable = (LPDeviceInfoObservable) baseObservable;
                deviceDataObservable.updateDeviceInfo(deviceDto);
            }
        }
    }

    @Override
    public void notifyMediaInfoObserver(LPNotification mediaInfoDto) {
        if (listenerList == null) {
            return;
        }
        for (LPDeviceBaseObservable baseObservable : listenerList) {
            if (baseObservable instanceof LPDeviceMediaInfoObservable) {
                LPDeviceMediaInfoObservable deviceMediaInfoObservable = (LPDeviceMediaInfoObservable) baseObservable;
                deviceMediaInfoObservable.updateMediaInfo(mediaInfoDto);
            }
        }
    }

    @Override
    public void notifyPassthroughObserver(LPNotification notification) {
        if (listenerList == null) {
            return;
        }
        for (LPDeviceBaseObservable baseObservable : listenerList) {
            if (baseObservable instanceof LPDevicePassthroughObservable) {
                LPDevicePassthroughObservable devicePassthroughObservable = (LPDevicePassthroughObservable) baseObservable;
                devicePassthroughObservable.updatePassthrough(notification);
            }
        }
    }

    @Override
    public void notifyDataObserver(LPNotification deviceDto) {
        if (listenerList == null) {
            return;
        }
        for (LPDeviceBaseObservable baseObservable : listenerList) {
            if (baseObservable instanceof LPDeviceDataObservable) {
                LPDeviceDataObservable deviceDataObservable = (LPDeviceDataObservable) baseObservable;
                deviceDataObservable.updateData(deviceDto);
            }
        }
    }

    @Override
    public void notifyAccountStatusObserver(LPNotification notification) {
        if (listenerList == null) {
            return;
        }
        for (LPDeviceBaseObservable baseObservable : listenerList) {
            if (baseObservable instanceof LPDeviceAccountStatusObservable) {
                LPDeviceAccountStatusObservable deviceDataObservable = (LPDeviceAccountStatusObservable) baseObservable;
                deviceDataObservable.updateAccountStatus(notification);
            }
        }
    }

    @Override
    public void notifyInternetStatusObserver(LPNotification notification) {
        if (listenerList == null) {
            return;
        }
        for (LPDeviceBaseObservable baseObservable : listenerList) {
            if (baseObservable instanceof LPInternetAccessChangeObservable) {
                LPInternetAccessChangeObservable internetStatusChangeObservable = (LPInternetAccessChangeObservable) baseObservable;
                internetStatusChangeObservable.updateInternetStatus(notification);
            }
        }
    }

}
