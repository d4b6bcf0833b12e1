package com.ralterel.sdk;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the app's notifications are on.
 */
public final class jt {
    public final Context a;

    public jt(Context context) {
        this.a = context;
    }

    public final boolean a() {
        return NotificationManagerCompat.from(a).areNotificationsEnabled();
    }
}
