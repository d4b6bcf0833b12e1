/*
 * Binder stub that receives sign-in callback transactions under the Google sign-in callbacks
 * descriptor and decodes each by transaction code. Only code 8 acts on its data, posting a
 * PostTask with the ResolveRequest to the client's handler; codes 3, 4, 6, 7 and 9 read their
 * typed arguments and then reply. Unknown codes return false, so transact reports them as
 * unhandled.
 */
package com.ralterel.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbacksStub extends Binder implements IInterface {

	public SignInCallbacksStub() {
		this.attachInterface(this,
				"com.google.android.gms.signin.internal.ISignInCallbacks");
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply,
			int flags) throws RemoteException {
		// Codes above the last user transaction are handled by Binder itself.
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// Rejects data whose interface token does not match the attached descriptor before any
			// argument is read.
			data.enforceInterface(getInterfaceDescriptor());
		}
		// The runtime object must subclass SignInCallbacksBase, and for code 8 also be a
		// SignInClient, or the casts throw.
		SignInCallbacksBase callbacks = (SignInCallbacksBase) this;
		switch (code) {
			case 3: {
				SignInResponse response = ParcelUtils.readTyped(data,
						SignInResponse.CREATOR);
				AuthResponse authResponse = ParcelUtils.readTyped(data,
						AuthResponse.CREATOR);
				break;
			}
			case 4: {
				Status status = ParcelUtils.readTyped(data, Status.CREATOR);
				break;
			}
			case 6: {
				Status status = ParcelUtils.readTyped(data, Status.CREATOR);
				break;
			}
			case 7: {
				Status status = ParcelUtils.readTyped(data, Status.CREATOR);
				GoogleSignInAccount googleSignInAccount = ParcelUtils
						.readTyped(data, GoogleSignInAccount.CREATOR);
				break;

			}
			case 8: {
				ResolveRequest resolveRequest = ParcelUtils.readTyped(data,
						ResolveRequest.CREATOR);
				SignInClient client = (SignInClient) callbacks;
				client.handler.post(new PostTask(client, 1, resolveRequest));
				break;
			}
			case 9: {
				SignInRequest signInRequest = ParcelUtils.readTyped(data,
						SignInRequest.CREATOR);
				break;
			}
			default:
				return false;
		}
		reply.writeNoException();
		return true;
	}
}
