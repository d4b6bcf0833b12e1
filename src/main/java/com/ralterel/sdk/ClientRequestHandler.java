/*
 * Forwards the configured Response payload to a remote binder service as a one-way call with code
 * 1, then completes the callback with null. The parcel carries the service descriptor, a presence
 * flag and the payload, and is recycled whether or not transact throws.
 */
package com.ralterel.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class ClientRequestHandler extends ProxyBase {
    public final ProxyBase.ProxyConfig config;

    public ClientRequestHandler(final ProxyBase.ProxyConfig config, final Feature[] features, final boolean flag) {
        super(features, flag);
        this.config = config;
    }

    @Override
    public final void sendRequest(final ApiSpec.ClientHandle client, final Callback callback) throws RemoteException {
        final Parcelable response = (Response) this.config.holder.payload;
        final BaseClient baseClient = (RemoteStub) client;
        final BaseProxy proxy = (ServiceProxy) baseClient.getService();
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(proxy.descriptor);
        // A leading int marks whether a parcelable follows.
        if (response == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            response.writeToParcel(parcel, 0);
        }
        try {
            // One-way transaction, no reply parcel.
            proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
        // Reached only when transact returns; a RemoteException propagates out before the callback
        // is completed.
        callback.setResult(null);
    }
}
