/*
 * An abstract base holding a Feature array and a flag, both fixed at construction. Subclasses
 * implement sendRequest to deliver a client's result through a Callback, and may throw
 * RemoteException. The nested ProxyConfig wraps a PayloadHolder.
 */
package com.ralterel.sdk;

import android.os.RemoteException;

public abstract class ProxyBase {
    public final Feature[] features;
    public final boolean flag;

    public ProxyBase(Feature[] features, boolean flag) {
        this.features = features;
        this.flag = flag;
    }

    public abstract void sendRequest(ApiSpec.ClientHandle client, Callback callback) throws RemoteException;

    public static final class ProxyConfig {
        public final PayloadHolder holder;

        public ProxyConfig(PayloadHolder holder) {
            this.holder = holder;
        }
    }
}
