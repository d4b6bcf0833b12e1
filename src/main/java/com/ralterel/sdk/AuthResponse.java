/*
 * A Parcelable with no fields. writeToParcel writes nothing, and CREATOR builds a fresh empty
 * instance without reading the parcel, so every round trip gives an equal, empty object.
 */
package com.ralterel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthResponse implements Parcelable {
    public static final Creator<AuthResponse> CREATOR = new Creator<AuthResponse>() {
        @Override
        public AuthResponse createFromParcel(Parcel in) {
            return new AuthResponse();
        }

        @Override
        public AuthResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcel expects.
            return new AuthResponse[size];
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
