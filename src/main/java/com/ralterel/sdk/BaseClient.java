/*
 * An abstract base whose subclasses return their service interface. RemoteStub narrows the return
 * type to ServiceProxy.
 */
package com.ralterel.sdk;

import android.os.IInterface;

public abstract class BaseClient {
    public abstract IInterface getService();
}
