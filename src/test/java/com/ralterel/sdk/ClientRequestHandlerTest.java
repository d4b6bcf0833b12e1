/*
 * Checks that ClientRequestHandler sends each payload as a one-way transaction and then reports a
 * null result. An in-process Binder records each transaction's code, flags, marker and leftover
 * bytes, and `send` routes a request to it through ServiceProxy and RemoteStub.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClientRequestHandlerTest {
    private static final String DESCRIPTOR = "com.ralterel.sdk.IService";

    // Each transaction the service gets, as {code, flags, marker, bytes left after the marker}.
    private final List<int[]> calls = new ArrayList<>();
    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the interface token written by the proxy differs from the descriptor.
            data.enforceInterface(DESCRIPTOR);
            // A leftover byte count of 0 means nothing was written after the marker.
            calls.add(new int[] {code, flags, data.readInt(), data.dataAvail()});
            return true;
        }
    };

    private void send(Object payload, List<Object> results) throws Exception {
        // A fresh handler with no features and the flag off is built for each send.
        ProxyBase.ProxyConfig config = new ProxyBase.ProxyConfig(new PayloadHolder(payload));
        new ClientRequestHandler(config, new Feature[0], false).sendRequest(
                new RemoteStub(new ServiceProxy(service, DESCRIPTOR)), results::add);
    }

    @Test
    public void sendsThePayloadOneWayThenSetsANullResult() throws Exception {
        List<Object> results = new ArrayList<>();
        send(new Response(), results);
        assertEquals(1, calls.size());
        send(null, results);
        // Both calls use code 1 and are one-way; the marker is 1 for a non-null payload and 0 for
        // null.
        assertArrayEquals(new int[] {1, Binder.FLAG_ONEWAY, 1, 0}, calls.get(0));
        assertArrayEquals(new int[] {1, Binder.FLAG_ONEWAY, 0, 0}, calls.get(1));
        // One null result is delivered per send.
        assertEquals(Arrays.asList(null, null), results);
    }
}
