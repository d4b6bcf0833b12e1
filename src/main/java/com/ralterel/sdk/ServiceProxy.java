/*
 * A concrete BaseProxy that adds nothing and passes the binder and descriptor up.
 */
package com.ralterel.sdk;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
