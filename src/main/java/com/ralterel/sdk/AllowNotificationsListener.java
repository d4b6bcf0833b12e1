/*
 * A dialog button handler that asks the activity for the POST_NOTIFICATIONS permission when
 * clicked. It uses request code 1, which the activity's permission result callback receives.
 */
package com.ralterel.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the notification permission.
 */
public final class AllowNotificationsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public AllowNotificationsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
    }
}
