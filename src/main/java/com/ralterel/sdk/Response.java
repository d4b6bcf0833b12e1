/*
 * A Parcelable with no fields. Writing adds nothing to the parcel, and reading yields a fresh
 * empty Response no matter what the parcel holds.
 */
package com.ralterel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class Response implements Parcelable {
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response();
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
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
