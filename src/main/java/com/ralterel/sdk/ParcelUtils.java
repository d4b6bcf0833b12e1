package com.ralterel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    /**
     * Only static helpers; the private constructor keeps it from being built.
     */
    private ParcelUtils() {
    }

    // A leading int 0 means null; otherwise the creator reads the value that follows.
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
