package com.ralterel.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the notification permission.
 */
public final class cq implements DialogInterface.OnClickListener {
    public final Activity a;

    public cq(Activity activity) {
        this.a = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
    }
}
