// Stand-in for the QQ Music OpenAPI SDK (not served): told the answer of an asynchronous call.
package com.tencent.qqmusic.third.api.contract;

import android.os.Bundle;
import android.os.RemoteException;

public interface IQQMusicApiCallback {
    void onReturn(Bundle result) throws RemoteException;

    abstract class Stub implements IQQMusicApiCallback {
    }
}
