/*
 * Subject side of an observer pattern: observers register into a list, and each setData call
 * stores the map and pushes it, in registration order, to every registered observer's
 * notifyMessage.
 */
package com.cyleto.library.observable;

import java.util.ArrayList;
import java.util.Map;

public class SccNotifyManage implements SccNotifySubject {
    private ArrayList observer = new ArrayList();
    private Map data;

    private void dataChange(){
        notifyObserver();
    }

    @Override
    public void notifyObserver() {
        for (int i=0;i<observer.size();i++){
            SccNotifyObserver o = (SccNotifyObserver) observer.get(i);
            o.notifyMessage(data);
        }
    }

    @Override
    public void registerObserver(SccNotifyObserver o) {
        observer.add(o);
    }

    @Override
    public void removeObserver(SccNotifyObserver o) {
        // Only the first matching entry is removed, so an observer registered twice is still
        // notified once.
        int i = observer.indexOf(o);
        if(i >= 0){
            observer.remove(i);
        }
    }

    public void setData(Map data) {
        this.data = data;
        dataChange();
    }
}
