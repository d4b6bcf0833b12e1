/*
 * Holds a remote binder and its interface descriptor for IInterface proxies. asBinder returns the
 * stored binder, so the proxy and the binder name the same remote object.
 */
package com.ralterel.sdk;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
