/*
 * Holds six untyped arguments and a kind, so that a call can be posted as a Runnable and made
 * later. run() casts the arguments to the chosen target's parameter types and invokes it. Nothing
 * is checked at construction, so a wrong argument order or type surfaces as ClassCastException
 * only when the runnable executes.
 */
package com.galroria.network.utils;

import android.app.Activity;

import com.clj.fastble.data.BleDevice;
import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.core.PermissionRequestMainLogic;
import com.hjq.permissions.fragment.factory.PermissionFragmentFactory;
import com.hjq.permissions.permission.PermissionChannel;

import java.util.List;

/**
 * Runs a deferred call with the arguments captured at construction.
 */
public final class DeferredCallRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object owner;

    public DeferredCallRunnable(Object first, Object second, Object third, Object fourth, Object fifth,
                                Object owner, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 calls BleNetworkUtil.handleMtuTimeout with first as the util, second as a boolean
        // array, third as the device and fourth as a byte array. The fifth and owner arguments go
        // in as the write and notify listeners. Any other kind calls PermissionRequestMainLogic.c.
        switch (kind) {
            case 0:
                BleNetworkUtil.handleMtuTimeout(
                        (BleNetworkUtil) first, (boolean[]) second, (BleDevice) third,
                        (byte[]) fourth, (BleNetworkUtil.BleWriteListener) fifth,
                        (BleNetworkUtil.BleNotifyListener) owner);
                break;
            default:
                PermissionRequestMainLogic.c(
                        (PermissionFragmentFactory) first, (List) second,
                        (PermissionChannel) third, (OnPermissionDescription) fourth,
                        (Activity) fifth, (Runnable) owner);
                break;
        }
    }
}
