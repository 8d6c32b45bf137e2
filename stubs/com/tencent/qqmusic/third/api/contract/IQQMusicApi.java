// Stand-in for the QQ Music OpenAPI SDK (not served; the QQ Music service is not rebuilt).
package com.tencent.qqmusic.third.api.contract;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Every call answers code 7, the user is not signed in to QQ Music.
 */
public interface IQQMusicApi {
    Bundle execute(String action, Bundle params) throws RemoteException;

    void executeAsync(String action, Bundle params, IQQMusicApiCallback callback) throws RemoteException;

    abstract class Stub implements IQQMusicApi {
        public static IQQMusicApi asInterface(IBinder binder) {
            return new IQQMusicApi() {
                public Bundle execute(String action, Bundle params) {
                    Bundle result = new Bundle();
                    result.putInt("code", 7);
                    return result;
                }

                public void executeAsync(String action, Bundle params, IQQMusicApiCallback callback) throws RemoteException {
                    callback.onReturn(execute(action, params));
                }
            };
        }
    }
}
