/*
 * Holds one process-wide BluetoothCtrl together with the context, mode and callback it was built
 * from. Call initControl first; getBTController then returns that controller. setDeviceCtrl wires
 * business controllers such as SCCAudioCtrl to its transform, so their commands go out through it.
 * destroy drops the controller and the singleton, so the next getInstance starts with no context,
 * mode 0 and no callback.
 */
package com.cyleto.library;

import android.content.Context;

import com.cyleto.library.business.ISCCBase;
import com.cyleto.library.business.SCCOtaCtrl;
import com.cyleto.library.callback.SCCBluetoothCallback;
import com.cyleto.library.ctrl.BluetoothCtrl;

public class SCCControler {
    private static volatile SCCControler instance;
    private BluetoothCtrl deviceController;
    private SCCBluetoothCallback callback;
    private int mode;
    private Context mContext;

    /**
     * Double-checked locking; the volatile field lets a second thread see a fully built instance.
     */
    public static SCCControler getInstance() {
        if (instance == null) {
            synchronized (SCCControler.class) {
                if (instance == null) {
                    instance = new SCCControler();
                }
            }
        }
        return instance;
    }

    public void destroy() {

        if(deviceController !=null){
            deviceController=null;
        }

        if(instance!=null){
            instance=null;
        }
    }

    /**
     * 获取控制器
     */
    public BluetoothCtrl getBTController() {
        if(deviceController==null) {
            // Without a prior initControl, this builds the controller with a null context, a null
            // callback and mode 0.
            deviceController = new BluetoothCtrl(mContext, mode, callback);
        }
        return deviceController;
    }

    /**
     *  初始化工作流程
     * @param context
     * @param mode          需要用到的模式
     * @param callback      回调接口
     */
    public void initControl(Context context, int mode, SCCBluetoothCallback callback) {
        this.mContext=context;
        this.mode = mode;
        this.callback = callback;
        // Always builds a new controller; objects wired earlier keep the old controller's
        // transform.
        deviceController = new BluetoothCtrl(context, mode, callback);
    }

    /**
     * 设置需要过去的控制器，未初始化时返回 null
     */
    public <T extends ISCCBase> T setDeviceCtrl(T iSccCallback) {
        if (deviceController == null) {
            return null;
        }
        // Passing a BluetoothCtrl returns the shared controller, not the argument.
        if (iSccCallback instanceof BluetoothCtrl) {
            return (T) deviceController;
        } else {
            iSccCallback.setTransform(deviceController.transform);
            if(iSccCallback instanceof SCCOtaCtrl){
                ((SCCOtaCtrl)iSccCallback).setContext(mContext);
            }
            return iSccCallback;
        }
    }
}
