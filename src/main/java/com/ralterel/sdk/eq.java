package com.ralterel.sdk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Quits: finishes the activity.
 */
public final class eq implements DialogInterface.OnClickListener {
    public final Activity a;

    public eq(Activity activity) {
        this.a = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        a.finish();
    }
}
