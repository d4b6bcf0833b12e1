/*
 * Reports whether the app's notifications are enabled by asking NotificationManagerCompat on each
 * call. Because nothing is stored, the answer follows changes the user makes in settings.
 */
package com.ralterel.sdk;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the app's notifications are on.
 */
public final class NotificationChecker {
    public final Context context;

    public NotificationChecker(Context context) {
        this.context = context;
    }

    public final boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
