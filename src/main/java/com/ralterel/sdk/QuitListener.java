/*
 * A dialog button handler that finishes the activity it holds, which closes that screen.
 */
package com.ralterel.sdk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Quits: finishes the activity.
 */
public final class QuitListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public QuitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
