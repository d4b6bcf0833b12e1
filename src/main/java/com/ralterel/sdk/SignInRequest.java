/*
 * A Parcelable without state. writeToParcel is empty, and CREATOR makes a new empty request
 * without consuming any parcel data, so every instance serializes alike.
 */
package com.ralterel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequest implements Parcelable {
    public static final Creator<SignInRequest> CREATOR = new Creator<SignInRequest>() {
        @Override
        public SignInRequest createFromParcel(Parcel in) {
            return new SignInRequest();
        }

        @Override
        public SignInRequest[] newArray(int size) {
            return new SignInRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
