/*
 * A Parcelable that carries no data. Nothing is written to the parcel, and CREATOR returns a new
 * empty instance without reading from it. newArray gives a null-filled array of the requested
 * size.
 */
package com.ralterel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveRequest implements Parcelable {
    public static final Creator<ResolveRequest> CREATOR = new Creator<ResolveRequest>() {
        @Override
        public ResolveRequest createFromParcel(Parcel in) {
            return new ResolveRequest();
        }

        @Override
        public ResolveRequest[] newArray(int size) {
            return new ResolveRequest[size];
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
