/*
 * Drives SignInClient as a Binder stub by calling transact with hand-built parcels. It checks that
 * each handled code reads its whole argument list and replies with no exception, and that an
 * unhandled code returns false with an empty reply. A wrong interface token comes back as a
 * SecurityException in the reply. In this test only code 8 reaches onResolve, and only after the
 * main looper runs.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {
    /**
     * Interface descriptor written first in each request; a request with a different one is
     * refused.
     */
    private static final String TOKEN = "com.google.android.gms.signin.internal.ISignInCallbacks";

    private final List<ResolveRequest> received = new ArrayList<>();
    /**
     * Records each request that the client delivers, in arrival order.
     */
    private final SignInClient client = new SignInClient(new Handler(Looper.getMainLooper())) {
        @Override
        public void onResolve(ResolveRequest request) {
            received.add(request);
        }
    };

    /**
     * Writes the token and then each value in nullable-Parcelable form: 0 for null, otherwise 1
     * followed by the value's own fields.
     */
    private static Parcel call(String token, Parcelable... values) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (Parcelable value : values) {
            if (value == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                value.writeToParcel(data, 0);
            }
        }
        return data;
    }

    // Handled codes read all their values and reply with no exception; others leave the reply empty.
    private boolean transact(int code, Parcel data) throws Exception {
        Parcel reply = Parcel.obtain();
        boolean handled = client.transact(code, data, reply, 0);
        if (handled) {
            reply.readException();
            // No data left means the client read every argument; a parse that stops early fails
            // here.
            assertEquals(0, data.dataAvail());
        } else {
            assertEquals(0, reply.dataSize());
        }
        return handled;
    }

    @Test
    public void readsEachCodeAndPostsCode8ToTheHandler() throws Exception {
        // The request is posted to the handler rather than delivered inline, so nothing arrives
        // until the looper is idled.
        assertTrue(transact(8, call(TOKEN, new ResolveRequest())));
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());

        Status status = new Status(8, "failed");
        // Code 3 takes a response and a second value sent as null, which is written as a single 0
        // marker.
        assertTrue(transact(3, call(TOKEN, new SignInResponse(), null)));
        assertTrue(transact(4, call(TOKEN, status)));
        assertTrue(transact(6, call(TOKEN, (Parcelable) null)));
        assertTrue(transact(7, call(TOKEN, status, GoogleSignInAccount.createDefault())));
        assertTrue(transact(9, call(TOKEN, new SignInRequest())));
        // Code 5 is sent with no arguments and is not handled.
        assertFalse(transact(5, call(TOKEN)));
        // Binder hands the refusal back to the caller in the reply.
        Parcel reply = Parcel.obtain();
        // The return value is ignored here; the refusal is read from the reply instead.
        client.transact(8, call("other.Interface", new ResolveRequest()), reply, 0);
        try {
            reply.readException();
            fail();
        } catch (SecurityException expected) {
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still one, so the refused code-8 call posted nothing.
        assertEquals(1, received.size());
    }
}
